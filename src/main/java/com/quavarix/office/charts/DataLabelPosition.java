package com.quavarix.office.charts;

/**
 * Type of data label position.
 */
public enum DataLabelPosition {

    /**
     * NONE marks an unset position, and DataLabel omits dLblPos for it.
     */
    BOTTOM,
    /**
     * Best fit label position.
     */
    BEST_FIT,
    CENTER,
    INSIDE_BASE,
    INSIDE_END,
    LEFT,
    OUTSIDE_END,
    RIGHT,
    TOP,
    /**
     * No value of this type.
     */
    NONE

}
