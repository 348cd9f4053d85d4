/*
 * Collects ARouter route path strings as interface constants, which Java makes public static
 * final. Callers pass them to ARouter build(...).navigation(), as CommonCouponView does with
 * VIP_PAGE. Unless a group is given, ARouter takes the first path segment as the route group, so
 * "/id_photo/preview/" falls in group id_photo. Each string must match the path declared on its
 * target route exactly, including any trailing slash.
 */
package com.garteto.wm_common.constants;

/**
 * 类描述：路径
 */
public interface ARouterPath {

    /**
     * Main-screen routes in numbered variants; all five entries here, TF_HOME_PAGE included, share
     * the app group.
     */
    String APP_MAIN = "/app/main/";
    String APP_MAIN_V3 = "/app/main_v3/";
    String APP_MAIN_V4 = "/app/main_v4/";
    String APP_MAIN_V5 = "/app/main_v5/";
    String TF_HOME_PAGE = "/app/tf_home_page/";

    /**
     * User-center routes, all in the user_center group; some end with a slash and some do not, so
     * each must be used exactly as written.
     */
    String USER_INFO_PAGE = "/user_center/user_info_page";
    String COMMON_PROBLEM = "/user_center/common_problem";
    String CAT_COMMON_PROBLEM = "/user_center/cat_common_problem";
    String NEW_COMMON_PROBLEM = "/user_center/new_common_problem";
    String QUESTION_WEBVIEW = "/user_center/question_webview";
    String USER_CENTER_MAIN = "/user_center/main/";
    String TIMES_QUERY = "/user_center/times_query/";

    //首页列表
    String HOME_TXC_FEEDBACK = "/home_txc_feedback/";
    /**
     * A single-segment path placed with the home-list entries; its group is home_likeness_survey
     * itself.
     */
    String HOME_LIKENESS_SURVEY = "/home_likeness_survey/";

    //vip 页面
    String VIP_PAGE = "/vip/main/";

    //去发现界面
    String FIND_VIP = "/find/vip/";

    //权益说明界面
    String SUBSCRIBE_DESC = "/vip/subscribe/introduction/";

    //文件选择
    String FILE_CHOOSE = "/file_choose/main/";

    //图片预览
    String IMAGE_PREVIEW_ACT = "/image_preview/";

    /**
     * Two ad routes in separate groups, splash_ad and ad_custom, so ARouter loads each group's
     * table on its own.
     */
    String SPLASH_TO_SHOW_AD = "/splash_ad/show/";

    String CUSTOM_AD = "/ad_custom/main/";

    //学生证页面
    String STUDENT_CERT = "/student_cert/main/";

    //通用相机
    String UNIVERSAL_CAMERA = "/universal/camera/main/";
    //PDF工具箱
    String PDF_TOOLBOX = "/pdf_tool_box/main/";
    //PDF工具箱 签名拍摄
    String PDF_SIGN_CAPTURE = "/pdf_tool_box/pdf_sign_capture";
    //PDF工具箱 签名
    String PDF_SIGN = "/pdf_tool_box/pdf_sign";
    //公共裁边
    String CROP_COMMON = "/crop/common/";
    //通用相机
    String CAMERA_COMMON = "/camera_com/main/";
    //单张文件扫描图片预览
    String CAMERA_WORD_PREVIEW = "/word/preview/camera/";
    //单张文件scan图片裁剪
    String CROP_WORD_PREVIEW = "/word/preview/crop/";
    //节水杯拍照页面
    String POINTS_EXCAHNGE = "/points_exchange/main/";
    //节水杯预览页面
    String POINTS_EXCAHNGE_TIP = "/points_exchange/tip/";
    //文件预览界面
    String WORD_PREVIEW = "/word/preview/main/";
    //公式一拍拍照
    String CAMERA_FORM = "/camera_form/main/";
    //公式一拍裁剪
    String CROP_FORM = "/form_crop/main/";
    //公式一拍识别结果
    String FORM_OCR = "/form/ocr/result/";
    //公式一拍识别完成
    String FORM_REC_COMPLETE = "/form/ocr/complete/";
    //老照片翻译过程
    String OLD_TRANSLATION = "/trans_old/main/";
    //老照片翻译预览
    String PHOTO_TRANSLATION_PREVIEW = "/trans_new/photo/preview/";
    //老照片翻译提交
    String PHOTO_TRANSLATION = "/trans_new/photo/main/";
    ////OCR裁剪
    String WORD_OCR = "/word/ocr/result/";
    /**
     * Adds a v2 segment to the WORD_OCR path, so both routes stay in the word group but remain
     * distinct.
     */
    String WORD_OCRV2 = "/word/ocr/result/v2";
    //文本识别完成
    String WORD_OCR_COMPLETE = "/word/ocr/result/complete";
    //老照片修复
    String CAMERA_OLD_PHOTO_FIX = "/camera_old_photo_fix/main/";
    //卡包
    String MORE_CARD_TYPE = "/card/more_type/";
    //积分商城
    String INTEGRAL_MALL = "/integra_mall/main/";
    //抽奖中心
    String LUCK_DRAW = "/lucy_draw/main/";
    //抽奖记录
    String LUCK_DRAW_DETAIL = "/lucy_draw/detail/";
    //任务列表
    String SCORE_TASK = "/score_task/main/";
    //文件拼图
    String PUZZLE = "/puzzle/main/";
    //环境调查
    String QS = "/questionnaire/main/";
    //工具箱
    String TOOL_BOX = "/tool_box/main/";
    //WebView
    String THING_WEB = "/thing/main/web";
    //动画剪辑
    String ANIMATION_CROP = "/animation_crop/main/";
    //证件照预览
    String ID_PHOTO_PREVIEW = "/id_photo/preview/";

    /**
     * The ID-photo routes from here through ID_PHOTO_PURCHASE_SAVE share the id_photo group with
     * ID_PHOTO_PREVIEW.
     */
    String ID_PHOTO_IMAGE_EDIT = "/id_photo/image_edit/";

    String ID_PHOTO_ADJUST_BG = "/id_photo/adjust_bg/";

    String ID_PHOTO_CHOOSE_SIZE = "/id_photo/choose_size/";

    String ID_PHOTO_PURCHASE_PREVIEW = "/id_photo/purchase_preview/";

    String ID_PHOTO_PURCHASE_SAVE = "/id_photo/purchase_save/";

    //卡片证件识别
    String CAMERA_CARD = "/camera_card/main/";
    //卡片证件识别 新版本
    String CAMERA_CARD_V2 = "/camera_card/main_v2/";
    //卡片识别
    String CARD_SHOW_OCR_WORD = "/card_ocr/show/";
    //卡片证件提交
    String EDIT_CARD = "/card_scan/edit/";
    //卡片证件提交
    String EDIT_CARD_V2 = "/card_scan/edit_v2/";

    //书页拆分裁剪
    String MULTI_CROP = "/multi_crop/main/";
    //PPT
    String PPT_SCAN_CROP = "/ppt_scan_crop/main/";
    /**
     * This preview sits in group ppt_scan, while the crop route above uses ppt_scan_crop.
     */
    String PPT_SCAN_PREVIEW = "/ppt_scan/preview/";
    //老照片修复
    String OLD_PHOTO_RESTORE_PREVIEW = "/old_restore/preview/";

    //老照片修复
    String OLD_PHOTO_PROCESS = "/old_restore/process/";
    //查看漫画
    String BOOK_SCAN_PREVIEW = "/book_scan/preview/";

    //智能家居
    String CAMERA_THING = "/camera_thing/main/";

    //智能家居结果
    String CAMERA_THING_RESULT = "/camera_thing_result/main/";

//文件夹层级
    //my_history
    String HISTORY_DOCUMENT = "/history/document/";
    //my_history文件夹层级内详情页
    String HISTORY_DOCUMENT_DIR_DETAIL = "/history/document/dir";

    /**
     * The document-conversion routes start with a module segment, so module is their group, shared
     * with DOC_CONVERT_RECORD.
     */
    String DOC_CONVERT = "/module/doc_convert/main";
    //doc_convert 待转换文件选择
    String DOC_CONVERT_RECORD = "/module/doc_convert/record";

    //my_history移动文件夹
    String MOVE_DOC_DIR = "/history/document/move_dir/";

    //充值过程支付
    String UPLOAD_PAYMENT = "/upload_payment/main/";
    //充值过程支付
    String UPLOAD_PAYMENT_DESC = "/upload_desc/payment/";
    //照片搜题
    String SEARCH_QUESTION = "/search_question/main/";

    //查看图片
    String IMAGE_HANDLE = "/result/handle/";
    //vip已购买
    String VIP_PURCHASED = "/vip_purchased/main/";
    //选择文件
    String SELECT_ORDER = "/select_order/main/";
    //支付完成
    String SCAN_COMPLETE = "/scan_complete/main/";
    //vip支持
    String VIP_HELP = "/vip_help/main/";
    //设置页面
    String SETTINGS = "/settings/main/";
    //照片合并
    String FILE_MERGE = "/history/document/merge/";

    //多张scan扫描合并结果
    String MULTI_FILE_SCAN_RESULT = "/file_scan/multi/result/";
    //多张pti转换pdf完成
    String PIC_TO_PDF_COMPLETE = "/file_scan/multi/complete/";
    //单张pti击拿出开始图片处理界面
    String IMAGE_ANNOTATION = "/file_scan/image_annotation/";
    //单张pti击拿出开始图片处理界面
    String IMAGE_PALETTE = "/file_scan/image_palette/";
    //单张pti击拿出开始图片处理界面
    String IMAGE_WATERMARK = "/file_scan/image_watermark/";
    //单张pti击拿出开始图片处理界面
    String CAMERA_IMAGE_CAPTURE = "/file_scan/camera_image_capture";
    //多张pti列表页
    String MULTI_IMAGE_DETAIL = "/file_scan/detail/";
    //多张pti列表页(新网页)
    String MULTI_IMAGE_DETAIL_NEW = "/file_scan/detailnew/";
    //考卷
    String EXAM_PAPER_CAMERA = "/exam_paper/camera/";
    /**
     * Shares the exam_paper group with the camera and crop routes around it.
     */
    String EXAM_PAPER_PREVIEW = "/exam_paper/preview/";
    //考卷矫正
    String EXAM_PAPER_CROP = "/exam_paper/crop/";

    /**
     * The PDF preview is in its own pdf_preview group; the picture-to-PDF preview below uses
     * pdf_toolbox instead.
     */
    String PDF_PREVIEW = "/pdf_preview/main/";
    //图片转pdf预览
    String PICTURE_PDF_PREVIEW = "/pdf_toolbox/pdf_preview";
}
