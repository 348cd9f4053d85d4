/*
 * Sides text may wrap on; Wrap omits the side attribute for NONE.
 */
package com.quavarix.office.vml;

public enum WrapSide {
    BOTH,
    LARGEST,
    LEFT,
    RIGHT,
    NONE
}
