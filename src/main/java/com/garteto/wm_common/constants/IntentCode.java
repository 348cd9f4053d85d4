/*
 * Integer request and result codes, mostly in pairs where the result code is one above its request
 * code, such as 0x2001 and 0x2002.
 */
package com.garteto.wm_common.constants;

public interface IntentCode {

    int REQUEST_CDOE_RECROP_FROM_HISTORY = 17;
    int RESULT_CODE_RECROP_FROM_HISTORY = 18;
    //从贴图相册
    int REQUEST_CODE_STICKER_FROM_GALLARY = 19;

    int REQUEST_PREVIEW_OLD_RESTORE = 0x4001;
    int RESULT_PREVIEW_OLD_RESTORE = 0x4002;

    //移动文档到文件夹
    int REQUEST_MOVE_DIR = 0x2001;
    int RESULT_MOVE_DIR = 0x2002;
    int RESULT_MOVE_DIR_CANCEL = 0x2003;

    //合并为一个或多份文件
    int REQUEST_MERGE_FILE = 0x2003;
    int RESULT_MERGE_FILE = 0x2004;

    //照片工具页面
    int REQUEST_SINGLE_IMAGE_HANDLE = 0x3001;
    int RESULT_SINGLE_IMAGE_HANDLE = 0x3002;

    /**
     * This has the same value, 19, as REQUEST_CODE_STICKER_FROM_GALLARY.
     */
    int RESULT_CODE_RECROP_OLD_PHOTO_FIX = 19;


    int REQUEST_CODE_CARD_SCAN_ENTRY = 0x0066;

    int REQUEST_CODE_CAMERA_SIMPLE_USE = 0x1B59;

    int REQUEST_CODE_CARD_SCAN_RESULT_EDIT = 0x03E9;

}
