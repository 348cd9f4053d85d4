package com.wm.common.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import com.wm.common.util.SPUtil;

/**
 * Final class with no fields shown. Every method is an instance method, so callers need an
 * instance even though no state is kept here.
 */
public final class PrivacyManager {

    /**
     * Two outcomes for the dialog callback. showPolicyCheckDialog passes the Callback through
     * unchanged at 157.
     */
    public interface Callback {
        void onCancel();

        void onSure();
    }

    // Control flow is flattened into a string-hash state machine.
    public boolean hasAgreePrivacyPolicy() {
        String str = "\u06db\u06eb\u06d8\u06e2\u06d8\u06e8\u06e6\u06ec\u06e2\u06da\u06d9\u06e5\u06e4\u06da\u06d9\u06e2\u06e2";
        while (true) {
            // The next step is chosen by this hash, not by the order of the cases. A state string
            // whose hash matches no label hits default with str unchanged, so the loop spins
            // forever. Any edited state string must still hash to a listed label.
            switch (str.hashCode() ^ 0x280 ^ 0x8fc3bea6) {
                case -1491027383:
                    str = "\u06ec\u06eb\u06e5\u06d8\u06e4\u06e1\u06e7\u06db\u06e6\u06eb\u06dc\u06e5\u06ec\u06e4\u06dc\u06e7\u06d9\u06df\u06e5\u06e4\u06e2\u06d7\u06e4\u06e8";
                    break;
                case 354755220:
                    // Defaults to false when the key was never written, so a fresh install counts
                    // as not agreed.
                    return SPUtil.getBoolean("isPrivacyPolicyAgree", false);
                default:
                    break;
            }
        }
    }

    public void privacyPolicyCheck(PrivacyCheckListener privacyCheckListener, int i) {
        String str = "\u06e7\u06e7\u06df\u06eb\u06da\u06db\u06e1\u06d9\u06db\u06e7\u06e5\u06d8\u06e6\u06e1\u06d9\u06df\u06d7";
        loop0:
        while (true) {
            switch (str.hashCode() ^ 0xf7 ^ 0xae72002c) {
                case -1417307271:
                // Both labels end the check. These returns are the only exits from the outer loop.
                case -786092669:
                    return;
                case -1350428310:
                    str = "\u06db\u06d6\u06d6\u06db\u06e0\u06e5\u06d8\u06e2\u06eb\u06d6\u06d8\u06e1\u06ec\u06e5\u06da\u06e6\u06e6\u06db\u06df\u06d6\u06d8\u06e7\u06e1\u06dc";
                    break;
                case -1291133261:
                    String str2 = "\u06e2\u06e4\u06e6\u06d7\u06da\u06e1\u06d8\u06dc\u06e5\u06e5\u06d8\u06e1\u06db\u06e4\u06e0\u06e8\u06e6";
                    // This inner loop is left only through continue loop0, so control never falls
                    // through into the case at 63.
                    while (true) {
                        switch (str2.hashCode() ^ 0xb3bebf24) {
                            case 430459778:
                                str = "\u06df\u06da\u06e5\u06d8\u06ec\u06dc\u06d8\u06ec\u06df\u06d9\u06ec\u06e2\u06db\u06da\u06d9\u06d6\u06d7\u06d6\u06df\u06eb\u06d9\u06d9\u06e7\u06d6\u06e4\u06e8\u06e2\u06dc\u06d8";
                                continue loop0;
                            case 773972320:
                                str = "\u06e4\u06dc\u06e7\u06e4\u06e7\u06e8\u06d8\u06d8\u06d7\u06d6\u06d8\u06db\u06d9\u06e1\u06d8\u06d8\u06e5\u06e1\u06d8\u06ec\u06db\u06d8\u06d8\u06e7\u06e6\u06eb\u06d9\u06e7\u06e6\u06d8\u06e6\u06df\u06db";
                                continue loop0;
                            case 786821930:
                                // The stored consent flag decides which inner state comes next.
                                // The method itself stores nothing.
                                str2 = hasAgreePrivacyPolicy() ? "\u06e8\u06dc\u06df\u06e6\u06eb\u06e5\u06d8\u06eb\u06e2\u06d8\u06d8\u06e6\u06dc\u06e4\u06d6\u06d8" : "\u06ec\u06da\u06eb\u06d9\u06e6\u06e7\u06dc\u06d6\u06eb\u06d8\u06e1\u06e2\u06d6\u06eb\u06e0";
                                break;
                            case 1479369586:
                                str2 = "\u06e4\u06e2\u06e1\u06d8\u06e7\u06df\u06e4\u06da\u06e6\u06d8\u06df\u06df\u06e7\u06da\u06d9\u06e8\u06d8\u06dc\u06e4\u06ec\u06e6\u06e7\u06d8\u06d8";
                                break;
                            default:
                                break;
                        }
                    }
                case -43972124:
                    str = "\u06e5\u06dc\u06d8\u06e1\u06ec\u06e8\u06db\u06d7\u06e1\u06d8\u06da\u06d8\u06d8\u06e7\u06e7\u06e2\u06ec\u06db\u06e0\u06db\u06db\u06d7\u06e6\u06da";
                    break;
                case 526673082:
                    // The listener gets i unchanged. This is the only place the listener is
                    // invoked.
                    privacyCheckListener.onPrivacyAgree(i);
                    str = "\u06df\u06da\u06e5\u06d8\u06ec\u06dc\u06d8\u06ec\u06df\u06d9\u06ec\u06e2\u06db\u06da\u06d9\u06d6\u06d7\u06d6\u06df\u06eb\u06d9\u06d9\u06e7\u06d6\u06e4\u06e8\u06e2\u06dc\u06d8";
                    break;
                case 846195749:
                    String str3 = "\u06d8\u06d9\u06d8\u06d8\u06d7\u06df\u06ec\u06d6\u06d8\u06e6\u06e4\u06e7\u06dc\u06d8\u06ec\u06e0\u06e0";
                    // Same pattern as the loop at 45: break re-runs the inner switch, and continue
                    // loop0 hands a new state to the outer switch.
                    while (true) {
                        switch (str3.hashCode() ^ 0x848ead9c) {
                            case -1986384294:
                                str = "\u06da\u06d9\u06e2\u06dc\u06dc\u06eb\u06e5\u06e7\u06d9\u06e2\u06e7\u06eb\u06da\u06d9\u06e8\u06d8\u06db\u06df\u06eb\u06df\u06d8\u06d9\u06eb\u06e2\u06e6\u06d8";
                                continue loop0;
                            case -1265788208:
                                // A null listener picks a different state from a non-null one. The
                                // listener is dereferenced only at 67.
                                str3 = privacyCheckListener == null ? "\u06e5\u06e7\u06e2\u06e8\u06d6\u06e6\u06e8\u06d8\u06dc\u06d9\u06e8\u06e0\u06e8\u06e6\u06e8\u06d8" : "\u06e4\u06e8\u06d8\u06d8\u06ec\u06e1\u06e4\u06e5\u06e8\u06e0\u06e1\u06db\u06eb\u06e5\u06db\u06e2\u06e0\u06e8\u06e6\u06e7\u06e8\u06e5\u06d8\u06d8\u06eb\u06da\u06eb\u06e8\u06e5";
                                break;
                            case 579031969:
                                str = "\u06e8\u06d6\u06e7\u06d8\u06e1\u06e7\u06e4\u06d7\u06d6\u06e8\u06da\u06df\u06d7\u06e6\u06da\u06e4\u06e8\u06d8";
                                continue loop0;
                            case 970158295:
                                str3 = "\u06d9\u06e2\u06dc\u06d8\u06e6\u06e7\u06e0\u06d7\u06d6\u06e7\u06dc\u06d7\u06e8\u06e4\u06d6\u06e0\u06e7\u06e7\u06d7\u06e5\u06d8\u06d8";
                                break;
                            default:
                                break;
                        }
                    }
                case 1926044457:
                    str = "\u06e0\u06e2\u06dc\u06e8\u06e2\u06e8\u06d8\u06e1\u06d6\u06e0\u06e0\u06e1\u06e7\u06eb\u06e7\u06d6\u06d8\u06e7\u06e0\u06ec\u06e6\u06e8\u06e2\u06df\u06d6\u06e0";
                    break;
                default:
                    break;
            }
        }
    }

    public void privacyPolicyCheckAndInitThirdSdk(SdkInitListener sdkInitListener) {
        String str = "\u06d8\u06ec\u06e6\u06d8\u06e8\u06d7\u06e7\u06e1\u06d8\u06d8\u06da\u06e2\u06e5\u06d8\u06d6\u06e6\u06d8\u06d8\u06e7\u06da\u06db\u06df\u06e5\u06dc\u06db\u06e1\u06d9\u06e6\u06d9\u06d8";
        while (true) {
            switch (str.hashCode() ^ 0x1f4 ^ 0x795f7f87) {
                case -1181526282:
                    str = "\u06dc\u06d8\u06e7\u06d8\u06d8\u06e1\u06e5\u06d8\u06e0\u06d9\u06e2\u06e0\u06dc\u06e6\u06d8\u06e6\u06d8\u06d6\u06d8\u06e6\u06eb\u06e7";
                    break;
                case -543469869:
                    // The one-argument overload always forwards 0 as the type.
                    privacyPolicyCheckAndInitThirdSdk(sdkInitListener, 0);
                    str = "\u06e7\u06d8\u06d8\u06dc\u06e4\u06d9\u06e4\u06df\u06d7\u06e5\u06d7\u06da\u06e0\u06e2\u06dc\u06e6\u06d7\u06d8\u06d8\u06e2\u06e0\u06e1\u06d8";
                    break;
                case 637650441:
                    str = "\u06da\u06e5\u06e5\u06d8\u06e8\u06db\u06e0\u06df\u06da\u06da\u06d8\u06e5\u06e2\u06d9\u06d6\u06eb\u06da\u06e1\u06d8\u06e6\u06e8\u06e7\u06e2\u06db\u06e0\u06da\u06e1\u06d6";
                    break;
                case 1179092217:
                    return;
                default:
                    break;
            }
        }
    }

    public void privacyPolicyCheckAndInitThirdSdk(SdkInitListener sdkInitListener, int i) {
        String str = "\u06e1\u06e2\u06e8\u06dc\u06d7\u06e5\u06d8\u06db\u06db\u06e0\u06ec\u06e8\u06e0\u06df\u06e0\u06eb\u06e2\u06e1\u06ec\u06d9\u06da\u06d9";
        while (true) {
            switch (str.hashCode() ^ 0xbc ^ 0x3c2fd6d) {
                case -722726780:
                    str = "\u06d7\u06df\u06e1\u06d8\u06e6\u06d6\u06d9\u06e5\u06db\u06e6\u06d7\u06e6\u06d9\u06e6\u06e2\u06e8\u06d8\u06d8\u06eb\u06dc";
                    break;
                case -221527889:
                    str = "\u06e5\u06e8\u06d8\u06ec\u06e4\u06d8\u06d8\u06e0\u06e1\u06dc\u06e5\u06eb\u06e8\u06e8\u06da\u06e5\u06d8\u06e5\u06e2\u06eb";
                    break;
                case 361253032:
                    // The anonymous listener captures sdkInitListener and i from this call. The
                    // same i is passed both to privacyPolicyCheck and later to onInit.
                    privacyPolicyCheck(new PrivacyCheckListener() {
                        // The type argument is ignored. onInit receives the outer i, which
                        // privacyPolicyCheck forwards unchanged, so both values match.
                        @Override
                        public void onPrivacyAgree(int type) {
                            // Privacy accepted: hand over to the SDK initialisation callback.
                            sdkInitListener.onInit(i);
                        }
                    }, i);
                    str = "\u06d8\u06d9\u06e8\u06d8\u06e8\u06e1\u06e5\u06da\u06e4\u06dc\u06d8\u06d9\u06d7\u06eb\u06e5\u06e8\u06e7\u06d8\u06e8\u06db\u06eb\u06e6\u06e6\u06d8\u06d8\u06dc\u06e2\u06e5";
                    break;
                case 612218445:
                    str = "\u06d6\u06d8\u06e4\u06d6\u06d9\u06e6\u06d8\u06d9\u06e1\u06e4\u06e6\u06df\u06d8\u06da\u06da\u06d8";
                    break;
                case 1489282294:
                    return;
                default:
                    break;
            }
        }
    }

    public AlertDialog showPolicyCheckDialog(Activity activity, Callback callback) {
        String str = "\u06d6\u06db\u06e6\u06d8\u06d8\u06d7\u06e6\u06e7\u06e6\u06dc\u06e8\u06eb\u06e2\u06dc\u06ec\u06e1\u06e5\u06e5\u06da\u06e7\u06df\u06dc\u06d7\u06e5\u06e7";
        while (true) {
            switch (str.hashCode() ^ 0xdb ^ 0x21f982) {
                case -1085274896:
                    // The check dialog is the update-and-check dialog called with false. Its
                    // return value is handed back as is.
                    return showPolicyUpdateAndCheckDialog(activity, false, callback);
                case -172331028:
                    str = "\u06e5\u06d8\u06e7\u06d8\u06db\u06ec\u06dc\u06dc\u06eb\u06d6\u06d8\u06e2\u06e7\u06e5\u06ec\u06d7\u06dc\u06d8";
                    break;
                case 651396201:
                    str = "\u06ec\u06e8\u06dc\u06e0\u06e7\u06ec\u06dc\u06e8\u06e5\u06e5\u06e2\u06da\u06d7\u06d8\u06e8\u06e2\u06d9";
                    break;
                case 1653327286:
                    str = "\u06e4\u06e4\u06e7\u06e4\u06e8\u06e7\u06d8\u06eb\u06d6\u06d8\u06ec\u06d7\u06d7\u06eb\u06e0\u06df\u06da\u06d7\u06e5\u06d8\u06e2\u06e1\u06d9\u06e5\u06eb\u06db\u06e7\u06d6";
                    break;
                default:
                    break;
            }
        }
    }
}
