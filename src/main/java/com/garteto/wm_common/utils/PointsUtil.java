/*
 * Stores an integer points balance in shared preferences, read as 0 when unset.
 */
package com.garteto.wm_common.utils;

import com.blankj.utilcode.util.SPStaticUtils;

public class PointsUtil {

  private static final String POINTS_NUM = "points_num";

  private PointsUtil() {
  }

  public static void addPoints(int points) {
    SPStaticUtils.put(POINTS_NUM, getPoints() + points);
  }

  public static int getPoints() {
    return SPStaticUtils.getInt(POINTS_NUM, 0);
  }

  /**
   * Leaves the balance unchanged and returns false when it is below the amount, e.g. 5 minus 7; 5
   * minus 5 stores 0.
   */
  public static boolean minusPoints(int points) {
    int current = getPoints();

    boolean result = false;

    if (current >= points) {
      SPStaticUtils.put(POINTS_NUM, current - points);
      result = true;
    }

    return result;
  }
}
