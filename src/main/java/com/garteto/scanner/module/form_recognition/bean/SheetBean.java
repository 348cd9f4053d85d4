/*
 * Holds one worksheet's data: its name, an order number, a CellSize, and a list of cells, each
 * spanning a start and end row and column with a text value. Equality and hashing look only at
 * sheetName, which is what lets ExcelBean.addSheet reject a sheet whose name is already present.
 * The cell list and the CellSize are stored by reference, not copied.
 */
package com.garteto.scanner.module.form_recognition.bean;

import java.util.List;
import java.util.Objects;

public class SheetBean {

    /**
     * Stays null until it is set through the three-argument constructor or setCellInfoBeans.
     */
    private List<CellInfoBean> cellInfoBeans;
    private CellSize cellSize;
    /**
     * sheet名称
     */
    private String sheetName;
    /**
     * sheet的序号
     */
    private int sortIndex;

    public SheetBean() {
    }

    /**
     * Does not set sortIndex, which stays 0 until setSortIndex is called.
     */
    public SheetBean(CellSize cellSize, String sheetName, List<CellInfoBean> cellInfoBeans) {
        this.cellSize = cellSize;
        this.sheetName = sheetName;
        this.cellInfoBeans = cellInfoBeans;
    }

    /**
     * Two sheets with the same name are equal even when their cells, size or sortIndex differ, and
     * two sheets with null names are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SheetBean sheetBean = (SheetBean) o;
        return Objects.equals(sheetName, sheetBean.sheetName);
    }

    public List<CellInfoBean> getCellInfoBeans() {
        return cellInfoBeans;
    }

    public CellSize getCellSize() {
        return cellSize;
    }

    public String getSheetName() {
        return sheetName;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    /**
     * Hashes only sheetName to match equals. Renaming a sheet while it sits in a hash-based
     * collection breaks lookups for it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(sheetName);
    }

    public void setCellInfoBeans(List<CellInfoBean> cellInfoBeans) {
        this.cellInfoBeans = cellInfoBeans;
    }

    public void setCellSize(CellSize cellSize) {
        this.cellSize = cellSize;
    }

    public void setSheetName(String sheetName) {
        this.sheetName = sheetName;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * One cell region in the sheet grid together with its text. It has no no-argument constructor
     * and does not override equals, so two beans with identical values are still distinct objects.
     */
    public static class CellInfoBean {
        private String cellValue;
        private int startRow;
        private int startCol;
        private int endRow;
        private int endCol;

        /**
         * Arguments give row before column for both corners, with the value last. For example, new
         * CellInfoBean(0, 1, 0, 2, "x") starts at row 0, column 1 and ends at row 0, column 2.
         */
        public CellInfoBean(int startRow, int startCol, int endRow, int endCol, String cellValue) {
            this.startRow = startRow;
            this.startCol = startCol;
            this.endRow = endRow;
            this.endCol = endCol;
            this.cellValue = cellValue;
        }

        public String getCellValue() {
            return cellValue;
        }

        public int getEndCol() {
            return endCol;
        }

        public int getEndRow() {
            return endRow;
        }

        public int getStartCol() {
            return startCol;
        }

        public int getStartRow() {
            return startRow;
        }

        public void setCellValue(String cellValue) {
            this.cellValue = cellValue;
        }

        public void setEndCol(int endCol) {
            this.endCol = endCol;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setStartCol(int startCol) {
            this.startCol = startCol;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        @Override
        public String toString() {
            return "CellInfoBean{"
                    + "startRow=" + startRow +
                    ", startCol=" + startCol +
                    ", endRow=" + endRow +
                    ", endCol=" + endCol +
                    ", cellValue='" + cellValue + '\'' +
                    '}';
        }
    }
}
