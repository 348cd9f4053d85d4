/*
 * Tab change payload with the newly selected index and the previously selected index, reused
 * across events by NormalIndicator.
 */
package com.garteto.scanner.module.camera.universal.bean;

public class IndicatorBean {
  public int currentIndex;
  public int lastIndex;

  @Override
  public String toString() {
    return "IndicatorBean{" +
        "currentIndex=" + currentIndex +
        ", lastIndex=" + lastIndex +
        '}';
  }
}
