/*
 * Gson target for one table cell in the OCR reply: the cell's text, two pairs of int fields, its
 * height and width, and a list of points.
 */
package com.garteto.wm_common.ocr.ali.bean;

import android.graphics.Point;

import java.util.List;

/**
 * The public fields are filled by Gson through their names, so renaming a field stops the matching
 * JSON key from being read.
 */
public class CellInfosBean {
    public int tableCellId;
    public String word;
    public int xsc;
    public int xec;
    public int ysc;
    public int yec;
    public int height;
    public int cellWidth;
    /**
     * Each Point is built by Gson from its public x and y fields; the list is null when the key is
     * absent.
     */
    public List<Point> pos;

    public int getTableCellId() {
        return tableCellId;
    }

    public String getWord() {
        return word;
    }

    public int getXsc() {
        return xsc;
    }

    public int getXec() {
        return xec;
    }

    public int getYsc() {
        return ysc;
    }

    public int getYec() {
        return yec;
    }

    public int getHeight() {
        return height;
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public List<Point> getPos() {
        return pos;
    }

    public void setTableCellId(int tableCellId) {
        this.tableCellId = tableCellId;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setXsc(int xsc) {
        this.xsc = xsc;
    }

    public void setXec(int xec) {
        this.xec = xec;
    }

    public void setYsc(int ysc) {
        this.ysc = ysc;
    }

    public void setYec(int yec) {
        this.yec = yec;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
    }

    public void setPos(List<Point> pos) {
        this.pos = pos;
    }

    /**
     * Prints the fields in a different order from their declaration, with pos before height and
     * cellWidth.
     */
    @Override
    public String toString() {
        return "CellInfosBean{" +
                "tableCellId=" + tableCellId +
                ", word='" + word + '\'' +
                ", xsc=" + xsc +
                ", xec=" + xec +
                ", ysc=" + ysc +
                ", yec=" + yec +
                ", pos=" + pos +
                ", height=" + height +
                ", cellWidth=" + cellWidth +
                '}';
    }
}
