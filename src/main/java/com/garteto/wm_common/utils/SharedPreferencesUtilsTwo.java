package com.garteto.wm_common.utils;

import android.content.Context;

/**
 * 实验配置的本地保存（字符串）
 */
public class SharedPreferencesUtilsTwo {

    private static final String FILE_NAME = "share_data_two";

    private SharedPreferencesUtilsTwo() {
    }

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
