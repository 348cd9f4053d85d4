package com.garteto.wm_common.utils;
import android.content.Context;
import android.os.Environment;

import com.garteto.wm_common.WMCommon;

import java.io.File;

/**
 * Each method runs as a string-keyed state machine. A step's order comes only from the state
 * strings, not from the order of the case labels.
 */
public class FilePathUtil {

    // Directory "mirolix/originals", either under the app's files dir or under external storage.
    public static File getOriginalDir() {
        // The starting state. The hashCode of this string, XORed with the dispatch constants,
        // picks the first case to run.
        String state = "\u06df\u06dc\u06e2\u06d8\u06e5\u06e0\u06d9\u06e0\u06e6\u06d8\u06e0\u06db\u06e7\u06d6\u06d8\u06e1\u06d6\u06df";
        File rootDir = null;
        File result = null;
        File externalDir = null;
        String relativePath = null;
        StringBuilder builder = null;
        outer:
        while (true) {
            // Both constants take part in the key. Changing either one sends every state string to
            // a different case, or to none.
            dispatch:
            switch (state.hashCode() ^ 0x181 ^ 0x9340afe6) {
                // The boolean from mkdirs is ignored here. Whether the directory exists afterwards
                // is not checked in this case.
                case -2130293595:
                    rootDir.mkdirs();
                    state = "\u06ec\u06d9\u06e1\u06db\u06da\u06d6\u06e7\u06e4\u06d7\u06d6\u06e5\u06df\u06e2\u06d9\u06d8\u06e7\u06d7\u06e4\u06e2\u06e2\u06eb";
                    continue;
                case -1830329649:
                    // This and the append at 107 put two separators around "mirolix" and
                    // "originals". java.io.File drops a trailing separator and joins a leading one
                    // under the parent, so the result is <parent>/mirolix/originals either way. The
                    // relative string itself is 17 characters: 6 + 9 letters plus two separators.
                    builder.append(File.separator);
                    state = "\u06d9\u06e6\u06d9\u06d6\u06d9\u06ec\u06db\u06e7\u06d9\u06d6\u06ec\u06df\u06eb\u06e1\u06e2";
                    continue;
                case -1723210127:
                    // relativePath must already be set by the toString step. Otherwise the child
                    // is null and this constructor throws NullPointerException.
                    externalDir = new File(Environment.getExternalStorageDirectory(), relativePath);
                    state = "\u06d6\u06d8\u06db\u06e4\u06ec\u06dc\u06d9\u06d8\u06e7\u06d8\u06dc\u06df\u06e5\u06e0\u06e0\u06e5\u06eb\u06db\u06e2\u06d8\u06e2\u06db\u06e8\u06df";
                    continue;
                case -1359932811: {
                    String innerState = "\u06e7\u06eb\u06d8\u06e1\u06e7\u06d6\u06d9\u06eb\u06e5\u06d8\u06d6\u06d9\u06d8\u06d8\u06e4\u06e0\u06e7\u06d6\u06dc\u06eb";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x45308014) {
                            case -1205600694:
                                // Runs only after rootDir has been assigned at 81. The next inner
                                // state depends on whether the internal directory already exists.
                                innerState = !rootDir.exists() ? "\u06da\u06e0\u06e0\u06e8\u06e0\u06e6\u06df\u06df\u06d6\u06d8\u06e8\u06ec\u06d6\u06d8\u06da\u06e2\u06d7" : "\u06ec\u06ec\u06df\u06d7\u06e7\u06e1\u06db\u06d7\u06e2\u06dc\u06e5\u06e6\u06d8\u06d6\u06d8\u06d8\u06d8\u06d7\u06e4";
                                continue;
                            case -933422009:
                                innerState = "\u06df\u06e7\u06d6\u06e8\u06d6\u06e8\u06d8\u06e2\u06d7\u06d7\u06e2\u06d8\u06ec\u06dc\u06e0\u06e0\u06e4\u06e2\u06d6";
                                continue;
                            case -803651608:
                                state = "\u06e0\u06e1\u06d6\u06d8\u06e7\u06d6\u06e5\u06d8\u06e4\u06d9\u06df\u06e5\u06d8\u06e8\u06d8\u06d7\u06e1\u06e6\u06d7\u06d8\u06e2\u06e1\u06d6";
                                continue outer;
                            case 557750762:
                                break dispatch;
                            // An inner state that matches no case keeps its value and repeats
                            // forever. Every string assigned to innerState must hash to one of
                            // these labels.
                            default:
                                continue;
                        }
                    }
                }
                case -1223242820: {
                    String innerState = "\u06e1\u06dc\u06e7\u06e2\u06d6\u06e8\u06d8\u06eb\u06e5\u06d6\u06e1\u06e5\u06e4\u06d8\u06df\u06da\u06e7\u06df\u06e0\u06d8\u06d7\u06e0\u06e4\u06e8\u06e7";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x44bf5d84) {
                            case -1999352890:
                                state = "\u06ec\u06ec\u06d9\u06da\u06e1\u06eb\u06e4\u06e5\u06d8\u06d8\u06e0\u06e0\u06dc\u06d8\u06ec\u06dc\u06db\u06da\u06dc\u06da\u06df\u06d8\u06e8\u06d8\u06e6\u06e8\u06d7\u06e5\u06da\u06eb";
                                continue outer;
                            case 692118249:
                                innerState = "\u06d7\u06e1\u06d6\u06d8\u06e6\u06da\u06d6\u06e5\u06e6\u06e6\u06d8\u06eb\u06d7\u06db\u06d6\u06d6\u06e1\u06e0\u06d7\u06d8\u06dc\u06d9\u06e5\u06e1\u06e2\u06e5";
                                continue;
                            case 1045528335:
                                // mkdirs returns false both when creation fails and when the
                                // directory already exists. This branch cannot tell those two
                                // outcomes apart.
                                innerState = !externalDir.mkdirs() ? "\u06e2\u06da\u06dc\u06d8\u06e6\u06e0\u06d8\u06d8\u06db\u06d6\u06d6\u06e0\u06e5\u06d6\u06ec\u06e8\u06e8\u06d8\u06dc\u06e1\u06e2" : "\u06d9\u06e6\u06d9\u06d6\u06dc\u06e7\u06d8\u06dc\u06e7\u06db\u06e4\u06e6\u06e1\u06d8\u06d8\u06dc\u06d7\u06dc\u06e5\u06e5\u06d8\u06d8\u06d7\u06e8\u06d8\u06e4\u06d6\u06e2";
                                continue;
                            case 1223705500:
                                break dispatch;
                            default:
                                continue;
                        }
                    }
                }
                case -1069071461:
                    state = "\u06e6\u06e5\u06e7\u06e2\u06dc\u06e1\u06d8\u06e5\u06ec\u06d6\u06e7\u06eb\u06e7\u06e2\u06e6\u06ec";
                    // Cases 76 and 86 both choose the external directory and differ only in the
                    // next state.
                    result = externalDir;
                    continue;
                case -1048997832:
                    // This resolves the app's private files directory through WMCommon.getApp().
                    // It needs no storage permission.
                    rootDir = new File(WMCommon.getApp().getFilesDir(), relativePath);
                    state = "\u06d6\u06e4\u06e2\u06da\u06ec\u06ec\u06e1\u06e8\u06dc\u06d8\u06e2\u06e7\u06e4\u06e5\u06d8\u06d8\u06eb\u06da\u06e0\u06e4\u06d9\u06e0\u06eb\u06df\u06dc\u06e7\u06e0\u06e8\u06d8";
                    continue;
                case -818215065:
                    // The only exit. It returns whatever result holds at that moment, so a state
                    // path that reaches here before any assignment returns null.
                    return result;
                case 333823043:
                    state = "\u06e8\u06d8\u06dc\u06d8\u06da\u06db\u06db\u06e7\u06da\u06d7\u06ec\u06e1\u06db\u06ec\u06d7\u06e4\u06d7\u06eb\u06e4\u06d8\u06df\u06e6\u06ec\u06e8\u06d7";
                    result = externalDir;
                    continue;
                case 371804820:
                    builder.append("originals");
                    state = "\u06e7\u06eb\u06e1\u06d8\u06ec\u06e5\u06e1\u06d9\u06d9\u06e6\u06d8\u06dc\u06d9\u06dc\u06e4\u06db\u06d7\u06e6\u06e1\u06e8\u06e2\u06db\u06d8\u06d8";
                    continue;
                case 558576388:
                    // Must run before any append case, because builder starts as null.
                    builder = new StringBuilder();
                    state = "\u06db\u06e4\u06d6\u06d8\u06eb\u06d8\u06d8\u06db\u06e6\u06d8\u06e0\u06db\u06e6\u06d8\u06d6\u06d9\u06e6\u06d7\u06db\u06e1\u06d8\u06df\u06e0\u06df";
                    continue;
                case 787318529:
                    // Freezes the path for both the internal and the external File. Appends after
                    // this step would not reach either of them.
                    relativePath = builder.toString();
                    state = "\u06e6\u06e1\u06e1\u06e8\u06e2\u06e0\u06e7\u06e8\u06e4\u06e5\u06d6\u06eb\u06d6\u06ec\u06da\u06e5\u06e0\u06ec\u06e5\u06d7";
                    continue;
                case 872871023:
                    state = "\u06d8\u06eb\u06d8\u06d8\u06d6\u06e4\u06dc\u06e4\u06e2\u06d7\u06e5\u06e8\u06e8\u06d8\u06df\u06e8\u06ec";
                    // Cases 102 and 130 both choose the internal directory and differ only in the
                    // next state.
                    result = rootDir;
                    continue;
                case 896784349:
                    builder.append(File.separator);
                    state = "\u06df\u06eb\u06e1\u06df\u06e5\u06df\u06e2\u06e1\u06d7\u06e0\u06ec\u06d6\u06d8\u06e0\u06df\u06ec";
                    continue;
                case 1443893124: {
                    String innerState = "\u06e5\u06d7\u06db\u06e8\u06d6\u06df\u06e5\u06e4\u06dc\u06e2\u06dc\u06dc\u06d8\u06e6\u06df\u06d8\u06d8\u06e4\u06db\u06dc\u06d8\u06d6\u06e5\u06e8\u06d7\u06df\u06e8\u06da\u06e8\u06e8";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x484b6f60) {
                            case -1018386276:
                                // Same existence check as at 41, applied to the directory under
                                // external storage.
                                innerState = !externalDir.exists() ? "\u06e1\u06d8\u06d6\u06e8\u06e8\u06e5\u06d8\u06ec\u06df\u06d9\u06e7\u06eb\u06e4\u06e8\u06dc\u06e1\u06d8\u06e0\u06df\u06e5\u06d8\u06db\u06e6\u06d8\u06dc\u06df" : "\u06d6\u06d6\u06e7\u06d8\u06d6\u06ec\u06d8\u06e7\u06da\u06e0\u06dc\u06db\u06e8\u06d8\u06d7\u06eb\u06e7\u06e0\u06df\u06e4";
                                continue;
                            case 1414899527:
                                innerState = "\u06d6\u06e5\u06e0\u06d8\u06e1\u06e4\u06eb\u06e1\u06e7\u06d6\u06d6\u06e0\u06d6\u06d9\u06dc\u06d8";
                                continue;
                            case 1439560312:
                                state = "\u06d7\u06df\u06e8\u06e8\u06e8\u06db\u06e1\u06e4\u06d8\u06ec\u06e6\u06e1\u06d7\u06ec\u06da\u06e2\u06e4\u06d6\u06d8\u06dc\u06dc\u06d8";
                                continue outer;
                            case 1647855741:
                                break dispatch;
                            default:
                                continue;
                        }
                    }
                }
                case 1761934648:
                    state = "\u06d9\u06df\u06ec\u06dc\u06ec\u06d6\u06e0\u06eb\u06da\u06eb\u06db\u06df\u06eb\u06e5\u06dc\u06d7\u06e8\u06d8\u06da\u06e5\u06e8\u06d8";
                    result = rootDir;
                    continue;
                case 1990433420:
                    builder.append("mirolix");
                    state = "\u06d6\u06e2\u06e1\u06d8\u06d6\u06da\u06e5\u06e0\u06e6\u06e0\u06da\u06d6\u06d8\u06d8\u06e8\u06ec\u06db\u06d6\u06e7\u06d8";
                    continue;
                // A state whose hash matches no case keeps its value and spins without end. Every
                // state string must map to a label above.
                default:
                    continue;
            }
            // Reached only through break dispatch from an inner block. This is the same state
            // string that case 1761934648 assigns.
            state = "\u06d9\u06df\u06ec\u06dc\u06ec\u06d6\u06e0\u06eb\u06da\u06eb\u06db\u06df\u06eb\u06e5\u06dc\u06d7\u06e8\u06d8\u06da\u06e5\u06e8\u06d8";
        }
    }

    // Directory "mirolix/pdf", either under the app's files dir or under external storage.
    public static File getPDFDir(Context context) {
        // Starting state, keyed through 0x37f ^ 0x4c1ed152. These constants differ from
        // getOriginalDir's, so state strings cannot be shared between the two methods.
        String state = "\u06db\u06e7\u06d8\u06d8\u06eb\u06e8\u06d8\u06db\u06e8\u06dc\u06d8\u06e6\u06d7\u06e1\u06d8\u06e5\u06e2\u06e8\u06e4\u06db\u06e8\u06d8\u06db\u06df\u06e5\u06d8\u06e8\u06e8\u06d8\u06d8\u06d8\u06e0\u06dc";
        File rootDir = null;
        File result = null;
        File externalDir = null;
        String relativePath = null;
        StringBuilder builder = null;
        outer:
        while (true) {
            dispatch:
            switch (state.hashCode() ^ 0x37f ^ 0x4c1ed152) {
                case -1978819355:
                    // The return value is ignored, as at 24.
                    rootDir.mkdirs();
                    state = "\u06e8\u06da\u06e7\u06e4\u06e1\u06e4\u06e6\u06e8\u06eb\u06e6\u06dc\u06da\u06e2\u06d8\u06e6";
                    continue;
                case -1912889612:
                    state = "\u06e7\u06e8\u06ec\u06e7\u06d8\u06dc\u06e4\u06d9\u06db\u06d7\u06d6\u06d7\u06e1\u06da\u06e8\u06d8\u06e4\u06ec\u06e4";
                    result = externalDir;
                    continue;
                case -1479057565:
                    builder.append(File.separator);
                    state = "\u06e7\u06d6\u06db\u06e0\u06e5\u06d8\u06e6\u06e5\u06e4\u06e1\u06e7\u06ec\u06e5\u06d9\u06d9\u06e1\u06d7\u06e4\u06e5\u06e0\u06dc";
                    continue;
                case -1254157820:
                    // Sole exit of this method. It returns null if no step has assigned result
                    // yet.
                    return result;
                case -981704858:
                    // This must be appended before the toString step at 224, or "pdf" is left out
                    // of relativePath.
                    builder.append("pdf");
                    state = "\u06e4\u06e2\u06dc\u06db\u06e7\u06dc\u06d8\u06e2\u06e8\u06d6\u06ec\u06d7\u06eb\u06e1\u06e1\u06d8\u06df\u06df\u06eb";
                    continue;
                case -973676884: {
                    String innerState = "\u06e8\u06e5\u06d9\u06e5\u06e7\u06e7\u06e1\u06e8\u06ec\u06d6\u06dc\u06e5\u06d8\u06d8\u06db\u06eb\u06e7\u06e0\u06e6\u06da\u06da\u06e4\u06d6\u06ec\u06dc";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x49995261) {
                            case -1034819112:
                                break dispatch;
                            case -649701844:
                                innerState = "\u06ec\u06df\u06dc\u06d8\u06d9\u06d6\u06df\u06e6\u06d9\u06ec\u06db\u06d7\u06dc\u06d8\u06df\u06e1\u06da\u06d6\u06e6\u06e7\u06d8\u06e6\u06d6\u06d8\u06d8\u06eb\u06d9\u06dc\u06d8";
                                continue;
                            case 397802804:
                                state = "\u06ec\u06e0\u06dc\u06d8\u06d7\u06d7\u06da\u06d6\u06e7\u06dc\u06d8\u06e8\u06e2\u06dc\u06d6\u06df\u06e5\u06d8\u06d8\u06dc\u06d8\u06ec\u06e8\u06d8\u06d8";
                                continue outer;
                            case 1640084221:
                                innerState = !externalDir.exists() ? "\u06df\u06e4\u06d8\u06d8\u06e8\u06da\u06e8\u06d8\u06e0\u06d8\u06e8\u06da\u06e1\u06d6\u06d8\u06d6\u06d8\u06e0\u06e5\u06e5\u06e1\u06ec\u06da\u06e6\u06d8\u06e2\u06e0\u06d8\u06d8\u06e2\u06dc" : "\u06e6\u06e6\u06d6\u06d9\u06e2\u06ec\u06db\u06e0\u06d6\u06d7\u06df\u06dc\u06e7\u06d6\u06d9\u06e1\u06e6\u06d8";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -576064119:
                    // Needs relativePath from 224. A null child makes the File constructor throw.
                    rootDir = new File(WMCommon.getApp().getFilesDir(), relativePath);
                    state = "\u06ec\u06ec\u06d6\u06d8\u06db\u06e2\u06e8\u06d9\u06e6\u06e5\u06d7\u06d7\u06eb\u06d9\u06d9\u06e4\u06d6\u06df\u06e4\u06ec\u06dc\u06e8\u06d8\u06df\u06ec\u06dc\u06d8";
                    continue;
                case -489381670: {
                    String innerState = "\u06d9\u06da\u06df\u06e4\u06df\u06e0\u06d6\u06e4\u06ec\u06d6\u06d6\u06e5\u06d8\u06e8\u06e4\u06df\u06db\u06db\u06d6";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x14374d2f) {
                            case -130688014:
                                innerState = !rootDir.exists() ? "\u06dc\u06e1\u06dc\u06d9\u06e8\u06e8\u06e6\u06d8\u06ec\u06d8\u06db\u06e8\u06e6\u06df\u06e4\u06e7\u06d7\u06dc" : "\u06e7\u06e6\u06e7\u06ec\u06eb\u06da\u06dc\u06e0\u06e5\u06d6\u06d9\u06da\u06e8\u06e7\u06e8\u06d8";
                                continue;
                            case 434730903:
                                break dispatch;
                            case 726367809:
                                innerState = "\u06d9\u06e4\u06da\u06e6\u06e1\u06e4\u06e5\u06e4\u06dc\u06e6\u06e2\u06e5\u06dc\u06e7\u06e8\u06e1\u06eb\u06e2\u06e7\u06e8\u06e6\u06d8\u06dc\u06e2\u06e7";
                                continue;
                            case 1041104130:
                                state = "\u06dc\u06e4\u06db\u06e7\u06df\u06dc\u06d8\u06d8\u06dc\u06e1\u06d8\u06df\u06df\u06d8\u06df\u06db\u06eb\u06db\u06d8\u06d6\u06eb\u06db\u06da\u06d7\u06d9\u06dc\u06d8";
                                continue outer;
                            default:
                                continue;
                        }
                    }
                }
                case -266963329:
                    state = "\u06df\u06e5\u06d6\u06d8\u06dc\u06d8\u06df\u06eb\u06e4\u06e8\u06dc\u06da\u06e5\u06e8\u06e0\u06dc\u06d8\u06e0\u06e7\u06e8\u06e4\u06d8\u06db\u06e0\u06d6\u06d6\u06d8\u06e2\u06e2\u06e6\u06d8";
                    result = rootDir;
                    continue;
                case -186707260:
                    relativePath = builder.toString();
                    state = "\u06d6\u06ec\u06df\u06e1\u06dc\u06e6\u06ec\u06df\u06d8\u06dc\u06e8\u06e5\u06d7\u06e8\u06d8\u06e5\u06e5\u06d9";
                    continue;
                case -101904611:
                    builder.append("mirolix");
                    state = "\u06e8\u06df\u06d8\u06ec\u06d8\u06df\u06ec\u06df\u06e6\u06d9\u06d7\u06e8\u06eb\u06db\u06dc\u06ec\u06e0\u06eb\u06e7\u06e7\u06df";
                    continue;
                case 68695662:
                    state = "\u06e7\u06d8\u06d8\u06d8\u06e6\u06d6\u06d8\u06e8\u06eb\u06d7\u06d8\u06ec\u06d9\u06e1\u06d9\u06d6\u06d8\u06df\u06d6\u06e8\u06d8";
                    result = rootDir;
                    continue;
                case 369068966:
                    // This step does no work and only forwards to another state.
                    state = "\u06e0\u06d8\u06e7\u06d8\u06d8\u06d6\u06e6\u06d7\u06ec\u06d7\u06e0\u06e4\u06e5\u06e5\u06dc\u06e1\u06e4\u06ec\u06d6\u06d8\u06eb\u06e0";
                    continue;
                case 749738372:
                    state = "\u06e0\u06e2\u06e5\u06e1\u06e7\u06e0\u06db\u06e1\u06e2\u06df\u06ec\u06d8\u06d8\u06e2\u06d8\u06e5\u06d8\u06db\u06e0\u06e7\u06e0\u06d6\u06e6\u06d8";
                    result = externalDir;
                    continue;
                case 835175110:
                    builder = new StringBuilder();
                    state = "\u06dc\u06d8\u06eb\u06ec\u06db\u06d8\u06d8\u06eb\u06eb\u06ec\u06e1\u06dc\u06e4\u06e5\u06e2\u06e6";
                    continue;
                case 911612194: {
                    String innerState = "\u06e0\u06db\u06da\u06e6\u06e7\u06dc\u06e6\u06e5\u06d8\u06df\u06dc\u06d8\u06da\u06df\u06dc\u06e4\u06e2\u06e4\u06e2\u06eb\u06e8\u06d8\u06e1\u06e6\u06e5\u06e5\u06e1\u06d9";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x8132e62f) {
                            case -1791985652:
                                state = "\u06da\u06d6\u06db\u06d8\u06d7\u06e8\u06db\u06db\u06db\u06d8\u06e5\u06e1\u06d8\u06e8\u06e7\u06e6\u06e2\u06d7\u06df\u06e1\u06d6\u06e1\u06d8";
                                continue outer;
                            case -1364729614:
                                break dispatch;
                            case -441325268:
                                // As at 67, false here covers both an already existing directory
                                // and a failed creation.
                                innerState = !externalDir.mkdirs() ? "\u06d9\u06ec\u06df\u06d8\u06e4\u06d6\u06e4\u06dc\u06d8\u06e6\u06d7\u06e4\u06eb\u06d8\u06e1" : "\u06df\u06d9\u06e6\u06dc\u06d7\u06dc\u06d8\u06d8\u06dc\u06e5\u06d8\u06e0\u06eb\u06e0\u06e0\u06e1\u06e7\u06d8\u06e5\u06e4\u06dc\u06df\u06eb\u06d9";
                                continue;
                            case 44057420:
                                innerState = "\u06e0\u06d9\u06d7\u06e0\u06e2\u06e7\u06d6\u06d6\u06d6\u06d8\u06eb\u06e1\u06e5\u06d7\u06da\u06e4\u06e1\u06d8\u06dc\u06e1\u06e1\u06e7\u06d7\u06d6\u06d6\u06d8\u06e8\u06ec\u06e5";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case 1591516486:
                    builder.append(File.separator);
                    state = "\u06eb\u06e1\u06e7\u06e4\u06e1\u06e1\u06e2\u06d7\u06d7\u06d8\u06dc\u06d8\u06d6\u06d7\u06d7\u06d6\u06dc\u06da\u06da\u06e2";
                    continue;
                case 1774260389:
                    // Uses the shared external storage root, so the directory is visible outside
                    // the app's private files dir.
                    externalDir = new File(Environment.getExternalStorageDirectory(), relativePath);
                    state = "\u06ec\u06df\u06e5\u06e1\u06e6\u06dc\u06d8\u06e2\u06d7\u06d6\u06e7\u06df\u06e0\u06e8\u06eb\u06d6";
                    continue;
                default:
                    continue;
            }
            // Reached only through break dispatch. This is the same state string that case
            // 68695662 assigns.
            state = "\u06e7\u06d8\u06d8\u06d8\u06e6\u06d6\u06d8\u06e8\u06eb\u06d7\u06d8\u06ec\u06d9\u06e1\u06d9\u06d6\u06d8\u06df\u06d6\u06e8\u06d8";
        }
    }
}
