package com.quavarix.office.charts;

/**
 * Type of axis crosses.
 */
public enum Crosses {

  /**
   * Axis crosses at zero point on perpendicular axis.
   */
  ZERO,
  /**
   * Axis crosses at minimum value on perpendicular axis.
   */
  MINIMUM,
  /**
   * Axis crosses at maximum value on perpendicular axis.
   */
  MAXIMUM,
  /**
   * No value of this type.
   */
  NONE

}
