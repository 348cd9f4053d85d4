package com.quavarix.android.popcorn.bean;

import android.graphics.Color;

/**
 * One row of a Popcorn menu: an image, a text and the text's size (sp) and colour.
 */
public class ItemBean {
    private int imgRes;
    private String mText;
    private int mTextSize = 14;
    private int mTextColor = Color.BLACK;

    public ItemBean() {
    }

    public ItemBean(int imgRes, String text) {
        this.imgRes = imgRes;
        this.mText = text;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getmText() {
        return mText;
    }

    public void setmText(String text) {
        this.mText = text;
    }

    public int getmTextSize() {
        return mTextSize;
    }

    public int getmTextColor() {
        return mTextColor;
    }
}
