package com.mellario.textscanner;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.base.BaseApplication;
import com.quavarix.lobster.main_app.Lobster;

/**
 * The app's Application: starts the routes (ARouter), the module Applications (Lobster), the common
 * layer and the hot-start ad check.
 */
public class MyApplication extends BaseApplication {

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
        if (BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        Lobster.getInstance().init(this);
    }
}
