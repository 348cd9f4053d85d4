/*
 * Lists four OCR result sources. Each constant's mode string equals its own name, and desc is a
 * readable label.
 */
package com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result;

public enum ResultMode {
    DLA("DLA", "内部OCR接口"),
    Baidu("Baidu", "百度OCR接口"),
    Tencent("Tencent", "TencentOCR接口"),
    FourParam("FourParam", "第四方式OCR接口");

    public String mode;
    public String desc;

    ResultMode(String mode, String desc) {
        this.mode = mode;
        this.desc = desc;
    }
}
