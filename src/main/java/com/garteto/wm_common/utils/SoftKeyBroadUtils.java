/*
 * Hides or toggles the on-screen keyboard through the system InputMethodManager, which is looked
 * up from the Context by the service name "input_method". Both methods use a loop that switches on
 * a hash of a local state string XORed with constants. The manager call and the return are
 * separate cases of that loop. Neither method checks its arguments for null.
 */
package com.garteto.wm_common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyBroadUtils {
    /**
     * toggleSoftInput(0, 2) passes no show flags and 2 as the hide flags, which is
     * InputMethodManager.HIDE_NOT_ALWAYS. As a result, a keyboard that was shown with SHOW_FORCED
     * is not hidden by the toggle.
     */
    public static void toggleSoftKeyBroad(Context context) {
        String str = "\u06e0\u06dc\u06e8\u06d9\u06dc\u06e2\u06d8\u06e0\u06e1\u06d8\u06df\u06d6\u06db\u06dc\u06e8\u06df\u06eb\u06e1";
        while (true) {
            switch (str.hashCode() ^ 0x341 ^ 0x1988034) {
                case -2126289862:
                    return;
                case -1243215198:
                    str = "\u06e7\u06d9\u06dc\u06e6\u06eb\u06d8\u06eb\u06e1\u06da\u06da\u06e6\u06e8\u06df\u06db\u06d8\u06d8\u06db\u06d7\u06e6";
                    break;
                case 146929592:
                    ((InputMethodManager) context.getSystemService("input_method")).toggleSoftInput(0, 2);
                    str = "\u06e6\u06e6\u06df\u06e8\u06e8\u06da\u06d9\u06db\u06da\u06db\u06ec\u06db\u06e7\u06ec\u06d7\u06e1\u06e5\u06d8";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Hides the keyboard for the window that the given view belongs to, identified by
     * view.getWindowToken(). Passing 0 as the flags requests a plain hide with no conditions.
     */
    public static void hideSoftKeyBroad(Context context, View view) {
        String str = "\u06d7\u06d7\u06dc\u06d6\u06e4\u06da\u06db\u06e1\u06e7\u06e2\u06e2\u06d8\u06d8\u06ec\u06e8\u06eb\u06e1\u06e5\u06d6\u06d8\u06ec\u06df\u06e7\u06e8\u06ec\u06e4";
        while (true) {
            switch (str.hashCode() ^ 0x388 ^ 0x6df4714f) {
                case -1676390825:
                    str = "\u06dc\u06d7\u06e8\u06e1\u06e6\u06df\u06ec\u06d6\u06e0\u06e1\u06df\u06e8\u06d8\u06dc\u06e1\u06d8\u06e5\u06db\u06e2\u06d8\u06e5\u06d6\u06d8\u06e0\u06e2\u06dc\u06d8\u06df\u06dc\u06e8\u06d8";
                    break;
                case -1071287923:
                    str = "\u06e1\u06e2\u06e5\u06e7\u06d8\u06e6\u06d6\u06e1\u06d6\u06d8\u06e8\u06e1\u06df\u06e0\u06e0\u06eb\u06d9\u06e2\u06dc\u06d8";
                    break;
                case -949962368:
                    return;
                case 450203503:
                    ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    str = "\u06d9\u06d8\u06e5\u06eb\u06d8\u06e7\u06d8\u06e2\u06e5\u06db\u06dc\u06e4\u06e4\u06e4\u06d9\u06e8\u06d6\u06e5\u06dc\u06e1\u06dc\u06d9\u06e0\u06df\u06e2";
                    break;
                default:
                    break;
            }
        }
    }
}
