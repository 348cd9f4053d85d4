/*
 * Binds SampleFastActivity's five views by resource id into its package-visible fields and clears
 * them again on unbind. For each field, findRequiredView fails with the given field description if
 * the view is missing, then castView casts it to the field's type.
 */
package com.baidu.ocr.demo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.baidu.ocr.demo.R;

public class SampleFastActivity$$ViewBinder<T extends SampleFastActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_protecting, "field 'rlProtecting'");
    target.rlProtecting = finder.castView(view, R.id.rl_protecting, "field 'rlProtecting'");
    view = finder.findRequiredView(source, R.id.tv_import, "field 'tvImport'");
    target.tvImport = finder.castView(view, R.id.tv_import, "field 'tvImport'");
    view = finder.findRequiredView(source, R.id.indicator_dots, "field 'indicatorDots'");
    target.indicatorDots = finder.castView(view, R.id.indicator_dots, "field 'indicatorDots'");
    view = finder.findRequiredView(source, R.id.pin_lock_view, "field 'pinLockView'");
    target.pinLockView = finder.castView(view, R.id.pin_lock_view, "field 'pinLockView'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = finder.castView(view, R.id.rl_bg, "field 'rlBg'");
  }

  @Override
  public void unbind(T target) {
    target.rlProtecting = null;
    target.tvImport = null;
    target.indicatorDots = null;
    target.pinLockView = null;
    target.rlBg = null;
  }
}
