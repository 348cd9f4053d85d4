package com.quavarix.office.drawing;

/**
 * Text spacing unit.
 *
 */
public enum TextSpacingUnit {

    /**
     * Percent.
     */
    PERCENT,

    /**
     * Point.
     */
    POINT
}
