/*
 * Gson target for one recognized word entry in the OCR reply: its text, a prob value, its points,
 * per-character data, and the ids that link it to a table cell or a paragraph. ALiOcrAdvanceHelper
 * reads only word from each entry.
 */
package com.garteto.wm_common.ocr.ali.bean;

import android.graphics.Point;

import java.util.List;

public class PrismWordsInfoBean {
    /**
     * The text that ALiOcrAdvanceHelper appends to the result, one entry per line; a null word is
     * appended as "null".
     */
    private String word;
    private int prob;
    private List<Point> pos;
    private List<CharInfoBean> charInfo;

    /**
     * The class has a no-argument constructor, so Gson runs these initializers and -1 remains
     * whenever a key is missing from the reply.
     */
    private int tableId = -1;
    private int tableCellId = -1;
    private int paragraphId = -1;
    private int height;
    private int width;
    /**
     * Stays 0 unless the reply carries this key.
     */
    private int recClassify = 0;

    public int getRecClassify() {
        return recClassify;
    }

    public void setRecClassify(int recClassify) {
        this.recClassify = recClassify;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getWord() {
        return word;
    }

    public int getProb() {
        return prob;
    }

    public List<Point> getPos() {
        return pos;
    }

    public List<CharInfoBean> getCharInfo() {
        return charInfo;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setProb(int prob) {
        this.prob = prob;
    }

    public void setPos(List<Point> pos) {
        this.pos = pos;
    }

    public void setCharInfo(List<CharInfoBean> charInfo) {
        this.charInfo = charInfo;
    }

    public int getTableId() {
        return tableId;
    }

    public int getTableCellId() {
        return tableCellId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setTableCellId(int tableCellId) {
        this.tableCellId = tableCellId;
    }

    public int getParagraphId() {
        return paragraphId;
    }

    public void setParagraphId(int paragraphId) {
        this.paragraphId = paragraphId;
    }

    /**
     * Prints word, prob, pos, charInfo and the table ids; paragraphId, height, width and
     * recClassify are not shown.
     */
    @Override
    public String toString() {
        return "PrismWordsInfoBean{" +
                "word='" + word + '\'' +
                ", prob=" + prob +
                ", pos=" + pos +
                ", charInfo=" + charInfo +
                ", tableId=" + tableId +
                ", tableCellId=" + tableCellId +
                '}';
    }
}
