/*
 * Describes one recognised table by tableId, its xCellSize and yCellSize values, and its list of
 * CellInfosBean cells. The fields are private and reached only through the accessors.
 */
package com.garteto.ali_ocr_advanced.bean;

import java.util.List;

public class PrismTablesInfoBean {
    private int tableId;
    private int xCellSize;
    private int yCellSize;
    /**
     * The list is stored and returned by reference and stays null until it is set. The cells carry
     * their own tableCellId but no tableId, so a cell's table is known only from the bean that
     * holds it.
     */
    private List<CellInfosBean> cellInfos;

    public List<CellInfosBean> getCellInfos() {
        return cellInfos;
    }

    public int getTableId() {
        return tableId;
    }

    public int getxCellSize() {
        return xCellSize;
    }

    public int getyCellSize() {
        return yCellSize;
    }

    public void setCellInfos(List<CellInfosBean> cellInfos) {
        this.cellInfos = cellInfos;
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
