package com.quavarix.office.drawing;

/**
 * Tile flip mode.
 *
 */
public enum TileFlipMode {

    /**
     * Horizontal.
     */
    HORIZONTAL,

    /**
     * Horizontal and vertical.
     */
    HORIZONTAL_AND_VERTICAL,

    /**
     * Vertical.
     */
    VERTICAL,

    /**
     * None.
     */
    NONE
}
