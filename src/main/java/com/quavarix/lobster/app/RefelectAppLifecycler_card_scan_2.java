package com.quavarix.lobster.app;

import android.app.Application;
import android.util.Log;

import com.garteto.scanner.module.card_scan.CardScanApp;

import java.lang.reflect.Method;

public class RefelectAppLifecycler_card_scan_2{
    private static Application application;
    private static final String onCreate = "onCreate";

    private static void onCreate(){
        // Set first so the static field already holds the application when onCreate runs; any
        // failure below is logged.
        CardScanApp.dcApplication = application;
        try {
            Class<?> clazz = Class.forName("com.garteto.scanner.module.card_scan.CardScanApp");
            Method declaredMethod = clazz.getDeclaredMethod(onCreate);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(clazz.newInstance());
        } catch (Exception e) {
            Log.e("RefelectAppLifecycler", "card_scan module onCreate failed", e);
        }
    }
}
