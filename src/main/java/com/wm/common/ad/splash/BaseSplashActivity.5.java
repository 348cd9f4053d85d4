package com.wm.common.ad.splash;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.util.AntiHijackingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.ToastUtil;

public abstract class BaseSplashActivity extends AppCompatActivity {

    public static final String TAG;

    public boolean isClickAd;
    public boolean adShowFinish;


    public abstract boolean showCustomOption(PrivacyManager.Callback callback);

    public boolean refuseRequestPermissionForever(PrivacyManager.Callback callback) {
        ToastUtil.show(getString(R.string.wm_permission_refuse_forever));
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if ((isClickAd || adShowFinish) && !isFinishing()) {
            LogUtil.e(TAG, "toTargetActivity======>onResume():isClickAd || adShowFinish");
            toTargetActivity();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //开启防劫持检测
        AntiHijackingUtil.check(CommonConfig.getInstance().getContext());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive full screen only for the oppo and vivo flavors
        if (hasFocus && ("oppo".equals(CommonConfig.getInstance().getFlavor())
                || "vivo".equals(CommonConfig.getInstance().getFlavor()))) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

}
