/*
 * Describes one table cell: its width, font size and text content, the top-left points of the cell
 * and of its content, and the values rows, xsc, xec, ysc and yec, along with a vertical-merge
 * flag. It is the leaf of the table tree, because WordPreviewTableRowBean keeps a list of these
 * cells. The constructor fills everything except id, rowId and the extend strings, which stay null
 * until their setters run. Every field except isVerticalMerge is a reference type, so each one can
 * hold null if null is passed in.
 */
package com.obmeren.lib_base.bean;

public  class WordPreviewTableCellBean{
    /**
     * id and rowId are not constructor arguments, so they are null until setId or setRowId is
     * called.
     */
    private Long id;
    private Long rowId;
    private String cid ;
    private Integer cellWidth ;
    private Integer fontSize ;
    private String content ;
    /**
     * The cell corner and the content corner are two separate pairs, each passed to the
     * constructor. The content point is never derived from the cell point, and no relation between
     * the two is checked.
     */
    private Integer cellLeftTopCoordinateX ;
    private Integer cellLeftTopCoordinateY ;
    private Integer cellContentLeftTopCoordinateX;  // 内容
    private Integer cellContentLeftTopCoordinateY;
    /**
     * This is a primitive boolean, so it always holds true or false, unlike the boxed values
     * around it. Its accessors are named getIsVerticalMerge and setIsVerticalMerge, not
     * isVerticalMerge().
     */
    private boolean isVerticalMerge ;
    /**
     * rows, xsc, xec, ysc and yec are stored exactly as passed. The class checks no order between
     * xsc and xec or between ysc and yec, and no range for any of them.
     */
    private Integer rows ;
    private Integer xsc ;
    private Integer xec ;
    private Integer ysc ;
    private Integer yec ;
    /**
     * None of the extend strings is set by the constructor, so all three read null until their
     * setters are called.
     */
    private String extend1;
    private String extend2;
    private String extend3;
    /**
     * Takes fourteen arguments in a fixed order: cid, cellWidth, fontSize, content, the cell X and
     * Y, the content X and Y, isVerticalMerge, rows, xsc, xec, ysc, yec. Many neighbouring
     * parameters are Integers, so swapping two of them still compiles and silently stores the
     * wrong values.
     */
    public WordPreviewTableCellBean(String cid, Integer cellWidth, Integer fontSize, String content, Integer cellLeftTopCoordinateX, Integer cellLeftTopCoordinateY, Integer cellContentLeftTopCoordinateX, Integer cellContentLeftTopCoordinateY, boolean isVerticalMerge, Integer rows, Integer xsc, Integer xec, Integer ysc, Integer yec) {
        this.cid =cid;
        this.cellWidth =cellWidth;
        this.fontSize =fontSize;
        this.content = content;
        this.cellLeftTopCoordinateX =cellLeftTopCoordinateX;
        this.cellLeftTopCoordinateY =cellLeftTopCoordinateY;
        this.cellContentLeftTopCoordinateX =cellContentLeftTopCoordinateX;
        this.cellContentLeftTopCoordinateY =cellContentLeftTopCoordinateY;
        this.isVerticalMerge =isVerticalMerge;
        this.rows =rows;
        this.xsc =xsc;
        this.xec =xec;
        this.ysc =ysc;
        this.yec =yec;
    }
    public Integer getCellContentLeftTopCoordinateX() {
        return cellContentLeftTopCoordinateX;
    }
    public Integer getCellContentLeftTopCoordinateY() {
        return cellContentLeftTopCoordinateY;
    }
    public Integer getCellLeftTopCoordinateX() {
        return cellLeftTopCoordinateX;
    }
    public Integer getCellLeftTopCoordinateY() {
        return cellLeftTopCoordinateY;
    }
    public Integer getCellWidth() {
        return cellWidth;
    }
    public String getCid() {
        return cid;
    }
    public String getContent() {
        return content;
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
    public Integer getFontSize() {
        return fontSize;
    }
    public Long getId() {
        return id;
    }
    public boolean getIsVerticalMerge() {
        return isVerticalMerge;
    }
    public Long getRowId() {
        return rowId;
    }
    public Integer getRows() {
        return rows;
    }
    public Integer getXec() {
        return xec;
    }
    public Integer getXsc() {
        return xsc;
    }
    public Integer getYec() {
        return yec;
    }
    public Integer getYsc() {
        return ysc;
    }
    public void setCellContentLeftTopCoordinateX(Integer cellContentLeftTopCoordinateX) {
        this.cellContentLeftTopCoordinateX = cellContentLeftTopCoordinateX;
    }
    public void setCellContentLeftTopCoordinateY(Integer cellContentLeftTopCoordinateY) {
        this.cellContentLeftTopCoordinateY = cellContentLeftTopCoordinateY;
    }
    public void setCellLeftTopCoordinateX(Integer cellLeftTopCoordinateX) {
        this.cellLeftTopCoordinateX = cellLeftTopCoordinateX;
    }
    public void setCellLeftTopCoordinateY(Integer cellLeftTopCoordinateY) {
        this.cellLeftTopCoordinateY = cellLeftTopCoordinateY;
    }
    public void setCellWidth(Integer cellWidth) {
        this.cellWidth = cellWidth;
    }
    public void setCid(String cid) {
        this.cid = cid;
    }
    public void setContent(String content) {
        this.content = content;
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
    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setIsVerticalMerge(boolean isVerticalMerge) {
        this.isVerticalMerge = isVerticalMerge;
    }
    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
    public void setRows(Integer rows) {
        this.rows = rows;
    }
    public void setXec(Integer xec) {
        this.xec = xec;
    }
    public void setXsc(Integer xsc) {
        this.xsc = xsc;
    }
    public void setYec(Integer yec) {
        this.yec = yec;
    }
    public void setYsc(Integer ysc) {
        this.ysc = ysc;
    }
}
