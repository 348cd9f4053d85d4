/*
 * Describes one recognised word: its text, prob, outline points, per-character entries, width,
 * height and the ids that tie it to a table, table cell, paragraph and row. The private fields go
 * through accessors. The public add-prefixed fields have no accessors and are read and written
 * directly. Those fields are a font size, a width, a top-left Point, a list of points and two
 * flags. Only word, prob, pos, charInfo, tableId and tableCellId appear in toString.
 */
package com.garteto.ali_ocr_advanced.bean;

import android.graphics.Point;

import java.util.List;

public class PrismWordsInfoBean {
    private String word;
    private int prob;
    private List<Point> pos;
    private List<CharInfoBean> charInfo;
    private int width;
    private int height;
    //表格ID
    private int tableId = -1;
    //表格的cell ID
    private int tableCellId = -1;
    //段落 ID
    private int paragraphId = -1;
    //行 ID
    private int rowId = -1;

    /**
     * The table, cell, paragraph and row ids start at -1, so a word whose id was never set can be
     * told apart from one given id 0. recClassify instead starts at 0, the same as Java's default,
     * so an unset value and a real 0 read alike.
     */
    private int recClassify = 0;


    public int addFontSize;
    public int addWidth;
    /**
     * Point is mutable and stored by reference, so a Point shared with other code shows changes
     * made through any reference.
     */
    public Point addTextLeftTopCoordinate;

    public List<Point> addListOriginPoint;

    public boolean addAppend;
    public boolean addMergeSameLine;//是否与上一个单词在同一行

    public List<CharInfoBean> getCharInfo() {
        return charInfo;
    }

    public int getHeight() {
        return height;
    }

    public int getParagraphId() {
        return paragraphId;
    }

    public List<Point> getPos() {
        return pos;
    }

    public int getProb() {
        return prob;
    }

    public int getRecClassify() {
        return recClassify;
    }

    public int getRowId() {
        return rowId;
    }

    public int getTableCellId() {
        return tableCellId;
    }

    public int getTableId() {
        return tableId;
    }

    public int getWidth() {
        return width;
    }

    public String getWord() {
        return word;
    }

    public void setCharInfo(List<CharInfoBean> charInfo) {
        this.charInfo = charInfo;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setParagraphId(int paragraphId) {
        this.paragraphId = paragraphId;
    }

    public void setPos(List<Point> pos) {
        this.pos = pos;
    }

    public void setProb(int prob) {
        this.prob = prob;
    }

    public void setRecClassify(int recClassify) {
        this.recClassify = recClassify;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setTableCellId(int tableCellId) {
        this.tableCellId = tableCellId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setWord(String word) {
        this.word = word;
    }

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
