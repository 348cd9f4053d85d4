/*
 * Enumerates the line-end lengths LARGE, MEDIUM and SMALL, plus NONE.
 */
package com.quavarix.office.drawing;

public enum LineEndLength {

    LARGE, MEDIUM, SMALL, NONE
}
