/*
 * Event payload a center tip sends observers when the start-use button is tapped.
 */
package com.garteto.scanner.module.camera.universal.bean;

public class CenterTipBean {
  public boolean startUseClick;
}
