/*
 * Enumerates the line-end widths LARGE, MEDIUM and SMALL, plus NONE.
 */
package com.quavarix.office.drawing;

public enum LineEndWidth {

    LARGE, MEDIUM, SMALL, NONE
}
