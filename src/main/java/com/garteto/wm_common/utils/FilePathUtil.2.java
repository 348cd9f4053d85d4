package com.garteto.wm_common.utils;

import android.content.Context;
import android.os.Environment;

import com.garteto.wm_common.WMCommon;

import java.io.File;

/**
 * Static helpers that resolve app file locations.
 */
public class FilePathUtil {

    // Resolves the mirolix/HandWriting directory, creating it when it is missing.
    public static File getHandWritingDir(Context context) {
        String state = "\u06ec\u06e5\u06d9\u06e6\u06d7\u06d6\u06e2\u06eb\u06dc\u06d8\u06e8\u06da\u06dc\u06d8\u06df\u06e7\u06ec\u06ec\u06e2\u06db\u06db\u06d9\u06ec\u06e6\u06d6\u06dc\u06d8\u06e0\u06d6\u06e8";
        File internalDir = null;
        File resultDir = null;
        File externalDir = null;
        String handPathStr = null;
        StringBuilder handPathSb = null;
        // Each pass runs the case picked by the current state string, and each case sets the next
        // state. The order of steps therefore follows the state strings, not the order of the
        // cases in the source.
        outer: while (true) {
            // The string's hashCode is XORed with fixed constants before matching, so editing any
            // state string or either constant changes which case runs.
            stateSwitch: switch (state.hashCode() ^ 0x134 ^ 0xe704f137) {
                case -2077594580:
                    {
                        String innerState = "\u06e5\u06db\u06e0\u06e8\u06ec\u06e6\u06d8\u06eb\u06df\u06e2\u06db\u06d7\u06d6\u06d8\u06e6\u06e1\u06dc\u06ec\u06e4\u06dfO";
                        // Chooses the next inner state by whether the external directory already
                        // exists. externalDir must already be built when this runs.
                        while (true) {
                            switch (innerState.hashCode() ^ 0x8c2e4045) {
                                case -1568075600:
                                    // Leaves the outer switch instead of jumping to a new outer
                                    // state.
                                    break stateSwitch;
                                case -1506461544:
                                    innerState = !externalDir.exists()
                                            ? "\u06d8\u06e4\u06e0\u06e7\u06ec\u06dc\u06d8\u06e0\u06e8\u06ec\u06ec\u06e6\u06e6\u06d8\u06e1\u06d8\u06e7\u06d8\u06e1\u06da\u06d9\u06e7\u06d7\u06df\u06e4\u06dc\u06d6"
                                            : "\u06d6\u06e7\u06e2\u06da\u06df\u06dc\u06e6\u06e0\u06e8\u06d8\u06d9\u06e6\u06e0\u06e5\u06eb\u06df\u06e6\u06da\u06e7\u06e1\u06da\u06d6\u06e2\u06db\u06d8\u06d8\u06eb\u06d6\u06e7\u06d8";
                                    continue;
                                case -834174647:
                                    innerState = "\u06d9\u06dc\u06e1\u06eb\u06dc\u06db\u06eb\u06e6\u06e4\u06d7\u06e2\u06d6\u06d8\u06e1\u06eb\u06d6\u06e8\u06e2\u06d6\u06dc\u06e7\u06e1\u06d8\u06d9\u06e0\u06eb\u06d7\u06db\u06ec";
                                    continue;
                                case 2089509317:
                                    state = "\u06d8\u06dc\u06e0\u06e1\u06d9\u06e5\u06d6\u06e1\u06e8\u06ec\u06eb\u06ec\u06d8\u06d9\u06d8\u06e1\u06e8\u06e1\u06d9\u06d6\u06db\u06e1\u06e1\u06e6\u06dc\u06e4\u06eb";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1959756720:
                    {
                        handPathSb.append("mirolix");
                        state = "\u06e1\u06d7\u06d6\u06d8\u06da\u06d7\u06d6\u06d8\u06e5\u06db\u06da\u06df\u06dc\u06d8\u06e4\u06e2\u06e5\u06da\u06da\u06e1\u06d8";
                        continue;
                    }
                case -1757782060:
                    state = "\u06e2\u06d6\u06e0\u06db\u06e0\u06e2\u06e8\u06ec\u06e4\u06e4\u06e4\u06e7\u06da\u06e6\u06e5\u06dc\u06db\u06e5\u06d8\u06da\u06d9\u06d8\u06d8\u06e0\u06d8";
                    // This and the other resultDir assignments each record one candidate. The
                    // value returned is whichever was assigned last.
                    resultDir = externalDir;
                    continue;
                case -1555796343:
                    {
                        String innerState = "\u06e6\u06da\u06d6\u06d8\u06e0\u06e4\u06e4\u06d8\u06da\u06d8\u06eb\u06d7\u06df\u06e6\u06e4\u06e1\u06d8";
                        // Same two-way choice as the external check, made for the internal
                        // directory. internalDir must already be built when this runs.
                        while (true) {
                            switch (innerState.hashCode() ^ 0xb3e11bc6) {
                                case -1524739792:
                                    break stateSwitch;
                                case -789499526:
                                    innerState = !internalDir.exists()
                                            ? "\u06dc\u06eb\u06e2\u06d8\u06da\u06d6\u06d8\u06e2\u06e7\u06df\u06dc\u06da\u06e7\u06e1\u06e0\u06d8"
                                            : "\u06e2\u06d6\u06d6\u06d8\u06eb\u06e6\u06e8\u06d8\u06db\u06d9\u06e7\u06e2\u06df\u06da\u06d8\u06e5\u06d9\u06df\u06e1\u06e8\u06d8\u06d7\u06e8\u06e0\u06eb\u06e4\u06e4\u06e6\u06d7";
                                    continue;
                                case -139523915:
                                    innerState = "\u06e5\u06d6\u06dc\u06d8\u06eb\u06e8\u06e8\u06e8\u06e5\u06e6\u06d8\u06da\u06da\u06e1\u06d8\u06d9\u06ec\u06ec";
                                    continue;
                                case 607880915:
                                    state = "\u06dc\u06e6\u06d8\u06d8\u06d8\u06d7\u06da\u06e4\u06dc\u06d8\u06db\u06d7\u06db\u06e0\u06e7";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1509643351:
                    {
                        String innerState = "\u06e0\u06e7\u06da\u06db\u06e7\u06d6\u06da\u06da\u06ec\u06e1\u06e1\u06e1\u06d8\u06e2\u06d9\u06e0\u06e2\u06ec\u06da\u06df\u06e0\u06e0";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xb189afb2) {
                                case -267314820:
                                    innerState = "\u06d9\u06ec\u06d7\u06eb\u06eb\u06e4\u06ec\u06d7\u06d8\u06d8\u06d7\u06eb\u06e0\u06e8\u06e7\u06e2";
                                    continue;
                                case 1410246750:
                                    // mkdirs returns false both when creation fails and when the
                                    // directory already exists, so the false branch covers both
                                    // cases.
                                    innerState = !externalDir.mkdirs()
                                            ? "\u06eb\u06e7\u06e6\u06d8\u06d9\u06e0\u06e0\u06db\u06e5\u06e8\u06d8\u06d6\u06e2\u06df\u06eb\u06d6\u06e8\u06e8\u06e6\u06d8\u06e2\u06e4\u06e6\u06d8\u06e6\u06e0\u06e7"
                                            : "\u06e7\u06e6\u06dc\u06d7\u06e7\u06e7\u06d7\u06e8\u06e7\u06d7\u06dc\u06e6\u06d8\u06e6\u06eb\u06eb\u06d9\u06e0\u06e4\u06e5\u06e7\u06dc\u06e5\u06e7\u06d6\u06d8";
                                    continue;
                                case 1986010534:
                                    break stateSwitch;
                                case 1999578608:
                                    state = "\u06d9\u06e4\u06e1\u06e5\u06e1\u06dc\u06e7\u06dc\u06e5\u06d6\u06da\u06d8\u06d8\u06e8\u06e1\u06d6\u06e5\u06da\u06e1\u06d7\u06e1\u06e1\u06e5\u06e7";
                                    continue outer;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1465249803:
                    state = "\u06d6\u06da\u06e4\u06df\u06e7\u06d6\u06d7\u06dc\u06dc\u06e7\u06e6\u06d8\u06e1\u06ec\u06e7\u06e5\u06e1\u06d8\u06d8\u06e6\u06e4\u06e7";
                    resultDir = internalDir;
                    continue;
                case -1246368989:
                    // The internal candidate sits under the app-private files directory from
                    // WMCommon.getApp(), not from the context argument.
                    internalDir = new File(WMCommon.getApp().getFilesDir(), handPathStr);
                    state = "\u06e1\u06db\u06d9\u06da\u06e2\u06e8\u06e5\u06e6\u06df\u06ec\u06e8\u06d9\u06e0\u06d6\u06d6\u06e2\u06e2\u06e2";
                    continue;
                case -1124145902:
                    state = "\u06e0\u06ec\u06e2\u06e6\u06eb\u06d8\u06d8\u06d6\u06e5\u06eb\u06e7\u06e7\u06e5\u06dc\u06d7\u06e8\u06d8\u06e4\u06d7\u06d9";
                    continue;
                case -1028003850:
                    // The same relative path is resolved against both the internal and the
                    // external root, so both candidates end in the same subdirectories.
                    handPathStr = handPathSb.toString();
                    state = "\u06e7\u06d8\u06d6\u06e1\u06ec\u06ec\u06dc\u06d6\u06eb\u06df\u06e5\u06e7\u06e6\u06e5\u06d9\u06e6\u06e0\u06dc\u06d8\u06da\u06d9\u06e8\u06dc\u06d7\u06e6\u06d8\u06e7\u06d6\u06e5";
                    continue;
                case -900589485:
                    {
                        handPathSb.append(File.separator);
                        state = "\u06d7\u06d8\u06e5\u06ec\u06e8\u06e1\u06eb\u06ec\u06d7\u06e5\u06d8\u06eb\u06df\u06da\u06e0\u06d9\u06dc\u06e8\u06d8\u06ec\u06dc\u06dc\u06d8\u06d6\u06e2\u06da\u06e6\u06da\u06d6\u06d8";
                        continue;
                    }
                case -269486015:
                    state = "\u06e2\u06e1\u06e4\u06eb\u06e5\u06e8\u06d6\u06d9\u06e1\u06eb\u06e1\u06d8\u06d7\u06e4\u06e8\u06d8";
                    resultDir = internalDir;
                    continue;
                case -261256281:
                    // The external candidate sits under the shared external storage root.
                    externalDir = new File(Environment.getExternalStorageDirectory(), handPathStr);
                    state = "\u06d8\u06d8\u06e7\u06d8\u06d9\u06e0\u06e5\u06d8\u06eb\u06e2\u06d9\u06eb\u06e4\u06dc\u06da\u06e1\u06e0\u06da\u06e0\u06d6\u06eb\u06e7\u06e5\u06d8\u06e4\u06d7\u06db";
                    continue;
                case -146504650:
                    {
                        handPathSb.append(File.separator);
                        state = "\u06e6\u06d9\u06e5\u06da\u06e4\u06e4\u06da\u06e5\u06e8\u06d8\u06e8\u06eb\u06eb\u06e7\u06e8\u06e5\u06d8\u06d7\u06ec\u06d8\u06d8\u06e6\u06dc\u06d7";
                        continue;
                    }
                case -49883179:
                    state = "\u06db\u06e8\u06e0\u06e8\u06e7\u06e5\u06d8\u06ec\u06e0\u06eb\u06da\u06e7\u06e2\u06ec\u06d8";
                    resultDir = externalDir;
                    continue;
                case 76915860:
                    // The builder must exist before any append case runs, since those cases call
                    // append on it directly.
                    handPathSb = new StringBuilder();
                    state = "\u06d8\u06e1\u06e1\u06d8\u06d6\u06e5\u06d6\u06d8\u06e5\u06d6\u06d8\u06d8\u06e5\u06e5\u06e7\u06d8\u06eb\u06ec\u06d7\u06df\u06d6\u06df\u06eb\u06d9\u06d7\u06ec\u06d6\u06ec\u06e5\u06ec\u06e8\u06d8";
                    continue;
                case 221682772:
                    {
                        // The result of mkdirs is not checked here, unlike in the external branch.
                        internalDir.mkdirs();
                        state = "\u06d6\u06d9\u06e2\u06df\u06e8\u06e7\u06df\u06eb\u06e8\u06d7\u06e0\u06d7\u06ec\u06d9\u06dc\u06e5\u06da\u06dc\u06eb\u06d7\u06e8\u06d8\u06d8\u06d8\u06e1\u06ec\u06d6\u06dc";
                        continue;
                    }
                case 486973056:
                    {
                        handPathSb.append("HandWriting");
                        state = "\u06e0\u06eb\u06d8\u06d8\u06d7\u06d9\u06e2\u06e6\u06eb\u06df\u06db\u06e7\u06eb\u06e1\u06da\u06d6\u06d8";
                        continue;
                    }
                case 745514722:
                    // Returns resultDir as it stands. Its value depends on which assignment cases
                    // ran before this state.
                    return resultDir;
                default:
                    // A state that matches no case is left unchanged, so every string assigned to
                    // state must map to a case here.
                    continue;
            }
            // Reached only when an inner loop breaks out of the outer switch, so the next pass
            // starts from this state.
            state = "\u06d6\u06da\u06e4\u06df\u06e7\u06d6\u06d7\u06dc\u06dc\u06e7\u06e6\u06d8\u06e1\u06ec\u06e7\u06e5\u06e1\u06d8\u06d8\u06e6\u06e4\u06e7";
        }
    }
}
