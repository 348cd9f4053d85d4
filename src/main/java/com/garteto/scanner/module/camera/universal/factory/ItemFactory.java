/*
 * Builds a camera UI item of the requested BaseImpl subclass by reflection, registers the host
 * observer on it, then has it create its view.
 */
package com.garteto.scanner.module.camera.universal.factory;

import android.content.Context;

import com.garteto.scanner.module.camera.universal.impl.BaseImpl;
import com.garteto.scanner.module.camera.universal.item.NormalIndicator;

import java.util.Observer;

public class ItemFactory {
  public static <T extends BaseImpl> T createItem(Context context, Class<T> className, Observer hostObserver){
    T view = null;
    try {
      // Needs an accessible no-argument constructor; if instantiation fails the exception is
      // dropped and null is returned.
      view = className.newInstance();
    } catch (IllegalAccessException | InstantiationException e) {
    }
    if (view != null) {
      // The host is attached before createView, so any notification raised while the view is built
      // already reaches it.
      view.attachHost(hostObserver);
      view.createView(context);
    }
    if (view instanceof NormalIndicator){
    }
    return view;
  }
}
