package com.quavarix.office.drawing;

/**
 * Text tab alignment type.
 *
 */
public enum TextTabAlignmentType {

    /**
     * Center.
     */
    CENTER,

    /**
     * Decimal.
     */
    DECIMAL,

    /**
     * Left.
     */
    LEFT,

    /**
     * Right.
     */
    RIGHT,

    /**
     * None.
     */
    NONE
}
