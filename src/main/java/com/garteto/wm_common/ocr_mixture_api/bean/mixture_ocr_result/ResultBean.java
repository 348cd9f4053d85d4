/*
 * Collects the outcome of a recognition: full text, paragraph text, message, status code, mode and
 * rotation flag. The constructor fills the three text values. Code stays 0, and mode and rotate
 * stay null, until their setters are called.
 */
package com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result;

public class ResultBean {
    /**
     * The fields are package-private, so classes in this package can read and write them without
     * going through the accessors.
     */
    String textResult;
    String textParagraphResult;
    String msg;
    int code;
    String mode;
    Boolean rotate;

    public ResultBean(String textResult, String textParagraphResult, String msg) {
        this.textResult = textResult;
        this.textParagraphResult = textParagraphResult;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMode() {
        return mode;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getRotate() {
        return rotate;
    }

    public String getTextParagraphResult() {
        return textParagraphResult;
    }

    public String getTextResult() {
        return textResult;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRotate(Boolean rotate) {
        this.rotate = rotate;
    }

    public void setTextParagraphResult(String textParagraphResult) {
        this.textParagraphResult = textParagraphResult;
    }

    public void setTextResult(String textResult) {
        this.textResult = textResult;
    }

    @Override
    public String toString() {
        // Prints the three strings and code but not mode or rotate, so log lines built from it do
        // not show those two.
        return "ResultBean{" +
                "textResult='" + textResult + '\'' +
                ", textParagraphResult='" + textParagraphResult + '\'' +
                ", msg='" + msg + '\'' +
                ", code=" + code +
                '}';
    }
}
