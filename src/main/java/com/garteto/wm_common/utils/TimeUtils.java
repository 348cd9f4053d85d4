package com.garteto.wm_common.utils;

import com.garteto.wm_common.old.pref.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 时间工具：当前时间、按键记录的日期判断
 */
public class TimeUtils {

    private TimeUtils() {
    }

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    /**
     * 该键今天第一次判断时返回 true，并记下今天
     */
    public static boolean isNewDay(String key) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        if (today.equals(SPUtils.getInstance().getString(key, ""))) {
            return false;
        }
        SPUtils.getInstance().put(key, today);
        return true;
    }

    /**
     * 从该键第一次判断的那天算起，已到第三天（含）之后
     */
    public static boolean isThirdDay(String key) {
        long first = SPUtils.getInstance().getLong(key, 0L);
        long now = System.currentTimeMillis();
        if (first == 0L) {
            SPUtils.getInstance().put(key, now);
            first = now;
        }
        return TimeUnit.MILLISECONDS.toDays(startOfDay(now) - startOfDay(first)) >= 2;
    }

    private static long startOfDay(long time) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
