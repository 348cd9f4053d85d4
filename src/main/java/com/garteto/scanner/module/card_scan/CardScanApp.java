/*
 * Application subclass whose startup only calls the superclass and writes one log line.
 */
package com.garteto.scanner.module.card_scan;

import android.app.Application;

import com.obmeren.lib_base.log.L;

public class CardScanApp extends Application {

    public static Application dcApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        L.e("csscanApp");
    }
}
