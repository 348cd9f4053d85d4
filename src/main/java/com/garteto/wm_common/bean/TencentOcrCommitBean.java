/*
 * Holds the Base64 image text and the language type sent in an OCR request.
 */
package com.garteto.wm_common.bean;

/**
 * desc   : 腾讯OCR提交信息
 */
public class TencentOcrCommitBean {
    public String ImageBase64;
    public String LanguageType;

}
