/*
 * Center tip base adding reads and writes of a stored scan-guide flag.
 */
package com.garteto.scanner.module.camera.universal.impl;

public abstract class CenterTipImpl extends BaseImpl{
  public abstract  boolean hasShowScanGuide();
  public abstract  void putShowScanGuide(boolean show);

}
