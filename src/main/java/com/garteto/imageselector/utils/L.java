/*
 * Error logging wrapper that can be switched off globally. It logs until setDebug(false) is
 * called.
 */
package com.garteto.imageselector.utils;

import android.util.Log;

public class L {

    private static boolean debug = true;

    public static void e(String tag, String msg) {
        if (!debug) return;
        Log.e(tag, msg);
    }

    /**
     * 开关日志输出
     */
    public static void setDebug(boolean debug) {
        L.debug = debug;
    }
}
