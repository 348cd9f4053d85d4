package com.garteto.wm_common.base;

import android.app.Application;

/**
 * Application base of the app and the modules: it keeps the running Application for
 * getApplication().
 */
public class BaseApplication extends Application {

    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
