/*
 * Event payload from the header; NormalHeader sets one click flag per event.
 */
package com.garteto.scanner.module.camera.universal.bean;

public class HeaderBean {
  public boolean clickFlash;
  public boolean clickHD; //高清
  public boolean clickCrop;
  public boolean isOpenCrop;
}
