/*
 * Book scan guide popup: inflates the guide layout, wires its two buttons, and keeps a show-guide
 * flag in a private shared preferences file. Tapping the use button notifies observers with a
 * CenterTipBean. Tapping the checkbox toggles the flag and persists it.
 */
package com.garteto.scanner.module.camera.universal.item;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.universal.bean.CenterTipBean;
import com.garteto.scanner.module.camera.universal.impl.CenterTipImpl;
import com.garteto.wm_common.WMCommon;

//书籍提示
public class BookModeTip extends CenterTipImpl implements View.OnClickListener{
  private static final String BOOK_SCAN_PREF_NAME = "book_scan_pref";
  private static final String KEY_BOOK_SCAN_SHOW_GUIDE = "key_show_guide";

  /**
   * Local toggle state. It starts false on each instance and is not loaded from preferences, so
   * the first checkbox tap always stores true.
   */
  private boolean checkedNoTips = false;
  @Override
  public View createView(Context context) {
    view = LayoutInflater.from(context).inflate(R.layout.book_scan_guide_layout, null, false);
    setLayout();
    initView();
    return view;
  }

  @Override
  public boolean hasShowScanGuide() {
    SharedPreferences preferences = WMCommon.getApp().getSharedPreferences(BOOK_SCAN_PREF_NAME, Context.MODE_PRIVATE);
    // Returns false when the key has never been written.
    return preferences.getBoolean(KEY_BOOK_SCAN_SHOW_GUIDE, false);
  }

  @Override
  public void putShowScanGuide(boolean show) {
    SharedPreferences preferences = WMCommon.getApp().getSharedPreferences(BOOK_SCAN_PREF_NAME, Context.MODE_PRIVATE);
    preferences.edit().putBoolean(KEY_BOOK_SCAN_SHOW_GUIDE, show).apply();
  }

  /**
   * Wraps content, so the inflated layout decides the popup size.
   */
  public void setLayout() {
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    view.setLayoutParams(layoutParams);
  }

  private void initView() {
    // Both buttons route to onClick, which tells them apart by view id.
    view.findViewById(R.id.tv_book_scan_guide_use).setOnClickListener(this);
    view.findViewById(R.id.tv_book_scan_guid_check_tips).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.tv_book_scan_guide_use) {
      CenterTipBean bean = new CenterTipBean();
      bean.startUseClick = true;
      // setChanged must come first, otherwise Observable skips the notification.
      setChanged();
      notifyObservers(bean);
    } else if (v.getId() == R.id.tv_book_scan_guid_check_tips) {
      checkedNoTips = !checkedNoTips;
      // Marks the view selected so it reflects the toggle, then stores the same value.
      v.setSelected(checkedNoTips);
      putShowScanGuide(checkedNoTips);
    }
  }
}
