// Stand-in for the Youdao question-search SDK (com.youdao, not served). There is no question bank
// here: a search error; code 0 means no question was found.
package com.youdao.ocr.question;

public class OcrErrorCode {
    private final int code;

    public OcrErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "OcrErrorCode{" + code + "}";
    }
}
