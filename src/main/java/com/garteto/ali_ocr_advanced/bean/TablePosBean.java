/*
 * Holds a table's bounding values tableMinX, tableMinY, tableMaxX and tableMaxY, using plain
 * getters and setters. The setters store each value as given and never compare a min against its
 * max.
 */
package com.garteto.ali_ocr_advanced.bean;

public class TablePosBean {
    private int tableMinX;
    private int tableMinY;
    private int tableMaxX;
    /**
     * All four fields default to 0, so before any setter is called every coordinate reads 0 and
     * the box collapses to a single point at the origin.
     */
    private int tableMaxY;

    public int getTableMaxX() {
        return tableMaxX;
    }

    public int getTableMaxY() {
        return tableMaxY;
    }

    public int getTableMinX() {
        return tableMinX;
    }

    public int getTableMinY() {
        return tableMinY;
    }

    public void setTableMaxX(int tableMaxX) {
        this.tableMaxX = tableMaxX;
    }

    public void setTableMaxY(int tableMaxY) {
        this.tableMaxY = tableMaxY;
    }

    public void setTableMinX(int tableMinX) {
        this.tableMinX = tableMinX;
    }

    public void setTableMinY(int tableMinY) {
        this.tableMinY = tableMinY;
    }

    @Override
    public String toString() {
        return "TablePosBean{" +
                "tableMinX=" + tableMinX +
                ", tableMinY=" + tableMinY +
                ", tableMaxX=" + tableMaxX +
                ", tableMaxY=" + tableMaxY +
                '}';
    }
}
