/*
 * Indicator base whose default createView returns null; subclasses say whether outer touches must
 * be forwarded, and they switch tabs.
 */
package com.garteto.scanner.module.camera.universal.impl;

import android.content.Context;
import android.view.View;

public abstract class IndicatorImpl extends BaseImpl {
  @Override
  public View createView(Context context) {
    return null;
  }

  public abstract boolean needDispatchTouchEventFromOuter();
  public abstract void switchTab(int index);

}
