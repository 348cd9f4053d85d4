/*
 * Enumerates four tick-label position constants, with NONE among them.
 */
package com.quavarix.office.charts;

public enum TickLabelPosition
{
  HIGH,  LOW,  NEXT_TO,  NONE;
}
