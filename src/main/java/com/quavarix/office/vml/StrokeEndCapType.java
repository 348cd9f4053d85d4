/*
 * Line end cap shapes; Stroke omits endcap when the value is NONE.
 */
package com.quavarix.office.vml;

public enum StrokeEndCapType
{
    FLAT,
    ROUND,
    SQUARE,
    NONE
}
