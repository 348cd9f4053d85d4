/*
 * Mutable pair of two integer sizes, xCellSize and yCellSize, compared and hashed by value; the
 * no-argument constructor leaves both at 0.
 */
package com.garteto.scanner.module.form_recognition.bean;

import java.util.Objects;

public class CellSize {
    private int xCellSize;
    private int yCellSize;

    public CellSize() {
    }

    public CellSize(int xCellSize, int yCellSize) {
        this.xCellSize = xCellSize;
        this.yCellSize = yCellSize;
    }

    /**
     * Example: new CellSize(3, 4) equals another new CellSize(3, 4) but not new CellSize(4, 3),
     * since each field is compared only with its counterpart.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CellSize cellSize = (CellSize) o;
        return xCellSize == cellSize.xCellSize && yCellSize == cellSize.yCellSize;
    }

    public int getXCellSize() {
        return xCellSize;
    }

    public int getYCellSize() {
        return yCellSize;
    }

    /**
     * Hashes both fields, so equal pairs give equal hashes; changing a field while the object is a
     * hash key breaks lookups for it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(xCellSize, yCellSize);
    }

    public void setXCellSize(int xCellSize) {
        this.xCellSize = xCellSize;
    }

    public void setYCellSize(int yCellSize) {
        this.yCellSize = yCellSize;
    }

    @Override
    public String toString() {
        return "CellSize{"
                + "xCellSize=" + xCellSize +
                ", yCellSize=" + yCellSize +
                '}';
    }
}
