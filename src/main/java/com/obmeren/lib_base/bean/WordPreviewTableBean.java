/*
 * Holds the position and size of one table and the rows that belong to it. The rows are
 * WordPreviewTableRowBean objects, and each row holds a list of WordPreviewTableCellBean cells, so
 * a table, its rows and their cells form a three-level tree. The constructor sets only tid and the
 * four geometry values. id, wordPreviewId, the three extend strings and the row list stay null
 * until their setters are called.
 */
package com.obmeren.lib_base.bean;

import java.util.List;

public class WordPreviewTableBean {

    /**
     * id and wordPreviewId are boxed Longs that the constructor never sets, so they read as null
     * until setId or setWordPreviewId runs. Callers that unbox them must check for null first.
     */
    private Long id;
    private Long wordPreviewId;
    private String tid;
    /**
     * These are Integers, so any of them holds null if null is passed to the constructor. No range
     * check is made, so negative or zero sizes are stored exactly as given.
     */
    private Integer tableLeftTopCoordinateX;
    private Integer tableLeftTopCoordinateY;
    private Integer tableWidth;
    private Integer tableHeight;
    private String extend1;
    private String extend2;
    private String extend3;
    public WordPreviewTableBean(String tid, Integer tableLeftTopCoordinateX, Integer tableLeftTopCoordinateY, Integer tableWidth, Integer tableHeight){
        this.tid = tid;
        this.tableLeftTopCoordinateX = tableLeftTopCoordinateX;
        this.tableLeftTopCoordinateY = tableLeftTopCoordinateY;
        this.tableWidth = tableWidth;
        this.tableHeight = tableHeight;
    }
    /**
     * Although it is declared after the constructor, this field still starts as null.
     * getTableRowBeanList therefore returns null, not an empty list, until setTableRowBeanList is
     * called.
     */
    private List<WordPreviewTableRowBean> tableRowBeanList;
    public List<WordPreviewTableRowBean> getTableRowBeanList() {
        return tableRowBeanList;
    }
    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * show up in this table.
     */
    public void setTableRowBeanList(List<WordPreviewTableRowBean> tableRowBeanList) {
        this.tableRowBeanList = tableRowBeanList;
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
    public Integer getTableHeight() {
        return tableHeight;
    }
    public Integer getTableLeftTopCoordinateX() {
        return tableLeftTopCoordinateX;
    }
    public Integer getTableLeftTopCoordinateY() {
        return tableLeftTopCoordinateY;
    }
    public Integer getTableWidth() {
        return tableWidth;
    }
    public String getTid() {
        return tid;
    }
    public Long getWordPreviewId() {
        return wordPreviewId;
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
    public void setTableHeight(Integer tableHeight) {
        this.tableHeight = tableHeight;
    }
    public void setTableLeftTopCoordinateX(Integer tableLeftTopCoordinateX) {
        this.tableLeftTopCoordinateX = tableLeftTopCoordinateX;
    }
    public void setTableLeftTopCoordinateY(Integer tableLeftTopCoordinateY) {
        this.tableLeftTopCoordinateY = tableLeftTopCoordinateY;
    }
    public void setTableWidth(Integer tableWidth) {
        this.tableWidth = tableWidth;
    }
    public void setTid(String tid) {
        this.tid = tid;
    }
    public void setWordPreviewId(Long wordPreviewId) {
        this.wordPreviewId = wordPreviewId;
    }


}
