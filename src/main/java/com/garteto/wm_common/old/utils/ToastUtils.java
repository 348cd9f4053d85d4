package com.garteto.wm_common.old.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.garteto.wm_common.old.pref.Utils;

/**
 * 吐司工具类：在主线程显示
 */
public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(String format, Object... args) {
        show(String.format(format, args), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        HANDLER.post(() -> Toast.makeText(Utils.getApp(), text, duration).show());
    }
}
