// Stand-in for the Baidu picture-translation SDK's result (see com.baidu.translate.ocr.OcrClient):
// error code and message, the languages, the text blocks and the whole source/translated text.
package com.baidu.translate.ocr.entity;

import java.util.ArrayList;
import java.util.List;

public class OcrResult {
    private final int error;
    private final String errorMsg;
    public String from;
    public String to;
    public ArrayList<OcrContent> contents = new ArrayList<>();
    public String sumSrc;
    public String sumDst;

    public OcrResult(int error, String errorMsg) {
        this.error = error;
        this.errorMsg = errorMsg;
    }

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public List<OcrContent> getContents() {
        return contents;
    }

    public String getSumSrc() {
        return sumSrc;
    }

    public String getSumDst() {
        return sumDst;
    }
}
