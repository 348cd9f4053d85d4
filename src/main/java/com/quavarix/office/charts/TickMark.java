/*
 * Enumerates four tick-mark kinds: cross, inside, outside and none.
 */
package com.quavarix.office.charts;

public enum TickMark
{
  CROSS,  INSIDE,  OUTSIDE,  NONE;
}
