/*
 * String constants naming app features, each with a "finish" or "my" variant for several of them.
 * When a value is used as BehaviorBean.behaviorName, UserBehaviorObservable uses it as the
 * SharedPreferences key for that action's stored count. Changing a value therefore starts a new
 * count from zero.
 */
package com.garteto.wm_common.tracker.user_behavior;

public interface BehaviorName {
    /**
     * 证件扫描
     */
    String CARD_SCAN = "zjsm_finish";
    /**
     * 证件扫描（个人中心）
     */
    String CARD_SCAN_MY = "zjsm_my";
    /**
     * 文件扫描
     */
    String FILE_SCAN = "wjsm_finish";
    /**
     * 文件扫描（个人中心）
     */
    String FILE_SCAN_MY = "wjsm_my";
    /**
     * 文字OCR
     */
    String WORD_OCR = "wzsb_finish";
    /**
     * 文字OCR（个人中心）
     */
    String WORD_OCR_MY = "wzsb_my";
    /**
     * 表格OCR
     */
    String FORM_OCR = "bgsb_finish";
    /**
     * 手写OCR
     */
    String HANDWRITING_OCR = "sxsb_finish";
    /**
     * 手写OCR（个人中心）
     */
    String HANDWRITING_OCR_MY = "sxsb_my";
    /**
     * 表格OCR（个人中心）
     */
    String FORM_OCR_MY = "bjsb_my";
    /**
     * 图片制作PDF
     */
    String PICTURE2PDF = "pic2pdf";
    /**
     * PDF盒子
     */
    String PDF_BOX = "pdf_box";
    /**
     * 网页图片OCR
     */
    String WEBIMAGE_OCR = "wtsb_finish";
    /**
     * 网页图片OCR（个人中心）
     */
    String WEB_IMAGE_OCR_MY = "wtsb_my";
    /**
     * 电子书制作
     */
    String BOOK_SCAN = "book_scan";
    /**
     * 证件照制作
     */
    String ID_PHOTO_MAKER = "id_photo_maker";
    /**
     * 证件照制作（个人中心）
     */
    String ID_PHOTO_MY = "zjz_my";
    /**
     * 物品登记
     */
    String THINGS_REG = "things_reg";
    /**
     * 物品登记（个人中心）
     */
    String THINGS_REG_MY = "things_reg_my";
    /**
     * PDF转Word
     */
    String PDF_CONVERT = "pdf_convert";
    /**
     * PDF转Word（个人中心）
     */
    String PDF_CONVERT_MY = "pdf_convert_my";
    /**
     * 翻译扫描
     */
    String TRANSLATION_PHOTO = "pzfy";
    /**
     * 翻译扫描（个人中心）
     */
    String TRANSLATE_MY = "pzfy_my";
    /**
     * 老照片修复（个人中心）
     */
    String OLD_RESTORE_MY = "lzpxf_my";
    /**
     * 老照片修复
     */
    String OLD_PHOTO_RESTORE = "old_photo_restore";
    /**
     * Go by the value strings rather than the constant names, since some constants in this list do
     * not share a prefix with their values.
     */
    String SEARCH_QUESTION = "search_qs";

    String WORD_PREVIEW = "word_preview";


    String MULTI_FILE_HANDLE = "dtwjsm";

    /**
     * Unlike the entries above, these two carry a GROUP_ prefix. BehaviorBean keeps a group in
     * behaviorGroupName, apart from the behavior name.
     */
    String GROUP_SATIS = "satis";
    String GROUP_UNSATIS = "unsatis";
}
