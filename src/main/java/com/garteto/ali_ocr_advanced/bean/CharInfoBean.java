package com.garteto.ali_ocr_advanced.bean;

/**
 * One character of a recognized word: the character, its confidence and its box.
 */
public class CharInfoBean {
    private String word;
    private int prob;
    private int x;
    private int y;
    private int w;
    private int h;

    public String getWord() {
        return word;
    }

    public int getX() {
        return x;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }
}
