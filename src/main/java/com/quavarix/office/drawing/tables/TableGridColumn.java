package com.quavarix.office.drawing.tables;

import com.quavarix.office.Unit;
import com.quavarix.office.UnitType;

/**
 * One a:gridCol entry. The width stays null until it is set or read from a w attribute.
 */
public class TableGridColumn
{
    private Unit width;

    /**
     * Construct a new TableGridColumn object.
     */
    public TableGridColumn()
    {
        width = null;
    }

    /**
     * Construct a new TableGridColumn object.
     * 
     * @param width
     *            width.
     */
    public TableGridColumn(long width)
    {
        // The long is taken as English Metric Units.
        this.width = new Unit(width, UnitType.ENGLISH_METRIC_UNIT);
    }

    /**
     * Construct a new TableGridColumn object.
     * 
     * @param width
     *            width.
     */
    public TableGridColumn(Unit width)
    {
        this.width = width;
    }

    @Override
    public TableGridColumn clone()
    {
        TableGridColumn column = new TableGridColumn();

        // The width is cloned rather than shared, so a copy keeps its width when the source's
        // width changes.
        if (width != null)
            column.width = width.clone();

        return column;
    }

    /**
     * Retrieve width.
     * 
     * @return width.
     */
    public Unit getWidth()
    {
        return width;
    }

    /**
     * Set width.
     * 
     * @param width
     *            width.
     */
    public void setWidth(Unit width)
    {
        this.width = width;
    }

    @Override
    public String toString()
    {
        if (width == null)
            return "<a:gridCol/>";

        // The width is always written in English Metric Units, whatever unit it was built with.
        String str = "<a:gridCol w=\"" + width.toEnglishMetricUnit() + "\"/>";

        return str;
    }
}
