package com.garteto.wm_common.tencent;

/**
 * Keys and addresses of the Tencent AI and Huawei Cloud OCR calls.
 */
public class Content {
    public static final String tencentAPPID = "YOUR_TENCENT_APP_ID";
    public static final String tencentAPPKEY = "YOUR_TENCENT_APP_KEY";
    public static final String tencentBankUrl = "https://api.ai.qq.com/fcgi-bin/ocr/ocr_creditcardocr";
    public static final String tencentCurrencyUrl = "https://api.ai.qq.com/fcgi-bin/ocr/ocr_generalocr";
    public static final String tencentIdentityUrl = "https://api.ai.qq.com/fcgi-bin/ocr/ocr_idcardocr";

    public static final String huaweiAk = "YOUR_HUAWEI_AK";
    public static final String huaweiSk = "YOUR_HUAWEI_SK";
    public static final String huaweiFormUrl = "https://ocr.cn-north-4.myhuaweicloud.com/v1.0/ocr/general-table";
}
