/*
 * Single or compound line styles; NONE leaves linestyle unwritten by Stroke.
 */
package com.quavarix.office.vml;

public enum StrokeLineStyle
{
    SINGLE,
    THICK_BETWEEN_THIN,
    THICK_THIN,
    THIN_THICK,
    THIN_THIN,
    NONE
}
