/*
 * Lists text decoration choices, including a separate NONE constant.
 */
package com.quavarix.office.vml;

public enum TextDecoration 
{
    UNDERLINE, OVERLINE, LINE_THROUGH, B_lINK, NONE
}
