package com.garteto.wm_common.utils;

import com.garteto.wm_common.old.pref.SPUtils;

/**
 * 首页引导与新人活动的本地状态
 */
public class SPUtil {

    private static final String NEW_CUSTOM = "new_custom";
    private static final String NEW_CUSTOM_DATE = "new_custom_date";
    private static final String ONCE = "once";
    private static final String ONCE_PRICE = "once_price";
    private static final String SCANCS = "scancs";
    private static final String SCORED = "scored";
    private static final String RECOGNIZED = "recognized";

    /**
     * 免费的文件扫描识别次数
     */
    private static final int FREE_SCAN_COUNT = 1;

    private SPUtil() {
    }

    private static SPUtils sp() {
        return SPUtils.getInstance();
    }

    public static boolean isNewCustom() {
        return sp().getBoolean(NEW_CUSTOM, true);
    }

    public static void putNewCustom(boolean newCustom) {
        sp().put(NEW_CUSTOM, newCustom);
    }

    /**
     * 成为新用户的时间，首次读取时记为当前时间
     */
    public static long getNewCustomDate() {
        long date = sp().getLong(NEW_CUSTOM_DATE, 0L);
        if (date == 0L) {
            date = System.currentTimeMillis();
            sp().put(NEW_CUSTOM_DATE, date);
        }
        return date;
    }

    public static boolean getOnce() {
        return sp().getBoolean(ONCE, false);
    }

    public static void putOnce(boolean once) {
        sp().put(ONCE, once);
    }

    public static boolean getOncePrice() {
        return sp().getBoolean(ONCE_PRICE, false);
    }

    public static void putOncePrice(boolean oncePrice) {
        sp().put(ONCE_PRICE, oncePrice);
    }

    public static int getScancs() {
        return sp().getInt(SCANCS, FREE_SCAN_COUNT);
    }

    public static void putScancs(int scancs) {
        sp().put(SCANCS, scancs);
    }

    public static boolean hasScored() {
        return sp().getBoolean(SCORED, false);
    }

    public static void putScored(boolean scored) {
        sp().put(SCORED, scored);
    }

    /**
     * 识别完成的次数累加
     */
    public static void putRecognized(int count) {
        sp().put(RECOGNIZED, sp().getInt(RECOGNIZED, 0) + count);
    }

    public static boolean hasThreeRecognized() {
        return sp().getInt(RECOGNIZED, 0) >= 3;
    }
}
