/*
 * Arrowhead width choices; Stroke omits the width attribute when NONE.
 */
package com.quavarix.office.vml;

public enum StrokeArrowWidth
{
    MEDIUM,
    NARROW,
    WIDE,
    NONE
}
