package com.quavarix.office.drawing;

/**
 * Text strike through type.
 *
 */
public enum TextStrikeType {

    /**
     * Double strike.
     */
    DOUBLE_STRIKE,

    /**
     * No strike.
     */
    NO_STRIKE,

    /**
     * Single strike.
     */
    SINGLE_STRIKE,

    /**
     * None.
     */
    NONE
}
