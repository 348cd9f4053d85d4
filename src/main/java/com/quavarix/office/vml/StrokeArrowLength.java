/*
 * Arrowhead length choices; Stroke omits the length attribute when NONE.
 */
package com.quavarix.office.vml;

public enum StrokeArrowLength
{
    LONG,
    MEDIUM,
    SHORT,
    NONE
}
