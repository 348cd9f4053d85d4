package com.wm.common.privacy;

/**
 * What a splash screen starts once the privacy policy is agreed: onInit runs the common start
 * (PrivacyManager$1: CommonConfig, analysis if isInitAnalysisSdk(), ad limits) and then
 * initThirdSdk(fromType).
 */
public abstract class SdkInitListener {

    public abstract boolean isInitAnalysisSdk();

    public abstract void initThirdSdk(int fromType);

    public void onInit(int fromType) {
        new PrivacyManager$1(PrivacyManager.getInstance(), this, fromType).onPrivacyAgree(fromType);
    }
}
