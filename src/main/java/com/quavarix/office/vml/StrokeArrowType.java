/*
 * Arrowhead shapes for stroke ends; NONE leaves the arrow attribute unwritten.
 */
package com.quavarix.office.vml;

public enum StrokeArrowType
{
    BLOCK,
    CLASSIC,
    DIAMOND,
    OPEN,
    OVAL,
    NONE
}
