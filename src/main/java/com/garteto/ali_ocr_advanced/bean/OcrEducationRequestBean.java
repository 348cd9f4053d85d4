/*
 * Pairs the image string with its OcrEducationConfigBean configure options.
 */
package com.garteto.ali_ocr_advanced.bean;

public class OcrEducationRequestBean {
    public String image;

    public OcrEducationConfigBean configure;
}
