/*
 * Plain holder pairing a paragraph number with its text. paragNo is a primitive, so an unset one
 * reads 0.
 */
package com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result;

public class ParagraphBean {
    private int paragNo;
    private String text;

    public int getParagNo() {
        return paragNo;
    }

    public String getText() {
        return text;
    }

    public void setParagNo(int paragNo) {
        this.paragNo = paragNo;
    }

    public void setText(String text) {
        this.text = text;
    }
}
