/*
 * Wrap modes for the type attribute; Wrap omits the attribute for NONE.
 */
package com.quavarix.office.vml;

public enum WrapType {
    SQUARE,
    THROUGH,
    TIGHT,
    TOP_AND_BOTTOM,
    NONE
}
