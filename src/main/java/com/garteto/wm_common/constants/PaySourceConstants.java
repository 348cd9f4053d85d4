/*
 * Holds the string tags that name where a payment prompt was opened from, one constant per entry
 * point: home banners and icons, per-use purchases, share, export, print, conversion and coupon
 * entries. Every constant is a compile-time String literal, so its value is copied into the code
 * that uses it, and changing a value needs that code rebuilt. The one mutable field, the static
 * source_pay, starts as SOURCE_DEFAULT and can be reassigned by any code; the last assignment is
 * what every later read sees. Tags are compared as strings, so two constants with equal values
 * cannot be told apart.
 */
package com.garteto.wm_common.constants;

public class PaySourceConstants {
    /**
     * source_pay is initialised to this value, so reading it before any assignment yields
     * direct_purchase.
     */
    public static final String SOURCE_DEFAULT = "direct_purchase";
    public static final String SOURCE_NEW_USER = "new_user";// 新用户弹窗
    public static final String SOURCE_OLD_USER = "p_old_user";// 老用户弹窗

    /**
     * 当前的支付入口，默认为直接购买
     */
    public static String source_pay = SOURCE_DEFAULT;

    /**
     * 首页banner展示区
     */
    public static final String SOURCE_HOME_BANNER = "home_banner";
    /**
     * 首页摄像头模式
     */
    public static final String SOURCE_HOME_SJSM="home_sjsm";
    /**
     * 首页爆款图标（拍照搜题）
     */
    public static final String SEARCH_QUESTION="home_pzst";// 图片搜题
    /**
     * 首页摄像头批量识别
     */
    public static final String SOURCE_HOME_PLSB = "home_plsb";
    /**
     * 首页摄像头拍纸
     */
    public static final String SOURCE_HOME_P2P = "home_p2p";
    /**
     * 首页智能翻译
     */
    public static final String SOURCE_HOME_TRANSLATE = "home_translate";
    /**
     * 首页智能书写
     */
    public static final String SOURCE_HOME_HAND_WRITING = "home_handwriting";
    /**
     * 智能分段卡片
     */
    public static final String SOURCE_SMART_PARAG = "zhinengfenduan";
    /**
     * 高精度识别卡片
     */
    public static final String SOURCE_HIGH_PRECISION_REC = "gaojingdu";
    /**
     * 模式选择
     */
    public static final String SOURCE_REC_MODE = "moshixuanze";
    /**
     * 轮播banner（只针对老用户）
     */
    public static final String SOURCE_OLD_USER_HOME = "old_user_home";
    /**
     * 支付挽留弹窗
     */
    public static final String SOURCE_VIP_DETENTION = "vip_detention";

    /**
     * 文字识别次数购买
     */
    public static final String SOURCE_WORD_REC_BY_BUY_TIMES = "wzsb_times";
    /**
     * 表格识别次数购买
     */
    public static final String SOURCE_FORM_REC_BY_BUY_TIMES = "bgsb_times";
    /**
     * 拍照翻译次数购买
     */
    public static final String SOURCE_PHOTO_TRANSLATE_BY_BUY_TIMES = "pzfy_times";
    /**
     * 文件扫描次数购买
     */
    public static final String SOURCE_FILE_SCAN_BY_BUY_TIMES = "wjsm_times";
    /**
     * 证件扫描次数购买
     */
    public static final String SOURCE_CARD_SCAN_BY_BUY_TIMES = "zjsb_times";
    /**
     * pdf添加水印
     */
    public static final String SOURCE_ADD_WATERMARK = "wjsm_pdf_watermark";
    /**
     * 老照片修复
     */
    public static final String SOURCE_OLD_RESTORE_BY_BUY_TIMES = "lzpxf_times";
    /**
     * 图片搜题次数购买
     */
    public static final String SOURCE_PHOTO_SEARCH_QUESTION_BY_BUY_TIMES = "pzst_times";
    /**
     * 网图识别次数购买
     */
    public static final String SOURCE_WEB_IMAGE_BY_BUY_TIMES = "webimage_times";

    /**
     * 转换格式的卡片
     */
    public static final String SOURCE_FORMAT_CONVERT = "gszh_times";

    /**
     * 物品扫描次数购买
     */
    public static final String SOURCE_THING_SCAN_BY_BUY_TIMES = "thingscan_times";

    /**
     * 智能翻译首页banner广告图
     */
    public static final String SOURCE_HOME_HANDWRITING_TRANSLATE = "home_handwriting_translate";

    /**
     * 分享结果 -- 老照片修复
     */
    public static final String SOURCE_OLD_RESTORE_SHARE = "lzpxf_share";
    /**
     * 保存结果 -- 老照片修复
     */
    public static final String SOURCE_OLD_RESTORE_SAVE = "lzpxf_save";
    /**
     * 合成图片 -- pdf工具合并 -- 合并文档
     */
    public static final String SOURCE_PDF_ORDER = "pdf_order";
    /**
     * 合集图片 -- pdf工具拼图 -- 分享
     */
    public static final String SOURCE_STITCH = "pintu";
    /**
     * 压缩pdf -- pdf工具 -- 压缩
     */
    public static final String SOURCE_PDF_SLIMMING = "pdf_slimming";
    /**
     * 解密pdf -- pdf工具 -- 解密
     */
    public static final String SOURCE_PDF_EXTRACT = "pdf_extract";
    /**
     * 长图转pdf -- pdf工具 -- 长图转pdf
     */
    public static final String SOURCE_PDF_LONG_P = "pdf_long_P";

    // ===============================分享免费时弹窗===============================================================
    /**
     * 文字扫描卡片
     */
    public static final String SOURCE_CARD_REC_FREE_TIMES = "zjsb_cishu";
    /**
     * 表格识别卡片
     */
    public static final String SOURCE_EXCEL_REC_FREE_TIMES = "bgsb_cishu";
    /**
     * 识别结果卡片
     */
    public static final String SOURCE_TEXT_REC_FREE_TIMES = "wzsb_cishu";
    /**
     * 证件扫描
     */
    public static final String SOURCE_CARD_SCAN_PRINT = "zjsb_print";

    // ===============================拍照翻译免费时弹窗===============================================================
    public static final String SOURCE_HANDWRITING_REC_BY_BUY_TIMES = "sxsb_times";

    // ===========上传图片至相册
    public static final String SOURCE_SAVE_TO_ALBUM = "wjsm_save_hd";

    // ===========图片翻译卡片
    public static final String SOURCE_TRANSLATE = "translate";

    // ===========智能识别
    public static final String SOURCE_HOME_PLSM = "home_plsm";
    /**
     * Its value keeps a source_ prefix, unlike the shorter home_ tags beside it, so match it by
     * constant rather than by prefix.
     */
    public static final String SOURCE_HOME_WEB_IMAGE = "source_home_web_image";
    /**
     * The wjsm prefix is the traceParam of ScanType.FILE_SCAN, not sjsm from ScanType.BOOK_SCAN,
     * so this tag sorts with the file-scan tags.
     */
    public static final String SOURCE_BOOK_SCAN = "wjsm_book_scan";
    /**
     * The zjz code also names the id-photo satisfaction events in SatisfactionTjEvent.
     */
    public static final String SOURCE_ZJZ_PHOTO = "zjz_photo";



    // ===========他人扫描图片文字识别pdf导出水印
    public static final String SOURCE_WD_WZ_P2W = "wd_wz_p2w";
    // ===========他人扫描图片批量扫描pdf导出水印
    public static final String SOURCE_WD_SM_P2W = "wd_sm_p2w";
    // ===========扫描件pdf导出
    public static final String SOURCE_WJSM_P2W = "wjsm_p2w";
    // ===========我的文档word转换
    public static final String SOURCE_PDF_TO_WORD = "wjsm_pdf_to_word";
    // ===========我的文档去除水印
    public static final String SOURCE_REMOVE_WATERMARK = "wjsm_shuiyin";
    // ===========文字识别拍照pdf导出
    public static final String SOURCE_WZSB_P2W = "wzsb_p2w";
    // ===========文字识别单张
    public static final String SOURCE_WZSB_SINGLE = "wzsb_single";
    // ===========文字识别多张
    public static final String SOURCE_TEXT_REC_MULTI_PIC = "wzsb_duozhang";
    // ===========文字识别pdf导出
    public static final String SOURCE_TEXT_REC_TEXT_EXPORT_PDF= "wzsb_w_ex_p";
    // ===========文字识别word导出
    public static final String SOURCE_TEXT_REC_TEXT_EXPORT_WORD= "wzsb_w_ex_w";
    // ===========文字识别txt导出
    public static final String SOURCE_TEXT_REC_TEXT_EXPORT_TXT = "wzsb_w_ex_t";
    // ===========批量识别原图pdf导出
    public static final String SOURCE_TEXT_REC_PIC_EXPORT_PDF = "wzsb_p_ex_p";
    // ===========批量识别原图word导出
    public static final String SOURCE_TEXT_REC_PIC_EXPORT_WORD = "wzsb_p_ex_w";
    // ===========pdf加密、pdf签名
    public static final String SOURCE_PDF_ENCRYPRT = "wjsm_pdf_encrypt";
    /**
     * Shares the wjsm_pdf_ prefix with the encryption tag above, so the section comment covers
     * both.
     */
    public static final String SOURCE_PDF_SIGNATURE = "wjsm_pdf_signature";
    /**
     * The three wjsm_wc_ tags end in ex_t, ex_p and ex_w, the txt, pdf and word export suffixes
     * documented for the wzsb_w_ex_ tags.
     */
    public static final String SOURCE_SCAN_COMPLETE_EXPORT_TXT = "wjsm_wc_ex_t";
    public static final String SOURCE_SCAN_COMPLETE_EXPORT_PDF = "wjsm_wc_ex_p";
    public static final String SOURCE_SCAN_COMPLETE_EXPORT_WORD = "wjsm_wc_ex_w";
    /**
     * The same wc_ex triple under the wdxq prefix; these names lack the SOURCE_ prefix, so search
     * by value as well as by name.
     */
    public static final String MULTI_IMAGE_DETAIL_EXPORT_WORD = "wdxq_wc_ex_w";
    public static final String MULTI_IMAGE_DETAIL_EXPORT_TXT = "wdxq_wc_ex_t";
    public static final String MULTI_IMAGE_DETAIL_EXPORT_PDF = "wdxq_wc_ex_p";
    /**
     * File-scan counterpart of wzsb_duozhang (SOURCE_TEXT_REC_MULTI_PIC).
     */
    public static final String SOURCE_FILE_SCAN_MULTI_PIC = "wjsm_duozhang";
    /**
     * The wjsm_w_ex_ tags mirror the wzsb_w_ex_ text exports, and the wjsm_p_ex_ tags below mirror
     * the wzsb_p_ex_ original-picture exports.
     */
    public static final String SOURCE_FILE_SCAN_TEXT_EXPORT_WORD = "wjsm_w_ex_w";
    public static final String SOURCE_FILE_SCAN_TEXT_EXPORT_PDF = "wjsm_w_ex_p";
    /**
     * Carries no _ex_ suffix, unlike its neighbours.
     */
    public static final String SOURCE_FILE_SCAN_TEXT_REC = "wjsm_shibie";
    public static final String SOURCE_FILE_SCAN_PIC_EXPORT_WORD = "wjsm_p_ex_w";
    public static final String SOURCE_FILE_SCAN_PIC_EXPORT_PDF = "wjsm_p_ex_p";
    /**
     * Pairs with the zjsm_bj_ex_p card tag below; both end in ex_p, the pdf-export suffix.
     */
    public static final String SOURCE_FILE_SCAN_EDIT_EXPORT_PDF_PIC = "wjsm_bj_ex_p";
    /**
     * Uses zjsm, the traceParam of ScanType.CARD_SCAN, while the other card tags such as
     * zjsb_shibie, zjsb_save and zjsb_times use zjsb.
     */
    public static final String SOURCE_CARD_SCAN_EDIT_EXPORT_PDF_PIC = "zjsm_bj_ex_p";
    public static final String SOURCE_CARD_SCAN_TEXT_REC = "zjsb_shibie";
    public static final String SOURCE_CARD_REC_SAVE = "zjsb_save";
    /**
     * Starts with wjsm like the file-scan tags, although the constant name says camera.
     */
    public static final String SOURCE_CAMERA_HD = "wjsm_hd";
    /**
     * camera_plsb and camera_plsm end in the traceParam of WORD_REC_MULTI and FILE_SCAN_MULTI, and
     * differ from home_plsb and home_plsm only in the camera_ prefix.
     */
    public static final String SOURCE_CAMERA_PLSB = "camera_plsb";
    public static final String SOURCE_CAMERA_PLSM = "camera_plsm";
    /**
     * lzpxf is the traceParam of ScanType.OLD_PHOTO_RESTORE and also heads lzpxf_times,
     * lzpxf_share and lzpxf_save.
     */
    public static final String SOURCE_HOME_LZPXF = "home_lzpxf";
    /**
     * A different string from webimage_times and source_home_web_image, so the three web-image
     * entries produce three distinct tags.
     */
    public static final String SOURCE_WEB_IMAGE_REC = "wangtushibie";
    public static final String SOURCE_CREATE_FOLDER = "wjj_n";
    public static final String SOURCE_WZSB_TRANSLATE = "wzsb_translate";
    /**
     * Holds the same string as SOURCE_HOME_HAND_WRITING, so the two constants yield identical
     * tags; SOURCE_WZSB_HANDWRITING is a separate wzsb_ value.
     */
    public static final String SOURCE_WZSB_HAND_WRITING = "home_handwriting";
    /**
     * wzsb_paper, wzsb_handwriting and wzsb_form take the WORD_REC traceParam wzsb as prefix.
     */
    public static final String SOURCE_WZSB_PAPER = "wzsb_paper";
    public static final String SOURCE_WZSB_HANDWRITING = "wzsb_handwriting";
    public static final String SOURCE_WZSB_FORM = "wzsb_form";
    /**
     * The gszh prefix matches SOURCE_FORMAT_CONVERT (gszh_times).
     */
    public static final String SOURCE_GSZH_TOP_TIPS = "gszh_top_tips";
    public static final String SOURCE_WJSM_MAX_LIMIT = "wjsm_max_limit";
    /**
     * The four my_doc_merge_ tags cover pdf, txt, word and pic; the my_doc_share_ set below has
     * pdf, pdf_pic, word, txt and excel but no pic.
     */
    public static final String SOURCE_HISTORY_MERGE_PDF = "my_doc_merge_pdf";
    public static final String SOURCE_HISTORY_MERGE_TXT = "my_doc_merge_txt";
    public static final String SOURCE_HISTORY_MERGE_WORD = "my_doc_merge_word";
    public static final String SOURCE_HISTORY_MERGE_PIC = "my_doc_merge_pic";
    public static final String SOURCE_HISTORY_SHARE_PDF = "my_doc_share_pdf";
    public static final String SOURCE_HISTORY_SHARE_PDF_PIC = "my_doc_share_pdf_pic";
    public static final String SOURCE_HISTORY_SHARE_WORD = "my_doc_share_word";
    public static final String SOURCE_HISTORY_SHARE_TXT = "my_doc_share_txt";
    public static final String SOURCE_HISTORY_SHARE_EXCEL = "my_doc_share_excel";
    /**
     * wjsm_single_print and print_wjsm_single hold the same words in a different order and are
     * distinct strings, so each must be matched by its own constant.
     */
    public static final String SOURCE_SINGLE_FILE_SCAN_PRINT = "wjsm_single_print";
    /**
     * print_ tags put the module code after print and end in a mode word such as single, multip or
     * books.
     */
    public static final String SOURCE_PRINT_WJSM_SINGLE = "print_wjsm_single";
    public static final String SOURCE_PRINT_WJSM_MULTIP = "print_wjsm_multip";
    public static final String SOURCE_PRINT_MYDOC_MULTIP = "print_mydoc_multip";
    public static final String SOURCE_PRINT_WJSM_BOOKS = "print_wjsm_books";
    public static final String SOURCE_PRINT_ZJSM = "print_zjsm";
    public static final String SOURCE_PRINT_WZSB_PDF = "print_wzsb_pdf";
    /**
     * The convert_pdf2 values follow their constant names except the Excel one, whose value says
     * xlsx.
     */
    public static final String SOURCE_CONVERT_PDF2WORD = "convert_pdf2word";
    public static final String SOURCE_CONVERT_PDF2EXCEL = "convert_pdf2xlsx";
    public static final String SOURCE_CONVERT_PDF2PPT = "convert_pdf2ppt";
    public static final String SOURCE_CONVERT_PDF2PIC = "convert_pdf2pic";
    public static final String SOURCE_PRINT_BGSB_XLS = "print_bgsb_xls";
    /**
     * The three coupon banner tags differ only in the final home, mydoc or scan word.
     */
    public static final String SOURCE_COUPON_BANNER_HOME = "source_coupon_banner_home";
    public static final String SOURCE_COUPON_BANNER_MYDOC = "source_coupon_banner_mydoc";
    public static final String SOURCE_COUPON_BANNER_SCAN = "source_coupon_banner_scan";
    /**
     * Value toolbox_pic2pdf differs from home_p2p, so the toolbox and home entries are reported
     * apart.
     */
    public static final String SOURCE_TOOLBOX_P2P = "toolbox_pic2pdf";
    /**
     * The p2w suffix is shared with wjsm_p2w, wzsb_p2w, wd_wz_p2w and wd_sm_p2w.
     */
    public static final String SOURCE_HOME_P2W = "home_p2w";
    public static final String SOURCE_EXAM_PAPER_PREVIEW_EXPORT = "ep_preview_export";//试卷预览导出/导出试卷-预览页
    public static final String SOURCE_EXAM_PAPER_EXPORT = "source_exam_paper_export";//试卷预览-导出试卷
    public static final String SOURCE_EXAM_PAPER_PREVIEW_BANNER_EXPORT = "ep_export_preview_banner";//预览页广告位
    public static final String SOURCE_ORIGINAL_STYLE_WORD_EXPORT = "source_original_style_word_export";//保持原样/保持原有样式-word 导出
    /**
     * Builds on home_handwriting, the value of SOURCE_HOME_HAND_WRITING, with the w_ex_w and
     * w_ex_p export suffixes of the text-recognition tags.
     */
    public static final String SOURCE_HOME_HANDWRITING_TEXT_EXPORT_WORD = "home_handwriting_w_ex_w";//智能书写主页 文字导出word
    public static final String SOURCE_HOME_HANDWRITING_TEXT_EXPORT_PDF = "home_handwriting_w_ex_p";//智能书写主页 文字导出pdf
}
