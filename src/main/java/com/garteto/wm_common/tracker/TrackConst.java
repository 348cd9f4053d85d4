/*
 * Defines the string names of tracking events, plus the values sent alongside them, as constants
 * grouped by screen or feature in nested interfaces of one interface. Every field is implicitly
 * public, static and final, and each is a compile-time constant, so the literal is copied into
 * every class that reads it, and a changed value reaches those classes only after they are
 * recompiled. Groups named Params, Param or ending in Params hold values that go with an event
 * rather than event names, and several of those values recur across groups as equal strings.
 * Nothing here holds state or runs code. A caller passes on only the string, never the Java name,
 * so the string is what must stay stable.
 */
package com.garteto.wm_common.tracker;

/**
 * 埋点框架
 */

public interface TrackConst {

    /**
     * These five constants sit directly on TrackConst and are read as
     * TrackConst.HAND_WRITING_SELECT_IMAGE and so on; any class that implements TrackConst would
     * also see them unqualified, since interface fields are inherited.
     */
    String HAND_WRITING_SELECT_IMAGE = "hand_writing_select_image";
    String MORE_CARD_TYPE_ACTIVITY_SHOW = "more_card_type_activity_show";
    /**
     * The emitted text is old_photo_fix, which has no _activity suffix even though the field name
     * has one, so any match on received events must use the value and not a form built from the
     * name.
     */
    String OLD_PHOTO_FIX_ACTIVITY = "old_photo_fix";   //老照片修复，选择照片
    String OLD_PHOTO_FIX_PREVIEW_ACTIVITY = "old_photo_fix_preview";   //老照片修复，照片预览
    /**
     * The two image-to-PDF names share the pic_2_pdf_ prefix, which differs from the
     * picture_to_pdf_ prefix used by PdfToolboxRelatedPages further down, so a prefix filter on
     * one never catches the other.
     */
    String PIC_2_PDF_SELECT_IMAGE = "pic_2_pdf_select_image";
    String PIC_2_PDF_CONVERT_SUCCESS = "pic_2_pdf_convert_success";

    //解析结果详情页 模型结果调整
    interface ModelSpeculation {
        /**
         * Referenced as TrackConst.ModelSpeculation.REC_TYPE; both values start with
         * model_speculation_, but REC_ERROR emits model_speculation_error, not
         * model_speculation_rec_error.
         */
        String REC_TYPE = "model_speculation_rec_type";
        String REC_ERROR = "model_speculation_error";
    }

    //首页
    interface HomePage {
        /**
         * Values in this group do not follow the field names consistently: HOME_THING_SCAN emits
         * home_pzsw and HOME_WEBP_SCAN emits home_wtsb. Code or queries that match received events
         * must compare against these literals, not against anything derived from the Java names.
         */
        String HOME_UNIVERSAL_CAMERA = "home_universal_camera";    //进入首页万能识别相机
        String HOME_THING_SCAN = "home_pzsw";    //进入首页拍照识物
        String HOME_BATCH_SCAN = "home_batch_scan";    //进入首页批量扫描
        String HOME_FORM_RECOGNITION_CLICK = "home_form_recognition_click";    //进入首页表格识别
        String HOME_HAND_WRITING = "home_hand_writing";    //进入首页手写文字识别
        String HOME_WORDS_RECOGNITION_CLICK = "home_words_recognition_click";    //进入首页文字识别
        String HOME_CARDS_RECOGNITION_CLICK = "home_cards_recognition_click";   //进入首页卡证识别
        String HOME_BATCH_IDENTIFICATION = "home_batch_identification";    //进入首页批量识别
        String HOME_DOC_SCANNING_CLICK = "home_doc_scanning_click";    //进入首页文档扫描
        String HOME_TRANSLATE = "home_translate";  //进入首页拍照翻译
        String HOME_WORD_PREVIEW = "home_word_preview";  //进入首页拍照取字
        String HOME_NOT_LOGIN_CLICK = "home_not_login";//进入首页未登陆
        String HOME_NEW_VIP_ENTER_CLICK = "home_new_vip_enter_click";//进入新版首页VIP入口
        String HOME_OLD_VIP_ENTER_CLICK = "home_old_vip_enter_click";//进入老版首页VIP入口
        String HOME_MY_FILE_CLICK = "home_my_file_click";//进入首页我的文档
        /**
         * This is the one HomePage value without the home_ prefix, so a filter on
         * startsWith("home_") would miss the more-functions event.
         */
        String HOME_MORE_FUNCTIONS_CLICK = "more_functions";//更多功能
        String HOME_PICTURE_TO_PDF = "home_picture_to_pdf";  //进入首页图转PDF
        String HOME_SETTING_CLICK = "home_setting_click";//进入首页设置
        String HOME_LZPXF = "home_lzpxf";   //进入首页老照片修复
        String HOME_WEBP_SCAN = "home_wtsb";    //进入首页网图识别
        String HOME_BOOK_SCAN = "home_book_scan";   //进入首页书籍扫描
        String HOME_ID_PHOTO = "home_id_photo";    //进入首页证件照制作
        // 进入首页PDF转换
        String HOME_PDF_TOOL = "home_pdf_tool";
        /**
         * The PDF conversion entries from the home page pair up one-to-one with TOOLBOX_PDF2* in
         * HomePageToolBoxPage. For example, HOME_PDF2WORD emits home_pdf2word and TOOLBOX_PDF2WORD
         * emits toolbox_pdf2word, so the prefix is what tells the two entry points apart.
         */
        String HOME_PDF2WORD = "home_pdf2word";
        String HOME_PDF2EXCEL = "home_pdf2excel";
        String HOME_PDF2PPT = "home_pdf2ppt";
        /**
         * The name says IMAGES but the emitted value says pics. The toolbox counterpart
         * TOOLBOX_PDF2IMAGES uses the same pics wording.
         */
        String HOME_PDF2IMAGES = "home_pdf2pics";
        String HOME_PDF2LONG_PIC = "home_pdf2longpic";
        // 进入首页PDF签名
        String HOME_PDF_SIGN = "home_pdf_sign";
        String HOME_PDF_ADJUSTMENT = "home_pdfymtz";    //进入首页PDF页面调整
        String HOME_PDF_ENCRYPTION = "home_pdfjm";  //进入首页PDF加密
        String HOME_PDF_SLIMMING = "home_pdfss";    //进入首页PDF瘦身
        String HOME_PDF_ADD_WATERMARK = "home_pdftjsy"; //进入首页PDF添加水印
    }

    //首页的工具箱
    interface HomePageToolBoxPage {
        /**
         * Each toolbox value begins with toolbox_, which keeps it distinct from the home_ value
         * for the same feature even where the suffix is the same. For example, HOME_LZPXF emits
         * home_lzpxf and TOOLBOX_OLD_PIC_RESTORE emits toolbox_lzpxf.
         */
        String TOOLBOX_FILE_SCAN = "toolbox_ptwj";    //首页的工具箱   拍摄普通文件
        String TOOLBOX_ID_CARD = "toolbox_zj";  //首页的工具箱   拍摄证件
        String TOOLBOX_BOOK_SCAN = "toolbox_sj";    //首页的工具箱   拍摄书籍
        String TOOLBOX_OLD_PIC_RESTORE = "toolbox_lzpxf";    //首页的工具箱   老照片修复
        String TOOLBOX_OCR_PRINT = "toolbox_ystwz";  //首页的工具箱   印刷体文字识别
        String TOOLBOX_HAND_WRITING = "toolbox_sxwz";    //首页的工具箱   手写文字识别
        String TOOLBOX_FORM = "toolbox_bg";   //首页的工具箱   表格识别
        // 首页的工具箱   PDF转换
        String TOOLBOX_PDF2WORD = "toolbox_pdf2word";
        String TOOLBOX_PDF2EXCEL = "toolbox_pdf2excel";
        String TOOLBOX_PDF2PPT = "toolbox_pdf2ppt";
        String TOOLBOX_PDF2LONG_PIC = "toolbox_pdf2longpic";
        String TOOLBOX_PDF2IMAGES = "toolbox_pdf2pics";
        // 首页的工具箱   PDF调整
        String TOOLBOX_PDF_ADJUSTMENT = "toolbox_pdfymtz";
        // 首页的工具箱   PDF添加水印
        String TOOLBOX_PDF_ADD_WATERMARK = "toolbox_pdfjsy";
        // 首页的工具箱   PDF签名
        String TOOLBOX_PDF_ADD_SIGN = "toolbox_pdfjqm";
        // 首页的工具箱   PDF加密
        String TOOLBOX_PDF_ENCRYPTION = "toolbox_pdfjm";
        // 首页的工具箱   PDF瘦身
        String TOOLBOX_PDF_SLIMMING = "toolbox_pdfss";
        // 首页的工具箱   图转PDF
        String TOOLBOX_PIC2PDF = "toolbox_tp2pdf";
        // 首页的工具箱   证件照制作
        String TOOLBOX_MAKE_ID_PHOTO = "toolbox_zzzjz";
        // 首页的工具箱   拍照翻译
        String TOOLBOX_TRANSLATE_BY_PHOTO = "toolbox_pzfy";
        // 首页的工具箱   拍照搜题
        String TOOLBOX_SEARCH_QUESTION = "toolbox_pzst";

    }

    //文档页
    interface MY_DOC {
        /**
         * Read as TrackConst.MY_DOC.MY_DOC_ITEM_CLICK. Both values share the my_doc_ prefix with
         * PreviewScanAndCardPage.MY_DOC_PRINT_CLICK, which lives in a different group.
         */
        String MY_DOC_ITEM_CLICK = "my_doc_item_click";
        String MY_DOC_NEW_FILE = "my_doc_new_file";
    }

    //拍摄页
    interface CameraPage {
        String CAMERA_ACTIVITY_SHOW = "camera_activity_show";   //拍摄页面显示
        /**
         * Unlike the other constants in this group, the value lacks the camera_ prefix
         * (card_recognition_type), so it would not match a camera_ filter.
         */
        String CAMERA_CARD_REC_TYPE = "card_recognition_type";
        String CAMERA_PHOTO_BUTTON_CLICK = "camera_photo_button_click"; //拍摄页面拍摄按钮点击
        String CAMERA_ALBUM_IMPORT_CLICK = "camera_album_import_click"; //拍摄页面相册导入点击
        String CAMERA_CROP_STATE_ON = "camera_crop_state_on";   //拍摄页面裁剪开启
        String CAMERA_CROP_STATE_OFF = "camera_crop_state_off"; //拍摄页面裁剪关闭
        String CAMERA_SINGLE_STATE = "camera_single_state"; //拍摄页面单页模式
        String CAMERA_MULTIPLE_STATE = "camera_multiple_state"; //拍摄页面多页模式
        String CAMERA_MULTIPLE_NEXT_CLICK = "camera_multiple_next_click"; //拍摄页面保存点击
        String CAMERA_DONE_AND_JUMP_NEW_PAGE = "camera_done_and_jump_new_page"; //拍摄页面保存并新建文档
        String CAMERA_OLD_PHOTO_ACTIVITY_SHOW = "camera_old_photo"; //老照片修复相机页面显示
        String CAMERA_HAND_WRITING = "camera_hand_writing";   //手写文字识别相机页面显示
        String CAMERA_TRANSLATE = "camera_translate";   //拍照翻译相机页面显示
        String CAMERA_WEB_IMAGE = "camera_web_image"; // 网图识别相机页面显示

        //参数
        interface Params {
            /**
             * The string "word" here equals PreviewPage.PreviewTabParams.WORD,
             * PreviewPage.PreviewBackClickParams.WORD and CropPage.Params.WORD. Because equal
             * compile-time String constants are interned, all four are even the same String
             * instance, so equals and == both treat them as one value.
             */
            String WORD = "word";   //文字识别

            /**
             * The same "scanning" string also appears in PreviewScanAndCardPage.Params,
             * PreviewBackClickParams and CropPage.Params, so a received "scanning" cannot show
             * which of these groups supplied it.
             */
            String SCANNING = "scanning";   //普通扫描
            String CARD = "card";   //卡证扫描

            /**
             * Every value in CameraPage.Params is distinct from every other one in the group, from
             * fangchan through form, so each card type stays identifiable when compared with
             * equals.
             */
            String TYPE_HOUSE = "fangchan"; //房产证
            String TYPE_ACCOUNT = "account";    //户口簿（多证合一）
            String TYPE_ACCOUNT_SINGLE = "account_single";    //户口簿（单证）
            String TYPE_DRIVE_PERMIT = "xingshi";    //行驶证
            String TYPE_DRIVE_LICENSE = "jiazhao"; //驾照
            String TYPE_BUSINESS_LICENSE = "yingye"; //营业执照
            String TYPE_BANK = "bank_card"; //银行卡
            String TYPE_IDCARD = "id_card"; //身份证

            String TYPE_MORE_TYPE = "more_type";    //更多类型
            /**
             * combination is a prefix of combination3 (TYPE_COMBINATION_3), so matching with
             * startsWith or contains would lump the two together; only exact equality separates
             * them.
             */
            String TYPE_COMBINATION = "combination";    //更多类型 组合证件
            String TYPE_COMBINATION_3 = "combination3"; //更多类型 3合1
            String TYPE_SINGLE_SIDED_ONLY = "single_sided_only";

            /**
             * THING, TYPE_INVOICE and FORM have no comment of their own, but they share this
             * Params namespace and follow the same distinct-value rule as the card types above
             * them.
             */
            String THING = "thing";

            String TYPE_PASSPORT = "passport";  //护照
            String TYPE_DEGREE_CERTIFICATE = "degree_certificate";  //学位证书
            String TYPE_GRADUATION_CERTIFICATE = "graduation_certificate";  //毕业证书

            String TYPE_INVOICE = "invoice";

            String FORM = "form";
        }

        //参数
        interface ParamsSource {
            /**
             * The two source values carry no prefix, so they are only meaningful next to an event
             * that states what was captured. The CardScan event names spell the same distinction
             * out instead, as camera_card_by_import_album and camera_card_by_take_picture.
             */
            String ALBUM_IMPORT = "album_import";
            String TAKE_PHOTO = "take_photo";
        }
    }

    // 卡证扫描
    interface CardScan {
        /**
         * Values in CardScan start with camera_card_ or card_scan_, except CARDS_PRINT_CLICK,
         * which emits cards_print_click.
         */
        String CAMERA_CARD_ACTIVITY_SHOW = "camera_card_activity_show";
        String CAMERA_CARD_BY_IMPORT_ALBUM = "camera_card_by_import_album";
        String CAMERA_CARD_BY_TAKE_PICTURE = "camera_card_by_take_picture";
        String CAMERA_CARD_FOCUS_STATUS = "camera_card_focus_status";
        String CAMERA_CARD_FORWARD_PREVIEW = "camera_card_forward_preview";
        String CAMERA_CARD_GO_BACK = "camera_card_go_back";
        String CAMERA_CARD_OLD_HOME_CLICK_GO = "camera_card_old_home_click_go";
        String CAMERA_CARD_TYPE_SELECT = "camera_card_type_select";
        String CARDS_PRINT_CLICK = "cards_print_click";
        String CARD_SCAN_EDIT_ACTIVITY_CLICK_BACK_CONFIRM = "card_scan_edit_activity_click_back_confirm";
        String CARD_SCAN_EDIT_ACTIVITY_CLICK_NEXT_STEP = "card_scan_edit_activity_click_next_step";
        String CARD_SCAN_EDIT_ACTIVITY_SHOW = "card_scan_edit_activity_show";
        String CARD_SCAN_PREVIEW_ACTIVITY_SHOW = "card_scan_preview_activity_show";
        String CARD_SCAN_PREVIEW_CLICK_EDIT = "card_scan_preview_click_edit";
        String CARD_SCAN_PREVIEW_CLICK_FILTER = "card_scan_preview_click_filter";
        String CARD_SCAN_PREVIEW_CLICK_IMAGE = "card_scan_preview_click_image";
        String CARD_SCAN_PREVIEW_CLICK_REC = "card_scan_preview_click_rec";
        String CARD_SCAN_PREVIEW_CLICK_SAVE = "card_scan_preview_click_save";
        String CARD_SCAN_PREVIEW_GO_BACK = "card_scan_preview_go_back";
        String CARD_SCAN_PREVIEW_SATISFACTION_SURVEY_SHOW = "card_scan_preview_satisfaction_survey_show";

        interface FilterType {
            /**
             * These filter values are all lowercase with underscores, for example original and
             * remove_shadows. PreviewScanAndCardPage.Filter uses capitalised single words such as
             * Original and Shadow, and since String comparison is case-sensitive, the two groups
             * never produce equal values.
             */
            String BLACK_AND_WHITE = "black_and_white";
            String BRIGHTEN = "brighten";
            String COLOUR = "colour";
            String ENHANCE_SHARPENING = "enhance_sharpening";
            String GRAYSCALE = "grayscale";
            String ORIGINAL = "original";
            String REMOVE_SHADOWS = "remove_shadows";
        }
    }

    interface HomeLikenessSurvey {
        /**
         * The only member of its group; it is read as
         * TrackConst.HomeLikenessSurvey.HOME_LIKENESS_SURVEY.
         */
        String HOME_LIKENESS_SURVEY = "home_likeness_survey";
    }

    // 打印
    interface PrintPage {
        /**
         * The four print outcomes share the print_ prefix and differ only in the suffix: cancel,
         * error, start or success.
         */
        String PRINT_CANCEL = "print_cancel";
        String PRINT_ERROR = "print_error";
        String PRINT_START = "print_start";
        String PRINT_SUCCESS = "print_success";
    }

    // 通用扫描系列
    interface PreviewScanAndCardPage {

        //参数
        interface Params {
            /**
             * CARD_ID and CARD_BANK equal PreviewPage.PreviewBackClickParams.CARD_ID and CARD_BANK
             * (card_id, card_bank), and SCANNING equals CameraPage.Params.SCANNING, so the same
             * strings are reused across these groups.
             */
            String SCANNING = "scanning";   //普通扫描
            String CARD_ID = "card_id";
            String CARD_BANK = "card_bank";
        }

        interface Filter {
            /**
             * Capitalised filter names: "Original" here and "original" in CardScan.FilterType are
             * different strings under equals, so compare with the constant from the group actually
             * in use.
             */
            String ORIGINAL = "Original";   //原图
            String COLOR = "Color";         //彩色
            String BRIGHTEN = "Brighten";  //增亮
            String GRAY = "Gray";          //灰色
            String SHADOW = "Shadow";      //去除阴影
            String SHARPEN = "Sharpen";    //锐化
            String HEIBAI = "Heibai";      //黑白
        }

        /**
         * The event names of this interface are declared after its nested Params and Filter
         * interfaces, which Java allows. MY_DOC_PRINT_CLICK is declared here, yet its value begins
         * my_doc_preview_, so a lookup by value will not point back to this group.
         */
        String FILE_SCANNING_SELECT_FILTER = "file_scanning_select_filter";
        String MY_DOC_PRINT_CLICK = "my_doc_preview_pdf_print_click";
        // 单页扫描预览页面
        String WJSM_SINGLE_SAVE_CLICK = "wjsm_single_save_click"; //点击保存按钮
        /**
         * The single-page, multiple-page and book groups all start with wjsm_ and then single_,
         * multiple_ or books_, so that middle word is what separates the three preview flows.
         */
        String WJSM_SINGLE_PRINT_CLICK = "wjsm_single_print_click"; //打印
        String WJSM_SINGLE_CAMERA_CLICK = "wjsm_single_camera_click"; //单页1拍照按钮 点击
        String WJSM_SINGLE_CAMERA_CLIP_CLICK = "wjsm_single_camera_clip_click"; //单页1裁剪按钮 点击
        String WJSM_SINGLE_CAMERA_WZSB_CLICK = "wjsm_single_camera_wzsb_click"; //单页1文字识别按钮 点击
        /**
         * Java joins the literal on the next line to this field as one constant; the wrap does not
         * change the value.
         */
        String WJSM_SINGLE_CAMERA_PREVIEW_PDF_CLICK =
                "wjsm_single_camera_prview_pdf_click"; //单页1预览pdf页面 分享按钮 点击

        // 多页扫描预览页面
        String WJSM_MULTIPLE_CAMERA_CLICK = "wjsm_multiple_camera_click"; //多页拍照按钮 点击
        /**
         * In the multiple-page set the text-recognition event is wjsm_multiple_wzsb_click, without
         * camera_, while the single-page counterpart is wjsm_single_camera_wzsb_click.
         */
        String WJSM_MULTIPLE_CAMERA_CLIP_CLICK = "wjsm_multiple_camera_clip_click"; //多页裁剪按钮 点击
        String WJSM_MULTIPLE_WZSB_CLICK = "wjsm_multiple_wzsb_click"; //多页文字识别按钮 点击
        String WJSM_MULTIPLE_SHARE_CLICK = "wjsm_multiple_share_click"; //多页分享按钮 点击
        String WJSM_MULTIPLE_PRINT_CLICK = "wjsm_multiple_print_click"; //多页打印按钮 点击
        String WJSM_MULTIPLE_PREVIEW_PDF_CLICK =
                "wjsm_multiple_preview_pdf_click"; //预览PDF 点击
        // 书籍预览页面
        String WJSM_BOOKS_CAMERA_CLICK = "wjsm_books_camera_click"; //拍照按钮 点击
        /**
         * The book flow has a done event, WJSM_BOOKS_DONE_CLICK, that neither the single-page nor
         * the multiple-page sets declare.
         */
        String WJSM_BOOKS_CAMERA_CLIP_CLICK = "wjsm_books_camera_clip_click"; //裁剪按钮 点击
        String WJSM_BOOKS_WZSB_CLICK = "wjsm_books_wzsb_click"; //文字识别 点击
        String WJSM_BOOKS_DONE_CLICK = "wjsm_books_done_click"; //完成按钮 点击
        String WJSM_BOOKS_SHARE_CLICK = "wjsm_books_share_click"; //分享按钮 点击
        String WJSM_BOOKS_PRINT_CLICK = "wjsm_books_print_click"; //打印按钮 点击
        String WJSM_BOOKS_PREVIEW_PDF_CLICK =
                "wjsm_books_preview_pdf_click"; //预览PDF 点击
        // 进入扫描预览结果页面
        String FINISH_DONE_CLICK = "finish_done_click";  //完成操作 点击
        /**
         * Every result-page value starts with finish_, which ties these events to one screen
         * whatever the preceding flow was.
         */
        String FINISH_SAVE_TO_ALBUM = "finish_save_to_album";//		保存到相册按钮 点击
        String FINISH_MY_DOC_CLICK = "finish_my_doc_click";//		我的文档 点击
        String FINISH_ACTIVITY_SHOW = "finish_activity_show";  //结果页面显示
        String FINISH_ADD_MORE_CLICK = "finish_add_more_click";  //继续添加页面 点击
        String FINISH_CLICK_SHARE = "finish_click_share";  //结果页面分享 点击
        String FINISH_GO_BACK = "finish_go_back";  //结果页面返回 点击
        String FINISH_PDF_PRE = "finish_pdf_pre";  //PDF预览 点击
        String FINISH_PDF_SIGN = "finish_pdf_sign";  //PDF签名 点击
        /**
         * Has no comment of its own; its value follows the finish_ pattern like its neighbours.
         */
        String FINISH_NAME_CLICK = "finish_name_click";
    }

    //拼接功能
    interface StitchFuc {
        /**
         * The word order is reversed between names and values: OPEN_STITCH emits stitch_open_click
         * and COMPLETE_STITCH emits stitch_complete_click, while the tips events start with show_,
         * hide_ or click_.
         */
        String OPEN_STITCH = "stitch_open_click";
        String COMPLETE_STITCH = "stitch_complete_click";
        String SHOW_STITCH_TIPS_UI = "show_stitch_tips_ui";
        String HIDE_STITCH_TIPS_UI = "hide_stitch_tips_ui";
        String CLICK_STITCH_TIPS_CLOSE = "click_stitch_tips_close";
        String CLICK_STITCH_TIPS_TRY = "click_stitch_tips_try";
    }

    interface BuyByPurchase {
        /**
         * The purchase outcome values use the buy_count_ and consume_count_ prefixes, for example
         * BUY_CANCEL emits buy_count_cancel, so the field names do not spell out the values.
         */
        String SHOW_TOP_BUY_TIPS = "show_top_buy_tips";
        String CLICK_TOP_LOOK_DETAILS = "click_top_look_details";
        String SHOW_BUY_DIALOG = "show_buy_by_purchase_dialog";
        String BUY_CANCEL = "buy_count_cancel";
        String BUY_ERROR = "buy_count_error";
        String BUY_SUCCESS = "buy_count_success";
        String CONSUME_COUNT_ERROR = "consume_count_error";
        String CONSUME_COUNT_SUCCESS = "consume_count_success";
        /**
         * A field with the same simple name exists in PreviewPage.CardSaveBuyTimes with the value
         * card_save_times_click_just_buy. A static import of both would make the short name
         * ambiguous, so qualify it with its interface.
         */
        String CLICK_JUST_BUY = "click_buy_by_purchase_just_buy";    //点击立即购买
        String CLICK_CLOSE_DIALOG = "click_close_buy_by_purchase_dialog";    //点击关闭按钮
    }

    interface TimesQueryPage {
        /**
         * Both values contain times_query; the click value has the click_ prefix and no _show
         * suffix.
         */
        String TIMES_QUERY_ACTIVITY_SHOW = "times_query_activity_show";
        String CLICK_TIMES_QUERY_PAGE_JUST_BUY =
                "click_times_query_page_just_buy";    //次数剩余查询页面，点击立即购买
    }

    interface OldRestore {
        /**
         * All OldRestore values and its banner values start with lzpxf_. The top-level
         * OLD_PHOTO_FIX_ACTIVITY emits old_photo_fix and HOME_LZPXF emits home_lzpxf, so a
         * startsWith("lzpxf_") filter catches this group but not those two.
         */
        String RESTORE_CONFIRM_AREA = "lzpxf_confirm_area"; //老照片修复，确定区域
        String RESTORE_SELECT_IMAGE = "lzpxf_select_image";   //老照片修复，选择照片
        String RESTORE_TO_FIX = "lzpxf_to_fix";   // 老照片修复  裁剪后进入修复
        String RESTORE_SUCCESS = "lzpxf_success";   // 老照片修复  修复成功
        String RESTORE_FAILURE = "lzpxf_failure";   // 老照片修复  修复失败
        String RESTORE_SERVER_SUCC = "lzpxf_server_succ";   //老照片修复，服务器返回状态成功
        String RESTORE_SERVER_ERROR = "lzpxf_server_error";   //老照片修复，服务器返回状态失败

        interface BuyByTimesBanner {
            /**
             * Referenced as TrackConst.OldRestore.BuyByTimesBanner.SHOW. The short member names
             * SHOW and CLICK_CLOSE only make sense with the interface path in front of them.
             */
            String SHOW = "lzpxf_by_times_banner_show";      // banner显示
            String CLICK_CLOSE = "lzpxf_by_times_banner_close"; // banner点击关闭
            String CLICK_DETAIL = "lzpxf_by_times_banner_detail"; // banner点击查看详情
        }
    }

    interface OrderQueryPage {
        /**
         * The three order-query values have no shared prefix, so they can only be grouped by their
         * exact strings.
         */
        String SUBMIT_ORDER_QUERY = "submit_order_query";   // 点击提交订单查询
        String QUERY_BY_ORDER = "query_by_order_number";    // 通过订单查询
        String QUERY_BY_SERVICE = "query_by_service";   // 通过联系客服
    }

    //网图识别
    interface WordPreview {
        /**
         * Values start with pic_2_word_, while PreviewPage.Param.PIC2WORD and
         * PreviewBackClickParams.PIC2WORD use pic2word, with no underscores, as a value.
         */
        String PIC_2_WORD_ENTRANCE = "pic_2_word_entrance";   //网图识别  进入页面
        String PIC_2_WORD_SUCCESS = "pic_2_word_success";     //网图识别  识别成功
        String PIC_2_WORD_FAILED = "pic_2_word_failed";    //网图识别  识别失败

        //大项
        interface Params {

            /**
             * These Params values are short lowercase tokens joined by underscores; each is
             * distinct within the group.
             */
            String WD_WZ_YL = "wd_wz_yl";    //我的文字预览

            String WD_SM_YL = "wd_sm_yl";   //我的扫描预览

            String WJSM_YL = "wjsm_yl";   //文件扫描预览

            String WJSM_DC = "wjsm_dc";   //文件扫描导出 entry+action

            String WZSB_YL = "wzsb_yl";   //文字识别预览
        }
    }

    interface PreviewPage {
        /**
         * PreviewPage mixes event names with nested value groups. Most event values start with
         * preview_, but several do not, such as print_form_click, word_ocr_success and share_item.
         */
        String PREVIEW_ACTIVITY_SHOW = "preview_activity_show";
        String PREVIEW_BACK_CLICK = "preview_back_click";
        String PREVIEW_FILTER_STATE = "preview_filter_state";
        String PRINT_FORM_CLICK = "print_form_click";
        String PRINT_WORDS_CLICK = "print_words_click";
        String PREVIEW_SAVE_CLICK = "preview_save_click";
        String PREVIEW_SHARE_CLICK = "preview_share_click";
        String WORD_OCR_SUCCESS = "word_ocr_success";
        String PRINT_FORM_TYPE = "print_form_type";
        String PRINT_WORDS_TYPE = "print_words_type";
        String SHARE_ITEM = "share_item";            //分享内容
        String SHARE_ITEM_CANCEL = "share_item_cancel";            //取消分享
        String PREVIEW_RECOGNITION_CLICK = "preview_recognition_click";            // 预览页面（提取内容，）

        String PREVIEW_REC_ALL_CLICK = "preview_rec_all_click";
        /**
         * The value is multi_scan_capture_image, not a preview_ string, so a preview_ filter
         * misses this event.
         */
        String PREVIEW_CAPTURE_IMAGE = "multi_scan_capture_image";
        String PREVIEW_WORDS_TAB_CLICK = "preview_words_tab_click";
        String PREVIEW_WORDS_FILTER_STATE = "preview_words_filter_state";
        String PREVIEW_WORDS_WEBIMAGE_CLICK = "preview_words_webimage_click";
        String PREVIEW_WORDS_HANDWRITING_CLICK = "preview_words_handwriting_click";
        String PREVIEW_WORDS_RECOGNITION_SUCCESS = "preview_words_recognition_success";
        String PREVIEW_WORDS_RECOGNITION_FAIL = "preview_words_recognition_fail";
        String PREVIEW_WORDS_COPY_CLICK = "preview_words_copy_click";
        /**
         * The handwriting and web-image recognition results emit handwriting_ocr_* and
         * webimage_ocr_*, not the preview_words_ prefix their field names suggest.
         */
        String PREVIEW_HANDWRITING_RECOGNITION_SUCCESS = "handwriting_ocr_success";
        String PREVIEW_HANDWRITING_RECOGNITION_FAILURE = "handwriting_ocr_failure";
        String PREVIEW_WEBIMAGE_RECOGNITION_SUCCESS = "webimage_ocr_success";
        String PREVIEW_WEBIMAGE_RECOGNITION_FAILURE = "webimage_ocr_failure";
        String PREVIEW_WORDS_TRANSLATE_CLICK = "preview_words_translate_click";
        String PREVIEW_WORDS_SECTION_CLICK = "preview_words_section_click";
        /**
         * ocr_select_language here and CropPage.CROP_OCR_LANGUAGE_SELECT's ocr_language_select are
         * different strings, so the two language selections stay separate events.
         */
        String OCR_SELECT_LANGUAGE = "ocr_select_language";
        /**
         * OCR_WORD_NUM and TranslatePreviewPage.TRANSLATE_PREVIEW_WORD_NUM are separate counters
         * with distinct values: ocr_word_num and translate_preview_word_num.
         */
        String OCR_WORD_NUM = "ocr_word_num";

        /**
         * 按次购买相关
         */
        interface CardSaveBuyTimes {
            String SHOW_LEFT_TIMES_TOAST = "card_save_times_left_times_toast";   //卡证保存，次数不足提示，次数不足显示toast
            @Deprecated
            String SHOW_BANNER_UI = "card_save_times_show_banner_ui";   //卡证保存，次数不足提示，顶部banner控件显示
            @Deprecated
            String CLICK_VIEW_DETAIL = "card_save_times_click_view_detail";   //卡证保存，次数不足提示，点击查看详情
            @Deprecated
            String CLICK_JUST_BUY = "card_save_times_click_just_buy";   //卡证保存，次数不足提示，点击立即购买
            @Deprecated
            String BUY_SUCCESS = "card_save_times_buy_success";   //卡证保存，次数不足提示，购买成功
            @Deprecated
            String BUY_FAILURE = "card_save_times_buy_failure";   //卡证保存，购买失败
            @Deprecated
            String BUY_CANCEL = "card_save_times_buy_cancel";   //卡证保存，购买页面点击取消
            @Deprecated
            String CONSUME_SUCCESS = "card_save_times_consume_success";   //卡证保存，购买页面次数消耗成功
            @Deprecated
            String CONSUME_FAILURE = "card_save_times_consume_failure";   //卡证保存，购买页面次数消耗失败
            /**
             * Not annotated, so it can be referenced without a deprecation warning, unlike the
             * banner events declared just above it.
             */
            String CLICK_CLOSE_BANNER = "card_save_times_click_close_banner";   //卡证保存，点击关闭按钮
        }

        interface Param {
            /**
             * pic2word also appears as PreviewBackClickParams.PIC2WORD with the identical value.
             */
            String PIC2WORD = "pic2word";
            String OCR_PRINTING = "ocr_printing";
            String OCR_HANDWRITING = "ocr_handwriting";
        }

        interface PreviewTabParams {
            /**
             * "word" equals CameraPage.Params.WORD; "picture" appears nowhere else in this
             * interface.
             */
            String WORD = "word";
            String PICTURE = "picture";
        }

        interface PreviewShareTypeParams {
            /**
             * PDF_JPG is its own value, pdf_jpg, not a combination of PDF and JPG, so a
             * contains("pdf") check would wrongly match it alongside PDF.
             */
            String PDF = "pdf";
            String EXCEL = "excel";
            String JPG = "jpg";
            String PDF_JPG = "pdf_jpg";
            String DOC = "doc";
            String TXT = "txt";
        }

        interface PreviewOcrRequestMethodParams {
            /**
             * BAIDU, ALI, TENCENT and FOUR_PARADIGM have the same strings as
             * ApiResponseTime.Param2, so values from either group compare equal.
             */
            String BAIDU = "baidu";
            String ALI = "ali";
            String TENCENT = "tencent";
            String HUAWEI = "huawei";
            String FOUR_PARADIGM = "four_paradigm";
            String XUNFEI = "xunfei";
            String ACCURATE_BASIC = "accurate_basic";
            String WEB_IMAGE = "web_image";
        }

        interface WordsPrintType {
            /**
             * The two print-type groups are kept apart by prefix: word_print_ here and form_print_
             * below, so both can use the member name IMAGE without their values colliding.
             */
            String PDFTXT = "word_print_pdf_txt"; // 文档打印
            String IMAGE = "word_print_image"; // 图片打印
        }

        interface FormPrintType {
            String XLS = "form_print_xls";
            String IMAGE = "form_print_image";
        }

        interface PreviewBackClickParams {
            /**
             * Several of these values recur elsewhere: scanning_multiple also appears in
             * CropPage.Params and VipFunc.Params, and word_multiple in CropPage.Params. A receiver
             * therefore cannot tell the groups apart from the value alone.
             */
            String WORD = "word";
            String SCANNING = "scanning";
            String CARD = "card";   //卡证扫描,goto预览页面
            String WORD_HANDWRITING = "word_handwriting";   //文字识别  手写文字识别
            String FORM = "form";   //表格扫描,goto预览页面
            String CARD_ID = "card_id";   //卡证扫描,idcard_type
            String CARD_BANK = "card_bank"; //卡证扫描,bank_type
            String SCANNING_BOOK = "scanning_book"; //书籍扫描
            String SCANNING_PPT = "scanning_ppt"; //ppt扫描
            String PIC2WORD = "pic2word";
            String WORD_MULTIPLE = "word_multiple";
            String SCANNING_MULTIPLE = "scanning_multiple";
        }

        interface PreviewFormParams {
            /**
             * Despite the group name, these are event names with the preview_form_ prefix; the
             * only exception is PREVIEW_FORM_TBS_INIT_STATUS, which emits tbs_init_status.
             */
            String PREVIEW_FORM_CLICK_EXPORT = "preview_form_click_export";
            String PREVIEW_FORM_CLICK_DONE = "preview_form_click_done";

            String PREVIEW_FORM_RECOGNIZE_SUCCESS = "preview_form_recognize_success";
            String PREVIEW_FORM_RECOGNIZE_FAILURE = "preview_form_recognize_failure";

            String PREVIEW_FORM_TENCENT_V1_RECOGNIZE = "preview_form_tencent_v1_recognize";
            String PREVIEW_FORM_TENCENT_V2_RECOGNIZE = "preview_form_tencent_v2_recognize";
            /**
             * Its value includes _v1_ (preview_form_ali_v1_recognize) even though the field name
             * has no version, and the Tencent pair states v1 and v2 in both name and value.
             */
            String PREVIEW_FORM_ALI_RECOGNIZE = "preview_form_ali_v1_recognize";
            String PREVIEW_FORM_FOUR_PARADIGM_RECOGNIZE = "preview_form_four_paradigm_recognize";


            String PREVIEW_FORM_TENCENT_RECOGNIZE_SUCCESS =
                    "preview_form_tencent_recognize_success";
            String PREVIEW_FORM_TENCENT_RECOGNIZE_FAILURE =
                    "preview_form_tencent_recognize_failure";
            String PREVIEW_FORM_HUAWEI_RECOGINZE = "preview_form_huawei_recoginze";
            String PREVIEW_FORM_HUAWEI_RECOGNIZE_SUCCESS =
                    "preview_form_huawei_recognize_success";
            String PREVIEW_FORM_HUAWEI_RECOGNIZE_FAILURE =
                    "preview_form_huawei_recognize_failure";
            /**
             * The one value in PreviewFormParams without the preview_form_ prefix.
             */
            String PREVIEW_FORM_TBS_INIT_STATUS = "tbs_init_status";
            String PREVIEW_FORM_TRY_INDIRECT_USE_LOCAL_PLUG = "preview_form_try_indirect_use_local_plug";
            String PREVIEW_FORM_TRY_DIRECT_USE_LOCAL_PLUG = "preview_form_try_direct_use_local_plug";
            String PREVIEW_FORM_TRY_DIRECT_USE_TBS_PLUG = "preview_form_try_direct_use_tbs_plug";
        }
    }

    interface TranslatePage {
        /**
         * TranslatePage and TranslatePreviewPage both report success and failure, but with
         * different strings: translate_success versus translate_preview_translate_success.
         */
        String TRANSLATE_ACTIVITY_SHOW = "translate_activity_show";    //翻译页面
        String TRANSLATE_SELECT_IMAGE = "translate_select_image";    //选择图片
        String TRANSLATE_CLICK_TRANSLATE = "translate_click_translate";    //点击翻译按钮
        String TRANSLATE_SUCCESS = "translate_success";
        String TRANSLATE_FAILURE = "translate_failure";


    }

    interface TranslatePreviewPage {
        /**
         * All values in this group start with translate_preview_.
         */
        String TRANSLATE_PREVIEW_ACTIVITY_SHOW = "translate_preview_activity_show";    //翻译预览页面
        String TRANSLATE_PREVIEW_TRANSLATE_SUCCESS = "translate_preview_translate_success";    //翻译成功
        String TRANSLATE_PREVIEW_TRANSLATE_FAILURE = "translate_preview_translate_failure";    //翻译失败
        String TRANSLATE_PREVIEW_CLICK_EXPORT = "translate_preview_click_export"; //生成PDF文档
        String TRANSLATE_PREVIEW_SRC_LANG = "translate_preview_src_lang";  //原语言
        String TRANSLATE_PREVIEW_DST_LANG = "translate_preview_dst_lang";  //目标语言
        String TRANSLATE_PREVIEW_CLICK_SRC_LANG = "translate_preview_click_src_lang";  //点击原语言按钮
        String TRANSLATE_PREVIEW_CLICK_DST_LANG = "translate_preview_click_dst_lang";  //点击目标语言按钮
        String TRANSLATE_PREVIEW_CLICK_LANG_SWITCH = "translate_preview_click_lang_switch";  //语言交换
        String TRANSLATE_PREVIEW_CLICK_COPY = "translate_preview_click_copy";  //复制
        String TRANSLATE_PREVIEW_CLICK_IMAGE_SWITCH = "translate_preview_click_image_switch";  //图片开关
        /**
         * Unlike most members here, its value names a quantity, not a click or screen.
         */
        String TRANSLATE_PREVIEW_WORD_NUM = "translate_preview_word_num";  //翻译的字数
        String TRANSLATE_PREVIEW_CLICK_DONE = "translate_preview_click_done";  //点击完成
    }

    interface DocumentConvertPage {
        /**
         * Some values shorten their names: CONVERT_PDF_SUCCESS emits convert_pdf_succ,
         * CONVERT_PDF_NET_ERROR emits convert_net_error and CONVERT_PDF_PAGENUMBERS emits
         * convert_pages.
         */
        String CONVERT_PREVIEW_CLICK = "convert_preview_click";
        String CONVERT_PDF_PROCESS = "convert_pdf_process";
        String CONVERT_PDF_SUCCESS = "convert_pdf_succ";
        String CONVERT_PDF_NET_ERROR = "convert_net_error";
        String CONVERT_PDF_PAGENUMBERS = "convert_pages";
        String CONVERT_PDF_SIZE = "convert_pdf_size";
        String CONVERT_TASK_ID = "convert_task_id";
        String CONVERT_TASK_FINISH_ID = "convert_task_finish_id";
        String CONVERT_ERROR = "convert_error";
        /**
         * ConvertRecordPage also declares BACK_CLICK, with the value convert_record_back_click.
         * Inside that nested interface the short name refers to its own field, so reach this one
         * as DocumentConvertPage.BACK_CLICK.
         */
        String BACK_CLICK = "convert_back_click";
        String CONVERT_SHARE_CLICK = "convert_share_click";
        String CONVERT_RECORD_CLICK = "convert_record_click";
        String PDF2PIC_CLICK = "convert_pdf2pic_click";
        String PDF2WORD_CLICK = "convert_pdf2word_click";
        String PDF2EXCEL_CLICK = "convert_pdf2excel_click";
        String PDF2PPT_CLICK = "convert_pdf2ppt_click";
        String CONVERT_ENTRY = "convert_entry";
        String CONVERT_FILE_ID = "convert_file_id";
        /**
         * The two size-bucket names carry only the labels below_10m and above_10m; nothing in this
         * file measures a size or picks between them.
         */
        String CONVERT_BY_TIMES_BELOW_10MB = "convert_times_below_10m";
        String CONVERT_BY_TIMES_ABOVE_10MB = "convert_times_above_10m";

        interface ConvertRecordPage {
            String RECORD_ITEM_CLICK = "convert_record_item_click";
            String RECORD_ITEM_PREVIEW_CLICK = "convert_record_preview_click";
            String RECORD_ITEM_SHARE_CLICK = "convert_record_share_click";
            /**
             * Shadows DocumentConvertPage.BACK_CLICK within ConvertRecordPage; the values differ
             * (convert_record_back_click versus convert_back_click).
             */
            String BACK_CLICK = "convert_record_back_click";
        }
    }

    //裁剪页
    interface CropPage {
        /**
         * Most values start with crop_, but BATCH_SCAN_SELECT_IMAGE, CROP_MODIFY_POINTS
         * (adjust_crop_border) and CROP_OCR_LANGUAGE_SELECT (ocr_language_select) do not.
         */
        String CROP_ACTIVITY_SHOW = "crop_activity_show";   //裁剪页面显示
        String CROP_BACK_CLICK = "crop_back_click"; //裁剪页面返回点击
        String CROP_WHOLE_CLICK = "crop_whole_click";   //裁剪页面全图点击
        String CROP_ADSORPTION_CLICK = "crop_adsorption_click"; //裁剪页面吸附点击
        String CROP_SPIN_CLICK = "crop_spin_click"; //裁剪页面旋转点击
        String CROP_CERTAIN_CLICK = "crop_certain_click";   //裁剪页面确定点击
        String CROP_ANIMATION_SAVE_CLICK = "crop_animation_save_click"; //裁剪页面卡片保存后续点击
        String BATCH_SCAN_SELECT_IMAGE = "batch_scan_select_image";   //普通文本扫描归档到单页文档  单张图片
        String CROP_FRAME_MOVE = "crop_frame_move"; // 裁剪框移动点击
        String CROP_MODIFY_POINTS = "adjust_crop_border"; // 调整裁剪点
        String CROP_OCR_LANGUAGE_SELECT = "ocr_language_select"; // crop ocr language select

        interface Params {
            /**
             * CropPage.Params shares word, scanning, scanning_multiple and word_multiple with
             * other value groups, while book, paper, hand_writing, normal and ppt appear only here
             * as bare values.
             */
            String BOOK = "book";
            String PAPER = "paper"; //纸质文件
            String SCANNING = "scanning";   //普通扫描
            String SCANNING_MULTIPLE = "scanning_multiple";//扫描多页文档
            String WORD = "word";   //文字识别
            String WORD_MULTIPLE = "word_multiple";//识别多页文本
            String HAND_WRITING = "hand_writing";   //手写文字识别
            String FORM = "form";   //表格识别
            String NORMAL = "normal";   //认知图扫描
            String PPT = "ppt";
        }
    }

    //常见问题
    interface CommonProblem {
        /**
         * Both values share the common_problem_ prefix.
         */
        String COMMON_PROBLEM_ACTIVITY_SHOW = "common_problem_activity_show";   //常见问题页面显示
        String COMMON_PROBLEM_CLICK_KIND = "common_problem_click_kind"; //常见问题种类 点击
    }

    interface WordProcessPage {
        /**
         * All six values start with wzsb_single_ and end with _click.
         */
        String WZSB_SINGLE_CAMERA_CLICK = "wzsb_single_camera_click";//相机按钮 点击
        String WZSB_SINGLE_DONE_CLICK = "wzsb_single_done_click";//完成按钮 点击
        String WZSB_SINGLE_REC_CLICK = "wzsb_single_rec_click";//文字识别按钮 点击
        String WZSB_SINGLE_TRANSLATION_CLICK = "wzsb_single_translation_click";//翻译按钮 点击
        String WZSB_SINGLE_EXPORT_CLICK = "wzsb_single_export_click";//导出按钮 点击
        String WZSB_SINGLE_COPY_CLICK = "wzsb_single_copy_click";//复制按钮 点击
    }

    interface PreviewTranslatePage {
        /**
         * The field name and value both mention translate_language_state. The similarly commented
         * PREVIEW_WORDS_LANGUAGE_STATE below emits preview_words_language_state, so these two are
         * distinct events.
         */
        String PREVIEW_WORDS_TRANSLATE_LANGUAGE_STATE =
                "preview_words_translate_language_state";   //预览翻译结果语言的选择
        String PREVIEW_WORDS_TRANSLATE_SUCCESS = "preview_words_translate_success";
        String PREVIEW_WORDS_TRANSLATE_FAIL = "preview_words_translate_fail";  //预览翻译失败
        String PREVIEW_WORDS_LANGUAGE_STATE = "preview_words_language_state";   //预览翻译结果语言的选择


        interface TranslateParams {
            /**
             * Language values are capitalised English words such as "Chinese", so any comparison
             * must keep that case.
             */
            String CHINESE = "Chinese";
            String ENGLISH = "English";
            String GERMAN = "German";
            String FRENCH = "French";
            String RUSSIAN = "Russian";
            String JAPANESE = "Japanese";
            String SPANISH = "Spanish";
            String PORTUGUESE = "Portuguese";
            String ITALIAN = "Italian";
        }
    }

    // 拍照搜题
    interface SearchQuestionPage {
        /**
         * The field names use the short form SQ_, but every value spells out search_question_.
         */
        String SQ_ENTRY = "search_question_entry";
        String SQ_SELECT_IMAGE = "search_question_select_image";
        String SQ_SEARCH = "search_question_search";
        String SQ_SUCCESS = "search_question_success";
        String SQ_FAILURE = "search_question_failure";
        String SQ_COMPLETE = "search_question_complete";
        String SQ_SHARE = "search_question_share";
    }

    // 会员内容
    interface VipFunc {
        /**
         * The VIP values have no shared prefix: vip_dialog_, share_by_ and vip_buy_ all occur.
         */
        String VIP_DIALOG_SHOW = "vip_dialog_show"; //显示次数不够对话框
        String VIP_DIALOG_BUY_CLICK = "vip_dialog_buy_click";
        String SHARE_BY_WORD_CLICK = "share_by_word_click";
        String SHARE_BY_PDF_CLICK = "share_by_pdf_click";
        String VIP_BUY_BACK_SHOW = "vip_buy_back_show"; //会员购买页回流，显示
        String VIP_BUY_BACK_CLICK = "vip_buy_back_click";
        String VIP_BUY_NEW_USER_SHOW = "vip_buy_new_user_show"; //用户购买页新用户，显示
        String VIP_BUY_NEW_USER_CLICK = "vip_buy_new_user_click";


        interface Params {
            /**
             * Each value here is distinct within the group, but SCANNING_MULTIPLE equals the
             * scanning_multiple string used in CropPage.Params and PreviewBackClickParams.
             */
            String WORDS_HIGH_PRECISION = "words_high_precision";//高精度文字识别，参见VIP权益图片中第一排
            String WORDS_TIMES = "words_times";//次数限制
            String WORDS_MULTIPLE = "words_multiple";//批量文字识别，参见VIP权益图片中第二排
            String WORDS_MIND_SECTION = "words_mind_section";//智能分段，参见VIP权益图片中第三排
            String WORDS_EXPORT_DOC_W = "words_export_doc_w";//导出Word文档，参见VIP权益图片中第四排
            String WORDS_EXPORT_PDF_P = "words_export_pdf_p";//导出PDF文档，参见VIP权益图片中第五排
            String SCANNING_WATERMARK = "scanning_watermark";//添加水印，参见VIP权益图片中第六排
            String SCANNING_MULTIPLE = "scanning_multiple";//批量扫描，参见VIP权益图片中第七排
            String SCANNING_EXPORT_TXT = "scanning_export_txt";//导出txt文件，参见VIP权益图片中第八排
            String SCANNING_EXPORT_DOC = "scanning_export_doc";//导出doc文件，参见VIP权益图片中第九排
            String SCANNING_WORDS_OCR = "scanning_words_ocr";//文档中的文档识别，参见VIP权益图片中第十排
            String FORM_TIMES = "form_times";//表格识别次数限制
            String CARDS_TIMES = "cards_times";//卡片识别次数限制
        }
    }

    interface FourParadigm {
        /**
         * The value four_paradigm_call is lowercase, while the nested Params use capitalised Form
         * and General.
         */
        String Four_Paradigm_CALL = "four_paradigm_call";

        interface Params {
            /**
             * Field names and values are both mixed case; Form here and the form values elsewhere
             * differ under equals.
             */
            String Form = "Form";
            String General = "General";
        }
    }

    interface ApiResponseTime {
        /**
         * Fields in ApiResponseTime use lowercase names equal to their values, so each name reads
         * the same as the string it emits.
         */
        String api_response_time = "api_response_time";

        interface Param1 {
            /**
             * Each value is two words joined with ocr: form or word, then handwriting or print,
             * giving four distinct combinations.
             */
            String form_ocr_handwriting = "form_ocr_handwriting";
            String form_ocr_print = "form_ocr_print";
            String word_ocr_handwriting = "word_ocr_handwriting";
            String word_ocr_print = "word_ocr_print";
        }

        interface Param2 {
            /**
             * These strings equal the matching members of
             * PreviewPage.PreviewOcrRequestMethodParams, so either group can supply them.
             */
            String baidu = "baidu";
            String ali = "ali";
            String tencent = "tencent";
            String four_paradigm = "four_paradigm";
        }

        interface Param4 {
            /**
             * The only two outcomes in this group, success and failure.
             */
            String success = "success";
            String failure = "failure";
        }
    }

    //会员页面
    interface VIPPages {
        //会员页面停留时间
        String stay_time = "vip_page_stay_time";
        /**
         * VIPPages mixes lowercase and uppercase field names. Values do not share a prefix:
         * vip_page_stay_time, bind_phone_after_pay, vip_show and purchase_ forms.
         */
        String BIND_PHONE = "bind_phone_after_pay"; //支付后绑定手机号
        //会员页面展示
        String vip_show = "vip_show";
        String vip_purchase_click = "purchase_click";
        /**
         * The value purchase_show does not contain the season or dialog wording of the field name.
         */
        String SHOW_SEASON_PREFERENTIAL_DIALOG = "purchase_show";
        String SEASON_DIALOG_PURCHARSE_CLICK = "purchase_click";
    }

    //我的模块
    interface MinePage {
        /**
         * The only MinePage constant; its value begins vip_order_ rather than mine_.
         */
        String VIP_ORDER_QUERY = "vip_order_query_click";
    }

    // 新手指导相关页面
    interface NoviceGuidanceRelatedPages {
        interface DemoModeType {
            /**
             * DemoModeType is declared before the event names of its interface, and its values
             * text, form and file are plain words with no prefix.
             */
            String TEXT = "text";
            String FORM = "form";
            String FILE = "file";
        }

        String SHOW_DEFAULT_UI_TEXT_SCAN = "show_default_ui_text_scan";
        String DEMO_MODE_FROM_TEXT_SCAN = "demo_mode_from_word_scan";
        String SHOW_DEFAULT_UI_FORM_SCAN = "show_default_ui_form_scan";
        /**
         * This value, and DEMO_DEMO_FROM_FILE_SCAN, begins demo_demo_, while
         * DEMO_MODE_FROM_TEXT_SCAN begins demo_mode_, so the three from-scan events do not share
         * one prefix.
         */
        String DEMO_DEMO_FROM_FORM_SCAN = "demo_demo_from_form_scan";
        /**
         * The value contains uppercase DEMO_MODE inside otherwise lowercase text
         * (show_DEMO_MODE_text_scan), and because matching is case-sensitive,
         * show_demo_mode_text_scan would not equal it.
         */
        String SHOW_DEMO_MODE_TEXT_SCAN = "show_DEMO_MODE_text_scan";
        String DEMO_MODE_CLICK_TAKE_PHOTO = "demo_mode_click_take_photo";
        String DEMO_MODE_CLICK_TRY = "demo_mode_click_try";
        String DEMO_MODE_DONE_TEXT_SCAN = "demo_mode_done_text_scan";
        String DEMO_MODE_DONE_FILE_SCAN = "demo_mode_done_file_scan";
        String SHOW_DEMO_MODE_FORM_SCAN = "show_DEMO_MODE_form_scan";
        String DEMO_MODE_CLICK_CANCEL = "demo_mode_click_cancel";
        String SHOW_DEMO_MODE_FILE_SCAN = "show_DEMO_MODE_file_scan";
        /**
         * The guide video values all start with guide_video_page_, covering show, play normal,
         * play error, exception and start click.
         */
        String GUIDE_VIDEO_PAGE_ACTIVITY_SHOW = "guide_video_page_activity_show";
        String GUIDE_VIDEO_PAGE_PLAY_NORMAL = "guide_video_page_play_normal";
        String GUIDE_VIDEO_PAGE_PLAY_ERROR = "guide_video_page_play_error";
        String GUIDE_VIDEO_PAGE_THROW_EXCEPTION = "guide_video_page_throw_exception";
        String DEMO_DEMO_FROM_FILE_SCAN = "demo_demo_from_file_scan";
        String SHOW_DEFAULT_UI_FILE_SCAN = "show_default_ui_file_scan";
        /**
         * The animation variants repeat the uppercase DEMO_MODE segment, just like the
         * SHOW_DEMO_MODE_* values above.
         */
        String SHOW_DEMO_MODE_ANIMATION_FILE_SCAN = "show_DEMO_MODE_animation_file_scan";
        String SHOW_DEMO_MODE_ANIMATION_FORM_SCAN = "show_DEMO_MODE_animation_form_scan";
        String SHOW_DEMO_MODE_ANIMATION_TEXT_SCAN = "show_DEMO_MODE_animation_text_scan";
        String GUIDE_VIDEO_PAGE_CLICK_START = "guide_video_page_click_start";
    }

    // 从图片创建PDF相关页面
    interface PdfToolboxRelatedPages {
        /**
         * All three values start with picture_to_pdf_, unlike the top-level PIC_2_PDF_* constants,
         * which use pic_2_pdf_.
         */
        String PICTURE_TO_PDF_ACTIVITY_SHOW = "picture_to_pdf_activity_show";
        String PICTURE_TO_PDF_CLICK_PDF_PREVIEW = "picture_to_pdf_click_pdf_preview";
        String PICTURE_TO_PDF_CLICK_DONE = "picture_to_pdf_click_done";
    }

    // 底部导航栏
    interface Entry {
        /**
         * The numbers exist only in the field names: TAB_1 emits tab_main_page and TAB_2 emits
         * tab_document, so the received string names the tab and carries no position.
         */
        String TAB_1 = "tab_main_page";
        String TAB_2 = "tab_document";
        String TAB_3 = "tab_application";
        String TAB_4 = "tab_mine";
    }
}
