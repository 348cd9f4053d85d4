/*
 * Represents one table row: its height, its number and the cells it contains. It sits between
 * WordPreviewTableBean, which lists rows, and WordPreviewTableCellBean, which this row lists. The
 * constructor sets only height and number. id, tableId, the extend strings and the cell list stay
 * null until their setters run.
 */
package com.obmeren.lib_base.bean;

import java.util.List;

public class WordPreviewTableRowBean {
    private Long id;
    private Long tableId;
    /**
     * rowHeight and rowNumber are public as well as having getters and setters, so code can change
     * them directly without calling setRowHeight or setRowNumber. As ints they are never null and
     * default to whatever the constructor received.
     */
    public int rowHeight;
    public int rowNumber;
    private String extend1;
    private String extend2;
    private String extend3;
    /**
     * Null until setTableCellBeansList is called. The setter keeps the caller's list reference, so
     * changes to that list are visible through getTableCellBeansList.
     */
    private List<WordPreviewTableCellBean> tableCellBeansList;

    public WordPreviewTableRowBean(int rowHeight,int rowNumber){
        this.rowHeight = rowHeight;
        this.rowNumber = rowNumber;
    }
    public String getExtend1() {
        return extend1;
    }
    public String getExtend2() {
        return extend2;
    }
    public String getExtend3() {
        return extend3;
    }
    public Long getId() {
        return id;
    }
    public int getRowHeight() {
        return rowHeight;
    }
    public int getRowNumber() {
        return rowNumber;
    }
    public List<WordPreviewTableCellBean> getTableCellBeansList() {
        return tableCellBeansList;
    }
    public Long getTableId() {
        return tableId;
    }
    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }
    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }
    public void setExtend3(String extend3) {
        this.extend3 = extend3;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setRowHeight(int rowHeight) {
        this.rowHeight = rowHeight;
    }
    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }
    public void setTableCellBeansList(List<WordPreviewTableCellBean> tableCellBeansList) {
        this.tableCellBeansList = tableCellBeansList;
    }
    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }
}
