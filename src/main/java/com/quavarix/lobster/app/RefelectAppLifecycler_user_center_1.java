package com.quavarix.lobster.app;

import android.app.Application;
import android.util.Log;

import com.garteto.scanner.module.usercenter.UserCenterApp;

import java.lang.reflect.Method;

public class RefelectAppLifecycler_user_center_1{
    private static Application application;
    private static final String onCreate = "onCreate";

    private static void onCreate(){
        // Set first so the static field already holds the application when onCreate runs; any
        // failure below is logged.
        UserCenterApp.application = application;
        try {
            Class<?> clazz = Class.forName("com.garteto.scanner.module.usercenter.UserCenterApp");
            Method declaredMethod = clazz.getDeclaredMethod(onCreate);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(clazz.newInstance());
        } catch (Exception e) {
            Log.e("RefelectAppLifecycler", "user_center module onCreate failed", e);
        }
    }
}
