/*
 * Defines string keys, mostly show or hide flags for tips, guides, animations and satisfaction
 * surveys, plus coupon, watermark and free-count entries. Interface fields are implicitly public
 * static final, so each key is a compile-time constant copied into the code that uses it. The
 * nested interfaces only group keys by feature and hold no state, and keys are matched by their
 * string values, so each value must stay unique.
 */
package com.garteto.wm_common.constants;

/**
 * Keys are reached as SPConstants.KEY or through a nested group such as
 * SPConstants.NoviceGuidance.KEY, with no class needing to implement the interface.
 */
public interface SPConstants {
    String SHOW_VIVO_REWARD = "show_vivo_reward";
    String SHOW_BIND_PHONE_DIALOG_MAIN = "show_bind_phone_dialog_main";
    String SHOW_BIND_PHONE_DIALOG_MINE = "show_bind_phone_dialog_mine";
    String SHOW_CAMERA_HD_TIP = "show_hd_tip";
    /**
     * Adds _card to show_hd_tip, so the card-scan tip is tracked apart from the general one.
     */
    String SHOW_CAMERA_HD_TIP_CARD = "show_hd_tip_card";// 证件扫描高清提示

    // 行为引导
    interface NoviceGuidance {
        String SHOW_DEMO_MODE = "show_demo_mode";
        String SHOW_TEXT_SCAN_GUIDE = "show_text_scan_guide";
        String SHOW_FILE_SCAN_GUIDE = "show_file_scan_guide";
        String SHOW_FORM_SCAN_GUIDE = "show_form_scan_guide";
        String SHOW_WEB_IMAGE_GUIDE = "show_web_image_guide";

        // Animation
        String SHOW_ANIMATION_IN_FILE_SCAN = "show_animation_in_file_scan";
        String SHOW_ANIMATION_IN_TEXT_SCAN = "show_animation_in_text_scan";
        String SHOW_ANIMATION_IN_FORM_SCAN = "show_animation_in_form_scan";
    }

    /**
     * 拼图提示
     */
    interface Puzzle {
        String SHOW_PUZZLE_TIPS = "show_puzzle_tips";
    }

    /**
     * 证件扫描模块提示
     */
    interface CertificateScanning {
        String SHOW_ANIMATION_MULTIPLE_SLIDE = "show_animation_multiple_slide";
    }

    /**
     * 拍照搜题
     */
    interface TakePhotoToSearchQuestion {
        String SHOW_BUBBLE_ABOUT_SEARCH_QUESTION_CROP_HINT = "show_bubble_about_search_question_crop_hint";
    }

    /**
     * 表格识别
     */
    interface FormRecognition {
        String SHOW_BUBBLE_ABOUT_FORM_CROP_HINT = "show_bubble_about_form_crop_hint";
    }

    /**
     * 学生认证
     */
    interface StudentCertification {
        String SHOW_UI_ABOUT_STUDENT_CERTIFICATION_IN_HOME = "show_ui_about_student_certification_in_home";
    }

    /**
     * 预览页复制提示不再显示
     */
    interface WordPreview {
        /**
         * The value tip_dialog_no_display does not mention the preview, unlike the constant name,
         * so search by name.
         */
        String COPY_TIP_NO_MORE_DISPLAY = "tip_dialog_no_display";
    }

    /**
     * 优惠券过期时间
     */
    String HAS_PUT_COUPON_EXPIRE_TIME = "has_put_cp_time";
    String COUPON_EXPIRE_TIME = "conpon_expire_time";
    String WATERMARK_CONTENT = "watermark_content";

    /**
     * 搜题、翻译免费次数
     */
    String SEARCH_QUESTION_FREE_COUNTS = "search_question_free_count";

    //是否展示满意度调研
    String SHOW_FILE_SCAN_SATISFACTION = "type_file_scan_single";
    String SHOW_FILE_SCAN_MULTI_SATISFACTION = "type_file_scan_multi";
    String SHOW_CARD_SATISFACTION = "type_card";
    String SHOW_IDCARD_SATISFACTION = "type_idcard";
    String SHOW_OCR_SATISFACTION = "type_ocr";
    String SHOW_OLD_RESTORE_SATISFACTION = "type_old_restore";
    String SHOW_PHOTO_TRANSLATION_SATISFACTION = "type_photo_translation";
    String SHOW_OCR_HANDWRITING_SATISFACTION = "type_ocr_hd";
    String SHOW_FORM_SATISFACTION = "type_form";
    String SHOW_WORD_PREVIEW_SATISFACTION = "word_preview_satisfaction";
    /**
     * A coupon key placed among the survey keys; its value has no type_ prefix.
     */
    String VIP_SHOW_DEFAULT_COUPON = "show_default_coupon";

    String SHOW_ID_PHOTO_SATISFACTION = "id_photo_satisfaction";
    String SHOW_ID_NET_IMAGE_SATISFACTION = "id_net_image_satisfaction";
    String SHOW_DOC_CONVERT_SATISFACTION = "doc_convert_satis";
    String SHOW_PDF_TOOL_HANDLE_SATISFACTION = "pdf_tool_handle_satisfaction";
    //调研的发图弹窗
    String SHOW_SATISFACTION_UPLOAD_PIC_DIALOG = "satisfaction_upload_pic_dialog";
    //图片搜题满意度调研
    String SHOW_IMAGE_SEARCH_QUESTION_SATISFACTION = "image_search_question_satisfaction";

    // 不再显示【搜索小题】按钮
    String QS_GONE = "qs_gone";

    // 不再显示首页喜好调研
    String HOME_LIKENESS_SURVEY_GONE = "home_likeness_survey_gone";

}
