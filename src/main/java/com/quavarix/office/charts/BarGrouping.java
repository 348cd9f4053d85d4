package com.quavarix.office.charts;

/**
 * Specifies the type of grouping for the charts.
 */
public enum BarGrouping {
    /**
     * Specifies that the bar graph has bars for categories displayed side by side for each series.
     */
    CLUSTERED,

    /**
     * Specifies that the bar graph has bars for categories stacked in clusters with each cluster length of the bars
     * representing the percentage of each series value for the category.
     */
    PERCENT_STACKED,

    /**
     * Specifies that the bar graph has bars for categories stacked in clusters with each cluster length of the bars
     * representing the series values for the category.
     */
    STACKED,

    /**
     * Specifies that a bar graph has bars for each value in the data set displayed side by side where there is no
     * clustering by category.
     */
    STANDARD,

    /**
     * Specifies that the XML definition of the chart does not contain the grouping element.
     */
    NONE

}
