/*
 * Holds the bounding box of a table as minimum and maximum x and y values set by the caller.
 */
package com.garteto.wm_common.ocr.ali.bean;

public class TablePosBean {
    /**
     * Plain setters store any values; nothing here checks that the minimum is at most the maximum.
     */
    private int tableMinX;
    private int tableMinY;
    private int tableMaxX;
    private int tableMaxY;

    public int getTableMinX() {
        return tableMinX;
    }

    public int getTableMinY() {
        return tableMinY;
    }

    public int getTableMaxX() {
        return tableMaxX;
    }

    public int getTableMaxY() {
        return tableMaxY;
    }

    public void setTableMinX(int tableMinX) {
        this.tableMinX = tableMinX;
    }

    public void setTableMinY(int tableMinY) {
        this.tableMinY = tableMinY;
    }

    public void setTableMaxX(int tableMaxX) {
        this.tableMaxX = tableMaxX;
    }

    public void setTableMaxY(int tableMaxY) {
        this.tableMaxY = tableMaxY;
    }

    /**
     * Prints the four bounds in min-x, min-y, max-x, max-y order.
     */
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
