package com.garteto.wm_common.utils;
import android.os.Environment;

import com.garteto.wm_common.WMCommon;

import java.io.File;

public class FilePathUtil {
    // Picks the originals directory (external storage or the app's files dir)
    // and returns a new, uniquely named .jpg file inside it.
    public static File generateOriginalFile() {
        String state = "\u06db\u06e7\u06e2\u06e1\u06db\u06e4\u06e8\u06e4\u06e2\u06d7\u06dc\u06da\u06d6\u06dc\u06e8";

        File internalDir = null;

        File rootDirFile = null;

        File externalDir = null;

        String relativeDir = null;

        StringBuilder sb = null;

        loop:
        while (true) {

            dispatch:
            switch (state.hashCode() ^ 0x2dc ^ 0xf86051f1) {

                case -1848316070:

                    // relativeDir must be assigned from sb before this step, because File(File,
                    // String) throws NullPointerException for a null child.
                    internalDir = new File(WMCommon.getApp().getFilesDir(), relativeDir);

                    state = "\u06d7\u06d9\u06e6\u06e4\u06e4\u06e0\u06e6\u06e0\u06db\u06db\u06e6\u06e5\u06e7\u06eb\u06e4\u06eb\u06e2\u06d6\u06d8\u06e5\u06e5\u06dc";

                    continue;

                case -1359646609:

                    state = "\u06e0\u06e2\u06d9\u06db\u06e6\u06da\u06e7\u06da\u06e6\u06eb\u06d6\u06e5\u06d8\u06ec\u06e6\u06dc\u06d8\u06d7\u06dc\u06eb";

                    rootDirFile = externalDir;

                    continue;

                case -987740715:

                    state = "\u06da\u06d6\u06e2\u06d6\u06e5\u06e8\u06d7\u06e4\u06d8\u06ec\u06e1\u06d8\u06db\u06e6\u06ec";

                    rootDirFile = internalDir;

                    continue;

                case -882616486:

                    relativeDir = sb.toString();

                    state = "\u06e0\u06eb\u06e1\u06da\u06ec\u06d8\u06d6\u06d8\u06d6\u06d8\u06d9\u06e2\u06e0\u06e6\u06e0\u06e8\u06ec\u06e2\u06eb\u06e5\u06eb\u06e4\u06d6\u06e8\u06d6\u06d8";

                    continue;

                case -507426162:

                    state = "\u06ec\u06e5\u06e7\u06d8\u06eb\u06e6\u06dc\u06d8\u06ec\u06d9\u06e0\u06e6\u06db\u06e5\u06e2\u06e1\u06d8\u06d8\u06dc\u06e1\u06e6";

                    rootDirFile = externalDir;

                    continue;

                case -448798496:

                    sb.append(File.separator);

                    state = "\u06e2\u06e5\u06d6\u06d7\u06ec\u06e8\u06d8\u06df\u06dc\u06e6\u06ec\u06e4\u06da\u06eb\u06ec\u06e6\u06e2\u06e0\u06e1\u06d8\u06df\u06dc\u06e2\u06e2\u06d8\u06e8\u06d8\u06e0\u06dc\u06e8\u06d8";

                    continue;

                case 178243490:

                    // Constructing the File creates nothing on disk. A caller that wants the image
                    // stored must write to it. If rootDirFile were still null here, the result
                    // would be a bare relative name.
                    return new File(rootDirFile, IdGenerator.getUniqueFileName().concat(".jpg"));

                case 190233871:

                    state = "\u06ec\u06eb\u06e5\u06d8\u06da\u06d8\u06df\u06e2\u06e6\u06d8\u06d8\u06d6\u06d9\u06e5\u06d8\u06e1\u06e2\u06ec\u06d9\u06e6\u06d8\u06d8";

                    rootDirFile = internalDir;

                    continue;

                case 332988551:

                    internalDir.mkdirs();

                    state = "\u06ec\u06e2\u06d9\u06ec\u06da\u06e6\u06e6\u06d6\u06e8\u06e8\u06d9\u06d6\u06da\u06d8\u06ec\u06df\u06e8\u06e1\u06d9\u06e7\u06eb\u06e0\u06ec\u06e1\u06d8\u06da\u06da\u06d6";

                    continue;

                case 718758032:

                    sb.append("originals");

                    state = "\u06d8\u06e6\u06df\u06d9\u06db\u06e1\u06e4\u06e4\u06d6\u06e7\u06e4\u06e1\u06d8\u06dc\u06df\u06e4\u06e4\u06d8\u06eb\u06d6\u06ec\u06df";

                    continue;

                case 1283943611: {

                    // Does the internal directory exist already?
                    String innerState = "\u06e7\u06ec\u06d7\u06d6\u06df\u06e6\u06d8\u06e7\u06eb\u06e2\u06d6\u06e6\u06e8\u06d8\u06d6\u06df\u06e7\u06e0\u06d9\u06dc\u06d6\u06d8\u06e1";

                    while (true) {

                        // Each inner block XORs with its own constant, so its case labels only
                        // apply to its own innerState strings and cannot be moved into another
                        // block.
                        switch (innerState.hashCode() ^ 0x1dd6cfa4) {

                            case -1256721241:

                                innerState = "\u06e6\u06e5\u06dc\u06d8\u06db\u06e4\u06e5\u06d8\u06e6\u06e5\u06db\u06e7\u06e4\u06d6\u06d8\u06e6\u06e4\u06d9\u06da\u06dc\u06e5";

                                continue;

                            case -557762744:

                                state = "\u06e5\u06df\u06d6\u06d8\u06d8\u06d8\u06ec\u06d8\u06df\u06e8\u06db\u06d8\u06d6\u06d8\u06e8\u06e1\u06e8\u06df\u06d7\u06e8\u06d8\u06df\u06e1\u06e6\u06eb\u06e8\u06e8\u06d8";

                                continue loop;

                            case 962451479:

                                // Leaves the outer switch and falls through to the shared state
                                // assignment after it, not to the next outer case.
                                break dispatch;

                            case 1780257325:

                                innerState = !internalDir.exists()
                                        ? "\u06e8\u06e5\u06e7\u06d8\u06db\u06db\u06d7\u06eb\u06e2\u06e5\u06d8\u06d6\u06ec\u06dc\u06e4\u06dc\u06e5\u06d8\u06d6\u06e1\u06d8\u06d8\u06e8\u06dc\u06e7\u06d8\u06dc\u06da\u06e1\u06d8"
                                        : "\u06e6\u06df\u06d8\u06e4\u06d7\u06e2\u06e4\u06ec\u06eb\u06dc\u06e5\u06df\u06e2\u06e7\u06d7\u06dc\u06d8\u06d8\u06e4\u06e0\u06e4\u06df\u06d7\u06dc\u06d8\u06e1\u06e5\u06d8\u06d8";

                                continue;

                            default:

                                // As in the outer loop, an innerState with no matching label spins
                                // here with no exit.
                                continue;

                        }

                    }

                }

                case 1491982857: {

                    // Does the external directory exist already?
                    String innerState = "\u06e1\u06e1\u06e0\u06e8\u06db\u06e6\u06d8\u06df\u06e1\u06ec\u06eb\u06db\u06e6\u06d8\u06e5\u06eb\u06dc\u06db\u06da\u06e0\u06db\u06e0\u06d6\u06d8\u06d9\u06dc\u06d9";

                    while (true) {

                        switch (innerState.hashCode() ^ 0xc8d03515) {

                            case -760118654:

                                innerState = "\u06db\u06d7\u06d8\u06d8\u06db\u06d9\u06eb\u06eb\u06da\u06e7\u06ec\u06e7\u06dc\u06da\u06e4\u06d8\u06e1\u06e8\u06d8\u06e4\u06e7\u06e1\u06d8\u06e8\u06e7\u06d6\u06df\u06d9\u06d7";

                                continue;

                            case 747807635:

                                break dispatch;

                            case 1093890056:

                                innerState = !externalDir.exists()
                                        ? "\u06d9\u06d7\u06ec\u06db\u06e7\u06db\u06d9\u06e4\u06d6\u06d8\u06dc\u06eb\u06e4\u06e8\u06e6\u06e6\u06e7\u06d7\u06db\u06e7\u06eb\u06e1\u06e1\u06d6\u06df"
                                        : "\u06d9\u06d6\u06d6\u06d8\u06e8\u06e6\u06ec\u06e5\u06e0\u06e4\u06d8\u06e0\u06e8\u06e7\u06dc\u06e8\u06d8\u06e7\u06e4\u06d6\u06ec\u06e7\u06d9\u06e1\u06e5\u06dc\u06d7\u06df\u06d6";

                                continue;

                            case 1556826280:

                                state = "\u06e7\u06eb\u06e6\u06d8\u06d6\u06df\u06d6\u06e6\u06d6\u06d8\u06d8\u06db\u06df\u06dc\u06eb\u06e4\u06e5\u06d8\u06e8\u06e2\u06d9";

                                // This continue loop skips the shared assignment after the switch,
                                // so the exists outcome decides which of the two next states
                                // follows.
                                continue loop;

                            default:

                                continue;

                        }

                    }

                }

                case 1658893889:

                    sb.append(File.separator);

                    state = "\u06ec\u06d6\u06e6\u06d8\u06df\u06d6\u06e2\u06ec\u06e4\u06da\u06eb\u06db\u06da\u06df\u06e0\u06e7\u06ec\u06df\u06e1\u06d7\u06e4\u06ec\u06dc\u06e6\u06e5\u06d8";

                    continue;

                case 1859846565:

                    // Like internalDir, this needs relativeDir to be set first. The two
                    // directories share the same relative path under different roots.
                    externalDir = new File(Environment.getExternalStorageDirectory(), relativeDir);

                    state = "\u06e8\u06e1\u06d6\u06db\u06d6\u06dc\u06d8\u06df\u06e2\u06d9\u06df\u06e2\u06d8\u06da\u06d9\u06e5\u06e1\u06e5\u06d8\u06e5\u06e6\u06dc\u06d8\u06e0\u06e5\u06d8\u06d8";

                    continue;

                case 2079380666: {

                    // Could the external directory be created?
                    String innerState = "\u06db\u06ec\u06e5\u06d8\u06db\u06d7\u06da\u06e6\u06e5\u06e5\u06ec\u06db\u06ec\u06e7\u06e1\u06e7\u06d8\u06db\u06eb\u06e8\u06d8";

                    while (true) {

                        switch (innerState.hashCode() ^ 0x1131f2d1) {

                            // File.mkdirs() also returns false when the directory already exists,
                            // not only when creation fails.
                            case -1451026675:

                                innerState = !externalDir.mkdirs()
                                        ? "\u06d7\u06d6\u06e5\u06d8\u06e1\u06eb\u06e1\u06d8\u06d6\u06d8\u06e0\u06d6\u06e7\u06e0\u06e2\u06e7\u06e6\u06d8\u06d8\u06e6\u06d6\u06d8\u06db\u06df\u06e2\u06e4\u06ec\u06e8\u06d8\u06d7\u06e6\u06d6"
                                        : "\u06e7\u06d8\u06d7\u06dc\u06e7\u06e5\u06d8\u06e1\u06e1\u06e6\u06d8\u06db\u06eb\u06ec\u06e0\u06d6\u06eb\u06da\u06e5\u06e4\u06e7\u06e4\u06dc";

                                continue;

                            case -700045726:

                                state = "\u06d8\u06e1\u06d6\u06d8\u06ec\u06dc\u06db\u06ec\u06d6\u06e1\u06e6\u06d8\u06e5\u06d6\u06e5\u06e0\u06e0\u06ec\u06d6\u06e2\u06dc\u06d9\u06d6\u06d9\u06d6\u06d8\u06d6\u06e8\u06d8";

                                continue loop;

                            case 13021316:

                                break dispatch;

                            case 75124557:

                                innerState = "\u06e6\u06e7\u06d8\u06d8\u06e4\u06e1\u06eb\u06e7\u06e6\u06d6\u06e1\u06ec\u06e8\u06d8\u06ec\u06e0\u06ec";

                                continue;

                            default:

                                continue;

                        }

                    }

                }

                case 2115559698:

                    // Every sb.append case dereferences sb, so this state has to run before any of
                    // them.
                    sb = new StringBuilder();

                    state = "\u06d6\u06e8\u06da\u06db\u06e6\u06d6\u06d8\u06e7\u06d9\u06e5\u06d8\u06d6\u06e8\u06eb\u06e0\u06e0\u06d7\u06ec\u06eb\u06e4";

                    continue;

                case 2145610691:

                    // The relative path is put together from "mirolix", "originals" and
                    // File.separator appends. The order of the segments comes from the state
                    // transitions, not from the order of these cases.
                    sb.append("mirolix");

                    state = "\u06d8\u06da\u06e0\u06db\u06da\u06e5\u06e0\u06e0\u06e4\u06e8\u06e5\u06e1\u06e2\u06e6\u06d8";

                    continue;

                default:

                    // An unmatched state leaves state unchanged and loops again, so every string
                    // assigned to state must hash to one of the labels above or this method never
                    // returns.
                    continue;

            }

            state = "\u06ec\u06eb\u06e5\u06d8\u06da\u06d8\u06df\u06e2\u06e6\u06d8\u06d8\u06d6\u06d9\u06e5\u06d8\u06e1\u06e2\u06ec\u06d9\u06e6\u06d8\u06d8";

        }

    }
}
