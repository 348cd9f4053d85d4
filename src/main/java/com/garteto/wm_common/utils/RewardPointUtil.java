package com.garteto.wm_common.utils;

import com.garteto.wm_common.old.pref.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 每日激励次数：每个功能每天可看视频获得的次数，以及每天的抽奖次数，跨天重置
 */
public class RewardPointUtil {

    private static final String SP_NAME = "reward_point";
    private static final String TOTAL_KEY = "lucky_draw_num_per_day";
    private static final int NUM_PER_DAY = 3;
    private static final int TOTAL_NUM_PER_DAY = 3;

    private RewardPointUtil() {
    }

    public static boolean hasUseNum(String key) {
        return useNum(key, NUM_PER_DAY) > 0;
    }

    public static void minusNum(String key) {
        minus(key, NUM_PER_DAY);
    }

    public static boolean hasTotalUseNum() {
        return totalUseNum() > 0;
    }

    public static int totalUseNum() {
        return useNum(TOTAL_KEY, TOTAL_NUM_PER_DAY);
    }

    public static void minusTotalNum() {
        minus(TOTAL_KEY, TOTAL_NUM_PER_DAY);
    }

    private static int useNum(String key, int numPerDay) {
        SPUtils sp = SPUtils.getInstance(SP_NAME);
        if (!today().equals(sp.getString(key + "_day", ""))) {
            return numPerDay;
        }
        return sp.getInt(key, numPerDay);
    }

    private static void minus(String key, int numPerDay) {
        int left = useNum(key, numPerDay);
        SPUtils sp = SPUtils.getInstance(SP_NAME);
        sp.put(key + "_day", today());
        sp.put(key, Math.max(0, left - 1));
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }
}
