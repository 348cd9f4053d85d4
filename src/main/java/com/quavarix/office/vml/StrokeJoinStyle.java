/*
 * Corner join styles for strokes; NONE makes Stroke omit joinstyle.
 */
package com.quavarix.office.vml;

public enum StrokeJoinStyle
{
    BEVEL,
    MITER,
    ROUND,
    NONE
}
