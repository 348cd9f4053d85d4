package com.quavarix.office.charts;

/**
 * Specifies the orientation of the bars in the charts.
 */
public enum BarDirection {
    /**
     * Specifies that the bar graph has the bars shown horizontally with values represented horizontally and categories
     * represented vertically.
     */
    BAR,

    /**
     * Specifies that the bar graph has the bars shown vertically with values represented vertically and categories
     * represented horizontally.
     */
    COLUMN,

    /**
     * Specifies that the XML definition for the chart does not contain the barDir element.
     */
    NONE

}
