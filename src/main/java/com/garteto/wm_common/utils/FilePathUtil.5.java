package com.garteto.wm_common.utils;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Static helpers for turning an Android Uri into a file-system path string.
 */
public class FilePathUtil {

    /**
     * 获取文件的绝对路径
     *
     * @param context context
     * @param uri     uri
     * @return uri path
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        // Every local is declared up front because each step runs as its own case of the state
        // loop below. Each value stays null or 0 until the case that fills it has run. So a case
        // that reads split, ids, docId, type, storageType or contentUri relies on its filling case
        // having run first on the same path.
        int kitKatFlag = 0;
        int isKitKat = 0;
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
        // Starting state. The loop ends only through one of the return cases.
        String state = "\u06d9\u06e6\u06d7\u06e8\u06d8\u06e1\u06d8\u06da\u06e1\u06eb\u06d7\u06ec\u06d8\u06d8\u06e2\u06d6\u06e8\u06e8\u06ec\u06d6\u06d8";
        l1:
        while (true) {
            l2:
            {
                l3:
                {
                    // Dispatch rule: the state string's hashCode, XORed with the two constants,
                    // must equal one of the case labels. A state string that matches no label
                    // falls into default, which continues with the same state and spins forever.
                    // Changing any state string, case label or XOR constant without re-matching
                    // the others therefore hangs the caller instead of failing.
                    l4:
                    switch (state.hashCode() ^ 0x28b ^ 0xb382eb9e) {
                        case -2098035024:
                            // Needs ids from the split of the document id. For a document id
                            // "video:7", type becomes "video". It is then compared with "image",
                            // "video" and "audio" to pick a MediaStore table.
                            type = ids[0];
                            state = "\u06e4\u06d7\u06e0\u06e6\u06e4\u06e4\u06e4\u06db\u06e6\u06ec\u06ec\u06d7\u06e8\u06d6\u06dc\u06d8\u06e8\u06d6\u06e6\u06d8\u06dc\u06e6\u06d8\u06e7\u06dc\u06d6\u06d8\u06dc\u06d7\u06e5";
                            continue;
                        case -2056402104: {
                            String innerState = "\u06e5\u06eb\u06d7\u06d7\u06e0\u06e5\u06eb\u06e5\u06e7\u06da\u06eb\u06e4\u06e5\u06d7\u06d6\u06ec\u06d9\u06e6\u06d8";
                            // Same dispatch rule as the outer loop, with this block's own XOR
                            // constant. An unmatched innerState loops here forever, and only
                            // continue l1 leaves the block.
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
                                        // The constant is on the left so that a null authority
                                        // compares false instead of throwing NullPointerException.
                                        // The same holds for the other equals tests against
                                        // authority, type, scheme and storageType.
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
                                        // The prefix test must come before the raw-prefix strip or
                                        // the Long.parseLong of the whole id. An id such as
                                        // "raw:/x" is not a number and would make parseLong throw.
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
                            // Uri.getAuthority can return null. The equals tests against provider
                            // names stay null-safe because the literal is the receiver.
                            authority = uri.getAuthority();
                            state = "\u06d9\u06e2\u06e6\u06d8\u06da\u06da\u06ec\u06e1\u06d8\u06d8\u06dc\u06d9\u06df\u06e5\u06e6\u06e0\u06eb\u06d7\u06d8\u06d8";
                            continue;
                        // Both labels share one body and move to the same next state.
                        case -1826056246:
                        case 244229775:
                            state = "\u06d9\u06d9\u06e0\u06df\u06d7\u06e1\u06e4\u06df\u06d8\u06d8\u06e5\u06da\u06d6\u06e0\u06d7\u06e4\u06e1\u06d7\u06dc\u06d8\u06da\u06d9\u06e0";
                            continue;
                        case -1744540661:
                            state = "\u06ec\u06e5\u06e1\u06d8\u06e2\u06e6\u06d8\u06d8\u06db\u06e7\u06e0\u06e5\u06e0\u06e7\u06e6\u06e6\u06d8\u06d8\u06d9\u06db\u06da";
                            // Copies the path taken from the Uri itself into the value that is
                            // finally returned.
                            filePath = pathHead;
                            continue;
                        case -1687909513:
                            // Builds a path under /storage from the volume part and the part after
                            // the first colon. For a document id "1234-ABCD:Pictures/x.png", split
                            // is ["1234-ABCD", "Pictures/x.png"] and the result is
                            // "/storage/1234-ABCD/Pictures/x.png". An id without a colon makes
                            // split[1] throw ArrayIndexOutOfBoundsException, and nothing here
                            // catches it.
                            return "/storage/".concat(storageType).concat("/").concat(split[1]);
                        case -1600119734:
                            return queryAbsolutePath(context, ContentUris.withAppendedId(contentUri, Long.parseLong(ids[1])));
                        case -1596207253:
                            // This only loads the table Uri. Which table is used is decided later,
                            // when contentUri is assigned from the type test.
                            videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            state = "\u06da\u06d6\u06db\u06eb\u06e8\u06e1\u06e4\u06e2\u06db\u06e2\u06dc\u06d6\u06d8\u06e6\u06e5\u06e6\u06d8";
                            continue;
                        case -1541462388: {
                            String innerState = "\u06e0\u06df\u06e4\u06e0\u06e0\u06d9\u06d9\u06ec\u06dc\u06d8\u06ec\u06e8\u06db\u06d9\u06d8\u06e1\u06d8\u06e4\u06da\u06e4\u06e6\u06e0\u06db";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x98a381c5) {
                                    case -432003645:
                                        // Leaves all three inner blocks at once, so control goes
                                        // to the state assignment after the l2 block.
                                        break l2;
                                    case 27482176:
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
                                        // DocumentsContract exists from API level 19 on. This gate
                                        // has to run before any DocumentsContract call, because
                                        // those calls would fail on older releases.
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
                            // Clearing filePath means that the final return gives null for this
                            // path.
                            filePath = null;
                            continue;
                        case -1441575754:
                            state = "\u06d9\u06d9\u06e0\u06df\u06d7\u06e1\u06e4\u06df\u06d8\u06d8\u06e5\u06da\u06d6\u06e0\u06d7\u06e4\u06e1\u06d7\u06dc\u06d8\u06da\u06d9\u06e0";
                            // contentUri can only be one of the three MediaStore tables or null.
                            // The append-id step reads it, so the type test must have run first.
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
                                        // Jumps past blocks l3 and l4 to the state assignment at
                                        // the end of the outer loop body.
                                        break l2;
                                    case -222714660:
                                        innerState = "\u06da\u06dc\u06d8\u06d8\u06d8\u06e1\u06e4\u06e7\u06e1\u06eb\u06d7\u06e1\u06dc\u06df\u06e0\u06e4\u06e6\u06e5\u06e4\u06da\u06dc\u06da\u06e0\u06db\u06e1";
                                        continue;
                                    case 69378082:
                                        // Only the exact provider authority string matches. Any
                                        // other authority, including null, takes the other branch.
                                        innerState = "com.android.providers.media.documents".equals(authority) ? "\u06d9\u06d9\u06e1\u06d8\u06da\u06df\u06df\u06da\u06d7\u06e6\u06e4\u06e7\u06e6\u06d8\u06e0\u06e2\u06e7\u06e8\u06d6\u06da\u06e6\u06e1\u06e1\u06d8\u06d6\u06ec\u06d8\u06d8\u06da\u06df\u06d6\u06d8" : "\u06e6\u06dc\u06e8\u06d8\u06dc\u06e1\u06d6\u06d8\u06d9\u06eb\u06e4\u06ec\u06d6\u06e4\u06db\u06e6\u06d9";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -1080554214:
                            state = "\u06e5\u06e4\u06d9\u06e2\u06dc\u06da\u06e2\u06ec\u06d7\u06e2\u06e7\u06e1\u06d8\u06e1\u06e6\u06e7\u06d8\u06da\u06e1\u06ec\u06da\u06d9\u06e1\u06d8\u06e6\u06e0\u06e1\u06d8";
                            // isKitKat takes the flag value only on this path. Another case resets
                            // it to 0 directly.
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
                                        // Leaves the l4 block and the switch, landing on the state
                                        // assignment after the l3 block.
                                        break l3;
                                    case 622109796:
                                        innerState = "\u06eb\u06e4\u06e6\u06d8\u06e1\u06dc\u06e5\u06d8\u06e2\u06e1\u06da\u06eb\u06da\u06e0\u06dc\u06d9\u06e5\u06df\u06d7\u06d7\u06df\u06d7\u06e2\u06e5\u06e1\u06dc";
                                        continue;
                                    case 1135041899:
                                        // Document-Uri handling runs only when the flag is
                                        // nonzero, that is, only after the API-level gate has set
                                        // it.
                                        innerState = isKitKat != 0 ? "\u06df\u06d7\u06e1\u06da\u06db\u06e6\u06d8\u06e0\u06df\u06ec\u06dc\u06e6\u06e1\u06d8\u06d9\u06df\u06e0\u06d7\u06e6\u06e4" : "\u06e2\u06e4\u06e1\u06d8\u06d7\u06d8\u06e7\u06d8\u06d8\u06e2\u06e4\u06d8\u06e5\u06d8\u06eb\u06d6";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case -953044717:
                            imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            state = "\u06d6\u06d9\u06e1\u06e5\u06e0\u06d9\u06e4\u06d6\u06e1\u06d8\u06e1\u06d6\u06dc\u06d8\u06df\u06d7\u06e0\u06df\u06df\u06d8\u06d7\u06e7\u06da\u06e5\u06e1\u06da\u06e4\u06d9\u06dc\u06d8";
                            continue;
                        case -835992487:
                            // getScheme returns null for a Uri without a scheme. The later "file"
                            // and "content" tests then both fail without throwing.
                            scheme = uri.getScheme();
                            state = "\u06ec\u06e5\u06e5\u06df\u06e4\u06df\u06d8\u06d8\u06d8\u06e0\u06e0\u06d7\u06ec\u06e4\u06d9";
                            continue;
                        case -737754651: {
                            String innerState = "\u06d7\u06e7\u06ec\u06e7\u06e1\u06d9\u06e1\u06e0\u06e6\u06d8\u06e6\u06e0\u06d8\u06d8\u06d9\u06ec\u06d8";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x4a9eabe) {
                                    case -1926442999:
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
                            // Set only after the SDK_INT >= 19 test, so a nonzero value always
                            // implies API 19 or higher.
                            kitKatFlag = 1;
                            state = "\u06e0\u06eb\u06e4\u06e6\u06e0\u06e1\u06d6\u06e8\u06e7\u06d9\u06d9\u06df\u06e6\u06e8\u06e6\u06e8\u06eb";
                            continue;
                        case -579505938:
                            // replaceFirst takes a regular expression. "raw:" contains no special
                            // characters, so it removes the first literal occurrence. For example,
                            // "raw:/storage/emulated/0/Download/a.pdf" becomes
                            // "/storage/emulated/0/Download/a.pdf". This result is returned as-is,
                            // without a query.
                            return docId.replaceFirst("raw:", "");
                        case -518673387:
                            state = "\u06e2\u06d6\u06e8\u06d8\u06e2\u06e6\u06e2\u06d6\u06ec\u06e6\u06d8\u06db\u06d8\u06e7\u06e2\u06e1\u06df\u06e6\u06d6\u06d6\u06d8\u06da\u06d9\u06df\u06d6\u06e0\u06d9\u06e6\u06e2\u06db";
                            // Stores the query result unchanged, including null, as the value for
                            // the final return.
                            filePath = queriedPath;
                            continue;
                        case -518663266:
                            state = "\u06eb\u06e7\u06e0\u06dc\u06e4\u06e7\u06e0\u06e6\u06e1\u06d8\u06d8\u06e0\u06db\u06db\u06e5\u06dc\u06db\u06d6\u06e0\u06df\u06e1\u06dc\u06d8\u06e2\u06e1\u06db";
                            // Sets isKitKat to 0 directly instead of copying kitKatFlag, so this
                            // path never reaches the document-Uri handling.
                            isKitKat = 0;
                            continue;
                        case -516750533:
                            return queryAbsolutePath(context,
                                    ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                    Long.parseLong(docId)));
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
                        // One of two early exits that return null without looking at the Uri any
                        // further.
                        case 182007725:
                            return null;
                        case 306480832: {
                            String innerState = "\u06d8\u06d7\u06e6\u06da\u06e7\u06df\u06ec\u06e6\u06e6\u06d6\u06e8\u06e6\u06e5\u06d6\u06e1\u06da\u06ec\u06d7";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x29fdefb7) {
                                    case -1635447994:
                                        // Leaves to the state assignment after the l3 block.
                                        break l3;
                                    case -1604422474:
                                        state = "\u06e2\u06e6\u06d7\u06e8\u06db\u06dc\u06d9\u06da\u06da\u06ec\u06d7\u06e8\u06ec\u06d9\u06db\u06e5\u06dc\u06e7";
                                        continue l1;
                                    case 528688319:
                                        // Tested only after the API-level gate, because
                                        // isDocumentUri needs API 19.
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
                            pathHead = uri.getPath();
                            state = "\u06db\u06e6\u06dc\u06d6\u06e0\u06db\u06da\u06eb\u06db\u06dc\u06e7\u06e4\u06df\u06e2\u06e1\u06eb\u06dc\u06db\u06e4\u06ec\u06e6\u06da\u06db\u06e1\u06df\u06e4\u06e0";
                            continue;
                        case 456819426:
                            // The Uri is passed to the query as given, with no document-id
                            // parsing.
                            queriedPath = queryAbsolutePath(context, uri);
                            state = "\u06da\u06d7\u06eb\u06e1\u06df\u06e5\u06e7\u06e1\u06d6\u06d8\u06d7\u06db\u06dc\u06d8\u06e8\u06dc\u06da\u06d8\u06e1\u06e6\u06d9\u06d6\u06e1\u06d8";
                            continue;
                        case 955389985:
                            // split(":") cuts at every colon. Only split[0] and split[1] are read
                            // afterwards.
                            split = DocumentsContract.getDocumentId(uri).split(":");
                            state = "\u06e4\u06e0\u06db\u06e2\u06e2\u06e6\u06e5\u06e6\u06eb\u06d6\u06da\u06d9\u06e8\u06e2\u06e4\u06e1\u06d9\u06d6\u06d8\u06d6\u06e2\u06e0\u06d9\u06e5\u06e1\u06d8\u06e2\u06dc\u06e7";
                            continue;
                        case 1004493462:
                            state = "\u06eb\u06db\u06e8\u06d8\u06e6\u06e5\u06d8\u06e5\u06e6\u06e8\u06d7\u06e2\u06e1\u06dc\u06db\u06e8\u06d8\u06e2";
                            continue;
                        case 1104130938:
                            state = "\u06ec\u06d6\u06e5\u06d8\u06d9\u06e5\u06e6\u06d8\u06eb\u06d7\u06db\u06d8\u06ec\u06e2\u06e2\u06dc\u06ec\u06d8\u06e0\u06e5\u06d8\u06e1\u06e6\u06e1\u06d8\u06e7\u06d9\u06e5\u06d8\u06e2\u06db\u06e7";
                            // The last of the three table choices. Each one moves straight on to a
                            // state that uses contentUri.
                            contentUri = imageUri;
                            continue;
                        case 1155633379: {
                            String innerState = "\u06d9\u06e2\u06d8\u06d8\u06e1\u06e4\u06d9\u06e6\u06db\u06e5\u06e7\u06e0\u06d7\u06e4\u06d8\u06d8\u06e7\u06d6\u06e0\u06e5\u06e4\u06d8\u06d8\u06e4\u06ec\u06da\u06e7\u06db\u06df";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x43fcbc70) {
                                    case -1886291344:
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
                            // A plain break leaves only the switch, so control reaches the same
                            // state assignment as break l4.
                            break;
                        case 1355974547:
                            return null;
                        case 1572115123:
                            audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            state = "\u06d9\u06d9\u06db\u06d7\u06db\u06dc\u06d8\u06e5\u06e6\u06d6\u06d8\u06df\u06e2\u06e2\u06e1\u06d9\u06e2\u06da\u06d8\u06ec\u06d8\u06e8\u06d8";
                            continue;
                        case 1617983422:
                            // Joins the external storage root with the part after the colon. For
                            // split[1] = "Download/a.txt", the result is the root's absolute path
                            // followed by "/Download/a.txt". As with the /storage branch, a
                            // missing colon makes split[1] throw.
                            return Environment.getExternalStorageDirectory().getAbsolutePath().concat("/").concat(split[1]);
                        case 1732165373:
                            // The volume part before the first colon. It is compared with
                            // "primary" to choose between the two path builders.
                            storageType = split[0];
                            state = "\u06d9\u06d7\u06e1\u06d8\u06d8\u06e8\u06e8\u06d8\u06d8\u06df\u06e7\u06d8\u06e0\u06e8\u06d8\u06dc\u06e0\u06e6\u06d8";
                            continue;
                        case 1837695327:
                            // Same document id as docId, but split so that the type and the
                            // numeric id can be read separately.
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
                                        // A null uri must be caught here, before any case calls
                                        // getAuthority, getScheme or getPath on it.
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
                                        // Only the exact, case-sensitive "primary" matches. Every
                                        // other volume name takes the other branch.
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
                                        // Leaves the l4 block, which lands on the same state
                                        // assignment as the plain break.
                                        break l4;
                                    case -245607296:
                                        state = "\u06e6\u06ec\u06eb\u06ec\u06e0\u06d8\u06d8\u06ec\u06eb\u06e5\u06d8\u06e7\u06df\u06e2\u06e7\u06ec\u06e5\u06d8";
                                        continue l1;
                                    case 2024261571:
                                        innerState = "\u06d8\u06e2\u06e1\u06d8\u06e7\u06eb\u06d7\u06e7\u06e8\u06e5\u06e6\u06df\u06d6\u06e2\u06da\u06e5\u06e0\u06dc\u06dc\u06d9\u06e0\u06d6\u06e2\u06d7\u06d9\u06e5";
                                        continue;
                                    case 2085675875:
                                        // Compares only the scheme string, so "FILE" or null does
                                        // not match.
                                        innerState = "file".equals(scheme) ? "\u06e1\u06dc\u06e8\u06e2\u06eb\u06e6\u06db\u06e0\u06dc\u06d7\u06d9\u06d9\u06e0\u06df\u06e0" : "\u06e6\u06e6\u06e7\u06e8\u06d7\u06d6\u06e1\u06e8\u06df\u06d9\u06ec\u06d7\u06e7\u06d8\u06d8\u06e2\u06e1\u06e4\u06e6\u06e4\u06e6\u06d8\u06d6\u06e4\u06ec\u06da\u06df\u06eb";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                        case 1889434361:
                            // Returns the path recorded by whichever step ran last: the Uri's own
                            // path, the query result, or null.
                            return filePath;
                        case 1896866736:
                            // Used whole by the downloads and raw-prefix steps. Other steps
                            // re-read and split the same id.
                            docId = DocumentsContract.getDocumentId(uri);
                            state = "\u06d9\u06d6\u06e8\u06da\u06e4\u06df\u06d8\u06eb\u06e1\u06d8\u06d7\u06d6\u06e2\u06e4\u06da\u06e0";
                            continue;
                        case 2068662561: {
                            String innerState = "\u06e0\u06e4\u06e6\u06d8\u06e6\u06e5\u06e8\u06d8\u06df\u06e4\u06e6\u06e5\u06d6\u06e6\u06e1\u06e0\u06e8\u06d8\u06e0\u06df\u06db\u06e8\u06e8\u06d8\u06e5\u06d9\u06e8";
                            while (true) {
                                switch (innerState.hashCode() ^ 0xd5b453fc) {
                                    case -521308628:
                                        // Only the exact "content" scheme matches. Other schemes
                                        // go to the other branch.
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
                    // Reached only by the plain break in the switch and by break l4.
                    state = "\u06ec\u06e5\u06e1\u06d8\u06e2\u06e6\u06d8\u06d8\u06db\u06e7\u06e0\u06e5\u06e0\u06e7\u06e6\u06e6\u06d8\u06d8\u06d9\u06db\u06da";
                    continue;
                }
                // Reached only by break l3.
                state = "\u06e8\u06dc\u06e8\u06d8\u06d9\u06df\u06da\u06e0\u06da\u06df\u06e6\u06e0\u06d8\u06e5\u06d6\u06d6\u06d8\u06df\u06e2\u06db\u06e8";
                continue;
            }
            // Reached only by break l2. Afterwards the outer loop dispatches again on the new
            // state.
            state = "\u06e7\u06e8\u06da\u06eb\u06d9\u06e2\u06e1\u06d6\u06e5\u06e6\u06e8\u06d6\u06d8\u06ec\u06d8\u06d8\u06d6\u06e5\u06d6\u06e7\u06e6\u06d8\u06db\u06e1\u06e7\u06e1\u06e5\u06d8";
        }
    }
}
