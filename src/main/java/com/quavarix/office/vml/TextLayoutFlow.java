/*
 * Lists text layout flow choices, including a separate NONE constant.
 */
package com.quavarix.office.vml;

public enum TextLayoutFlow 
{
    HORIZONTAL, VERTICAL, VERTICAL_IDEOGRAPHIC, HORIZONTAL_IDEOGRAPHIC, NONE
}
