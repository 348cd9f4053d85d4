package com.quavarix.office.drawing;

/**
 * Text vertical overflow type.
 *
 */
public enum TextVerticalOverflowType {

    /**
     * Clip.
     */
    CLIP,

    /**
     * Ellipsis.
     */
    ELLIPSIS,

    /**
     * Overflow.
     */
    OVERFLOW,

    /**
     * None.
     */
    NONE
}
