/*
 * Holds the op, templateType and oricoord options for an education OCR request.
 */
package com.garteto.ali_ocr_advanced.bean;

public class OcrEducationConfigBean {
    public String op;
    public String templateType;

    public boolean oricoord; //是否返回原图坐标
}
