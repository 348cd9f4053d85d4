/*
 * Event payload from the footer; each event sets one tapped-control flag.
 */
package com.garteto.scanner.module.camera.universal.bean;

public class FooterBean {
  public boolean clickBack; //返回
  public boolean clickAlbum; //相册
  public boolean clickNextPage;
  public boolean clickTakePhoto;
}
