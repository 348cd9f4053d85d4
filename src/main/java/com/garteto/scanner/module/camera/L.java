/*
 * Static logging wrappers over android.util.Log, all gated by the public test flag. While test is
 * false every call does nothing, so some caller must set it to true before any output appears.
 */
package com.garteto.scanner.module.camera;

import android.util.Log;

public class L {
    private static final String TAG = "L_LOG";
    /**
     * Public and mutable, and checked on each call, so logging can be switched on or off at any
     * point while the app runs.
     */
    public static boolean test;


    public static void d(String msg) {
        if (test) {
            Log.e(TAG, msg);
        }
    }

    /**
     * A null tag falls back to TAG here, as it does in the other two-argument methods.
     */
    public static void d(String tag, String msg) {
        if (test) {
            Log.d(tag == null ? TAG : tag, msg);
        }
    }

    public static void e(String msg) {
        if (test) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (test) {
            Log.e(tag == null ? TAG : tag, msg);
        }
    }

    public static void i(String msg) {
        if (test) {
            Log.e(TAG, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (test) {
            Log.i(tag == null ? TAG : tag, msg);
        }
    }

    public static void v(String msg) {
        if (test) {
            Log.e(TAG, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (test) {
            Log.v(tag == null ? TAG : tag, msg);
        }
    }
}
