package com.garteto.wm_common.utils;

import com.garteto.wm_common.old.pref.SPUtils;

import java.util.Calendar;

/**
 * 功能次数：会员每月赠送的次数（每月重置）和非会员的免费体验次数
 */
public class FunctionUtils {

    private static final String SP_NAME = "function_times";
    private static final String RESET_MONTH = "reset_month";

    // 会员每月赠送次数
    private static final String ORIGINAL_STYLE_WORD_EXPORT = "original_style_word_export";
    private static final String DOC_CONVERT = "doc_convert";
    private static final String ID_PHOTO_MAKE = "id_photo_make";
    private static final int ORIGINAL_STYLE_WORD_EXPORT_PER_MONTH = 20;
    private static final int DOC_CONVERT_PER_MONTH = 10;
    private static final int ID_PHOTO_MAKE_PER_MONTH = 3;

    // 非会员免费体验（记录已用次数）
    private static final String WZSB_USED = "wzsb_used";
    private static final String ORIGINAL_STYLE_WORD_EXPORT_NO_VIP_USED = "original_style_word_export_no_vip_used";
    private static final String EXAM_PAPER_USED = "exam_paper_used";
    private static final int WZSB_FREE = 1;
    private static final int ORIGINAL_STYLE_WORD_EXPORT_NO_VIP_FREE = 1;
    private static final int EXAM_PAPER_FREE = 1;

    private FunctionUtils() {
    }

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    /**
     * 进入新的月份时恢复会员每月赠送的次数
     */
    public static void resetFunctionTimePerMonth() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
        if (sp().getInt(RESET_MONTH, -1) != month) {
            sp().put(RESET_MONTH, month);
            sp().put(ORIGINAL_STYLE_WORD_EXPORT, ORIGINAL_STYLE_WORD_EXPORT_PER_MONTH);
            sp().put(DOC_CONVERT, DOC_CONVERT_PER_MONTH);
            sp().put(ID_PHOTO_MAKE, ID_PHOTO_MAKE_PER_MONTH);
        }
    }

    //region 会员每月次数
    public static boolean hasTimesWithOriginalStyleWordExport() {
        return sp().getInt(ORIGINAL_STYLE_WORD_EXPORT, ORIGINAL_STYLE_WORD_EXPORT_PER_MONTH) > 0;
    }

    public static void reduceOneTimeWithOriginalStyleWordExport() {
        reduce(ORIGINAL_STYLE_WORD_EXPORT, ORIGINAL_STYLE_WORD_EXPORT_PER_MONTH);
    }

    public static int timesWithDocConvert() {
        return sp().getInt(DOC_CONVERT, DOC_CONVERT_PER_MONTH);
    }

    public static boolean hasTimesWithDocConvert() {
        return timesWithDocConvert() > 0;
    }

    public static void reduceOneTimeWithDocConvert() {
        reduce(DOC_CONVERT, DOC_CONVERT_PER_MONTH);
    }

    public static int timesWithIdPhotoMake() {
        return sp().getInt(ID_PHOTO_MAKE, ID_PHOTO_MAKE_PER_MONTH);
    }

    public static boolean hasTimesWithIdPhotoMake() {
        return timesWithIdPhotoMake() > 0;
    }
    //endregion

    //region 非会员免费体验
    public static boolean hasTimesWithWithWZSB() {
        return sp().getInt(WZSB_USED, 0) < WZSB_FREE;
    }

    public static void addOneTimeWithWZSB() {
        add(WZSB_USED);
    }

    public static boolean hasTimesWithOriginalStyleWordExportNoVip() {
        return sp().getInt(ORIGINAL_STYLE_WORD_EXPORT_NO_VIP_USED, 0) < ORIGINAL_STYLE_WORD_EXPORT_NO_VIP_FREE;
    }

    public static void addOneTimeWithOriginalStyleWordExport() {
        add(ORIGINAL_STYLE_WORD_EXPORT_NO_VIP_USED);
    }

    public static boolean freeTimeWithExamPaper() {
        return sp().getInt(EXAM_PAPER_USED, 0) < EXAM_PAPER_FREE;
    }

    public static void addOneTimeWithExamPaper() {
        add(EXAM_PAPER_USED);
    }
    //endregion

    private static void reduce(String key, int defaultTimes) {
        int times = sp().getInt(key, defaultTimes);
        if (times > 0) {
            sp().put(key, times - 1);
        }
    }

    private static void add(String key) {
        sp().put(key, sp().getInt(key, 0) + 1);
    }
}
