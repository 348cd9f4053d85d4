package com.quavarix.office.drawing;

/**
 * Text underline type.
 *
 */
public enum TextUnderlineType {

    /**
     * Dashed.
     */
    DASHED,

    /**
     * Heavy dashed.
     */
    HEAVY_DASHED,

    /**
     * Long dashed.
     */
    LONG_DASHED,

    /**
     * Heavy long dashed.
     */
    HEAVY_LONG_DASHED,

    /**
     * Double.
     */
    DOUBLE,

    /**
     * Dot dash.
     */
    DOT_DASH,

    /**
     * Heavy dot dash.
     */
    HEAVY_DOT_DASH,

    /**
     * Dot dot dash.
     */
    DOT_DOT_DASH,

    /**
     * Heavy dot dot dash.
     */
    HEAVY_DOT_DOT_DASH,

    /**
     * Dotted.
     */
    DOTTED,

    /**
     * Heavy dotted.
     */
    HEAVY_DOTTED,

    /**
     * Heavy.
     */
    HEAVY,

    /**
     * Single.
     */
    SINGLE,

    /**
     * Wavy.
     */
    WAVY,

    /**
     * Double wavy.
     */
    DOUBLE_WAVY,

    /**
     * Heavy wavy.
     */
    HEAVY_WAVY,

    /**
     * Words.
     */
    WORDS,

    /**
     * None.
     */
    NONE
}
