/*
 * Mode tab strip wrapping an IndicatorView. Tab selections are forwarded to observers as an
 * IndicatorBean. The host can select tabs and toggle switching, and it feeds touches in through
 * dispatchTouchEvent because needDispatchTouchEventFromOuter returns true.
 */
package com.garteto.scanner.module.camera.universal.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.universal.bean.IndicatorBean;
import com.garteto.scanner.module.camera.universal.impl.IndicatorImpl;
import com.garteto.scanner.module.camera.universal.view.IndicatorView;
import com.garteto.wm_common.utils.BottomViewUtils;
import com.obmeren.lib_base.log.L;

public class NormalIndicator extends IndicatorImpl {

  private IndicatorView indicator;
  /**
   * One instance is reused for every selection, so an observer that keeps it sees later values.
   */
  private IndicatorBean indicatorBean;
  private void init() {
    indicator = view.findViewById(R.id.indicator);
    indicator.setOnTabSelectListener((index, lastIndex) -> {
      L.e(index  + "--" + lastIndex);
      setChanged();
      indicatorBean.currentIndex = index;
      indicatorBean.lastIndex = lastIndex;
      notifyObservers(indicatorBean);
    }).initData();
  }
  @Override
  public View createView(Context context) {
    view = LayoutInflater.from(context).inflate(R.layout.universal_indicator_layout, null, false);
    // Created before init, so the tab listener never finds it null.
    indicatorBean = new IndicatorBean();
    init();
    return view;
  }

  public int getCurrentIndex() {
    // Read from BottomViewUtils, not from this indicator's view.
    return BottomViewUtils.getCurrentSelectedIndex();
  }

  public boolean isCanUse(int type) {
    // With no indicator, every type counts as usable.
    return indicator != null ? indicator.isCanUse(type) : true;
  }

  public void removeVipMark() {
    if (indicator != null) {
      indicator.removeVipMark();
    }
  }

  public void makeMeEnable(boolean isEnable) {
    if (indicator != null) {
      indicator.setSwitchEnable(isEnable);
    }
  }

  @Override
  public boolean needDispatchTouchEventFromOuter() {
    return true;
  }

  @Override
  public void switchTab(int currentIndex) {
    if (indicator != null) {
      indicator.selectTab(currentIndex);
    }
  }

  /**
   * Returns false when the view has not been created.
   */
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (indicator != null) {
      return indicator.dispatchTouchEvent(ev);
    } else {
      return false;
    }
  }
}
