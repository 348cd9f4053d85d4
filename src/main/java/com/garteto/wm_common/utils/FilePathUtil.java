/*
 * Resolves where the app stores its files on Android and turns content or file Uris back into
 * filesystem paths. The directory getters pair a fixed relative path under the external storage
 * root with the same path under the internal files directory from WMCommon.getApp(); the plainly
 * written ones use the external directory when it exists or can be created and otherwise create
 * and return the internal one. Several methods run as string-keyed state machines: a state
 * string's hashCode, XORed with fixed constants, picks a switch case that does one step and stores
 * the next state, so the order of steps lives in those strings and not in the order of the cases.
 * The Uri helpers branch on scheme and document authority and fall back to queryAbsolutePath,
 * which reads the _data column through a ContentResolver. All methods are static and keep no state
 * between calls; only the directories they create on disk are shared.
 */
package com.garteto.wm_common.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import com.garteto.wm_common.WMCommon;
import com.wm.common.CommonConfig;
import java.io.File;

/**
 * Holds only static methods and no fields, so no instance is needed and calls never see each
 * other's values. Because the directory getters decide between external and internal storage at
 * call time, two calls can return different roots if external storage becomes usable or unusable
 * in between, so a caller that needs a stable location should keep the File it got.
 */
public class FilePathUtil {
    // Picks the originals directory (external storage or the app's files dir)
    // and returns a new, uniquely named .jpg file inside it.
    public static File generateOriginalFile() {
        // Starting state. The switch key is state.hashCode() ^ 0x2dc ^ 0xf86051f1 and each case
        // label is one such key; a case does one step, stores the next state string and continues
        // the loop. Editing any state string or either constant changes which case runs, so a new
        // step needs a string whose key collides with no existing label.
        String state = "\u06db\u06e7\u06e2\u06e1\u06db\u06e4\u06e8\u06e4\u06e2\u06d7\u06dc\u06da\u06d6\u06dc\u06e8";

        // The two candidate directories, the chosen root, the frozen relative path and the builder
        // all start as null and are each filled by one case; a case that reads one of them, such
        // as internalDir.exists() or sb.append, relies on the state sequence having run the
        // assigning case first, or it throws NullPointerException.
        File internalDir = null;

        File rootDirFile = null;

        File externalDir = null;

        String relativeDir = null;

        StringBuilder sb = null;

        // The outer loop is left only through the return in case 178243490; the inner blocks use
        // continue loop to restart dispatch with the state they have just stored.
        loop:
        while (true) {

            // break dispatch leaves this switch and falls to the fixed state assignment after it,
            // which is how the inner existence and creation tests take their second outcome.
            dispatch:
            switch (state.hashCode() ^ 0x2dc ^ 0xf86051f1) {

                case -1848316070:

                    // Internal candidate under getFilesDir(), built from relativeDir; the
                    // File(File, String) constructor throws NullPointerException for a null child,
                    // so the case that freezes relativeDir must have run before this one.
                    internalDir = new File(WMCommon.getApp().getFilesDir(), relativeDir);

                    state = "\u06d7\u06d9\u06e6\u06e4\u06e4\u06e0\u06e6\u06e0\u06db\u06db\u06e6\u06e5\u06e7\u06eb\u06e4\u06eb\u06e2\u06d6\u06d8\u06e5\u06e5\u06dc";

                    continue;

                case -1359646609:

                    state = "\u06e0\u06e2\u06d9\u06db\u06e6\u06da\u06e7\u06da\u06e6\u06eb\u06d6\u06e5\u06d8\u06ec\u06e6\u06dc\u06d8\u06d7\u06dc\u06eb";

                    // Chooses the external directory as the root. Case -507426162 makes the same
                    // assignment but stores a different next state, so this choice can be reached
                    // from more than one branch of the tests.
                    rootDirFile = externalDir;

                    continue;

                case -987740715:

                    state = "\u06da\u06d6\u06e2\u06d6\u06e5\u06e8\u06d7\u06e4\u06d8\u06ec\u06e1\u06d8\u06db\u06e6\u06ec";

                    // Chooses the internal directory as the root; cases -987740715 and 190233871
                    // both make this choice and differ only in the state they move to next.
                    rootDirFile = internalDir;

                    continue;

                case -882616486:

                    // Freezes the builder's text into relativeDir. Both candidate directories are
                    // made from this one string, so any append that runs after this case reaches
                    // neither candidate.
                    relativeDir = sb.toString();

                    state = "\u06e0\u06eb\u06e1\u06da\u06ec\u06d8\u06d6\u06d8\u06d6\u06d8\u06d9\u06e2\u06e0\u06e6\u06e0\u06e8\u06ec\u06e2\u06eb\u06e5\u06eb\u06e4\u06d6\u06e8\u06d6\u06d8";

                    continue;

                case -507426162:

                    state = "\u06ec\u06e5\u06e7\u06d8\u06eb\u06e6\u06dc\u06d8\u06ec\u06d9\u06e0\u06e6\u06db\u06e5\u06e2\u06e1\u06d8\u06d8\u06dc\u06e1\u06e6";

                    rootDirFile = externalDir;

                    continue;

                case -448798496:

                    // One of two separator appends, so the relative text can start with a
                    // separator; java.io.File resolves a child such as /a/b against its parent as
                    // parent/a/b, so a leading separator still stays under the chosen root.
                    sb.append(File.separator);

                    state = "\u06e2\u06e5\u06d6\u06d7\u06ec\u06e8\u06d8\u06df\u06dc\u06e6\u06ec\u06e4\u06da\u06eb\u06ec\u06e6\u06e2\u06e0\u06e1\u06d8\u06df\u06dc\u06e2\u06e2\u06d8\u06e8\u06d8\u06e0\u06dc\u06e8\u06d8";

                    continue;

                case 178243490:

                    // Only builds a path: new File creates nothing on disk, so the caller must
                    // write the file. The name is IdGenerator.getUniqueFileName() with .jpg
                    // appended, so a name abc under root R gives R/abc.jpg. If rootDirFile were
                    // still null, File(File, String) treats the parent as absent and the result is
                    // the bare relative name.
                    return new File(rootDirFile, IdGenerator.getUniqueFileName().concat(".jpg"));

                case 190233871:

                    state = "\u06ec\u06eb\u06e5\u06d8\u06da\u06d8\u06df\u06e2\u06e6\u06d8\u06d8\u06d6\u06d9\u06e5\u06d8\u06e1\u06e2\u06ec\u06d9\u06e6\u06d8\u06d8";

                    rootDirFile = internalDir;

                    continue;

                case 332988551:

                    // Creates the internal directory and ignores the boolean result, so this step
                    // moves on to the same next state whether creation succeeds or fails, and the
                    // returned file may sit in a directory that was not made.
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

                    // Inner loop for one test: innerState steps through inner cases, one of which
                    // evaluates internalDir.exists() and picks one of two strings; one of those
                    // ends in continue loop with a new outer state, the other in break dispatch.
                    // Inner cases that only reassign innerState are extra hops around the test.
                    while (true) {

                        switch (innerState.hashCode() ^ 0x1dd6cfa4) {

                            case -1256721241:

                                innerState = "\u06e6\u06e5\u06dc\u06d8\u06db\u06e4\u06e5\u06d8\u06e6\u06e5\u06db\u06e7\u06e4\u06d6\u06d8\u06e6\u06e4\u06d9\u06da\u06dc\u06e5";

                                continue;

                            case -557762744:

                                state = "\u06e5\u06df\u06d6\u06d8\u06d8\u06d8\u06ec\u06d8\u06df\u06e8\u06db\u06d8\u06d6\u06d8\u06e8\u06e1\u06e8\u06df\u06d7\u06e8\u06d8\u06df\u06e1\u06e6\u06eb\u06e8\u06e8\u06d8";

                                continue loop;

                            case 962451479:

                                break dispatch;

                            case 1780257325:

                                // exists() also returns true when a plain file has this name, so
                                // the test does not tell a directory from a file of the same path.
                                innerState = !internalDir.exists()
                                        ? "\u06e8\u06e5\u06e7\u06d8\u06db\u06db\u06d7\u06eb\u06e2\u06e5\u06d8\u06d6\u06ec\u06dc\u06e4\u06dc\u06e5\u06d8\u06d6\u06e1\u06d8\u06d8\u06e8\u06dc\u06e7\u06d8\u06dc\u06da\u06e1\u06d8"
                                        : "\u06e6\u06df\u06d8\u06e4\u06d7\u06e2\u06e4\u06ec\u06eb\u06dc\u06e5\u06df\u06e2\u06e7\u06d7\u06dc\u06d8\u06d8\u06e4\u06e0\u06e4\u06df\u06d7\u06dc\u06d8\u06e1\u06e5\u06d8\u06d8";

                                continue;

                            default:

                                continue;

                        }

                    }

                }

                case 1491982857: {

                    // Does the external directory exist already?
                    String innerState = "\u06e1\u06e1\u06e0\u06e8\u06db\u06e6\u06d8\u06df\u06e1\u06ec\u06eb\u06db\u06e6\u06d8\u06e5\u06eb\u06dc\u06db\u06da\u06e0\u06db\u06e0\u06d6\u06d8\u06d9\u06dc\u06d9";

                    while (true) {

                        // Same pattern as the internal test, with its own XOR constant; the
                        // existence of the external directory decides between storing a new outer
                        // state and break dispatch.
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

                    // External candidate under Environment.getExternalStorageDirectory() with the
                    // same relativeDir as the internal one, so the two candidates end in the same
                    // relative path and differ only in their root.
                    externalDir = new File(Environment.getExternalStorageDirectory(), relativeDir);

                    state = "\u06e8\u06e1\u06d6\u06db\u06d6\u06dc\u06d8\u06df\u06e2\u06d9\u06df\u06e2\u06d8\u06da\u06d9\u06e5\u06e1\u06e5\u06d8\u06e5\u06e6\u06dc\u06d8\u06e0\u06e5\u06d8\u06d8";

                    continue;

                case 2079380666: {

                    // Could the external directory be created?
                    String innerState = "\u06db\u06ec\u06e5\u06d8\u06db\u06d7\u06da\u06e6\u06e5\u06e5\u06ec\u06db\u06ec\u06e7\u06e1\u06e7\u06d8\u06db\u06eb\u06e8\u06d8";

                    // Creation test for the external directory: mkdirs() runs while the test is
                    // evaluated, so the directory is made as a side effect of choosing the branch.
                    while (true) {

                        switch (innerState.hashCode() ^ 0x1131f2d1) {

                            case -1451026675:

                                // File.mkdirs() returns true only when it created the directory,
                                // so it returns false both when creation fails and when the
                                // directory already exists; an existing external directory
                                // therefore also takes the false outcome of this test.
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

                    // A new builder for each call; nothing built here is shared with other calls
                    // or threads.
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

                    continue;

            }

            // Reached only through break dispatch, since every case otherwise continues or
            // returns. The string stored here is the same one case 190233871 stores after choosing
            // internalDir, so the break outcomes continue from the same step as that case.
            state = "\u06ec\u06eb\u06e5\u06d8\u06da\u06d8\u06df\u06e2\u06e6\u06d8\u06d8\u06d6\u06d9\u06e5\u06d8\u06e1\u06e2\u06ec\u06d9\u06e6\u06d8\u06d8";

        }

    }


    // Resolves the mirolix/HandWriting directory, creating it when it is missing.
    public static File getHandWritingDir(Context context) {
        // Starting state; the key here is state.hashCode() ^ 0x134 ^ 0xe704f137. The context
        // parameter is never read: the internal root comes from WMCommon.getApp().getFilesDir()
        // and the external root from Environment.getExternalStorageDirectory().
        String state = "\u06ec\u06e5\u06d9\u06e6\u06d7\u06d6\u06e2\u06eb\u06dc\u06d8\u06e8\u06da\u06dc\u06d8\u06df\u06e7\u06ec\u06ec\u06e2\u06db\u06db\u06d9\u06ec\u06e6\u06d6\u06dc\u06d8\u06e0\u06d6\u06e8";
        // internalDir and externalDir are the two candidates, resultDir is what gets returned,
        // handPathStr is the frozen relative path and handPathSb builds it; each stays null until
        // its own case runs, so the state order must assign before it reads.
        File internalDir = null;
        File resultDir = null;
        File externalDir = null;
        String handPathStr = null;
        StringBuilder handPathSb = null;
        // The loop is left only through return resultDir; the inner tests jump back here with
        // continue outer after storing a new state.
        outer: while (true) {
            stateSwitch: switch (state.hashCode() ^ 0x134 ^ 0xe704f137) {
                case -2077594580:
                    {
                        // Existence test for the external directory: the inner case that calls
                        // externalDir.exists() picks one of two strings, one ending in continue
                        // outer with a new state and the other in break stateSwitch.
                        String innerState = "\u06e5\u06db\u06e0\u06e8\u06ec\u06e6\u06d8\u06eb\u06df\u06e2\u06db\u06d7\u06d6\u06d8\u06e6\u06e1\u06dc\u06ec\u06e4\u06dfO";
                        while (true) {
                            switch (innerState.hashCode() ^ 0x8c2e4045) {
                                case -1568075600:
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
                        // Appends the top-level folder segment that the other getters also use;
                        // this segment, the two separator appends and HandWriting make up the
                        // relative path in the order the states visit them.
                        handPathSb.append("mirolix");
                        state = "\u06e1\u06d7\u06d6\u06d8\u06da\u06d7\u06d6\u06d8\u06e5\u06db\u06da\u06df\u06dc\u06d8\u06e4\u06e2\u06e5\u06da\u06da\u06e1\u06d8";
                        continue;
                    }
                case -1757782060:
                    state = "\u06e2\u06d6\u06e0\u06db\u06e0\u06e2\u06e8\u06ec\u06e4\u06e4\u06e4\u06e7\u06da\u06e6\u06e5\u06dc\u06db\u06e5\u06d8\u06da\u06d9\u06d8\u06d8\u06e0\u06d8";
                    // Returns the external directory as the result; cases -1757782060 and
                    // -49883179 both make this assignment and differ only in the next state.
                    resultDir = externalDir;
                    continue;
                case -1555796343:
                    {
                        String innerState = "\u06e6\u06da\u06d6\u06d8\u06e0\u06e4\u06e4\u06d8\u06da\u06d8\u06eb\u06d7\u06df\u06e6\u06e4\u06e1\u06d8";
                        while (true) {
                            switch (innerState.hashCode() ^ 0xb3e11bc6) {
                                case -1524739792:
                                    break stateSwitch;
                                case -789499526:
                                    // Existence test for the internal directory; its outcome
                                    // decides whether the mkdirs case for internalDir is visited.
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
                                    // Creation test for the external directory with mkdirs()
                                    // inside the condition; as with any mkdirs call, false covers
                                    // both a failed creation and a directory that was already
                                    // there.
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
                    // Picks the internal directory; cases -1465249803 and -269486015 both assign
                    // it, and the state stored after the switch is the same string this case
                    // stores next.
                    resultDir = internalDir;
                    continue;
                case -1246368989:
                    // Internal candidate from handPathStr; a leading separator in that string
                    // still resolves under getFilesDir() rather than the filesystem root.
                    internalDir = new File(WMCommon.getApp().getFilesDir(), handPathStr);
                    state = "\u06e1\u06db\u06d9\u06da\u06e2\u06e8\u06e5\u06e6\u06df\u06ec\u06e8\u06d9\u06e0\u06d6\u06d6\u06e2\u06e2\u06e2";
                    continue;
                case -1124145902:
                    // A pure hop: it does no work and only moves to the next state.
                    state = "\u06e0\u06ec\u06e2\u06e6\u06eb\u06d8\u06d8\u06d6\u06e5\u06eb\u06e7\u06e7\u06e5\u06dc\u06d7\u06e8\u06d8\u06e4\u06d7\u06d9";
                    continue;
                case -1028003850:
                    // Freezes the relative path; appends after this case change neither candidate.
                    handPathStr = handPathSb.toString();
                    state = "\u06e7\u06d8\u06d6\u06e1\u06ec\u06ec\u06dc\u06d6\u06eb\u06df\u06e5\u06e7\u06e6\u06e5\u06d9\u06e6\u06e0\u06dc\u06d8\u06da\u06d9\u06e8\u06dc\u06d7\u06e6\u06d8\u06e7\u06d6\u06e5";
                    continue;
                case -900589485:
                    {
                        // One of two separator appends, so the relative text holds two separators
                        // besides its named segments.
                        handPathSb.append(File.separator);
                        state = "\u06d7\u06d8\u06e5\u06ec\u06e8\u06e1\u06eb\u06ec\u06d7\u06e5\u06d8\u06eb\u06df\u06da\u06e0\u06d9\u06dc\u06e8\u06d8\u06ec\u06dc\u06dc\u06d8\u06d6\u06e2\u06da\u06e6\u06da\u06d6\u06d8";
                        continue;
                    }
                case -269486015:
                    state = "\u06e2\u06e1\u06e4\u06eb\u06e5\u06e8\u06d6\u06d9\u06e1\u06eb\u06e1\u06d8\u06d7\u06e4\u06e8\u06d8";
                    resultDir = internalDir;
                    continue;
                case -261256281:
                    // External candidate with the same relative path as the internal one, so the
                    // two possible results differ only in their root.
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
                    // A fresh builder for each call.
                    handPathSb = new StringBuilder();
                    state = "\u06d8\u06e1\u06e1\u06d8\u06d6\u06e5\u06d6\u06d8\u06e5\u06d6\u06d8\u06d8\u06e5\u06e5\u06e7\u06d8\u06eb\u06ec\u06d7\u06df\u06d6\u06df\u06eb\u06d9\u06d7\u06ec\u06d6\u06ec\u06e5\u06ec\u06e8\u06d8";
                    continue;
                case 221682772:
                    {
                        // Creates the internal directory without checking the result, so a failed
                        // creation still moves on and the returned File can name a directory that
                        // does not exist.
                        internalDir.mkdirs();
                        state = "\u06d6\u06d9\u06e2\u06df\u06e8\u06e7\u06df\u06eb\u06e8\u06d7\u06e0\u06d7\u06ec\u06d9\u06dc\u06e5\u06da\u06dc\u06eb\u06d7\u06e8\u06d8\u06d8\u06d8\u06e1\u06ec\u06d6\u06dc";
                        continue;
                    }
                case 486973056:
                    {
                        // Appends the HandWriting segment, which separates this directory from the
                        // ones the other getters return under the same top-level folder.
                        handPathSb.append("HandWriting");
                        state = "\u06e0\u06eb\u06d8\u06d8\u06d7\u06d9\u06e2\u06e6\u06eb\u06df\u06db\u06e7\u06eb\u06e1\u06da\u06d6\u06d8";
                        continue;
                    }
                case 745514722:
                    // The only exit; resultDir is whichever candidate the last result case
                    // assigned, and it stays null if no such case ran.
                    return resultDir;
                default:
                    continue;
            }
            // Reached only through break stateSwitch from the inner tests; the string matches the
            // one case -1465249803 stores after choosing internalDir.
            state = "\u06d6\u06da\u06e4\u06df\u06e7\u06d6\u06d7\u06dc\u06dc\u06e7\u06e6\u06d8\u06e1\u06ec\u06e7\u06e5\u06e1\u06d8\u06d8\u06e6\u06e4\u06e7";
        }
    }


    /**
     * 证件照制作目录
     */
    public static File getIdPhotoDir() {
        // The builder, the frozen relative name, both candidates and the result start as null and
        // are each set by one case; memeryDir is the internal candidate under getFilesDir().
        StringBuilder strBuilder = null;
        String dir_name = null;
        File externalDir = null;
        File memeryDir = null;
        File result = null;

        // Starting state, held in a variable named $; the key is $.hashCode() ^ 0x152 ^
        // 0xf7fe68cb, and each case stores the next $ before continue F.
        String $ = "\u06d6\u06ec\u06e1\u06d8\u06d8\u06e5\u06da\u06ec\u06e8\u06d9\u06da\u06e0\u06e8\u06da\u06e6\u06d8\u06d7\u06e8\u06d6\u06e6\u06d8\u06db\u06d8\u06eb\u06e1\u06df\u06e1\u06d7";
        // Left only through return result; the inner tests jump back with continue F after storing
        // a new state.
        F: for (;;) {
            S: switch ($.hashCode() ^ 0x152 ^ 0xf7fe68cb) {
            case -1927169832:
                $ = "\u06e2\u06e0\u06e8\u06d8\u06d7\u06eb\u06eb\u06da\u06e6\u06e0\u06db\u06e6\u06e7\u06dc\u06eb\u06db\u06df\u06e4\u06d7\u06da\u06e2\u06df\u06d7\u06db";
                // Appends the id_photo_make segment, which separates this directory from the ones
                // the other getters build under the same top-level folder.
                strBuilder.append("id_photo_make");
                continue F;
            case -1815204274: {
                // falls back when the external directory cannot be created
                String check = "\u06dc\u06e4\u06e6\u06e6\u06d6\u06d6\u06d7\u06db\u06e1\u06d8\u06e5\u06eb\u06ec\u06d9\u06e1\u06e5\u06e5\u06e0\u06e7\u06e6\u06e4\u06e5\u06d6\u06d6\u06d8\u06e6\u06df\u06da";
                for (;;) {
                    switch (check.hashCode() ^ 0xe445b95f) {
                    case -1031262247:
                        check = "\u06e5\u06e5\u06e8\u06ec\u06e6\u06ec\u06df\u06e5\u06e8\u06e2\u06e5\u06da\u06d9\u06e2\u06d8\u06ec\u06dc\u06e1\u06d8\u06e4\u06df\u06e6";
                        continue;
                    case -498287871:
                        // mkdirs() runs inside the test, so the external directory is made while
                        // the branch is chosen; false covers both a failed creation and an
                        // existing directory.
                        check = (!externalDir.mkdirs()) ? "\u06e4\u06e5\u06ec\u06e1\u06df\u06eb\u06e0\u06da\u06e5\u06d8\u06d9\u06e1\u06e0\u06e8\u06e5\u06d7\u06ec\u06ec\u06e1\u06dc\u06e6\u06e0"
                                : "\u06d7\u06e6\u06e6\u06d9\u06da\u06e0\u06e7\u06dc\u06d8\u06d8\u06d8\u06d9\u06e1\u06d8\u06e0\u06e1\u06e6\u06e8\u06db\u06d6\u06d8\u06db\u06d6\u06e8\u06d8\u06eb\u06d6\u06d6";
                        continue;
                    case 181237956:
                        break S;
                    case 2047900427:
                        $ = "\u06d6\u06e4\u06d8\u06e5\u06e0\u06d8\u06d8\u06e4\u06e6\u06d9\u06e1\u06d8\u06e2\u06d9\u06d7";
                        continue F;
                    default:
                        continue;
                    }
                }
            }
            case -1696558155:
                $ = "\u06d7\u06e8\u06d7\u06e5\u06e1\u06dc\u06d8\u06e7\u06d9\u06e1\u06d8\u06e5\u06da\u06eb\u06da\u06e8\u06e4\u06e7\u06e8\u06eb\u06df\u06da\u06e6\u06d8\u06dc\u06e1\u06da\u06e6\u06d6\u06e7\u06d8";
                // Chooses the internal directory; cases -1696558155 and 146022917 both make this
                // choice and differ only in the next state.
                result=memeryDir;
                continue F;
            case -1191313978:
                $ = "\u06e1\u06df\u06e5\u06d8\u06ec\u06e6\u06e1\u06d8\u06d8\u06da\u06d6\u06d8\u06e6\u06e4\u06e2\u06e4\u06ec\u06e5\u06e5\u06d7\u06db\u06e4\u06e4\u06e1\u06d8";
                // One of two separator appends in this method.
                strBuilder.append(File.separator);
                continue F;
            case -1173657014:
                $ = "\u06df\u06db\u06dc\u06df\u06da\u06e1\u06e5\u06df\u06e0\u06e4\u06db\u06e5\u06dc\u06e7\u06df\u06e4\u06e8\u06d8\u06d6\u06df";
                // Chooses the external directory; cases -1173657014 and 281302420 both make this
                // choice.
                result=externalDir;
                continue F;
            case -1146979587:
                $ = "\u06e7\u06ec\u06d6\u06e6\u06e7\u06e8\u06dc\u06d7\u06e8\u06da\u06d6\u06e6\u06e8\u06df\u06e6\u06d8\u06db\u06e1\u06e7";
                // dir_name is fixed here from whatever has been appended so far ("mirolix",
                // File.separator and "id_photo_make"). Appends after this point do not change it.
                dir_name = strBuilder.toString();
                continue F;
            case -756662552: {
                // checks whether the external directory already exists
                String check = "\u06db\u06d8\u06db\u06e0\u06d6\u06d8\u06d8\u06dc\u06eb\u06d8\u06e6\u06dc\u06e1\u06d8\u06db\u06e4\u06e1\u06d8";
                for (;;) {
                    switch (check.hashCode() ^ 0x1b6dca8) {
                    case -1013616484:
                        $ = "\u06eb\u06df\u06d7\u06dc\u06e2\u06dc\u06d8\u06eb\u06ec\u06e8\u06e8\u06df\u06d9\u06e2\u06e7\u06db\u06d6\u06d6\u06dc\u06d8\u06e4\u06e1\u06d7\u06eb\u06e8\u06d8";
                        continue F;
                    case 434773390:
                        break S;
                    case 1420472458:
                        // exists() also returns true for a plain file of this name, so a file
                        // there counts as the directory being present.
                        check = (!externalDir.exists()) ? "\u06e0\u06e2\u06e7\u06dc\u06e7\u06d8\u06e1\u06df\u06d7\u06e4\u06e0\u06da\u06e2\u06e0\u06db\u06d9\u06e5\u06e0\u06d8\u06d9\u06d6\u06e5\u06e6\u06d8"
                                : "\u06da\u06e2\u06e1\u06e1\u06e1\u06d6\u06d8\u06dc\u06da\u06e5\u06d8\u06d6\u06da\u06e4\u06e0\u06e2\u06df\u06da\u06da\u06da\u06ec\u06d8\u06e5\u06dc\u06d8\u06d6\u06d8";
                        continue;
                    case 2025555406:
                        check = "\u06da\u06db\u06dc\u06da\u06eb\u06ec\u06e1\u06e7\u06eb\u06d6\u06d6\u06e7\u06d6\u06e2\u06dc\u06db\u06ec\u06db\u06dc\u06e0\u06e6\u06dc\u06d8\u06dc\u06d8\u06e8\u06e2\u06ec";
                        continue;
                    default:
                        continue;
                    }
                }
            }
            case -674101220:
                // External candidate from dir_name; dir_name must already be frozen or the File
                // constructor throws NullPointerException.
                externalDir = new File(Environment.getExternalStorageDirectory(), dir_name);
                $ = "\u06db\u06e8\u06da\u06d9\u06ec\u06e6\u06d8\u06d6\u06e4\u06da\u06e6\u06dc\u06dc\u06eb\u06d6\u06dc\u06d8\u06e8\u06df\u06d7";
                continue F;
            case -466253525:
                $ = "\u06eb\u06d8\u06d7\u06da\u06e8\u06dc\u06d6\u06d7\u06d9\u06d7\u06eb\u06db\u06d9\u06e6\u06e2\u06e1\u06e1\u06df\u06e6\u06e2\u06d9\u06d9\u06e7\u06d6";
                // A fresh builder for each call.
                strBuilder = new StringBuilder();
                continue F;
            case -331749913:
                $ = "\u06db\u06d9\u06ec\u06e8\u06d8\u06dc\u06d8\u06d8\u06db\u06d7\u06e8\u06db\u06d8\u06e8\u06e6\u06dc\u06ec\u06dc\u06dc\u06d8";
                // Appends the top-level folder segment shared with the other getters.
                strBuilder.append("mirolix");
                continue F;
            case 45631470:
                // Internal candidate with the same relative name as the external one, so the two
                // possible results differ only in root.
                memeryDir = new File(WMCommon.getApp().getFilesDir(), dir_name);
                $ = "\u06e8\u06e6\u06d7\u06d6\u06da\u06d6\u06d8\u06e2\u06df\u06e5\u06d8\u06e0\u06e1\u06da\u06eb\u06d6\u06e8\u06d8\u06e2\u06e5\u06e1\u06dc\u06eb\u06e1\u06e0\u06e6\u06dc\u06da\u06e2\u06e1";
                continue F;
            case 146022917:
                $ = "\u06d6\u06e2\u06d6\u06d8\u06d6\u06dc\u06d8\u06d7\u06d8\u06dc\u06d8\u06d9\u06e7\u06db\u06e1\u06eb\u06e1\u06e2\u06e2\u06e5\u06eb\u06dc\u06db\u06ec\u06df\u06e8\u06d8\u06d6\u06e6\u06d9";
                result=memeryDir;
                continue F;
            case 281302420:
                $ = "\u06d9\u06e1\u06d6\u06d8\u06df\u06da\u06d7\u06e1\u06d6\u06d8\u06df\u06dc\u06e5\u06e8\u06e8\u06e8";
                result=externalDir;
                continue F;
            case 349745935: {
                // checks whether the internal files directory already exists
                String check = "\u06e0\u06e5\u06e7\u06e4\u06e2\u06e8\u06d8\u06d8\u06df\u06e5\u06e7\u06e6\u06e4\u06e1\u06e6\u06eb\u06db\u06db\u06d7\u06da\u06e8\u06db";
                for (;;) {
                    switch (check.hashCode() ^ 0x48bfe3cb) {
                    case -1754271314:
                        // Existence test for the internal directory; its outcome decides whether
                        // the mkdirs case for memeryDir is visited.
                        check = (!memeryDir.exists()) ? "\u06da\u06d8\u06dc\u06e2\u06e0\u06e6\u06d8\u06d6\u06db\u06e5\u06e1\u06e7\u06e6\u06d9\u06db\u06db\u06dc\u06e4\u06dc\u06d8\u06d8\u06e7\u06eb"
                                : "\u06e8\u06e5\u06dc\u06dc\u06e0\u06da\u06eb\u06eb\u06e8\u06ec\u06ec\u06e1\u06e5\u06d6\u06e5\u06dc\u06d7\u06db";
                        continue;
                    case 972766909:
                        $ = "\u06e0\u06d6\u06d6\u06e4\u06dc\u06d6\u06d6\u06e2\u06e5\u06d8\u06e4\u06db\u06e8\u06e1\u06d8\u06e8\u06d8\u06e1\u06e4\u06e2\u06e2\u06e0\u06d8";
                        continue F;
                    case 1563614871:
                        break S;
                    case 1983979366:
                        check = "\u06db\u06d9\u06df\u06e4\u06e1\u06d6\u06d8\u06eb\u06db\u06dc\u06e0\u06e1\u06d6\u06d8\u06e8\u06e2\u06df";
                        continue;
                    default:
                        continue;
                    }
                }
            }
            case 514178399:
                // The only exit; result is whichever candidate the last result case stored, or
                // null if none ran.
                return result;
            case 746671983:
                $ = "\u06dc\u06df\u06d8\u06d8\u06d7\u06e1\u06d9\u06ec\u06e1\u06da\u06e8\u06e7\u06e0\u06e8\u06e7\u06d8\u06e5\u06e2\u06d6\u06da\u06ec\u06e6";
                // Creates the internal directory and ignores the result, so the method can return
                // a directory that was not made.
                memeryDir.mkdirs();
                continue F;
            case 1499525009:
                $ = "\u06e8\u06e1\u06df\u06da\u06ec\u06d8\u06d8\u06e4\u06e0\u06ec\u06e0\u06e1\u06d8\u06eb\u06eb\u06e4\u06e4\u06e8\u06e7";
                strBuilder.append(File.separator);
                continue F;
            default:
                continue F;
            }
            // Reached only through break S; the string matches the one case -1696558155 stores
            // after choosing memeryDir.
            $ = "\u06d7\u06e8\u06d7\u06e5\u06e1\u06dc\u06d8\u06e7\u06d9\u06e1\u06d8\u06e5\u06da\u06eb\u06da\u06e8\u06e4\u06e7\u06e8\u06eb\u06df\u06da\u06e6\u06d8\u06dc\u06e1\u06da\u06e6\u06d6\u06e7\u06d8";
        }
    }

    /**
     * 获取图片保存的目录
     */
    public static File getImageDir() {
        // Same layout as getIdPhotoDir: builder, frozen relative name, external and internal
        // candidates, and the result, each null until its case runs.
        StringBuilder strBuilder = null;
        String dir_name = null;
        File externalDir = null;
        File memeryDir = null;
        File result = null;

        // Starting state; the key is $.hashCode() ^ 0xf7 ^ 0xf69f330, so these case labels are
        // unrelated to the ones in the other getters even where the steps match.
        String $ = "\u06e6\u06e7\u06e1\u06d8\u06e2\u06db\u06e2\u06d6\u06e1\u06e7\u06eb\u06e5\u06e8\u06d8\u06e2\u06e2\u06e2\u06d9\u06e8\u06d8";
        F: for (;;) {
            S: switch ($.hashCode() ^ 0xf7 ^ 0xf69f330) {
            case -2143438738:
                $ = "\u06eb\u06d6\u06e8\u06d8\u06e8\u06d9\u06e0\u06e4\u06d6\u06d8\u06d8\u06e4\u06e6\u06df\u06e6\u06e2";
                // Creates the internal directory and ignores the result, so a failed creation
                // still moves to the next state.
                memeryDir.mkdirs();
                continue F;
            case -1715052274:
                $ = "\u06e7\u06e1\u06e4\u06e2\u06d7\u06e0\u06d9\u06e0\u06d8\u06e8\u06e1\u06dc\u06dc\u06d6\u06d8";
                // One of two separator appends in this method.
                strBuilder.append(File.separator);
                continue F;
            case -1482452846:
                $ = "\u06d7\u06e6\u06e5\u06d8\u06e8\u06e0\u06e5\u06d8\u06d8\u06e5\u06e5\u06d8\u06d9\u06df\u06e1\u06e4\u06e8\u06e6\u06d8\u06e6\u06ec\u06d9\u06e2\u06ec\u06e0\u06e1\u06df\u06df";
                // Chooses the external directory; cases -1482452846 and 1967294903 both make this
                // choice with different next states.
                result=externalDir;
                continue F;
            case -1318916069:
                $ = "\u06e6\u06db\u06e6\u06d9\u06e5\u06e4\u06e5\u06e7\u06d8\u06e7\u06e5\u06e7\u06d8\u06db\u06d7\u06e2\u06e4\u06da\u06dc\u06d8\u06d7\u06e2\u06da\u06d6\u06d9\u06e2\u06e2\u06e1";
                // A fresh builder for each call.
                strBuilder = new StringBuilder();
                continue F;
            case -771955338:
                $ = "\u06e2\u06d8\u06dc\u06e6\u06da\u06dc\u06d8\u06df\u06ec\u06db\u06e6\u06ec\u06d6\u06eb\u06d6\u06d8";
                // External candidate from dir_name under
                // Environment.getExternalStorageDirectory().
                externalDir = new File(Environment.getExternalStorageDirectory(), dir_name);
                continue F;
            case -688167975:
                $ = "\u06eb\u06df\u06d6\u06e6\u06e0\u06e7\u06db\u06e5\u06e2\u06e4\u06eb\u06d8\u06d8\u06da\u06e7\u06e6\u06d8";
                // Chooses the internal directory; cases -688167975 and -240523276 both make this
                // choice.
                result=memeryDir;
                continue F;
            case -516189140:
                $ = "\u06dc\u06d7\u06e0\u06df\u06e2\u06d7\u06df\u06d6\u06db\u06e7\u06e6\u06eb\u06d9\u06db\u06d8";
                // Appends the top-level folder segment shared with the other getters.
                strBuilder.append("mirolix");
                continue F;
            case -240523276:
                $ = "\u06dc\u06e4\u06e6\u06e5\u06e5\u06d6\u06d8\u06e2\u06db\u06e1\u06df\u06da\u06e7\u06da\u06d8\u06da";
                result = memeryDir;
                continue F;
            case 514046303:
                $ = "\u06e2\u06e2\u06d8\u06d7\u06d6\u06d8\u06df\u06d8\u06e1\u06d8\u06d6\u06eb\u06d6\u06e1\u06db\u06d7\u06db\u06da\u06d8\u06d8\u06d7\u06ec\u06d8\u06e7\u06eb\u06ec";
                // dir_name is fixed here from the pieces appended so far ("mirolix", File.separator
                // and "images").
                dir_name = strBuilder.toString();
                continue F;
            case 520304031:
                $ = "\u06eb\u06e8\u06eb\u06d9\u06e6\u06e5\u06d8\u06e4\u06d9\u06e1\u06d8\u06d7\u06d7\u06e1\u06d8\u06e6\u06e7\u06e1\u06d8\u06e5\u06db\u06d8\u06d8\u06e7\u06e2\u06d6\u06e6\u06e8";
                // Internal candidate under getFilesDir() with the same dir_name as the external
                // one.
                memeryDir=new File(WMCommon.getApp().getFilesDir(), dir_name);
                continue F;
            case 719806489: {
                // falls back when the external directory cannot be created
                String check = "\u06df\u06ec\u06db\u06e8\u06e8\u06d7\u06d9\u06e4\u06e1\u06d8\u06e7\u06da\u06e0\u06e1\u06da\u06d7\u06d9\u06d6\u06e7";
                for (;;) {
                    switch (check.hashCode() ^ 0x17c65ceb) {
                    case -2137280847:
                        break S;
                    case -572632649:
                        $ = "\u06d9\u06d9\u06d9\u06e7\u06dc\u06e8\u06d8\u06e8\u06d9\u06e5\u06df\u06da\u06dc\u06e5\u06dc\u06e6\u06d8\u06e7\u06e5\u06d8\u06e6\u06e1\u06d8\u06d8\u06e1\u06ec\u06e4";
                        continue F;
                    case -283567825:
                        check = "\u06df\u06eb\u06d8\u06e1\u06d8\u06d6\u06dc\u06dc\u06e7\u06d8\u06da\u06dc\u06e4\u06df\u06da\u06da\u06d8\u06e5\u06e0\u06d8\u06e1\u06db\u06e2\u06d6\u06d7\u06e4\u06e7\u06e2";
                        continue;
                    case 1097146789:
                        // mkdirs() inside the test creates the external directory as a side
                        // effect; false covers both failure and an existing directory.
                        check = (!externalDir.mkdirs()) ? "\u06d8\u06e2\u06e8\u06d7\u06da\u06d7\u06e2\u06e1\u06e1\u06df\u06e4\u06e7\u06e1\u06d8\u06e2\u06e4\u06d6\u06d7\u06da\u06d7\u06e7\u06d6\u06d8\u06e0\u06dc\u06dc"
                                : "\u06e6\u06db\u06e1\u06d8\u06dc\u06ec\u06db\u06e7\u06eb\u06ec\u06eb\u06e0\u06e7\u06dc\u06dc\u06e2\u06e7\u06e6\u06e7\u06e8\u06e4\u06e0\u06e4\u06d7\u06db\u06e4\u06d9\u06e2";
                        continue;
                    default:
                        continue;
                    }
                }
            }
            case 931222109: {
                // checks whether the external directory already exists
                String check = "\u06d9\u06eb\u06e6\u06d8\u06e7\u06dc\u06e4\u06d6\u06d6\u06d9\u06e1\u06e8\u06e1\u06d8\u06e2\u06df\u06e6\u06d8\u06df\u06eb\u06ec\u06e0\u06da\u06e6\u06e8\u06dc\u06e4";
                for (;;) {
                    switch (check.hashCode() ^ 0xc85ebc46) {
                    case -2059530944:
                        check = "\u06d7\u06ec\u06e8\u06eb\u06dc\u06e5\u06eb\u06e6\u06d9\u06dc\u06ec\u06e4\u06e5\u06d6\u06df\u06e6\u06e1\u06e4\u06dc\u06d8\u06d8\u06db\u06d9\u06d6\u06e1\u06e6";
                        continue;
                    case -1566752235:
                        $ = "\u06e6\u06e2\u06d6\u06d8\u06e0\u06dc\u06e1\u06e4\u06d7\u06dc\u06d8\u06dc\u06e6\u06eb\u06e0\u06e2\u06dc\u06d8\u06d7\u06df\u06e6\u06d7\u06e1\u06dc\u06d8\u06ec\u06e5\u06e4";
                        continue F;
                    case 1652881723:
                        break S;
                    case 1775282511:
                        // Existence test for the external directory; exists() is also true for a
                        // plain file of that name.
                        check = (!externalDir.exists()) ? "\u06eb\u06d7\u06e7\u06e4\u06e6\u06e1\u06e4\u06e4\u06d8\u06da\u06dc\u06d6\u06d8\u06e4\u06df\u06d9"
                                : "\u06e8\u06e0\u06dc\u06ec\u06e5\u06d6\u06d8\u06d6\u06e0\u06df\u06e8\u06e0\u06e5\u06df\u06e6\u06d8\u06da\u06d6\u06e5\u06d9\u06d6\u06d8\u06db\u06dc\u06e8\u06d8";
                        continue;
                    default:
                        continue;
                    }
                }
            }
            case 1243315224:
                $ = "\u06ec\u06e0\u06e8\u06d8\u06db\u06ec\u06e8\u06d8\u06e4\u06e5\u06e7\u06df\u06e6\u06e0\u06e7\u06d6\u06e4\u06e0\u06e8\u06dc";
                // The second separator append in this method.
                strBuilder.append(File.separator);
                continue F;
            case 1459781567:
                // The only exit; result is whichever candidate was last stored, or null if none
                // was.
                return result;
            case 1840960208:
                $ = "\u06e1\u06e0\u06e7\u06d8\u06e7\u06e0\u06d6\u06e4\u06e4\u06e5\u06d7\u06d7\u06e6\u06dc\u06e4\u06e0\u06e0\u06d6\u06e7\u06d6\u06e5\u06da\u06ec\u06df\u06d8\u06e2\u06e1\u06d8";
                // Appends the images segment that separates this directory from the other getters'
                // directories.
                strBuilder.append("images");
                continue F;
            case 1920357236: {
                // checks whether the internal files directory already exists
                String check = "\u06df\u06e0\u06e7\u06d8\u06ec\u06d8\u06d8\u06d7\u06db\u06dc\u06e8\u06e8\u06d6\u06d8\u06dc\u06d6\u06d6\u06d8\u06e8\u06da\u06e2\u06dc\u06e6\u06e8\u06d8";
                for (;;) {
                    switch (check.hashCode() ^ 0x43743889) {
                    case -1932176482:
                        check = "\u06e0\u06e0\u06e1\u06eb\u06e7\u06d9\u06da\u06d6\u06db\u06e5\u06db\u06e8\u06d8\u06e5\u06eb\u06d9\u06d7\u06e8\u06d8";
                        continue;
                    case -1132289414:
                        break S;
                    case -1114277465:
                        // Existence test for the internal directory; its outcome decides whether
                        // the mkdirs case is visited.
                        check = (!memeryDir.exists()) ? "\u06da\u06d7\u06e5\u06ec\u06e6\u06d8\u06d8\u06db\u06e6\u06e8\u06da\u06d6\u06eb\u06d8\u06e5\u06d8\u06db\u06db\u06e1\u06ec\u06d9"
                                : "\u06dc\u06e8\u06da\u06db\u06e4\u06da\u06e8\u06e6\u06d8\u06e1\u06df\u06e8\u06d8\u06eb\u06eb\u06df\u06df\u06d9\u06df\u06db\u06d9\u06dc";
                        continue;
                    case 731134356:
                        $ = "\u06dc\u06da\u06d7\u06e6\u06e1\u06d8\u06eb\u06d8\u06df\u06e1\u06d7\u06e1\u06d8\u06e8\u06e6\u06d9\u06e2\u06e6\u06e8\u06d8\u06e2\u06e4\u06e2\u06d6\u06dc\u06ec\u06eb\u06e1\u06d9";
                        continue F;
                    default:
                        continue;
                    }
                }
            }
            case 1967294903:
                $ = "\u06eb\u06df\u06dc\u06d8\u06da\u06e8\u06d8\u06e8\u06d7\u06d8\u06d8\u06dc\u06d8\u06db\u06e6\u06eb\u06da\u06d8\u06e2\u06e6\u06e7\u06e8\u06d8\u06e6\u06d8\u06e5\u06e4\u06d9\u06ec";
                result=externalDir;
                continue F;
            default:
                continue F;
            }
            // Reached only through break S; the string matches the one case -240523276 stores
            // after choosing memeryDir.
            $ = "\u06dc\u06e4\u06e6\u06e5\u06e5\u06d6\u06d8\u06e2\u06db\u06e1\u06df\u06da\u06e7\u06da\u06d8\u06da";
        }
    }


    // Directory "mirolix/originals", either under the app's files dir or under external storage.
    public static File getOriginalDir() {
        // Starting state; the key is state.hashCode() ^ 0x181 ^ 0x9340afe6. The segments appended
        // here are the same literals generateOriginalFile uses.
        String state = "\u06df\u06dc\u06e2\u06d8\u06e5\u06e0\u06d9\u06e0\u06e6\u06d8\u06e0\u06db\u06e7\u06d6\u06d8\u06e1\u06d6\u06df";
        // rootDir is the internal candidate under getFilesDir(), externalDir the external one,
        // result the returned directory; each is null until its case runs.
        File rootDir = null;
        File result = null;
        File externalDir = null;
        String relativePath = null;
        StringBuilder builder = null;
        outer:
        while (true) {
            dispatch:
            switch (state.hashCode() ^ 0x181 ^ 0x9340afe6) {
                case -2130293595:
                    // Creates the internal directory and ignores the result, so the flow continues
                    // whether or not creation worked.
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
                    // External candidate from relativePath; relativePath must be frozen first or
                    // the File constructor throws NullPointerException.
                    externalDir = new File(Environment.getExternalStorageDirectory(), relativePath);
                    state = "\u06d6\u06d8\u06db\u06e4\u06ec\u06dc\u06d9\u06d8\u06e7\u06d8\u06dc\u06df\u06e5\u06e0\u06e0\u06e5\u06eb\u06db\u06e2\u06d8\u06e2\u06db\u06e8\u06df";
                    continue;
                case -1359932811: {
                    String innerState = "\u06e7\u06eb\u06d8\u06e1\u06e7\u06d6\u06d9\u06eb\u06e5\u06d8\u06d6\u06d9\u06d8\u06d8\u06e4\u06e0\u06e7\u06d6\u06dc\u06eb";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x45308014) {
                            case -1205600694:
                                // Existence test for the internal directory; its outcome decides
                                // whether the mkdirs case for rootDir is visited.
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
                                // mkdirs() inside the test creates the external directory as a
                                // side effect; false covers both failure and a directory already
                                // there.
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
                    // Chooses the external directory; cases -1069071461 and 333823043 both make
                    // this choice with different next states.
                    result = externalDir;
                    continue;
                case -1048997832:
                    // Internal candidate with the same relative path as the external one, so the
                    // results differ only in root.
                    rootDir = new File(WMCommon.getApp().getFilesDir(), relativePath);
                    state = "\u06d6\u06e4\u06e2\u06da\u06ec\u06ec\u06e1\u06e8\u06dc\u06d8\u06e2\u06e7\u06e4\u06e5\u06d8\u06d8\u06eb\u06da\u06e0\u06e4\u06d9\u06e0\u06eb\u06df\u06dc\u06e7\u06e0\u06e8\u06d8";
                    continue;
                case -818215065:
                    // The only exit; result is whichever candidate was last stored, or null if
                    // none was.
                    return result;
                case 333823043:
                    state = "\u06e8\u06d8\u06dc\u06d8\u06da\u06db\u06db\u06e7\u06da\u06d7\u06ec\u06e1\u06db\u06ec\u06d7\u06e4\u06d7\u06eb\u06e4\u06d8\u06df\u06e6\u06ec\u06e8\u06d7";
                    result = externalDir;
                    continue;
                case 371804820:
                    // Appends the originals segment.
                    builder.append("originals");
                    state = "\u06e7\u06eb\u06e1\u06d8\u06ec\u06e5\u06e1\u06d9\u06d9\u06e6\u06d8\u06dc\u06d9\u06dc\u06e4\u06db\u06d7\u06e6\u06e1\u06e8\u06e2\u06db\u06d8\u06d8";
                    continue;
                case 558576388:
                    // A fresh builder for each call.
                    builder = new StringBuilder();
                    state = "\u06db\u06e4\u06d6\u06d8\u06eb\u06d8\u06d8\u06db\u06e6\u06d8\u06e0\u06db\u06e6\u06d8\u06d6\u06d9\u06e6\u06d7\u06db\u06e1\u06d8\u06df\u06e0\u06df";
                    continue;
                case 787318529:
                    // Freezes the relative path; later appends change neither candidate.
                    relativePath = builder.toString();
                    state = "\u06e6\u06e1\u06e1\u06e8\u06e2\u06e0\u06e7\u06e8\u06e4\u06e5\u06d6\u06eb\u06d6\u06ec\u06da\u06e5\u06e0\u06ec\u06e5\u06d7";
                    continue;
                case 872871023:
                    state = "\u06d8\u06eb\u06d8\u06d8\u06d6\u06e4\u06dc\u06e4\u06e2\u06d7\u06e5\u06e8\u06e8\u06d8\u06df\u06e8\u06ec";
                    // Chooses the internal directory; cases 872871023 and 1761934648 both make
                    // this choice.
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
                                // Existence test for the external directory; exists() is also true
                                // for a plain file of that name.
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
                default:
                    continue;
            }
            // Reached only through break dispatch; the string matches the one case 1761934648
            // stores after choosing rootDir.
            state = "\u06d9\u06df\u06ec\u06dc\u06ec\u06d6\u06e0\u06eb\u06da\u06eb\u06db\u06df\u06eb\u06e5\u06dc\u06d7\u06e8\u06d8\u06da\u06e5\u06e8\u06d8";
        }
    }

    // Directory "mirolix/pdf", either under the app's files dir or under external storage.
    public static File getPDFDir(Context context) {
        // Starting state; the key is state.hashCode() ^ 0x37f ^ 0x4c1ed152. The context parameter
        // is never read: both roots come from WMCommon.getApp() and Environment.
        String state = "\u06db\u06e7\u06d8\u06d8\u06eb\u06e8\u06d8\u06db\u06e8\u06dc\u06d8\u06e6\u06d7\u06e1\u06d8\u06e5\u06e2\u06e8\u06e4\u06db\u06e8\u06d8\u06db\u06df\u06e5\u06d8\u06e8\u06e8\u06d8\u06d8\u06d8\u06e0\u06dc";
        // rootDir is the internal candidate, externalDir the external one, result the returned
        // directory; the builder and relativePath hold the path under construction.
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
                    // Creates the internal directory and ignores the result.
                    rootDir.mkdirs();
                    state = "\u06e8\u06da\u06e7\u06e4\u06e1\u06e4\u06e6\u06e8\u06eb\u06e6\u06dc\u06da\u06e2\u06d8\u06e6";
                    continue;
                case -1912889612:
                    state = "\u06e7\u06e8\u06ec\u06e7\u06d8\u06dc\u06e4\u06d9\u06db\u06d7\u06d6\u06d7\u06e1\u06da\u06e8\u06d8\u06e4\u06ec\u06e4";
                    // Chooses the external directory; cases -1912889612 and 749738372 both make
                    // this choice.
                    result = externalDir;
                    continue;
                case -1479057565:
                    builder.append(File.separator);
                    state = "\u06e7\u06d6\u06db\u06e0\u06e5\u06d8\u06e6\u06e5\u06e4\u06e1\u06e7\u06ec\u06e5\u06d9\u06d9\u06e1\u06d7\u06e4\u06e5\u06e0\u06dc";
                    continue;
                case -1254157820:
                    // The only exit; result is whichever candidate was last stored, or null if
                    // none was.
                    return result;
                case -981704858:
                    // Appends the pdf segment that separates this directory from the other
                    // getters' directories.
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
                                // Existence test for the external directory; its outcome decides
                                // between storing a new state and break dispatch.
                                innerState = !externalDir.exists() ? "\u06df\u06e4\u06d8\u06d8\u06e8\u06da\u06e8\u06d8\u06e0\u06d8\u06e8\u06da\u06e1\u06d6\u06d8\u06d6\u06d8\u06e0\u06e5\u06e5\u06e1\u06ec\u06da\u06e6\u06d8\u06e2\u06e0\u06d8\u06d8\u06e2\u06dc" : "\u06e6\u06e6\u06d6\u06d9\u06e2\u06ec\u06db\u06e0\u06d6\u06d7\u06df\u06dc\u06e7\u06d6\u06d9\u06e1\u06e6\u06d8";
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -576064119:
                    // Internal candidate under getFilesDir() with the same relative path as the
                    // external one.
                    rootDir = new File(WMCommon.getApp().getFilesDir(), relativePath);
                    state = "\u06ec\u06ec\u06d6\u06d8\u06db\u06e2\u06e8\u06d9\u06e6\u06e5\u06d7\u06d7\u06eb\u06d9\u06d9\u06e4\u06d6\u06df\u06e4\u06ec\u06dc\u06e8\u06d8\u06df\u06ec\u06dc\u06d8";
                    continue;
                case -489381670: {
                    String innerState = "\u06d9\u06da\u06df\u06e4\u06df\u06e0\u06d6\u06e4\u06ec\u06d6\u06d6\u06e5\u06d8\u06e8\u06e4\u06df\u06db\u06db\u06d6";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x14374d2f) {
                            case -130688014:
                                // Existence test for the internal directory; its outcome decides
                                // whether the mkdirs case for rootDir is visited.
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
                    // Chooses the internal directory; cases -266963329 and 68695662 both make this
                    // choice.
                    result = rootDir;
                    continue;
                case -186707260:
                    // Freezes the relative path; later appends change neither candidate.
                    relativePath = builder.toString();
                    state = "\u06d6\u06ec\u06df\u06e1\u06dc\u06e6\u06ec\u06df\u06d8\u06dc\u06e8\u06e5\u06d7\u06e8\u06d8\u06e5\u06e5\u06d9";
                    continue;
                case -101904611:
                    // Appends the top-level folder segment shared with the other getters.
                    builder.append("mirolix");
                    state = "\u06e8\u06df\u06d8\u06ec\u06d8\u06df\u06ec\u06df\u06e6\u06d9\u06d7\u06e8\u06eb\u06db\u06dc\u06ec\u06e0\u06eb\u06e7\u06e7\u06df";
                    continue;
                case 68695662:
                    state = "\u06e7\u06d8\u06d8\u06d8\u06e6\u06d6\u06d8\u06e8\u06eb\u06d7\u06d8\u06ec\u06d9\u06e1\u06d9\u06d6\u06d8\u06df\u06d6\u06e8\u06d8";
                    result = rootDir;
                    continue;
                case 369068966:
                    // A pure hop: it does no work and only moves to the next state.
                    state = "\u06e0\u06d8\u06e7\u06d8\u06d8\u06d6\u06e6\u06d7\u06ec\u06d7\u06e0\u06e4\u06e5\u06e5\u06dc\u06e1\u06e4\u06ec\u06d6\u06d8\u06eb\u06e0";
                    continue;
                case 749738372:
                    state = "\u06e0\u06e2\u06e5\u06e1\u06e7\u06e0\u06db\u06e1\u06e2\u06df\u06ec\u06d8\u06d8\u06e2\u06d8\u06e5\u06d8\u06db\u06e0\u06e7\u06e0\u06d6\u06e6\u06d8";
                    result = externalDir;
                    continue;
                case 835175110:
                    // A fresh builder for each call.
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
                                // mkdirs() inside the test creates the external directory as a
                                // side effect; false covers both failure and an existing
                                // directory.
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
                    // One of two separator appends in this method.
                    builder.append(File.separator);
                    state = "\u06eb\u06e1\u06e7\u06e4\u06e1\u06e1\u06e2\u06d7\u06d7\u06d8\u06dc\u06d8\u06d6\u06d7\u06d7\u06d6\u06dc\u06da\u06da\u06e2";
                    continue;
                case 1774260389:
                    // External candidate under Environment.getExternalStorageDirectory().
                    externalDir = new File(Environment.getExternalStorageDirectory(), relativePath);
                    state = "\u06ec\u06df\u06e5\u06e1\u06e6\u06dc\u06d8\u06e2\u06d7\u06d6\u06e7\u06df\u06e0\u06e8\u06eb\u06d6";
                    continue;
                default:
                    continue;
            }
            // Reached only through break dispatch; the string matches the one case 68695662 stores
            // after choosing rootDir.
            state = "\u06e7\u06d8\u06d8\u06d8\u06e6\u06d6\u06d8\u06e8\u06eb\u06d7\u06d8\u06ec\u06d9\u06e1\u06d9\u06d6\u06d8\u06df\u06d6\u06e8\u06d8";
        }
    }


    /**
     * 获取文件的绝对路径
     *
     * @param context context
     * @param uri     uri
     * @return uri path
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        // kitKatFlag becomes 1 in case -605101821, and isKitKat either copies it or is set to 0;
        // case -960941179 then branches on isKitKat != 0, so the API-level test feeds that later
        // branch through these two ints.
        int kitKatFlag = 0;
        int isKitKat = 0;
        // authority, split, storageType, docId, ids and type come from the Uri and its document
        // id; the three media Uris and contentUri pick a MediaStore table; scheme, queriedPath,
        // pathHead and filePath serve the plain content and file branches.
        String authority = null;
        String[] split = null;
        String storageType = null;
        String docId = null;
        String[] ids = null;
        String type = null;
        Uri imageUri = null;
        Uri videoUri = null;
        Uri audioUri = null;
        Uri contentUri = null;
        String scheme = null;
        String queriedPath = null;
        String pathHead = null;
        String filePath = null;
        // Starting state; the key is state.hashCode() ^ 0x28b ^ 0xb382eb9e. Every result leaves
        // through one of the return statements inside the switch.
        String state = "\u06d9\u06e6\u06d7\u06e8\u06d8\u06e1\u06d8\u06da\u06e1\u06eb\u06d7\u06ec\u06d8\u06d8\u06e2\u06d6\u06e8\u06e8\u06ec\u06d6\u06d8";
        l1:
        while (true) {
            // The nested labels give the inner tests three fallback exits: break l4 and the bare
            // break leave only the switch, break l3 skips the first assignment after it, and break
            // l2 skips the second, so each lands on a different fixed state before the loop
            // continues.
            l2:
            {
                l3:
                {
                    l4:
                    switch (state.hashCode() ^ 0x28b ^ 0xb382eb9e) {
                        case -2098035024:
                            // type is the text before the first colon of the document id, so
                            // image:42 gives image; ids must already hold the split id or this
                            // throws NullPointerException.
                            type = ids[0];
                            state = "\u06e4\u06d7\u06e0\u06e6\u06e4\u06e4\u06e4\u06db\u06e6\u06ec\u06ec\u06d7\u06e8\u06d6\u06dc\u06d8\u06e8\u06d6\u06e6\u06d8\u06dc\u06e6\u06d8\u06e7\u06dc\u06d6\u06d8\u06dc\u06d7\u06e5";
                            continue;
                        case -2056402104: {
                            String innerState = "\u06e5\u06eb\u06d7\u06d7\u06e0\u06e5\u06eb\u06e5\u06e7\u06da\u06eb\u06e4\u06e5\u06d7\u06d6\u06ec\u06d9\u06e6\u06d8";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x53467b9d) {
                                    case -1527399992:
                                        innerState = "\u06df\u06dc\u06d6\u06d8\u06dc\u06e8\u06e8\u06d8\u06d8\u06d9\u06e5\u06e5\u06d8\u06df\u06eb\u06ec\u06d9\u06d9\u06e7\u06e4\u06e6\u06e4\u06d8\u06d8\u06db\u06e4\u06e5\u06dc\u06e6";
                                        continue;
                                    case -942637702:
                                        state = "\u06e2\u06e8\u06d8\u06ec\u06d7\u06d9\u06e5\u06e8\u06d8\u06d7\u06db\u06e4\u06df\u06e7\u06e8\u06d8\u06e1\u06e5\u06d8\u06d8\u06e5\u06e7\u06d8\u06d8";
                                        continue l1;
                                    case 1265300712:
                                        state = "\u06e7\u06db\u06e5\u06d8\u06eb\u06e2\u06dc\u06d8\u06e4\u06e1\u06dc\u06d8\u06df\u06e6\u06dc\u06d9\u06e6\u06d9\u06da\u06e7\u06e5\u06d8\u06e0\u06d6\u06e8";
                                        continue l1;
                                    case 1756662191:
                                        // Matches the downloads documents provider by its
                                        // authority; equals is called on the literal, so a null
                                        // authority simply fails the test.
                                        innerState = "com.android.providers.downloads.documents".equals(authority) ? "\u06e0\u06e7\u06df\u06e2\u06e6\u06e8\u06d8\u06da\u06e0\u06e8\u06d8\u06e2\u06da\u06e7\u06df\u06e1\u06e6\u06d8\u06d6\u06d9\u06e8\u06d8\u06e1\u06eb\u06e0\u06e4\u06e2\u06db\u06df\u06d9" : "\u06da\u06e8\u06d6\u06d8\u06d8\u06eb\u06e7\u06db\u06ec\u06e2\u06d9\u06eb\u06e8\u06db\u06e0\u06e4\u06e7\u06e6\u06e8\u06d8\u06e5\u06e8\u06db\u06d9\u06d8\u06e7";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -1941246106:
                            state = "\u06eb\u06e7\u06e0\u06dc\u06e4\u06e7\u06e0\u06e6\u06e1\u06d8\u06d8\u06e0\u06db\u06db\u06e5\u06dc\u06db\u06d6\u06e0\u06df\u06e1\u06dc\u06d8\u06e2\u06e1\u06db";
                            continue;
                        case -1906555058: {
                            String innerState = "\u06d7\u06e8\u06e2\u06e4\u06db\u06e1\u06d8\u06db\u06e1\u06d8\u06e0\u06e2\u06dc\u06d8\u06e7\u06da\u06d7";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x642440b7) {
                                    case -1737700854:
                                        state = "\u06eb\u06e0\u06dc\u06d9\u06df\u06da\u06d7\u06d7\u06e8\u06d9\u06e4\u06df\u06da\u06e4\u06e4\u06e6\u06d9\u06da\u06e1\u06ec\u06e8\u06d8\u06ec\u06e7\u06e6\u06d8";
                                        continue l1;
                                    case -1393062556:
                                        // Picks the raw branch when the downloads document id
                                        // carries a filesystem path after a raw: prefix.
                                        innerState = docId.startsWith("raw:") ? "\u06d9\u06eb\u06e7\u06e5\u06e4\u06dc\u06d9\u06d8\u06d7\u06dc\u06d6\u06e2\u06d6\u06d8" : "\u06e4\u06e6\u06db\u06e7\u06d7\u06e0\u06e0\u06d7\u06e8\u06d6\u06e1\u06d8\u06d8\u06da\u06e6\u06d8\u06df\u06e1\u06e7\u06d8\u06df\u06df\u06d7";
                                        continue;
                                    case 1809612397:
                                        innerState = "\u06d6\u06e4\u06e2\u06df\u06df\u06e1\u06d7\u06e4\u06e1\u06d8\u06e2\u06e5\u06e5\u06d8\u06d8\u06dc\u06db\u06d9\u06d7\u06db\u06e0\u06d6\u06e7\u06d8";
                                        continue;
                                    case 1815337059:
                                        state = "\u06e2\u06d9\u06e1\u06d9\u06da\u06db\u06e7\u06e2\u06d6\u06db\u06e1\u06e6\u06eb\u06e5\u06e1\u06eb\u06e8\u06e5\u06e7\u06e5\u06ec\u06e2\u06e5";
                                        continue l1;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -1884850935:
                            // getAuthority() names the provider that owns the Uri; the three
                            // authority tests compare against it.
                            authority = uri.getAuthority();
                            state = "\u06d9\u06e2\u06e6\u06d8\u06da\u06da\u06ec\u06e1\u06d8\u06d8\u06dc\u06d9\u06df\u06e5\u06e6\u06e0\u06eb\u06d7\u06d8\u06d8";
                            continue;
                        case -1826056246:
                        // Two case labels share this step, so two different states reach the same
                        // next state.
                        case 244229775:
                            state = "\u06d9\u06d9\u06e0\u06df\u06d7\u06e1\u06e4\u06df\u06d8\u06d8\u06e5\u06da\u06d6\u06e0\u06d7\u06e4\u06e1\u06d7\u06dc\u06d8\u06da\u06d9\u06e0";
                            continue;
                        case -1744540661:
                            state = "\u06ec\u06e5\u06e1\u06d8\u06e2\u06e6\u06d8\u06d8\u06db\u06e7\u06e0\u06e5\u06e0\u06e7\u06e6\u06e6\u06d8\u06d8\u06d9\u06db\u06da";
                            filePath = pathHead;
                            continue;
                        case -1687909513:
                            // Builds a path from the volume name and the rest of the id:
                            // 1234-ABCD:DCIM/x.jpg gives /storage/1234-ABCD/DCIM/x.jpg. split[1]
                            // is read directly, so this needs an id containing a colon.
                            return "/storage/".concat(storageType).concat("/").concat(split[1]);
                        case -1600119734:
                            // ids[1] is the numeric row id after the colon, appended to the chosen
                            // MediaStore table; image:42 with the images table gives that table's
                            // Uri ending in /42, which queryAbsolutePath then resolves. parseLong
                            // is not guarded here, so a non-numeric id throws
                            // NumberFormatException.
                            return queryAbsolutePath(context, ContentUris.withAppendedId(contentUri, Long.parseLong(ids[1])));
                        case -1596207253:
                            // Video table Uri; it becomes contentUri only when type equals video.
                            videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            state = "\u06da\u06d6\u06db\u06eb\u06e8\u06e1\u06e4\u06e2\u06db\u06e2\u06dc\u06d6\u06d8\u06e6\u06e5\u06e6\u06d8";
                            continue;
                        case -1541462388: {
                            String innerState = "\u06e0\u06df\u06e4\u06e0\u06e0\u06d9\u06d9\u06ec\u06dc\u06d8\u06ec\u06e8\u06db\u06d9\u06d8\u06e1\u06d8\u06e4\u06da\u06e4\u06e6\u06e0\u06db";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x98a381c5) {
                                    case -432003645:
                                        break l2;
                                    case 27482176:
                                        // Tests type against audio; the image, video and audio
                                        // tests pick exactly one table when type matches one of
                                        // them.
                                        innerState = "audio".equals(type) ? "\u06db\u06e2\u06e8\u06d8\u06e7\u06db\u06d8\u06da\u06d7\u06e1\u06e1\u06eb\u06eb\u06d6\u06dc\u06dc\u06ec\u06e4\u06e4" : "\u06e8\u06e0\u06e6\u06e6\u06e1\u06d9\u06e7\u06e8\u06d8\u06e2\u06d9\u06e8\u06d6\u06e4\u06e1\u06e8\u06db\u06e2";
                                        continue;
                                    case 1084144693:
                                        state = "\u06e4\u06e8\u06df\u06ec\u06da\u06e1\u06df\u06d6\u06e4\u06ec\u06df\u06e7\u06d6\u06d7\u06db\u06dc\u06e0\u06dc\u06e0\u06d6\u06d8\u06d8\u06e5\u06d8\u06e1\u06d7\u06e2";
                                        continue l1;
                                    case 1368171173:
                                        innerState = "\u06ec\u06e7\u06e6\u06d8\u06da\u06df\u06e5\u06d8\u06db\u06d6\u06ec\u06e6\u06d8\u06da\u06e6\u06e1\u06e4\u06df\u06d8\u06d8\u06d8\u06e6\u06e7\u06d7";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -1529379417: {
                            String innerState = "\u06d7\u06e8\u06e7\u06d8\u06e4\u06e7\u06d7\u06e5\u06e7\u06db\u06df\u06e8\u06e5\u06d6\u06d6\u06e6\u06e2\u06d9\u06da\u06e4\u06db\u06e0\u06e7\u06e5\u06d8\u06e0\u06d8\u06db";
                            while (true) {
                                switch (innerState.hashCode() ^ 0xccdf7ca5) {
                                    case -1711450043:
                                        innerState = "\u06db\u06e6\u06df\u06e6\u06e4\u06e5\u06d8\u06ec\u06e6\u06e8\u06d8\u06e8\u06d6\u06db\u06d9\u06e2\u06e8\u06d8\u06e2\u06ec\u06eb";
                                        continue;
                                    case -1331512625:
                                        state = "\u06d8\u06e0\u06ec\u06eb\u06d6\u06e6\u06d8\u06e8\u06d6\u06e6\u06d8\u06d7\u06e5\u06ec\u06d6\u06d6\u06d6\u06d8\u06e4\u06e5\u06e7\u06d8\u06e4\u06d6\u06d9";
                                        continue l1;
                                    case -38215739:
                                        // Build.VERSION.SDK_INT >= 19 decides the flag; the
                                        // DocumentsContract calls used by the document branches
                                        // appeared at API level 19.
                                        innerState = Build.VERSION.SDK_INT >= 19 ? "\u06d7\u06d9\u06e6\u06d8\u06e7\u06db\u06dc\u06db\u06d7\u06d8\u06d8\u06eb\u06e6\u06d8\u06d8\u06d6\u06e1\u06dc\u06d8\u06eb\u06df\u06e6" : "\u06d7\u06d7\u06db\u06dc\u06d7\u06e0\u06dc\u06d7\u06e1\u06eb\u06e6\u06da\u06d8\u06df\u06df";
                                        continue;
                                    case 676650160:
                                        state = "\u06d8\u06db\u06ec\u06db\u06dc\u06d8\u06d8\u06e2\u06d9\u06db\u06e7\u06d7\u06df\u06e6\u06e6\u06d8";
                                        continue l1;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -1490427003:
                            state = "\u06e0\u06ec\u06d9\u06e0\u06e8\u06db\u06e1\u06e5\u06e4\u06e7\u06e6\u06e8\u06d8\u06eb\u06e8\u06e8\u06dc\u06d7\u06e8\u06d8\u06db\u06e7\u06d8\u06d8\u06db\u06d6\u06e7";
                            // Clears filePath so a scheme that matches neither content nor file
                            // ends with a null result.
                            filePath = null;
                            continue;
                        case -1441575754:
                            state = "\u06d9\u06d9\u06e0\u06df\u06d7\u06e1\u06e4\u06df\u06d8\u06d8\u06e5\u06da\u06d6\u06e0\u06d7\u06e4\u06e1\u06d7\u06dc\u06d8\u06da\u06d9\u06e0";
                            // Uses the audio table for the row lookup.
                            contentUri = audioUri;
                            continue;
                        case -1196123599:
                            state = "\u06e2\u06e5\u06d9\u06eb\u06e7\u06eb\u06ec\u06db\u06e1\u06db\u06d6\u06e8\u06e7\u06e0\u06e8\u06d8\u06e7\u06db\u06ec\u06e4\u06e1\u06e5\u06d8\u06d6\u06ec\u06e8";
                            continue;
                        case -1182609115:
                            state = "\u06ec\u06db\u06e8\u06d8\u06dc\u06da\u06e4\u06e1\u06e6\u06e8\u06d8\u06da\u06e6\u06e8\u06d8\u06d7\u06db\u06e2\u06d6\u06eb\u06df";
                            continue;
                        case -1150506096:
                            state = "\u06e5\u06e2\u06db\u06e0\u06e5\u06db\u06d9\u06e0\u06e6\u06d8\u06e5\u06d6\u06db\u06db\u06d7\u06e2\u06d7\u06e8\u06e2\u06e1\u06dc\u06d8\u06e6\u06d6\u06da\u06d8\u06e0\u06d8";
                            // Uses the video table for the row lookup.
                            contentUri = videoUri;
                            continue;
                        case -1104016867: {
                            String innerState = "\u06eb\u06da\u06e8\u06dc\u06df\u06ec\u06df\u06da\u06da\u06ec\u06e7\u06eb\u06d6\u06dc\u06df\u06e1\u06da\u06e0";
                            while (true) {
                                switch (innerState.hashCode() ^ 0xb2cde14d) {
                                    case -741915865:
                                        state = "\u06e6\u06e4\u06e7\u06da\u06e0\u06df\u06e1\u06e5\u06ec\u06dc\u06df\u06e1\u06e6\u06df\u06e5\u06e4\u06d9\u06e4\u06d9\u06eb\u06e5";
                                        continue l1;
                                    case -424190476:
                                        break l2;
                                    case -222714660:
                                        innerState = "\u06da\u06dc\u06d8\u06d8\u06d8\u06e1\u06e4\u06e7\u06e1\u06eb\u06d7\u06e1\u06dc\u06df\u06e0\u06e4\u06e6\u06e5\u06e4\u06da\u06dc\u06da\u06e0\u06db\u06e1";
                                        continue;
                                    case 69378082:
                                        // Matches the media documents provider, whose ids have the
                                        // form type:rowId.
                                        innerState = "com.android.providers.media.documents".equals(authority) ? "\u06d9\u06d9\u06e1\u06d8\u06da\u06df\u06df\u06da\u06d7\u06e6\u06e4\u06e7\u06e6\u06d8\u06e0\u06e2\u06e7\u06e8\u06d6\u06da\u06e6\u06e1\u06e1\u06d8\u06d6\u06ec\u06d8\u06d8\u06da\u06df\u06d6\u06d8" : "\u06e6\u06dc\u06e8\u06d8\u06dc\u06e1\u06d6\u06d8\u06d9\u06eb\u06e4\u06ec\u06d6\u06e4\u06db\u06e6\u06d9";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -1080554214:
                            state = "\u06e5\u06e4\u06d9\u06e2\u06dc\u06da\u06e2\u06ec\u06d7\u06e2\u06e7\u06e1\u06d8\u06e1\u06e6\u06e7\u06d8\u06da\u06e1\u06ec\u06da\u06d9\u06e1\u06d8\u06e6\u06e0\u06e1\u06d8";
                            // Copies the API-level flag so the later test reads a value that is
                            // set on every path through the flag cases.
                            isKitKat = kitKatFlag;
                            continue;
                        case -960941179: {
                            String innerState = "\u06df\u06d9\u06d9\u06e2\u06d8\u06d6\u06eb\u06d9\u06e6\u06d9\u06e6\u06db\u06db\u06e5\u06d8\u06e5\u06eb\u06df";
                            while (true) {
                                switch (innerState.hashCode() ^ 0xb0983e29) {
                                    case -1919353835:
                                        state = "\u06d7\u06e1\u06e5\u06d8\u06e6\u06e4\u06d8\u06d8\u06db\u06e4\u06da\u06d6\u06d9\u06d7\u06d8\u06e4\u06df";
                                        continue l1;
                                    case -710685490:
                                        break l3;
                                    case 622109796:
                                        innerState = "\u06eb\u06e4\u06e6\u06d8\u06e1\u06dc\u06e5\u06d8\u06e2\u06e1\u06da\u06eb\u06da\u06e0\u06dc\u06d9\u06e5\u06df\u06d7\u06d7\u06df\u06d7\u06e2\u06e5\u06e1\u06dc";
                                        continue;
                                    case 1135041899:
                                        // isKitKat != 0 means the API-level test passed.
                                        innerState = isKitKat != 0 ? "\u06df\u06d7\u06e1\u06da\u06db\u06e6\u06d8\u06e0\u06df\u06ec\u06dc\u06e6\u06e1\u06d8\u06d9\u06df\u06e0\u06d7\u06e6\u06e4" : "\u06e2\u06e4\u06e1\u06d8\u06d7\u06d8\u06e7\u06d8\u06d8\u06e2\u06e4\u06d8\u06e5\u06d8\u06eb\u06d6";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -953044717:
                            // Image table Uri; it becomes contentUri only when type equals image.
                            imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            state = "\u06d6\u06d9\u06e1\u06e5\u06e0\u06d9\u06e4\u06d6\u06e1\u06d8\u06e1\u06d6\u06dc\u06d8\u06df\u06d7\u06e0\u06df\u06df\u06d8\u06d7\u06e7\u06da\u06e5\u06e1\u06da\u06e4\u06d9\u06dc\u06d8";
                            continue;
                        case -835992487:
                            // getScheme() gives content or file for the usual Uris; the scheme
                            // tests compare literals against it, so a null scheme fails both.
                            scheme = uri.getScheme();
                            state = "\u06ec\u06e5\u06e5\u06df\u06e4\u06df\u06d8\u06d8\u06d8\u06e0\u06e0\u06d7\u06ec\u06e4\u06d9";
                            continue;
                        case -737754651: {
                            String innerState = "\u06d7\u06e7\u06ec\u06e7\u06e1\u06d9\u06e1\u06e0\u06e6\u06d8\u06e6\u06e0\u06d8\u06d8\u06d9\u06ec\u06d8";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x4a9eabe) {
                                    case -1926442999:
                                        // Tests type against image.
                                        innerState = "image".equals(type) ? "\u06e0\u06e8\u06e5\u06d8\u06ec\u06e4\u06d8\u06d8\u06e4\u06e6\u06eb\u06e1\u06e0\u06e2\u06da\u06df\u06df\u06d6\u06db\u06e5\u06d8" : "\u06e5\u06d7\u06e1\u06ec\u06d9\u06d7\u06dc\u06e4\u06e5\u06e2\u06e5\u06e6\u06d8\u06e0\u06e0\u06e4";
                                        continue;
                                    case -629385541:
                                        innerState = "\u06d8\u06e5\u06d8\u06e1\u06e1\u06d7\u06d9\u06e2\u06eb\u06df\u06eb\u06d9\u06d9\u06e2\u06d6\u06d8\u06e0\u06e4\u06d8\u06d8";
                                        continue;
                                    case -171019432:
                                        state = "\u06d9\u06dc\u06e1\u06dc\u06e1\u06e1\u06d8\u06e1\u06e1\u06e5\u06d8\u06e2\u06e5\u06dc\u06d8\u06db\u06d9\u06ec\u06ec\u06dc\u06d8";
                                        continue l1;
                                    case 1473306451:
                                        state = "\u06e4\u06e2\u06e2\u06e6\u06e1\u06d7\u06da\u06e2\u06e0\u06d8\u06da\u06d8\u06d8\u06d8\u06e7\u06df\u06ec\u06e1\u06e5\u06d8";
                                        continue l1;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -605101821:
                            // Records that the API-level test passed.
                            kitKatFlag = 1;
                            state = "\u06e0\u06eb\u06e4\u06e6\u06e0\u06e1\u06d6\u06e8\u06e7\u06d9\u06d9\u06df\u06e6\u06e8\u06e6\u06e8\u06eb";
                            continue;
                        case -579505938:
                            // A downloads id with a raw path:
                            // raw:/storage/emulated/0/Download/a.pdf becomes
                            // /storage/emulated/0/Download/a.pdf. replaceFirst takes a regular
                            // expression, and raw: contains no special characters, so only its
                            // first literal occurrence is removed.
                            return docId.replaceFirst("raw:", "");
                        case -518673387:
                            state = "\u06e2\u06d6\u06e8\u06d8\u06e2\u06e6\u06e2\u06d6\u06ec\u06e6\u06d8\u06db\u06d8\u06e7\u06e2\u06e1\u06df\u06e6\u06d6\u06d6\u06d8\u06da\u06d9\u06df\u06d6\u06e0\u06d9\u06e6\u06e2\u06db";
                            // Takes the path queried from the content provider; it is null when
                            // the query found no row or failed.
                            filePath = queriedPath;
                            continue;
                        case -518663266:
                            state = "\u06eb\u06e7\u06e0\u06dc\u06e4\u06e7\u06e0\u06e6\u06e1\u06d8\u06d8\u06e0\u06db\u06db\u06e5\u06dc\u06db\u06d6\u06e0\u06df\u06e1\u06dc\u06d8\u06e2\u06e1\u06db";
                            // Records that the API-level test failed, so the document branches are
                            // not taken.
                            isKitKat = 0;
                            continue;
                        case -516750533:
                            try {
                                return queryAbsolutePath(context,
                                        ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                        Long.parseLong(docId)));
                            } catch (NumberFormatException e) {
                                // An id that is not a plain number makes parseLong throw, and the
                                // original Uri is queried instead; the result can still be null
                                // when that query finds nothing.
                                return queryAbsolutePath(context, uri);
                            }
                        case -183374932: {
                            String innerState = "\u06ec\u06e6\u06ec\u06d9\u06e7\u06e1\u06ec\u06dc\u06e0\u06e5\u06e4\u06e6\u06d8\u06e6\u06e6\u06e6\u06d8\u06e1\u06ec\u06e4\u06df\u06e4\u06e7";
                            while (true) {
                                switch (innerState.hashCode() ^ 0xa4f4b08b) {
                                    case -1758507370:
                                        state = "\u06e0\u06e0\u06df\u06e6\u06df\u06e6\u06d8\u06e6\u06e8\u06e1\u06d7\u06da\u06d9\u06e7\u06da";
                                        continue l1;
                                    case -449201046:
                                        innerState = "\u06d9\u06e6\u06e7\u06d8\u06d8\u06e5\u06d8\u06d8\u06d9\u06e8\u06d9\u06e2\u06db\u06eb\u06e2\u06d9\u06d6\u06d8\u06e0\u06e7\u06df\u06d9\u06e7\u06eb\u06db\u06dc\u06e8\u06e7\u06d7\u06e1\u06d8";
                                        continue;
                                    case 769715819:
                                        state = "\u06e7\u06eb\u06d9\u06df\u06d8\u06e0\u06d7\u06e4\u06ec\u06e7\u06dc\u06d7\u06e8\u06e7\u06e7\u06dc\u06e1\u06e8\u06d8\u06d9\u06ec\u06d8";
                                        continue l1;
                                    case 950402992:
                                        // Matches the external storage documents provider, whose
                                        // ids have the form volume:relative/path.
                                        innerState = "com.android.externalstorage.documents".equals(authority) ? "\u06df\u06df\u06d8\u06d8\u06e7\u06d6\u06da\u06eb\u06e2\u06d9\u06d9\u06dc\u06d8\u06d8\u06df\u06db\u06e7\u06e5\u06e0\u06e6\u06d8\u06d9\u06e6\u06e8\u06d8\u06e5\u06e0\u06d7" : "\u06db\u06e5\u06e4\u06e8\u06db\u06d6\u06d8\u06e0\u06e8\u06e8\u06d6\u06df\u06e5\u06d8\u06d9\u06e7\u06db";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case 18545959:
                            state = "\u06df\u06e4\u06e1\u06e5\u06e1\u06d6\u06d6\u06e4\u06e8\u06d8\u06e4\u06d9\u06d9\u06da\u06e2\u06e5\u06e7\u06eb\u06dc\u06e2\u06d6\u06e8\u06da\u06e8\u06e8\u06e4\u06e6\u06db";
                            continue;
                        case 182007725:
                            // One of two explicit null results; the other queried branches can
                            // also produce null through queryAbsolutePath.
                            return null;
                        case 306480832: {
                            String innerState = "\u06d8\u06d7\u06e6\u06da\u06e7\u06df\u06ec\u06e6\u06e6\u06d6\u06e8\u06e6\u06e5\u06d6\u06e1\u06da\u06ec\u06d7";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x29fdefb7) {
                                    case -1635447994:
                                        break l3;
                                    case -1604422474:
                                        state = "\u06e2\u06e6\u06d7\u06e8\u06db\u06dc\u06d9\u06da\u06da\u06ec\u06d7\u06e8\u06ec\u06d9\u06db\u06e5\u06dc\u06e7";
                                        continue l1;
                                    case 528688319:
                                        // isDocumentUri tells whether the Uri came from a
                                        // documents provider; only then are getDocumentId and the
                                        // authority branches used.
                                        innerState = DocumentsContract.isDocumentUri(context, uri) ? "\u06e0\u06e2\u06e2\u06e2\u06db\u06dc\u06d8\u06e7\u06eb\u06da\u06e7\u06d9\u06d7\u06da\u06da" : "\u06d9\u06e4\u06d8\u06e0\u06df\u06d9\u06d6\u06dc\u06e2\u06d7\u06ec\u06d8\u06e5\u06e7\u06e2\u06d7\u06dc";
                                        continue;
                                    case 821909139:
                                        innerState = "\u06eb\u06d8\u06d6\u06d8\u06e4\u06e2\u06eb\u06e1\u06d6\u06d9\u06d9\u06df\u06e5\u06e7\u06d7\u06d6\u06e7\u06da\u06db\u06e4\u06d9\u06d9\u06e4\u06d9\u06ec\u06ec\u06df\u06d8\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case 314179874:
                            // Path part of the Uri, used as the result for the file scheme.
                            pathHead = uri.getPath();
                            state = "\u06db\u06e6\u06dc\u06d6\u06e0\u06db\u06da\u06eb\u06db\u06dc\u06e7\u06e4\u06df\u06e2\u06e1\u06eb\u06dc\u06db\u06e4\u06ec\u06e6\u06da\u06db\u06e1\u06df\u06e4\u06e0";
                            continue;
                        case 456819426:
                            // Resolves a plain content Uri through the _data column; no result and
                            // any query failure both give null here.
                            queriedPath = queryAbsolutePath(context, uri);
                            state = "\u06da\u06d7\u06eb\u06e1\u06df\u06e5\u06e7\u06e1\u06d6\u06d8\u06d7\u06db\u06dc\u06d8\u06e8\u06dc\u06da\u06d8\u06e1\u06e6\u06d9\u06d6\u06e1\u06d8";
                            continue;
                        case 955389985:
                            // Splits the document id at every colon; split[0] is the volume name
                            // and split[1] the path inside it.
                            split = DocumentsContract.getDocumentId(uri).split(":");
                            state = "\u06e4\u06e0\u06db\u06e2\u06e2\u06e6\u06e5\u06e6\u06eb\u06d6\u06da\u06d9\u06e8\u06e2\u06e4\u06e1\u06d9\u06d6\u06d8\u06d6\u06e2\u06e0\u06d9\u06e5\u06e1\u06d8\u06e2\u06dc\u06e7";
                            continue;
                        case 1004493462:
                            state = "\u06eb\u06db\u06e8\u06d8\u06e6\u06e5\u06d8\u06e5\u06e6\u06e8\u06d7\u06e2\u06e1\u06dc\u06db\u06e8\u06d8\u06e2";
                            continue;
                        case 1104130938:
                            state = "\u06ec\u06d6\u06e5\u06d8\u06d9\u06e5\u06e6\u06d8\u06eb\u06d7\u06db\u06d8\u06ec\u06e2\u06e2\u06dc\u06ec\u06d8\u06e0\u06e5\u06d8\u06e1\u06e6\u06e1\u06d8\u06e7\u06d9\u06e5\u06d8\u06e2\u06db\u06e7";
                            // Uses the images table for the row lookup.
                            contentUri = imageUri;
                            continue;
                        case 1155633379: {
                            String innerState = "\u06d9\u06e2\u06d8\u06d8\u06e1\u06e4\u06d9\u06e6\u06db\u06e5\u06e7\u06e0\u06d7\u06e4\u06d8\u06d8\u06e7\u06d6\u06e0\u06e5\u06e4\u06d8\u06d8\u06e4\u06ec\u06da\u06e7\u06db\u06df";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x43fcbc70) {
                                    case -1886291344:
                                        // Tests type against video.
                                        innerState = "video".equals(type) ? "\u06e0\u06e4\u06e6\u06d8\u06d6\u06e0\u06e8\u06e8\u06e6\u06e4\u06da\u06e5\u06ec\u06e4\u06d8\u06db\u06d9\u06e8\u06e2\u06d6\u06e8\u06ec\u06eb\u06dc\u06d8\u06e7\u06df\u06e8\u06d8" : "\u06e6\u06e5\u06d7\u06e5\u06e5\u06eb\u06d8\u06e2\u06df\u06df\u06e8\u06e5\u06e5\u06e7\u06d6\u06d8\u06e7\u06e7\u06d8";
                                        continue;
                                    case -1450767062:
                                        state = "\u06e5\u06e1\u06db\u06e0\u06e2\u06e4\u06da\u06dc\u06e4\u06d6\u06dc\u06da\u06da\u06e0\u06d8\u06ec\u06e5\u06e8\u06e2\u06d7\u06e2\u06e1\u06ec\u06e1\u06e2\u06e8\u06da";
                                        continue l1;
                                    case -386188204:
                                        innerState = "\u06e5\u06e6\u06df\u06e0\u06d6\u06e8\u06d8\u06e8\u06e7\u06e1\u06e6\u06eb\u06e1\u06d8\u06e0\u06e6\u06d8\u06da\u06e2";
                                        continue;
                                    case 1855623664:
                                        state = "\u06d6\u06e6\u06e8\u06db\u06e2\u06e5\u06d8\u06eb\u06d9\u06d6\u06d8\u06e6\u06e4\u06db\u06e1\u06d6\u06e6\u06d9\u06e1";
                                        continue l1;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case 1311474483:
                            // A bare break inside the switch leaves only the switch, so it behaves
                            // like break l4.
                            break;
                        case 1355974547:
                            // The second explicit null result.
                            return null;
                        case 1572115123:
                            // Audio table Uri; it becomes contentUri only when type equals audio.
                            audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            state = "\u06d9\u06d9\u06db\u06d7\u06db\u06dc\u06d8\u06e5\u06e6\u06d6\u06d8\u06df\u06e2\u06e2\u06e1\u06d9\u06e2\u06da\u06d8\u06ec\u06d8\u06e8\u06d8";
                            continue;
                        case 1617983422:
                            // Joins the external storage root with the part after the colon. For
                            // split[1] = "Download/a.txt", the result is the root's absolute path
                            // followed by "/Download/a.txt". An id that ends at the colon gives
                            // the root followed by "/".
                            return Environment.getExternalStorageDirectory().getAbsolutePath().concat("/").concat(split.length > 1 ? split[1] : "");
                        case 1732165373:
                            // The volume name; primary selects the external storage root and any
                            // other name the /storage form.
                            storageType = split[0];
                            state = "\u06d9\u06d7\u06e1\u06d8\u06d8\u06e8\u06e8\u06d8\u06d8\u06df\u06e7\u06d8\u06e0\u06e8\u06d8\u06dc\u06e0\u06e6\u06d8";
                            continue;
                        case 1837695327:
                            // Splits the media id at colons: image:42 gives image and 42.
                            ids = DocumentsContract.getDocumentId(uri).split(":");
                            state = "\u06e4\u06d8\u06d8\u06d8\u06d6\u06d6\u06e5\u06d8\u06ec\u06db\u06d8\u06d8\u06d7\u06db\u06d6\u06d8\u06d9\u06e2\u06da\u06d8\u06d6\u06e5\u06d8\u06e1\u06d9\u06e0\u06e4\u06df\u06e5\u06e6\u06e0\u06e7";
                            continue;
                        case 1867414450: {
                            String innerState = "\u06dc\u06db\u06d8\u06d8\u06e5\u06e5\u06d9\u06e6\u06e4\u06e0\u06e8\u06e1\u06e6\u06d8\u06e5\u06da\u06e5\u06e8\u06db\u06e5\u06d8";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x9ae9a04b) {
                                    case -177546001:
                                        innerState = "\u06e8\u06da\u06d8\u06d8\u06d6\u06d6\u06da\u06d8\u06db\u06d8\u06d8\u06e7\u06dc\u06e1\u06eb\u06e2\u06e7\u06e8\u06df\u06e8\u06ec\u06e6\u06df\u06d7\u06e7\u06d8\u06d8";
                                        continue;
                                    case 247830056:
                                        // Tests uri for null; the cases that call getAuthority(),
                                        // getScheme() or getPath() need a non-null uri.
                                        innerState = uri == null ? "\u06e5\u06db\u06d8\u06df\u06e8\u06e0\u06db\u06e4\u06e4\u06da\u06eb\u06d8\u06da\u06e5\u06e8\u06e5\u06e2\u06ec\u06eb\u06e1\u06d6\u06e0\u06d8\u06e6\u06e1\u06db\u06df" : "\u06e4\u06d9\u06e8\u06d8\u06d7\u06e7\u06d7\u06da\u06d7\u06da\u06e7\u06e4\u06d6\u06d8\u06da\u06df\u06df\u06eb\u06e2\u06e5\u06d8\u06df\u06d6\u06d9\u06d6\u06e1\u06dc";
                                        continue;
                                    case 658438232:
                                        state = "\u06dc\u06d7\u06ec\u06da\u06e4\u06eb\u06e7\u06e5\u06e6\u06d8\u06e7\u06db\u06d7\u06e2\u06eb\u06d7\u06d6\u06eb\u06db\u06eb\u06e1\u06e1\u06e2\u06dc\u06e7\u06d8\u06e7\u06e2\u06e8\u06d8";
                                        continue l1;
                                    case 1817476082:
                                        state = "\u06d6\u06d7\u06d6\u06d8\u06e5\u06e0\u06e5\u06db\u06e4\u06d9\u06dc\u06db\u06e6\u06e2\u06eb\u06e2\u06dc\u06e6\u06d7";
                                        continue l1;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case 1870076044: {
                            String innerState = "\u06e0\u06df\u06e5\u06e7\u06e7\u06d6\u06e0\u06ec\u06df\u06e8\u06db\u06ec\u06dc\u06eb\u06d6\u06e8\u06ec\u06d6\u06d8\u06e5\u06d6\u06df\u06ec\u06e6\u06e5\u06db\u06e1\u06da";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x98de0629) {
                                    case -2078143504:
                                        state = "\u06d8\u06d8\u06d8\u06d8\u06e8\u06e1\u06e5\u06d9\u06ec\u06e1\u06df\u06da\u06df\u06e5\u06db\u06d7\u06e6\u06dc\u06d7";
                                        continue l1;
                                    case -1441263031:
                                        // primary names the device's main shared storage volume.
                                        innerState = "primary".equals(storageType) ? "\u06d8\u06e5\u06d8\u06d8\u06e1\u06db\u06dc\u06d8\u06e1\u06e8\u06e2\u06e4\u06e4\u06e5\u06db\u06e1\u06db\u06df\u06e1\u06d8\u06da\u06e4\u06e4\u06d9\u06e1\u06d6" : "\u06e2\u06ec\u06dc\u06e1\u06eb\u06d9\u06d9\u06e6\u06d8\u06df\u06db\u06e0\u06df\u06e6\u06e0\u06d6\u06e4\u06df\u06e6\u06d8\u06db\u06e2\u06e0";
                                        continue;
                                    case -522385813:
                                        innerState = "\u06db\u06e6\u06e2\u06d8\u06e8\u06e4\u06e1\u06e6\u06e2\u06d7\u06e7\u06eb\u06db\u06e8\u06e8\u06d8\u06e8\u06e1\u06e7\u06d8\u06d6\u06e4\u06e0\u06e2\u06eb\u06e0";
                                        continue;
                                    case 1732064654:
                                        state = "\u06e5\u06ec\u06d6\u06dc\u06eb\u06e5\u06d8\u06e7\u06e1\u06e8\u06d8\u06d8\u06eb\u06e8\u06eb\u06ec\u06e8\u06d8";
                                        continue l1;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case 1874687302: {
                            String innerState = "\u06e7\u06e1\u06dc\u06e8\u06e7\u06ec\u06e8\u06d8\u06dc\u06d8\u06dc\u06e2\u06db\u06e2\u06e0\u06e2\u06e8\u06da\u06e4\u06ec\u06e7\u06d7\u06e2\u06e6\u06e5";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x268ed652) {
                                    case -1317902192:
                                        break l4;
                                    case -245607296:
                                        state = "\u06e6\u06ec\u06eb\u06ec\u06e0\u06d8\u06d8\u06ec\u06eb\u06e5\u06d8\u06e7\u06df\u06e2\u06e7\u06ec\u06e5\u06d8";
                                        continue l1;
                                    case 2024261571:
                                        innerState = "\u06d8\u06e2\u06e1\u06d8\u06e7\u06eb\u06d7\u06e7\u06e8\u06e5\u06e6\u06df\u06d6\u06e2\u06da\u06e5\u06e0\u06dc\u06dc\u06d9\u06e0\u06d6\u06e2\u06d7\u06d9\u06e5";
                                        continue;
                                    case 2085675875:
                                        // Tests for the file scheme, whose path can be used as it
                                        // is.
                                        innerState = "file".equals(scheme) ? "\u06e1\u06dc\u06e8\u06e2\u06eb\u06e6\u06db\u06e0\u06dc\u06d7\u06d9\u06d9\u06e0\u06df\u06e0" : "\u06e6\u06e6\u06e7\u06e8\u06d7\u06d6\u06e1\u06e8\u06df\u06d9\u06ec\u06d7\u06e7\u06d8\u06d8\u06e2\u06e1\u06e4\u06e6\u06e4\u06e6\u06d8\u06d6\u06e4\u06ec\u06da\u06df\u06eb";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case 1889434361:
                            // filePath holds whichever of pathHead, queriedPath or null the last
                            // assignment case stored.
                            return filePath;
                        case 1896866736:
                            // The whole document id, used as it stands by the downloads branch.
                            docId = DocumentsContract.getDocumentId(uri);
                            state = "\u06d9\u06d6\u06e8\u06da\u06e4\u06df\u06d8\u06eb\u06e1\u06d8\u06d7\u06d6\u06e2\u06e4\u06da\u06e0";
                            continue;
                        case 2068662561: {
                            String innerState = "\u06e0\u06e4\u06e6\u06d8\u06e6\u06e5\u06e8\u06d8\u06df\u06e4\u06e6\u06e5\u06d6\u06e6\u06e1\u06e0\u06e8\u06d8\u06e0\u06df\u06db\u06e8\u06e8\u06d8\u06e5\u06d9\u06e8";
                            while (true) {
                                switch (innerState.hashCode() ^ 0xd5b453fc) {
                                    case -521308628:
                                        // Tests for the content scheme, which needs a provider
                                        // query to find a path.
                                        innerState = "content".equals(scheme) ? "\u06e2\u06d6\u06dc\u06d8\u06df\u06dc\u06dc\u06d8\u06d6\u06eb\u06e6\u06d9\u06d9\u06d8\u06e4\u06d8\u06df\u06e5\u06e1\u06dc\u06d8\u06e2\u06eb\u06df" : "\u06d8\u06df\u06e0\u06df\u06e1\u06db\u06da\u06e0\u06e2\u06e7\u06db\u06d6\u06d8\u06d7\u06da\u06e5\u06e8\u06e0\u06dc\u06d8";
                                        continue;
                                    case 131053178:
                                        state = "\u06df\u06d9\u06d8\u06da\u06db\u06e5\u06d8\u06ec\u06df\u06e1\u06df\u06e4\u06e5\u06e7\u06d8\u06d8\u06dc\u06e1\u06d8\u06d9\u06e0\u06d8\u06d6\u06d8\u06da";
                                        continue l1;
                                    case 478196600:
                                        state = "\u06e2\u06e6\u06e2\u06da\u06d9\u06e6\u06d8\u06e6\u06eb\u06d8\u06e1\u06e7\u06e8\u06d8\u06e6\u06da\u06d6\u06ec\u06d6\u06e5\u06d8\u06e2\u06dc\u06e8\u06d8\u06e6\u06dc\u06e8\u06d8\u06df\u06e5\u06eb";
                                        continue l1;
                                    case 1288425535:
                                        innerState = "\u06e6\u06e6\u06e6\u06e6\u06dc\u06eb\u06da\u06e6\u06e2\u06d7\u06ec\u06e6\u06d8\u06e5\u06d9\u06e8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        default:
                            continue;
                    }
                    // Reached through break l4 or the bare break; the string matches the one case
                    // -1744540661 stores after setting filePath from the Uri path.
                    state = "\u06ec\u06e5\u06e1\u06d8\u06e2\u06e6\u06d8\u06d8\u06db\u06e7\u06e0\u06e5\u06e0\u06e7\u06e6\u06e6\u06d8\u06d8\u06d9\u06db\u06da";
                    continue;
                }
                // Reached through break l3, which skips the assignment above.
                state = "\u06e8\u06dc\u06e8\u06d8\u06d9\u06df\u06da\u06e0\u06da\u06df\u06e6\u06e0\u06d8\u06e5\u06d6\u06d6\u06d8\u06df\u06e2\u06db\u06e8";
                continue;
            }
            // Reached through break l2, which skips both assignments above.
            state = "\u06e7\u06e8\u06da\u06eb\u06d9\u06e2\u06e1\u06d6\u06e5\u06e6\u06e8\u06d6\u06d8\u06ec\u06d8\u06d8\u06d6\u06e5\u06d6\u06e7\u06e6\u06d8\u06db\u06e1\u06e7\u06e1\u06e5\u06d8";
        }
    }


    /**
     * Gives a fixed-name file, pic.jpg, so each call returns the same path within whichever root
     * it picks. The context parameter is never read.
     */
    public static File getSaveFile(Context context) {
        //内部存储文件夹
        File dir_PHONE = new File(WMCommon.getApp().getFilesDir(), "/mirolix");
        //外部存储文件夹
        File dir_SDCRAD = new File(Environment.getExternalStorageDirectory(), "/mirolix");
        // 外部文件夹不存在且无法创建时，改为准备内部文件夹
        if (!dir_SDCRAD.exists()) {
            // If the external folder already exists, the internal folder is neither checked nor
            // created.
            if (!dir_SDCRAD.mkdirs()) {
                if (!dir_PHONE.exists()) {
                    // The result of mkdirs is ignored; the return below rechecks the external
                    // folder and otherwise names the internal one even if it could not be made.
                    dir_PHONE.mkdirs();
                }
            }
        }
        // 唯一的文件，位于可用的文件夹中
        return new File(dir_SDCRAD.exists() ? dir_SDCRAD : dir_PHONE, "pic.jpg");
    }


    /**
     * 获取拼接imagepath
     */
    public static File getStitchDir(Context context) {
        // Builds "/mirolix/stitch"; File resolves the leading separator under the parent directory.
        StringBuilder sb = new StringBuilder();
        // Gives a separator, the top-level segment, a separator and stitch, such as /x/stitch when
        // the top segment is x and the separator is /.
        sb.append(File.separator);
        sb.append("mirolix");
        sb.append(File.separator);
        sb.append("stitch");
        String dir = sb.toString();

        File dir_PHONE = new File(WMCommon.getApp().getFilesDir(), dir);
        // Both candidates are paths only; nothing is made on disk until the mkdirs calls below.
        File dir_SDCRAD = new File(Environment.getExternalStorageDirectory(), dir);
        File file;
        // 优先使用外部存储，无法创建时回退到内部存储
        if (dir_SDCRAD.exists() || dir_SDCRAD.mkdirs()) {
            file = dir_SDCRAD;
        } else {
            // The exists() || mkdirs() test short-circuits, so mkdirs runs only when the external
            // folder is missing; the internal fallback's mkdirs result is ignored and the internal
            // File is returned either way.
            if (!dir_PHONE.exists()) {
                dir_PHONE.mkdirs();
            }
            file = dir_PHONE;
        }
        // The context parameter is never read; both roots come from WMCommon.getApp() and
        // Environment.
        return file;
    }


    /**
     * 获取thing文件存放的实际路径
     * @return File实例
     */
    public static File getThingDir() {
        // Builds a leading separator, the top-level segment, a separator and thing_scan, like
        // getStitchDir.
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append(File.separator);
        stringBuilder.append("mirolix");
        stringBuilder.append(File.separator);
        stringBuilder.append("thing_scan");
        String dirname=stringBuilder.toString();
        File file=new File(Environment.getExternalStorageDirectory(),dirname);
        // exists() || mkdirs() returns the external folder as soon as it exists or was just made;
        // mkdirs runs only when it was missing.
        if (file.exists() || file.mkdirs()) {
            return file;
        }
        // 外部存储目录无法创建时使用应用内部目录
        File dirPath=new File(WMCommon.getApp().getFilesDir(),dirname);
        // Only creates the internal folder when it is missing, and ignores whether that worked.
        if (!dirPath.exists()) {
            dirPath.mkdirs();
        }
        return dirPath;
    }


    //解析实际路径 参数为 contentProvider 的Uri
    public static String parseFilePath(Uri uri){
        // uri.getPath() must be non-null here, since new File(null) throws NullPointerException
        // before the try block.
        String path=uri.getPath();
        // A path that exists on disk is returned as it stands, without any scheme.
        if (new File(path).exists()) {
            return uri.getPath();
        }
        if (path.startsWith("/storage")) {
            return "file://"+path;
        }
        try {
            // _data is the MediaStore column holding a file path.
            String[] proj={"_data"};
            // Uses the context held by CommonConfig, not a parameter, so this depends on
            // CommonConfig having been given one.
            Cursor cs = CommonConfig.getInstance().getContext().getContentResolver().query(uri, proj,null, null, null);
            String realPath=null;
            // getColumnIndex returns -1 for a missing column, so the check avoids reading one; an
            // empty cursor fails moveToFirst and leaves realPath null.
            if (cs.moveToFirst() && cs.getColumnIndex(proj[0]) >= 0) {
                realPath=cs.getString(cs.getColumnIndex(proj[0]));
            }
            // Closed only on the normal path; a throw before this line skips it.
            cs.close();
            return realPath;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过Uri查询文件路径
     */
    public static String queryAbsolutePath(Context context,Uri uri){
        // Kept outside the try so the catch block can close it.
        Cursor cursor = null;
        String returnPath = null;
        try {
            // Asks the provider for the _data column of the row the Uri names.
            cursor=context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            // query() returns null when the provider cannot be reached, and the method then
            // returns null.
            if (cursor == null) {
                return returnPath;
            }
            // An empty result fails moveToFirst, so returnPath stays null.
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
                // _data column; the catch below turns that into a null result.
                returnPath=cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            cursor.close();
            return returnPath;
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            // Null unless the exception came after the column value was read.
            return returnPath;
        }
    }

    /**
     * 临时图片文件：mirolix/temp 下唯一命名的 .jpg，外部存储无法创建时放在应用内部目录
     */
    public static File getTempFile(Context context) {
        // Relative text with separators on both sides of the top segment, such as /x/temp when the
        // top segment is x and the separator is /.
        String dir = File.separator + "mirolix" + File.separator + "temp";
        // External candidate; the leading separator still resolves under the external storage
        // root.
        File dirFile = new File(Environment.getExternalStorageDirectory(), dir);
        // mkdirs runs only when the external folder is missing, and a failed creation switches
        // dirFile to the same path under getFilesDir().
        if (!dirFile.exists() && !dirFile.mkdirs()) {
            dirFile = new File(WMCommon.getApp().getFilesDir(), dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
        }
        // Only builds the path: the file itself is not created. The name is
        // IdGenerator.getUniqueFileName() with .jpg appended, so a name abc gives dirFile/abc.jpg.
        return new File(dirFile, IdGenerator.getUniqueFileName().concat(".jpg"));
    }
}
