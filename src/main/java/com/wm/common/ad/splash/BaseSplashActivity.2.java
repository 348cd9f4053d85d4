package com.wm.common.ad.splash;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import com.wm.common.R;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.privacy.SdkInitListener;

public abstract class BaseSplashActivity extends AppCompatActivity {

    public TextView appTips;

    public boolean hasAd;

    /**
     * 有广告时显示闪屏，否则直接跳转
     */
    private void doNextDisplayOption() {
        if (hasAd) {
            showSplash();
        } else {
            toTargetActivity();
        }
    }

    private void interceptOption() {
        // Cancel and confirm both run the same call, so either privacy choice leads to the same
        // next step here.
        showCustomOption(new PrivacyManager.Callback() {
            @Override
            public void onCancel() {
                BaseSplashActivity.access$100(BaseSplashActivity.this);
            }

            @Override
            public void onSure() {
                BaseSplashActivity.access$100(BaseSplashActivity.this);
            }
        });
    }

    /**
     * 跳转到目标页面
     */
    final void toTargetActivity() {
        // With no target class nothing is started, but the splash screen still finishes.
        if (getTargetClass() != null) {
            Intent intent = new Intent(this, getTargetClass());
            startActivity(intent);
        }
        finish();
    }

    /**
     * 初始化第三方的SDK
     */
    public abstract SdkInitListener initThirdSdk();


    /**
     * 闪屏布局
     */
    public SplashLayout getSplashView() {
        return (SplashLayout) findViewById(R.id.splash);
    }

    /**
     * 获取自定义提示
     */
    public TextView getCustomTips() {
        // This stays null until a subclass assigns appTips.
        return appTips;
    }

    /**
     * 获取闪屏的标志.
     */
    public abstract String getSplashTag();

    /**
     * 获取跳转的Activity
     */
    public abstract Class getTargetClass();

    public abstract String getAppName();

    public abstract String getAppIntro();

    public abstract int getAppIconResId();

    public abstract int getBackgroundResId();

    /**
     * 获取倒计时时间
     */
    public int getCountDownTime() {
        return 4000;
    }

    /**
     * The default is an empty array, never null, so callers can iterate it without a null check.
     */
    public String[] getPermissions() {
        return new String[0];
    }
}
