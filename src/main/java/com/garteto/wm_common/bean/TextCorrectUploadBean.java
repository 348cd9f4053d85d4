/*
 * Holds the single Text string submitted for correction; it stays null until setText is called.
 */
package com.garteto.wm_common.bean;

/**
 * desc   : 文本纠错需要提交的信息
 */
public class TextCorrectUploadBean {

    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }
}
