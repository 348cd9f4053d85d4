/*
 * Application subclass whose startup only runs the base onCreate, then passes a fixed string to
 * L.e.
 */
package com.garteto.scanner.module.file_scan;

import android.app.Application;

import com.obmeren.lib_base.log.L;

public class FileScanApp extends Application {
    public static Application fileScanApplication;
    @Override
    public void onCreate() {
        super.onCreate();
        L.e("filescanApp");
    }


}
