/*
 * Watches the phone number field of LoginDialog2 and keeps its clear icon in step with the text.
 * afterTextChanged runs the base class callback and a state loop. The loop's branches test whether
 * the text is non-empty and whether the clear ImageView is currently shown, and set that view to
 * VISIBLE or GONE. The dialog and the image view are handed in once through the constructor and
 * never replaced.
 */
package com.wm.common.user.view.loginDialog.dialog;

import android.text.Editable;
import android.view.View;
import android.widget.ImageView;

import com.wm.common.user.view.loginDialog.callback.TextWatcherImpl;

/**
 * 手机号码编辑框监听器
 */
public class LoginDialog2$3 extends TextWatcherImpl {

    public final LoginDialog2 loginDialog2;
    /**
     * The clear-number icon whose visibility this listener switches. It must be non-null, because
     * afterTextChanged calls isShown and setVisibility on it without a check.
     */
    public final ImageView ivClearPhoneNumber;

    /**
     * Both references are final and set only here, so one watcher serves one dialog and one icon
     * for its whole lifetime.
     */
    public LoginDialog2$3(final LoginDialog2 loginDialog2, final ImageView ivClearPhoneNumber){

        this.loginDialog2 = loginDialog2;
        this.ivClearPhoneNumber = ivClearPhoneNumber;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Outer state string. Its hashCode, XORed with 0x2f7 and a second constant, selects the
        // outer case, and each case either acts, picks the next state, or returns.
        String s1 = "\u06e6\u06d7\u06dc\u06d8\u06da\u06d6\u06dc\u06e5\u06e5\u06e4\u06e8\u06e0\u06eb\u06e1\u06e8\u06e8\u06e7\u06e4\u06d8\u06d8";
        // Label that the inner loops use to hand a new outer state back with continue loop.
        loop:
        while (true) {
            // Target of break dispatch: leaving the switch this way falls through to the
            // assignment after it, which sets the same state string as the GONE branch.
            dispatch:
            switch (s1.hashCode() ^ 0x2f7 ^ 0xe4e83889) {
                // Leaves the switch with a plain break, so it reaches the same fallback assignment
                // as break dispatch.
                case -1850952098:
                    break;
                case -1622387871:
                    s1 = "\u06db\u06dc\u06d8\u06d8\u06e8\u06ec\u06ec\u06e4\u06d9\u06da\u06d9\u06e5\u06d7\u06da\u06eb\u06e1\u06d8";
                    continue;
                // Branches on text length in an inner loop keyed on s3 XORed with its own
                // constant. The length test chooses between two next s3 values, and two other
                // cases return to the outer loop with a new s1.
                case -1248029576: {
                    String s3 = "\u06d6\u06ec\u06da\u06e1\u06e6\u06da\u06ec\u06d8\u06e2\u06e5\u06dc\u06db\u06da\u06d9\u06d7\u06e0\u06e2\u06e1\u06d8\u06ec\u06d8\u06d6\u06d8";
                    while (true) {
                        switch (s3.hashCode() ^ 0x92856248) {
                            case -742843219:
                                s3 = "\u06e8\u06db\u06e1\u06d8\u06db\u06e5\u06d8\u06e1\u06e6\u06e4\u06e7\u06e8\u06dc\u06e6\u06e8\u06da\u06e0\u06e5\u06d6\u06e7\u06d9\u06e2\u06e6\u06e0\u06dc";
                                continue;
                            case 901638376:
                                // Uses toString().length() > 0, so an empty field and a non-empty
                                // one take different inner paths. A field holding only spaces,
                                // such as " ", has length 1 and counts as non-empty.
                                s3 = editable.toString().length() > 0 ? "\u06e2\u06e1\u06e6\u06d8\u06e1\u06da\u06e6\u06d8\u06d8\u06e2\u06d8\u06d8\u06e2\u06eb\u06d8\u06ec\u06e6\u06e8" : "\u06e1\u06d7\u06da\u06e5\u06e1\u06e6\u06e0\u06d8\u06e6\u06d8\u06e6\u06e8\u06e6\u06d8\u06e2\u06e8\u06e2\u06e8\u06d9\u06e8\u06e2\u06e1\u06d9\u06dc\u06e4\u06da";
                                continue;
                            case 1283770559:
                                s1 = "\u06e7\u06db\u06e6\u06d7\u06d7\u06d8\u06d8\u06d9\u06e5\u06d9\u06e5\u06d7\u06e1\u06d8\u06e5\u06d6\u06d6\u06e6\u06d6\u06e4\u06e4\u06e0\u06e1\u06d8\u06d6\u06d6\u06df\u06e6\u06da\u06e6";
                                continue loop;
                            case 1877991331:
                                s1 = "\u06e0\u06e2\u06e7\u06e2\u06e6\u06ec\u06e5\u06e8\u06e0\u06e6\u06e4\u06d8\u06d8\u06df\u06e4\u06e1\u06d8\u06e5\u06e2\u06d6\u06dc\u06e2\u06e5\u06db\u06e2\u06e6\u06eb\u06e0";
                                continue loop;
                            default:
                                continue;
                        }
                    }
                }
                // Shows the clear icon, then moves to the next outer state.
                case -1243078777:
                    ivClearPhoneNumber.setVisibility(View.VISIBLE);
                    s1 = "\u06d7\u06ec\u06d7\u06e4\u06e8\u06db\u06ec\u06e8\u06db\u06e0\u06eb\u06e8\u06e7\u06e1\u06d6\u06e6\u06d7\u06e6\u06d8\u06e2\u06e7\u06df\u06df\u06d6\u06e5";
                    continue;
                // Inner loop that tests whether the icon is not shown. One exit goes back to the
                // outer loop with a new state, and another breaks out of the switch.
                case -15844412: {
                    String s4 = "\u06e4\u06df\u06d9\u06e6\u06e0\u06e8\u06eb\u06e2\u06dc\u06e0\u06e0\u06da\u06e7\u06e5\u06d6\u06d8\u06dc\u06e2\u06e4\u06e0\u06e7\u06d9\u06e8\u06d8\u06d8";
                    while (true) {
                        switch (s4.hashCode() ^ 0x4166ba45) {
                            case -1461890492:
                                s4 = "\u06e5\u06e7\u06e4\u06df\u06eb\u06e6\u06e2\u06d7\u06e8\u06d8\u06e4\u06e1\u06d9\u06e5\u06e6\u06d8\u06d8\u06d9\u06d8\u06e7\u06d8\u06e0\u06d7\u06d9\u06d7\u06ec\u06ec";
                                continue;
                            case -786579702:
                                // Negates isShown, which returns false not only when this view is
                                // hidden but also when any ancestor is not visible.
                                s4 = !ivClearPhoneNumber.isShown() ? "\u06dc\u06da\u06e5\u06d8\u06df\u06db\u06d9\u06e0\u06e7\u06ec\u06db\u06d7\u06e4\u06d7\u06e1\u06d8\u06e2\u06d7\u06e5\u06d8\u06e4\u06e5\u06d8\u06e7\u06e8\u06e7\u06d8\u06df\u06e2\u06e6" : "\u06e1\u06df\u06dc\u06e8\u06e1\u06e8\u06da\u06e4\u06d8\u06e6\u06e4\u06d8\u06dc\u06ec\u06d7\u06e4\u06db\u06df\u06ec";
                                continue;
                            case -745551829:
                                break dispatch;
                            case 1160701344:
                                s1 = "\u06df\u06df\u06dc\u06d8\u06da\u06eb\u06db\u06e4\u06e1\u06e5\u06d8\u06eb\u06d7\u06e8\u06d8\u06db\u06e4\u06db\u06e4\u06e6\u06e0\u06d8\u06e0\u06e7";
                                continue loop;
                            default:
                                continue;
                        }
                    }
                }
                // The only return in this method; every other path comes back round the outer
                // loop.
                case 488145574:
                    return;
                // Runs the base TextWatcherImpl callback, whose own loop changes neither the text
                // nor the icon.
                case 763219051:
                    super.afterTextChanged(editable);
                    s1 = "\u06d9\u06e8\u06dc\u06eb\u06e5\u06e1\u06d8\u06df\u06da\u06e5\u06ec\u06e2\u06d7\u06eb\u06e0\u06dc\u06d8";
                    continue;
                // Hides the clear icon. View.GONE also frees the space the icon took in the
                // layout, unlike INVISIBLE.
                case 1157982539:
                    ivClearPhoneNumber.setVisibility(View.GONE);
                    s1 = "\u06d6\u06e0\u06e1\u06d8\u06e6\u06e2\u06d8\u06d8\u06df\u06d8\u06e6\u06d8\u06d6\u06e8\u06db\u06e7\u06df\u06e5\u06d8\u06d6\u06da\u06d6\u06d8\u06e5\u06d6\u06db";
                    continue;
                case 1301016834:
                    s1 = "\u06e0\u06d7\u06ec\u06e5\u06da\u06e1\u06d8\u06e2\u06ec\u06eb\u06db\u06e6\u06d6\u06d8\u06eb\u06e6\u06e1\u06d8";
                    continue;
                // Inner loop that tests whether the icon is shown, the counterpart of the
                // not-shown test above. Its exits mirror that loop's: one breaks out of the switch
                // and one returns a new outer state.
                case 1867727335: {
                    String s2 = "\u06d6\u06e8\u06d6\u06eb\u06e5\u06e8\u06e1\u06dc\u06dc\u06d8\u06ec\u06e4\u06dc\u06d8\u06e8\u06d9\u06e0\u06e2\u06e2";
                    while (true) {
                        switch (s2.hashCode() ^ 0x906b51bb) {
                            case -1888212446:
                                break dispatch;
                            case -57051423:
                                s2 = ivClearPhoneNumber.isShown() ? "\u06d8\u06e4\u06dc\u06df\u06eb\u06df\u06e2\u06e8\u06e7\u06d8\u06d8\u06d6\u06d8\u06db\u06d7\u06e8\u06db\u06d8\u06d8\u06e5\u06d9\u06e6\u06d8\u06d6\u06dc\u06d8" : "\u06d8\u06e4\u06e1\u06d8\u06d6\u06eb\u06e2\u06e1\u06df\u06dc\u06d8\u06e0\u06ec\u06dc\u06db\u06e7\u06e0\u06d9\u06d7\u06d6\u06d9\u06d7\u06d8\u06d8\u06e7\u06d9\u06df\u06e4\u06e8\u06dc";
                                continue;
                            case 334919814:
                                s2 = "\u06e5\u06df\u06e4\u06e0\u06e4\u06e8\u06d8\u06d6\u06e6\u06e0\u06d9\u06eb\u06dc\u06d8\u06e1\u06e0\u06dc\u06d8\u06e1\u06e6\u06dc\u06d8\u06e2\u06df\u06dc\u06d8";
                                continue;
                            case 968273038:
                                s1 = "\u06eb\u06e5\u06e2\u06e2\u06e1\u06e6\u06d8\u06d9\u06e6\u06d8\u06ec\u06da\u06d8\u06d6\u06dc\u06db\u06eb\u06db\u06da\u06d9\u06dc\u06e5";
                                continue loop;
                            default:
                                continue;
                        }
                    }
                }
                default:
                    continue;
            }
            // Reached only after a break out of the switch. It sets the same state string that
            // follows hiding the icon.
            s1 = "\u06d6\u06e0\u06e1\u06d8\u06e6\u06e2\u06d8\u06d8\u06df\u06d8\u06e6\u06d8\u06d6\u06e8\u06db\u06e7\u06df\u06e5\u06d8\u06d6\u06da\u06d6\u06d8\u06e5\u06d6\u06db";
        }
    }
}
