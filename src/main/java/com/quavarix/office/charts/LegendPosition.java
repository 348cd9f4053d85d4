/*
 * Legend placements; NONE makes Legend omit the legendPos element.
 */
package com.quavarix.office.charts;

/**
* Legend Position Enumeration
*/
public enum LegendPosition
{
    BOTTOM,
    LEFT,
    RIGHT,
    TOP,
    TOP_RIGHT,
    NONE
}
