package com.quavarix.office.charts;

/**
* Layout Target Enumeration
*/
public enum LayoutTarget
{
    /**
     * NONE matches LegendPosition.NONE, which Legend treats as unset and omits.
     */
    INNER,
    OUTER,
    NONE
}
