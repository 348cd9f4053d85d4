/*
 * Center overlay base with defaults: type number 0 and always ready.
 */
package com.garteto.scanner.module.camera.universal.impl;

public abstract class CenterTemplateImpl extends BaseImpl {
  public int getCurrentNumberInType() {
    return 0;
  }

  public boolean isReady() {
    return true;
  }
}
