/*
 * Mutable value holder for one cell's text, its table and cell ids, and four integer edges, with
 * equality over all seven fields. The three-argument constructor sets only the text and ids,
 * leaving left, top, right and bottom at 0 until their setters are called.
 */
package com.garteto.scanner.module.form_recognition.bean;

import java.util.Objects;

public class AliSingleCellInfo {
    private String word;
    private Integer tableId;
    private Integer tableCellId;
    private int left;
    private int top;
    private int right;
    private int bottom;

    /**
     * Leaves word, tableId and tableCellId null and all four edges at 0.
     */
    public AliSingleCellInfo() {
    }

    /**
     * Example: new AliSingleCellInfo("a", 1, 2) has edges 0, 0, 0, 0. It therefore equals another
     * object built with the same arguments, as long as neither has had its edges set.
     */
    public AliSingleCellInfo(String word, Integer tableId, Integer tableCellId) {
        this.word = word;
        this.tableId = tableId;
        this.tableCellId = tableCellId;
    }

    /**
     * Compares every field. Objects.equals lets a null word or id match a null on the other side,
     * and the getClass check means a subclass instance never equals a base instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AliSingleCellInfo aliSingleCellInfo = (AliSingleCellInfo) o;
        return left == aliSingleCellInfo.left
                && top == aliSingleCellInfo.top
                && right == aliSingleCellInfo.right
                && bottom == aliSingleCellInfo.bottom
                && Objects.equals(word, aliSingleCellInfo.word)
                && Objects.equals(tableId, aliSingleCellInfo.tableId)
                && Objects.equals(tableCellId, aliSingleCellInfo.tableCellId);
    }

    public int getBottom() {
        return bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public Integer getTableCellId() {
        return tableCellId;
    }

    public Integer getTableId() {
        return tableId;
    }

    public int getTop() {
        return top;
    }

    public String getWord() {
        return word;
    }

    /**
     * Hashes the same seven fields that equals compares, so the two agree. Because every field is
     * mutable, changing one after the object is stored in a HashSet, or used as a HashMap key,
     * leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(word, tableId, tableCellId, left, top, right, bottom);
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setTableCellId(Integer tableCellId) {
        this.tableCellId = tableCellId;
    }

    public void setTableId(Integer tableId) {
        this.tableId = tableId;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public String toString() {
        return "AliSingleCellInfo{"
                + "word='" + word + '\'' +
                ", tableId=" + tableId +
                ", tableCellId=" + tableCellId +
                ", left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                '}';
    }
}
