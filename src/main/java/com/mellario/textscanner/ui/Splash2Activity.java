/*
 * Minimal splash built on BaseSplashActivity. It clears the has-handled-application flag before
 * the base onCreate and supplies an SDK listener that skips analysis SDK setup and does nothing on
 * init. It also confirms the privacy callback immediately. Name, intro, icon, background and
 * target class are left as null or 0.
 */
package com.mellario.textscanner.ui;

import android.os.Bundle;

import com.wm.common.CommonConfig;
import com.wm.common.ad.splash.BaseSplashActivity;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.privacy.SdkInitListener;

public class Splash2Activity extends BaseSplashActivity {
    @Override
    public void onCreate( Bundle savedInstanceState) {
        CommonConfig.getInstance().setHasHandleApplication(false);
        super.onCreate(savedInstanceState);

    }

    @Override
    public String getSplashTag() {
        return "launch";
    }

    @Override
    public SdkInitListener initThirdSdk() {
        return new SdkInitListener() {

            @Override
            public boolean isInitAnalysisSdk() {
                return false;
            }

            @Override
            public void initThirdSdk(int fromType) {
            }
        };
    }

    @Override
    public boolean showCustomOption( PrivacyManager.Callback okClick) {
        // onSure runs right away and false is returned, the same result SplashActivity gives when
        // it shows no dialog.
        okClick.onSure();
        return false;
    }

    @Override
    public int getAppIconResId() {
        return 0;
    }

    @Override
    public String getAppIntro() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public int getBackgroundResId() {
        return 0;
    }

    @Override
    public Class getTargetClass() {
        return null;
    }
}
