package com.quavarix.office.drawing;

/**
 * NONE means unset; LeftBorderLine then writes no cap attribute.
 */
public enum LineCap {

    FLAT,

    /**
     * Rounded ends.
     */
    ROUND,

    /**
     * Square ends.
     */
    SQUARE, NONE
}
