package com.garteto.wm_common.old.utils;

/**
 * 字符串相关工具类
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
