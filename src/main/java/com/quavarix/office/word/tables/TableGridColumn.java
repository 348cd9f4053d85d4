/*
 * Holds one grid column's optional width and writes it as a w:gridCol element. Widths are
 * converted to English metric units for output.
 */
package com.quavarix.office.word.tables;

import com.quavarix.office.Unit;
import com.quavarix.office.UnitType;

public class TableGridColumn {
    private Unit width;

    public TableGridColumn() {
    }

    /**
     * The bare number is taken as English metric units, not converted.
     */
    public TableGridColumn(final long width) {
        this.width = new Unit(width, UnitType.ENGLISH_METRIC_UNIT);
    }

    public TableGridColumn(final Unit width) {
        this.width = width;
    }

    @Override
    public TableGridColumn clone() {
        final TableGridColumn column = new TableGridColumn();
        if (this.width != null) {
            column.width = this.width.clone();
        }
        return column;
    }

    public Unit getWidth() {
        return this.width;
    }

    public void setWidth(final Unit width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // A null width comes from the no-argument constructor or from parsing a gridCol without a
        // width.
        if (width == null) {
            return "<w:gridCol/>";
        }
        return "<w:gridCol w:w=\"" + width.toEnglishMetricUnit() + "\"/>";
    }
}
