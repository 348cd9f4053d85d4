package com.wm.common.privacy;

public final class PrivacyManager {
    public static final String IS_FIRST_LAUNCHER = "isFirstLauncher";
    public static final String LOCAL_PRIVACY_POLICY_VERSION = "localPrivacyPolicyVersion";

    public static final String REMOTE_PRIVACY_POLICY_VERSION = "remotePrivacyPolicyVersion";

    public static final String IS_PRIVACY_POLICY_AGREE = "isPrivacyPolicyAgree";

    public static final String IS_EXIT_WHEN_DISAGREE_PRIVACY_POLICY = "isExitWhenDisagreePrivacyPolicy";

    public static final String IS_SHOW_UPDATE_PRIVACY_POLICY = "isShowUpdatePrivacyPolicy";
    public static final String IS_PRIVACY_POLICY_UPDATE_AGREE = "isPrivacyPolicyUpdateAgree";

    /**
     * Styles are plain ints, so callers must pass one of these three.
     */
    public static final int POLICY_STYLE_DISAGREE_ONLY_NOTICE = 0;
    public static final int POLICY_STYLE_DISAGREE_EXIT_APP = 1;
    public static final int POLICY_STYLE_DISAGREE_SHOW_CONFIRM_DIALOG = 2;

    /**
     * Private constructor: the class only holds keys, style codes and the Callback type, so it is
     * never instantiated.
     */
    private PrivacyManager() {
    }

    /**
     * Both methods are abstract, so implementers must handle each outcome.
     */
    public interface Callback {
        void onSure();

        void onCancel();

    }
}
