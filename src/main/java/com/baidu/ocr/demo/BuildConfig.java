package com.baidu.ocr.demo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    /*start lafonapps config*/
    public static final boolean showBannerView = true;
    public static final boolean showComfirmBeforeDownloadAppOnBannerViewClick = false;
    public static final boolean showSplashAd = true;
    public static final boolean showComfirmBeforeDownloadAppOnSplashAdClick = false;
    public static final boolean showInterstitialAd = false;
    public static final int probabilityValueForShowInterstitialAdWhenApplicationEnterForeground = 0;
    public static final boolean showAdButton = true;
    public static final boolean showRateButton = true;
    public static final int minAppLaunchCountToPromptToRateAppOnAppLaunched = 2;
    public static final int probabilityValueForPromptToRateAppWhenApplicationEnterForeground = 3;
    public static final boolean useRadicalismRateText = false;
    public static final boolean forcePromptToRateForBackEvent = false;
    public static final boolean promptToRateAppAtLastActivityOnBackPressed = true;
    /*end lafonapps config*/
    public static final String APPLICATION_ID = "com.mellario.textscanner";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "baidu";
    public static final int VERSION_CODE = 205;
    public static final String VERSION_NAME = "2.3";
}
