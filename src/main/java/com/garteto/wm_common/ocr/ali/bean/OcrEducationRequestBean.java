/*
 * Gson shape for a request that carries image text and an OcrEducationConfigBean configuration.
 */
package com.garteto.wm_common.ocr.ali.bean;

public class OcrEducationRequestBean {
    public String image;
    public OcrEducationConfigBean configure;

    public OcrEducationRequestBean() {
    }
}
