package com.quavarix.office.drawing;

/**
 * Text wrapping type.
 *
 */
public enum TextWrappingType {

    /**
     * Square.
     */
    SQUARE,

    /**
     * None.
     */
    NONE
}
