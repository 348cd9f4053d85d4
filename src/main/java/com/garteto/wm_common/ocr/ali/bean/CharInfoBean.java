package com.garteto.wm_common.ocr.ali.bean;

/**
 * One character of a word entry: the character, its confidence and its box.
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

    public int getProb() {
        return prob;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }
}
