/*
 * Enumerates day, month and year time units, plus NONE.
 */
package com.quavarix.office.charts;

public enum TimeUnit
{
  DAYS,  MONTHS,  YEARS,
  NONE;
}
