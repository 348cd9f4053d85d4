/*
 * Collects the string keys under which screens pass values to one another, grouped loosely by
 * feature. Each constant is only a key name, and the value type stored under it is set by
 * whichever code writes it. Several constants share the same text. A map keyed by these strings
 * treats such names as one slot: writing through one name and reading through another returns the
 * same entry, and writing both into one set of extras keeps only the last value.
 */
package com.garteto.wm_common.constants;

public interface IntentParam {

    String MULTI_CROP_PIC_LIST = "bitmap";
    String IS_WORD_REC = "IS_WORD_REC";
    String CURRENT_CHOOSE_POSITION = "currentChoosePosition";
    String SCAN_TYPE = "scanType";
    String FROM = "from";
    String CAMERA_NEED_CROP = "camera_need_crop";
    String CAMERA_SIMPLE_RESULT = "camera_simple_result";
    String FROM_HOME_SXSB = "fromHome_sxsb";
    String CAMERA_IS_SIGNLE_MODE = "isSingleMode";
    String CAMERA_CONTENT_TYPE_GENERAL = "general";
    String CAMERA_KEY_CONTENT_TYPE = "contentType";
    String CAMERA_KEY_NATIVE_MANUAL = "nativeEnableManual";
    String CAMERA_KEY_NATIVE_ENABLE = "nativeEnable";
    String CAMERA_KEY_NATIVE_TOKEN = "nativeToken";
    String CAMERA_KEY_OUTPUT_FILE_PATH = "outputFilePath";

    //切边
    String CROP_POINTS = "cropPoints";
    String AUTO_CROP = "auto_crop";
    String CROP_BEAN = "cropBean";
    /**
     * The key text "type" is shared with UPLOAD_PAYMENT_TYPE, so a crop type and a payment type
     * written to the same extras replace each other.
     */
    String CROP_TYPE = "type";
    String TARGET_CROP_FILE_PATH = "target_crop_file_path";
    String BOOLEAN_USE_FIXED_POINTS = "boolean_use_fixed_points";
    String BOOLEAN_PDF_FROM_IMGHANDLE = "bool_from_img_handler";
    String FROM_OLD_PHOTO_FIX = "from_old_photo_fix";
    String OLD_PHOTO_FIX = "old_photo_fix";
    String FORM2CROP_PARAM1 = "isToast";

    /**
     * DOC_NAME and DOC_RENAME are both "source", so they always read and write one entry.
     */
    String DOC_NAME = "source";
    String DOC_RENAME = "source";

    String IS_CROP = "IS_CROP";
    String IS_MULTI_DETAIL = "IS_MULTI_DETAIL";

    //身份证
    String CARD_TYPE = "cardType";
    String IDCARD_REC_TEXT = "cardText";
    String IS_FROM_IDCARD = "fromIdCard";
    /**
     * This differs from IS_FROM_IDCARD only in the case of one letter ("fromIdcard" versus
     * "fromIdCard"). String keys are case-sensitive, so these are two separate entries.
     */
    String FROM_IDCARD_TO_REC = "fromIdcard";
    String IS_FROM_SERVICE = "is_from_service";
    String CARD_SAVE_TIMES = "card_save_times";
    String OCR_LANGUAGE_TYPE = "lang_type";
    //通用OCR
    String MULTI_OCR_TEXT_LIST = "ocr_text_list";
    String MULTI_OCR_IMAGE_LIST = "ocr_image_list";
    String MULTI_OCR_FILE_PATH_PARENT = "ocr_text_list_parent_path";

    String FILE_PATH_PARENT = "fileParentName";
    String FILE_TYPE = "fileType";
    String FILE_SCAN = "isScan";
    String JUMP_FROM_PAGE = "jump_from_page";

    String ROOT_DIR_Id = "root_dir_id";
    String PARAM_SOURCE = "param_source";
    String IS_FROM_DOC_ITEM = "fromDocItem";
    String PDF_PATH = "pdfPath";
    /**
     * PDF_FILE_NAME and IMAGE_HANDLE_OCR_TEXT are both "title", so a file name and OCR text put
     * into one set of extras overwrite each other.
     */
    String PDF_FILE_NAME = "title";
    String THING_SCAN_PATH = "thingScan_result_path";
    String THING_SCAN_URL = "thingScan_result_url";
    String THING_SCAN_TYPE = "thingScan_type";
    String QS_URL = "qs_url";
    String THING_SCAN_RESULT = "thingScan_result";
    String THING_SCAN_HIS = "thingScan_result_his";
    String IMAGE_HANDLE_OCR_TEXT = "title";
    //文档扫描参数
    String PPT_SCAN_PREVIEW_PARAMS = "ppt_scan_preview_params";
    String PPT_SCAN = "pptScan";
    String THING_SCAN = "isThingScan";
    String IS_SEARCH_QUESTION = "is_search_question";
    String CAMERA_INDEX = "camera_index";
    String NOVICE_GUIDANCE = "novice_guidance";
    String NOVICE_GUIDANCE_ANIMATION = "novice_guidance_animation";
    String IS_PIC_TO_PDF = "pic2pdf";
    String SELECT_MULTIPLE_MODE = "select_multiple_mode";
    //图片转文字
    String WORD_IN_PIC = "textStr";
    String IMAGE_PATH = "bitmapFile";
    //图片列表转文字
    String IMAGE_PATH_LIST = "bitmapFileList";

    String FROM_HISTORY = "fromHistory";
    String FROM_HISTORY_DOC = "isFromHistoryDoc";
    String MULTI_IMAGE_ITEM_PREVIEW = "multi_item_preview";
    String DIR_ID = "dir_id";
    String PARENT_DIR_ID = "parent_dir_id";
    String SIZE = "size";
    String DIR_NAME = "dir_name";
    String NEED_CREATE_FILE = "need_create_file";
    /**
     * This repeats "fromHistory", the key of FROM_HISTORY, so setting either one sets both.
     */
    String FROM_HISTORY_TO_MULTI_PREVIEW = "fromHistory";
    String PRE_PDF_SOURCE = "pre_pdf_source";

    String MOVE_DIR_FILE_IDS = "move_file_ids";
    String MERGE_PARENT_IDS = "merge_parent_ids";


    String TYPE_WEB_IMAGE = "type_web_image";
    String TYPE_HAND_WRITING = "type_hand_writing";
    String TYPE_PZSW_IMAGE = "type_pzsw_image";

    String KEY_WEB_IMAGE = "key_web_image";
    String KEY_HAND_WRITING = "key_hand_writing";
    String KEY_PALETTE_COLOR = "key_palette_color";
    String KEY_PHOTO_TRANSLATION = "key_photo_translation";

    String FROM_ALBUM = "from_album";
    String IS_CALL_API_REC = "is_call_api_rec";

    String SELECT_BOOK_MODE = "select_book_mode";

    String QUESTION_CATEGORY = "question_category";
    String QUESTION_TYPE_INDEX = "question_type_index";


    String PATH_WEB = "path_web";
    String PATH_OLD_RESTORE = "restore_path";


    String IS_BOOKS = "isBooksJoin";
    String IS_PPTS = "isPPTsJoin";
    String PIC_PATH = "imagePath";
    String BOOK_SCAN_PREVIEW_PARAMS = "book_scan_preview_params";
    String BOOK_SCAN_PREVIEW_TYPE = "book_scan_preview_type";


    String IMAGE_FILTER_TEMP_PATH = "filter_temp_path";


    String ADD_STICKER_BITMAP = "src_bitmap";


    String HOME_INDEX = "home_index";

    String IS_GSZH_FIRST = "is_gszh_first";

    String FROM_ADD_SIGN = "from_add_sign";
    String PDF_ADD_SIGN = "pdfAddSign";
    String PDF_TOOL_INDEX = "pdf_tool_index";

    String IS_MULTI_MODE = "is_multi_mode";
    String IS_GUIDE_MODE = "is_guide_mode";

    String PREVIEW_IMAGE_PATH = "preview_image_path";

    String CARD_SELECT_TYPE = "card_select_type";
    /**
     * CARD_CONTENT_TYPE and CARD_OUT_PUT_FILE_PATH have the same text as CAMERA_KEY_CONTENT_TYPE
     * ("contentType") and CAMERA_KEY_OUTPUT_FILE_PATH ("outputFilePath"). Card and camera code
     * therefore read the same entries under either name.
     */
    String CARD_CONTENT_TYPE = "contentType";
    String CARD_OUT_PUT_FILE_PATH = "outputFilePath";

    String USER_CENTER_SHOW_LOGIN = "show_login_dialog";

    /*****请求参数*****/
    String REQUEST_CODE = "requestCode";


    String FILE_ID = "file_id";

    String EXTRA_CODE = "EXTRA_CODE";


    String ID_PHOTO_INFO = "id_photo_info";
    /**
     * This repeats "preview_image_path" from PREVIEW_IMAGE_PATH, so an ID-photo path and a general
     * preview path share one entry.
     */
    String ID_PHOTO_IMAGE_PATH = "preview_image_path";
    String ID_PHOTO_COMPOSE_IMAGE_PATH = "compose_image_path";
    String ID_PHOTO_SELECTED_BG_COLOR = "selected_bg_color";
    String ID_PHOTO_FOREGROUND_IMAGE_PATH = "foreground_image_path";

    String ID_PHOTO_RESULT_PARAM = "id_photo_result_param";

    String PARAM_WORD_BEAN = "word_bean";
    String PARAM_WORD_PREVIWE_FAILURE = "word_preview_failure";
    String PARAM_WORD_PREVIWE_FILE_NAME = "word_file_name";

    /**
     * This shares "type" with CROP_TYPE.
     */
    String UPLOAD_PAYMENT_TYPE = "type";

    String PATH_TRANSLATE_TRANSLATION = "path_translate_translation";
    String PATH_ORIGIN_TRANSLATION = "path_origin_translation";

}
