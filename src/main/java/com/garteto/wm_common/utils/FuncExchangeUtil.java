package com.garteto.wm_common.utils;

import com.garteto.wm_common.old.pref.SPUtils;

/**
 * 点券兑换的功能次数
 */
public class FuncExchangeUtil {

    private static final String SP_NAME = "func_exchange";

    public enum ExchangeType {
        SXSB("手写识别", 10, true),
        PZFY("拍照翻译", 10, true),
        LZPXF("老照片修复", 20, true),
        BGSB("表格识别", 10, true),
        ZJSM("证件扫描", 10, true),
        WJSM_PDF_EXPORT("文件扫描导出PDF", 10, true),
        WZSB("文字识别", 5, true),
        ZJZ("证件照", 20, true),
        GSZH("格式转换", 20, true),
        EXAM_PAPER_EXPORT("试卷去手写", 20, false),
        ORIGINAL_WORD_EXPORT("原样式word导出", 20, false);

        public final String desc;
        public final int pointCoupon;
        public final boolean showExchangeItem;

        ExchangeType(String desc, int pointCoupon, boolean showExchangeItem) {
            this.desc = desc;
            this.pointCoupon = pointCoupon;
            this.showExchangeItem = showExchangeItem;
        }
    }

    private FuncExchangeUtil() {
    }

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    /**
     * 用点券兑换一次，点券不足时返回false
     */
    public static boolean exchange(ExchangeType exchangeType) {
        if (!PointsUtil.minusPoints(exchangeType.pointCoupon)) {
            return false;
        }
        sp().put(exchangeType.name(), getFuncUseNum(exchangeType) + 1);
        return true;
    }

    public static int getFuncUseNum(ExchangeType exchangeType) {
        return sp().getInt(exchangeType.name(), 0);
    }

    public static boolean hasUseNum(ExchangeType exchangeType) {
        return getFuncUseNum(exchangeType) > 0;
    }

    public static void minusUseNum(ExchangeType exchangeType) {
        int useNum = getFuncUseNum(exchangeType);
        if (useNum > 0) {
            sp().put(exchangeType.name(), useNum - 1);
        }
    }

    /**
     * 有兑换次数时扣除一次并返回true
     */
    public static boolean hasUseNumToReduce(ExchangeType exchangeType) {
        if (!hasUseNum(exchangeType)) {
            return false;
        }
        minusUseNum(exchangeType);
        return true;
    }
}
