package com.quavarix.office.charts;

/**
* Layout Mode Enumeration
*/
public enum LayoutMode
{
    /**
     * NONE matches LegendPosition.NONE, which Legend treats as unset and omits.
     */
    EDGE,
    FACTOR,
    NONE
}
