package com.quavarix.office.charts;

/**
 * Value Axis Crossing Between Categories.
 */
public enum CrossBetween {

  /**
   * Value axis crosses between categories.
   */
  BETWEEN,
  /**
   * Value axis crosses at midpoint of category.
   */
  MIDPOINT_OF_CATEGOTY,
  /**
   * No value of this type.
   */
  NONE

}
