package com.wm.netpoweranalysis.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.wm.common.CommonConfig;

/**
 * Today's event counters of the Garteto analytics, kept apart so that they can be cleared at once.
 */
public final class SPEventCountUtil {

    public static final String NAME = "wm_np_event_count";

    private static SharedPreferences sp() {
        return CommonConfig.getInstance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void clear() {
        sp().edit().clear().apply();
    }
}
