package com.mellario.textscanner;

import android.app.Application;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.imageselector.ImageSelector;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.pay.PayConstant;
import com.quavarix.lobster.main_app.Lobster;
import com.wm.common.CommonConfig;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.user.Api;
import com.wm.common.util.AntiHijackingUtil;
import com.wm.common.util.RemoteConfigUtil;
import com.wm.common.util.SOInjectionCheckUtil;

/**
 * The app's Application: the common layer's settings, the routes (ARouter), the module
 * Applications (Lobster), the local configuration, the activity watchers, the hot-start ad check
 * (LifecycleChecker) and, once the privacy policy is agreed, the third-party SDKs.
 */
public class MyApplication extends BaseApplication {

    private static final String POLICY_URL = "https://www.scanner-app.example/saomiaoyi/privacy_policy/privacy_policy.html";
    private static final String PROTOCOL_URL = "https://www.scanner-app.example/saomiaoyi/privacy_policy/user_protocol.html";

    public static Context context;

    /**
     * Whether the Tencent X5 web core is in use (set when the X5 core has loaded).
     */
    public static boolean istencentX5;

    private static MyApplication sharedApplication;

    public static Application getSharedApplication() {
        return sharedApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedApplication = this;
        context = this;
        CommonConfig.getInstance()
                .setContext(this)
                .setFlavor(BuildConfig.FLAVOR)
                .setAppName(getString(R.string.app_name))
                .setDebug(BuildConfig.DEBUG)
                .setSignMd5(BuildConfig.SIGN_MD5)
                .setWxAppId(PayConstant.WX_APP_ID)
                .setRemoteConfigUrl(Api.REMOTE_CONFIG)
                .setRemoteConfigAppFlag("textscanner")
                .setPolicy(POLICY_URL, "privacy_policy.html", PROTOCOL_URL, "user_protocol.html");
        WMCommon.init(this);
        ImageSelector.init(this);
        if (BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        Lobster.getInstance().init(this);
        RemoteConfigUtil.initConfig(this);
        AntiHijackingUtil.listenActivity(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleChecker(this));
        SOInjectionCheckUtil.findSo();
        PrivacyManager.getInstance().privacyPolicyCheckAndInitThirdSdk(new SDKInitListenerImpl());
    }
}
