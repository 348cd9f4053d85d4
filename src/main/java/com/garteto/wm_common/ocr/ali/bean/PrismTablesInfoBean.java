/*
 * Gson target for one table in the OCR reply: its id, two cell counts and the list of its cells.
 * The fields are private and Gson fills them directly, so only the field names must match the JSON
 * keys.
 */
package com.garteto.wm_common.ocr.ali.bean;

import java.util.List;

public class PrismTablesInfoBean {
    private int tableId;
    /**
     * The lower-case x and y prefixes must stay, since they are the names Gson matches against the
     * keys.
     */
    private int xCellSize;
    private int yCellSize;
    /**
     * Null when the reply carries no cells for this table.
     */
    private List<CellInfosBean> cellInfos;

    public int getTableId() {
        return tableId;
    }

    public int getxCellSize() {
        return xCellSize;
    }

    public int getyCellSize() {
        return yCellSize;
    }

    public List<CellInfosBean> getCellInfos() {
        return cellInfos;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setxCellSize(int xCellSize) {
        this.xCellSize = xCellSize;
    }

    public void setyCellSize(int yCellSize) {
        this.yCellSize = yCellSize;
    }

    public void setCellInfos(List<CellInfosBean> cellInfos) {
        this.cellInfos = cellInfos;
    }

    @Override
    public String toString() {
        return "PrismTablesInfoBean{" +
                ", tableId=" + tableId +
                ", xCellSize=" + xCellSize +
                ", yCellSize=" + yCellSize +
                ", cellInfos=" + cellInfos +
                '}';
    }
}
