/*
 * Loads the native library once when the class initializes and exposes native getters for service
 * keys; a load failure is recorded instead of thrown.
 */
package com.garteto.wm_common.jni;

import android.content.Context;

public class WpsAkskJniInterface {

    private static Throwable loadLibraryError;
    static {
        Throwable error = null;
        try {
            System.loadLibrary("wps_ability");
        } catch (Throwable e) {
            error = e;
        }
        loadLibraryError = error;
    }

    /**
     * Null when the library loaded; otherwise calls to the native methods fail with
     * UnsatisfiedLinkError.
     */
    public static Throwable getLoadLibraryError() {
        return loadLibraryError;
    }

    public native String getWpsAK(Context ctx);//wps 密钥
    public native String getWpsSK(Context ctx);

    public native String getBDAppCode(Context ctx);
    public native String getAliOcrAppSecret(Context ctx);//阿里
}
