package com.quavarix.office.charts;

/**
* Labels Alignment Enumeration
*/
public enum LabelAlignment
{
    /**
     * NONE matches LegendPosition.NONE, which Legend treats as unset and omits.
     */
    CENTER,
    LEFT,
    RIGHT,
    NONE
}
