/*
 * Base for camera screen items: each builds its own view and reports user actions to host
 * observers through java.util.Observable.
 */
package com.garteto.scanner.module.camera.universal.impl;

import android.content.Context;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseImpl extends Observable {
  //1.创建view
  //2.从子类controller来的数据,更新view上的显示状态
  //3.view通知controller状态更新
  protected View view;
  public abstract View createView(Context context);

  public BaseImpl attachHost(Observer hostOBser){
    addObserver(hostOBser);
    return this;
  }

  /**
   * Removes every observer, not only the one passed to attachHost.
   */
  public void detachHost(){
    deleteObservers();
  }

  public View getView() {
    return view;
  }
}
