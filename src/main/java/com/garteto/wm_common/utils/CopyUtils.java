/*
 * Copies a string to the system clipboard as plain text. copy is a loop that switches on a hash of
 * a local state string and ends when the return state is reached.
 */
package com.garteto.wm_common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtils {
    public static void copy(Context context, String text) {
        String state = "\u06d7\u06db\u06dc\u06d8\u06d7\u06d8\u06d8\u06e4\u06dc\u06db\u06da\u06e7\u06e8\u06d8\u06e5\u06e8\u06e0\u06e6\u06e6\u06e6\u06d8\u06d8\u06e4\u06e1\u06eb\u06eb\u06dc\u06d8\u06d9\u06e1\u06e8\u06d8";

        // State machine: each step is selected by the hash of the current state string.
        while(true) {
            // A key with no matching case re-dispatches the same state, so the only exit is the
            // return case.
            switch(state.hashCode() ^ 0x253 ^ 0xd72ac30a) {
            case -1813153990:
                state = "\u06eb\u06da\u06d9\u06e8\u06e4\u06dc\u06e8\u06e5\u06e2\u06e2\u06d8\u06da\u06dc\u06eb\u06e0";
                continue;
            case -1625133590:
                return;
            case 1148427077:
                state = "\u06d6\u06e7\u06e5\u06e6\u06db\u06da\u06e0\u06e0\u06e2\u06d8\u06d7\u06dc\u06d8\u06d7\u06eb\u06e6\u06e4\u06e0\u06e6";
                continue;
            // Looks up the service by the same name as Context.CLIPBOARD_SERVICE. It wraps the
            // text in a plain-text ClipData labelled "Label" and sets it as the primary clip,
            // which replaces the current clipboard content.
            case 1518975997:
                ((ClipboardManager) context.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("Label", text));
                state = "\u06e1\u06d9\u06e8\u06d8\u06da\u06e7\u06ec\u06df\u06e1\u06df\u06e4\u06ec\u06e5\u06e7\u06dc\u06e5\u06dc\u06df\u06e1\u06d8";
                continue;
            default:
                continue;
            }
        }
    }
}
