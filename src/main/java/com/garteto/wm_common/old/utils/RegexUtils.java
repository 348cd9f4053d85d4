package com.garteto.wm_common.old.utils;

import java.util.regex.Pattern;

/**
 * 正则相关工具类
 */
public final class RegexUtils {

    /**
     * 简单手机号：1开头的11位数字
     */
    private static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";

    /**
     * 精确手机号：国内运营商号段
     */
    private static final String REGEX_MOBILE_EXACT = "^((13[0-9])|(14[5-9])|(15[0-35-9])|(16[2567])|(17[0-8])|(18[0-9])|(19[0-35-9]))\\d{8}$";

    private RegexUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }
}
