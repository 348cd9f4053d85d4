/*
 * Two wrap styles, SQUARE or NONE, with no other values defined.
 */
package com.quavarix.office.vml;

public enum WrapStyle {
    SQUARE,
    NONE
}
