package com.wm.common.privacy;

import android.app.Activity;
import android.app.AlertDialog;

import com.wm.common.CommonConfig;
import com.wm.common.R;

/**
 * Entry point for the privacy-policy update dialog and the policy and user-protocol web pages; the
 * shared instance lives in PrivacyManagerHolder.
 */
public final class PrivacyManager {

    public interface Callback {
        void onSure();

        void onCancel();
    }


    /**
     * INSTANCE is built once, during the holder's class initialization, which the JVM performs
     * only once, so no explicit locking is needed.
     */
    public static final class PrivacyManagerHolder {
        public static final PrivacyManager INSTANCE = new PrivacyManager();

        public static PrivacyManager access$000() {
            return INSTANCE;
        }
    }

    /**
     * Always passes true as the middle argument and returns that call's dialog unchanged.
     */
    public AlertDialog showPolicyUpdateDialog(Activity activity, Callback callback) {
        String str = "\u06d8\u06e5\u06dc\u06da\u06e4\u06d6\u06d9\u06e7\u06ec\u06e2\u06d7\u06d8\u06e0\u06d8\u06dc\u06e7\u06ec\u06df\u06e4\u06db\u06d6\u06d8\u06db\u06da\u06df\u06e2\u06d6\u06e1";
        // The loop ends only at a return; each case replaces str, and the next pass picks a case
        // from str's hash mixed with two constants.
        while (true) {
            switch ((str.hashCode() ^ 0x1cd) ^ 0xf27a1db4) {
                case -1997978361:
                    str = "\u06e2\u06d6\u06d8\u06d8\u06d8\u06df\u06e8\u06d8\u06db\u06dc\u06e7\u06d8\u06e1\u06d9\u06e7\u06e5\u06e8\u06dc\u06e0\u06e8\u06e1\u06d8\u06d6\u06e7\u06e8\u06d8\u06eb\u06db\u06db";
                    break;
                case -966068049:
                    str = "\u06e0\u06e6\u06e6\u06d9\u06d8\u06d7\u06e6\u06d8\u06e7\u06d8\u06eb\u06e6\u06e1\u06ec\u06d6\u06e1\u06d8\u06e1\u06e5\u06e6\u06d8\u06e0\u06e8\u06eb\u06eb\u06df\u06e0";
                    break;
                case -802842115:
                    str = "\u06e7\u06da\u06dc\u06eb\u06df\u06e0\u06e1\u06e4\u06d7\u06e2\u06d6\u06e6\u06d7\u06d9\u06e5\u06d8";
                    break;
                case 1462156626:
                    return showPolicyUpdateAndCheckDialog(activity, true, callback);
                default:
                    break;
            }
        }
    }

    /**
     * Uses activity for its string resource, so it must not be null.
     */
    public void toPrivacyPolicyWeb(Activity activity) {
        String str = "\u06eb\u06d9\u06d8\u06df\u06ec\u06d6\u06d8\u06db\u06e8\u06dc\u06e6\u06e1\u06ec\u06e0\u06ec\u06eb\u06e0\u06eb\u06ec\u06d8\u06e5\u06e4\u06e0\u06dc\u06d7";
        while (true) {
            switch ((str.hashCode() ^ 0x2b1) ^ 0x374dd363) {
                case -1532416023:
                    return;
                case -1243998733:
                    str = "\u06e4\u06e7\u06e0\u06dc\u06e4\u06eb\u06dc\u06ec\u06d9\u06e1\u06e8\u06da\u06d7\u06eb\u06da";
                    break;
                case -273546489:
                    // URL and file name are read from CommonConfig on every call, so config
                    // changes apply to the next call.
                    WebActivity.toWeb(activity, CommonConfig.getInstance().getPolicyUrl(), activity.getString(R.string.wm_privacy_policy), CommonConfig.getInstance().getPolicyFileName());
                    str = "\u06e0\u06e5\u06e0\u06db\u06d6\u06d8\u06d7\u06e4\u06ec\u06eb\u06e4\u06e6\u06d8\u06e8\u06d8\u06e8\u06e6\u06d9\u06da\u06ec\u06e8\u06d8\u06d6\u06d6\u06e0";
                    break;
                case 545188708:
                    str = "\u06eb\u06da\u06d7\u06e0\u06df\u06d6\u06d8\u06d8\u06d8\u06dc\u06eb\u06e1\u06e7\u06d8\u06d8\u06da\u06e1\u06dc\u06d8\u06d6";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Same flow as toPrivacyPolicyWeb, with the protocol URL, title and file name.
     */
    public void toUserProtocolWeb(Activity activity) {
        String str = "\u06e8\u06d9\u06e1\u06d8\u06d7\u06ec\u06d9\u06d6\u06e0\u06e2\u06da\u06eb\u06db\u06e0\u06e1\u06e7\u06e5\u06eb\u06d6";
        while (true) {
            switch ((str.hashCode() ^ 0x2a8) ^ 0x941a6702) {
                case -1608027886:
                    str = "\u06e1\u06e8\u06d6\u06d6\u06e7\u06d8\u06ec\u06db\u06e8\u06da\u06e1\u06d8\u06e5\u06db\u06e8\u06d8\u06db\u06d7\u06d8\u06d8\u06e1\u06e2\u06dc\u06d8\u06db\u06da\u06d9";
                    break;
                case -1075110879:
                    str = "\u06e4\u06d7\u06d7\u06e6\u06e4\u06e1\u06d8\u06d6\u06e2\u06d7\u06e4\u06d6\u06d8\u06d7\u06d9\u06e7";
                    break;
                case 1419800219:
                    WebActivity.toWeb(activity, CommonConfig.getInstance().getProtocolUrl(), activity.getString(R.string.wm_user_protocol), CommonConfig.getInstance().getProtocolFileName());
                    str = "\u06db\u06dc\u06d8\u06e4\u06e2\u06dc\u06d8\u06e0\u06e2\u06e1\u06d8\u06e6\u06d7\u06e1\u06d8\u06e7\u06df\u06ec";
                    break;
                case 1685341448:
                    return;
                default:
                    break;
            }
        }
    }
}
