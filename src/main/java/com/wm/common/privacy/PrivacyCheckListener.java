package com.wm.common.privacy;

/**
 * Told by PrivacyManager.privacyPolicyCheck that the privacy policy is agreed, with the caller's
 * code.
 */
public interface PrivacyCheckListener {

    void onPrivacyAgree(int code);

    /**
     * Whether the analysis SDK starts with the others once the policy is agreed.
     */
    default boolean isInitAnalysis() {
        return true;
    }
}
