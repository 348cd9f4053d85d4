/*
 * Book scan center overlay: createView builds a BookScanMaskView and sizes it to fill its parent.
 */
package com.garteto.scanner.module.camera.universal.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garteto.book_scan.widget.BookScanMaskView;
import com.garteto.scanner.module.camera.universal.impl.CenterTemplateImpl;

public class BookModeTemplate extends CenterTemplateImpl {
  @Override
  public View createView(Context context) {
    view = new BookScanMaskView(context);
    // setLayout reads the view field, so it must run after the mask view is assigned.
    setLayout();
    return view;
  }

  /**
   * Uses plain ViewGroup params so any parent container can accept them.
   */
  public void setLayout() {
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    view.setLayoutParams(layoutParams);
  }
}
