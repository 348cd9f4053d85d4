/*
 * Six text direction constants, named by flow order and rotation, plus NONE.
 */
package com.quavarix.office.word;

public enum TextDirection {
    BOTTOM_TOP_LEFT_RIGHT,
    LEFT_RIGHT_TOP_BOTTOM,
    LEFT_RIGHT_TOP_BOTTOM_ROTATED,
    TOP_BOTTOM_LEFT_RIGHT_ROTATED,
    TOP_BOTTOM_RIGHT_LEFT,
    TOP_BOTTOM_RIGHT_LEFT_ROTATED,
    NONE
}
