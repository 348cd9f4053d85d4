/*
 * Holds one table cell's recognised text, its xsc, xec, ysc and yec values, its outline points and
 * its height and cellWidth. The fields are public and also have getters and setters, so callers
 * can use either route to the same values.
 */
package com.garteto.ali_ocr_advanced.bean;

import android.graphics.Point;

import java.util.List;

public class CellInfosBean {
    public int tableCellId;
    public String word;
    public int xsc;
    public int xec;
    public int ysc;
    public int yec;
    /**
     * The list is stored by reference, so edits through getPos, or by whoever passed it to setPos,
     * are seen by every holder. android.graphics.Point is mutable, so changing a point's x or y
     * also changes this cell's outline.
     */
    public List<Point> pos;
    public int height;
    public int cellWidth;

    public int getCellWidth() {
        return cellWidth;
    }

    public int getHeight() {
        return height;
    }

    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public List<Point> getPos() {
        return pos;
    }

    public int getTableCellId() {
        return tableCellId;
    }

    public String getWord() {
        return word;
    }

    public int getXec() {
        return xec;
    }

    public int getXsc() {
        return xsc;
    }

    public int getYec() {
        return yec;
    }

    public int getYsc() {
        return ysc;
    }

    public void setPos(List<Point> pos) {
        this.pos = pos;
    }

    public void setTableCellId(int tableCellId) {
        this.tableCellId = tableCellId;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setXec(int xec) {
        this.xec = xec;
    }

    public void setXsc(int xsc) {
        this.xsc = xsc;
    }

    public void setYec(int yec) {
        this.yec = yec;
    }

    public void setYsc(int ysc) {
        this.ysc = ysc;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order, with pos printed through the list's own
        // toString; a null word or pos prints as null.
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
