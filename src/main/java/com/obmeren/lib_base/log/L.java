package com.obmeren.lib_base.log;

import android.util.Log;

/**
 * Log helper of the app: a single-argument call logs under the default tag.
 */
public class L {

    private static final String DEFAULT_TAG = "L";

    private static boolean debug = true;

    public static void setDebug(boolean debug) {
        L.debug = debug;
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
