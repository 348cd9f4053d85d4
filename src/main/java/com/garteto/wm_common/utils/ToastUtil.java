/*
 * Shows a short text message through one Toast kept in a static field. The method runs a loop over
 * string states: each pass hashes the current state, XORs the hash with a mask and runs the
 * matching case, which does one step and names the next state. The steps build a Toast from the
 * application context and store it in the field, copy the field into a local and set its text,
 * show the stored Toast, and return. A nested loop chooses its next state by whether the static
 * Toast is null.
 */
package com.garteto.wm_common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Shared by every call to showToast; the makeText step writes it, and the copy and show steps
     * read it.
     */
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        Toast current = null;
        String state = "\u06d9\u06e8\u06df\u06e2\u06d6\u06dc\u06d8\u06d7\u06db\u06e8\u06db\u06e8\u06d8\u06da\u06db\u06d9\u06df\u06e0\u06d8\u06e8\u06dc\u06e8";
        outer:
        while (true) {
            // The next case comes from the state's hash XORed with a fixed mask; a hash that
            // matches no case leaves state as it is and loops again.
            switch ((state.hashCode()) ^ ((0xd5) ^ (0xf54dfba3))) {
                case -1698775378: {
                    String innerState = "\u06e4\u06eb\u06d7\u06eb\u06da\u06e1\u06e4\u06ec\u06e8\u06d8\u06e6\u06d9\u06dc\u06eb\u06e6\u06d8\u06d8\u06dc\u06eb\u06e1\u06eb\u06e1\u06db\u06e0\u06e1";
                    while (true) {
                        switch (innerState.hashCode() ^ 0xdc2ef783) {
                            case -1286626411:
                                state = "\u06d7\u06e8\u06e2\u06e5\u06da\u06d6\u06d8\u06e0\u06e7\u06e0\u06e7\u06e7\u06e1\u06e6\u06d8\u06d6\u06e8\u06e7\u06d9\u06e4\u06d7\u06e2\u06d8\u06e7\u06df\u06e6\u06d8\u06d8";
                                continue outer;
                            case -933113687:
                                innerState = "\u06db\u06d8\u06e5\u06df\u06da\u06e4\u06d6\u06d8\u06e1\u06e8\u06d6\u06db\u06e7\u06e1";
                                continue;
                            case 1488662026:
                                state = "\u06da\u06e0\u06e8\u06d8\u06e8\u06e1\u06e5\u06d8\u06e2\u06e5\u06df\u06e2\u06e0\u06ec\u06dc\u06db\u06e8\u06e1\u06ec\u06d7\u06e1\u06e6\u06e8";
                                continue outer;
                            case 1662701885:
                                // This is the only place that tests the shared Toast, so whether
                                // one already exists decides which inner state, and so which outer
                                // step, comes next.
                                innerState = (toast == null ?
                                              "\u06da\u06e7\u06ec\u06e1\u06df\u06dc\u06db\u06d9\u06eb\u06e7\u06e1\u06d9\u06df\u06e5\u06e6\u06ec\u06ec\u06df\u06d9\u06e4\u06e8\u06d8\u06e6\u06db\u06da\u06d8\u06d6\u06e2"
                                              : "\u06e1\u06da\u06e6\u06d6\u06df\u06dc\u06e8\u06e6\u06e6\u06db\u06db\u06d9\u06e7\u06e2\u06df\u06d8\u06d7\u06db\u06d9\u06e6\u06d8\u06e6\u06e0\u06ec");
                                continue;
                            default:
                                continue;
                        }
                    }
                }
                case -837759262:
                    state = "\u06d8\u06dc\u06e5\u06eb\u06e1\u06e8\u06d8\u06e4\u06e5\u06e4\u06dc\u06e4\u06e4\u06dc\u06df\u06df\u06dc\u06dc\u06d6";
                    continue;
                case -832392279:
                    // current starts as null and is set only by the copy step below, so this step
                    // depends on that step having run earlier in the same call.
                    current.setText(msg);
                    state = "\u06d8\u06e0\u06da\u06e7\u06ec\u06df\u06e0\u06e4\u06e1\u06d8\u06da\u06dc\u06db\u06eb\u06e6\u06e8\u06da\u06e0\u06e4";
                    continue;
                case -487870708:
                    current = ToastUtil.toast;
                    state = "\u06ec\u06e6\u06e2\u06dc\u06db\u06e5\u06e8\u06ec\u06e2\u06e0\u06ec\u06e5\u06e7\u06d8\u06ec\u06da";
                    continue;
                case 552552668:
                    state = "\u06d8\u06e0\u06da\u06e7\u06ec\u06df\u06e0\u06e4\u06e1\u06d8\u06da\u06dc\u06db\u06eb\u06e6\u06e8\u06da\u06e0\u06e4";
                    continue;
                case 1709425690:
                    // The application context is used instead of the caller's, so the static Toast
                    // keeps no reference to a short-lived context such as an activity.
                    ToastUtil.toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                    state = "\u06e1\u06ec\u06d8\u06d8\u06e0\u06e8\u06d8\u06e8\u06e2\u06dc\u06d6\u06eb\u06e6\u06e0\u06e5\u06e7\u06d8";
                    continue;
                case 1729071207:
                    // The only exit from the state loop.
                    return;
                case 1848215121:
                    // Shows whatever Toast the static field holds, whether this call built it or
                    // an earlier call did.
                    ToastUtil.toast.show();
                    state = "\u06da\u06e2\u06db\u06db\u06db\u06d6\u06e2\u06dc\u06d6\u06dc\u06d8\u06d6\u06e0\u06e1\u06e5\u06ec\u06d8\u06da\u06e5\u06e2\u06e1\u06dc\u06e8\u06d8\u06e8\u06e6\u06d8\u06d8";
                    continue;
                case 2048287288:
                    state = "\u06d6\u06e7\u06e6\u06dc\u06d9\u06ec\u06da\u06d8\u06d7\u06da\u06da\u06db\u06e5\u06d8\u06d9\u06e5\u06d6\u06d6\u06d8\u06e6\u06d8\u06dc\u06d8\u06eb\u06e7\u06db";
                    continue;
                default:
                    continue;
            }
        }
    }
}
