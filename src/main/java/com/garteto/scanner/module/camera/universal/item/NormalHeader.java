/*
 * Camera header with flash, crop and HD buttons. Taps on them send HeaderBean events to observers,
 * and the HD tap also clears a stored show_hd_tip flag. The host sets per-ScanType visibility of
 * crop and HD. The crop on or off state is kept in Preferences under isCrop plus the type id,
 * which initCropStatus loads and switchCropStatus toggles.
 */
package com.garteto.scanner.module.camera.universal.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.universal.bean.HeaderBean;
import com.garteto.scanner.module.camera.universal.impl.HeaderImpl;
import com.garteto.wm_common.constants.ScanType;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.SharedPreferencesUtils;

public class NormalHeader extends HeaderImpl {
  private Context context;
  private ImageView iv_flash;
  private ImageView iv_crop;
  /**
   * Public, so the host can reach the HD button directly.
   */
  public ImageView iv_hd;

  private void handleClickCrop() {
    HeaderBean headerBean = new HeaderBean();
    headerBean.clickCrop = true;
    setChanged();
    notifyObservers(headerBean);
  }

  private void handleClickFlash() {
    HeaderBean headerBean = new HeaderBean();
    headerBean.clickFlash = true;
    setChanged();
    notifyObservers(headerBean);
  }


  /**
   * Runs after inflation in createView; the lookups fail if the layout lacks these ids.
   */
  private void init() {
    iv_flash = view.findViewById(R.id.iv_flash);
    iv_crop = view.findViewById(R.id.iv_crop);
    iv_hd = view.findViewById(R.id.iv_hd);

    iv_flash.setOnClickListener(v -> handleClickFlash());
    iv_crop.setOnClickListener(v -> handleClickCrop());
    iv_hd.setOnClickListener(v -> handleClickHD());
  }

  @Override
  public View createView(Context context) {
    this.context = context;
    view = LayoutInflater.from(context).inflate(R.layout.universal_header_layout, null, false);
    init();
    return view;
  }

  public void handleClickHD() {
    // The tip flag is stored before the event is sent to observers.
    SharedPreferencesUtils.put(context, "show_hd_tip", false);
    HeaderBean headerBean = new HeaderBean();
    headerBean.clickHD = true;
    setChanged();
    notifyObservers(headerBean);
  }

  /**
   * Crop is hidden for card, form, handwriting, restore, question, translate and multi-page text
   * types, and shown for file, multi-file, book and single text scans; other types keep their
   * current visibility.
   */
  public void hideCropView(ScanType type) {
    switch (type) {
      case CARD_SCAN:
      case FORM_REC:
      case WORD_REC_HANDWRITING:
      case OLD_PHOTO_RESTORE:
      case SEARCH_QUESTION:
      case TRANSLATE:
      case WORD_REC_MULTI:
        iv_crop.setVisibility(View.GONE);
        break;
      case FILE_SCAN:
      case FILE_SCAN_MULTI:
      case BOOK_SCAN:
      case WORD_REC:
        iv_crop.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }

  /**
   * true shows the crop button and false hides it; it does nothing before createView.
   */
  public void hideCropView(boolean gone) {
    if (iv_crop != null) {
      iv_crop.setVisibility(gone ? View.VISIBLE : View.GONE);
    }
  }

  public void initCropStatus(ScanType type) {
    // An absent key counts as on, and the value is written back so the key is stored after this
    // call. Example: the first call for a type stores true and shows the on icon.
    if ((boolean) Preferences.getSharedPreference().getValue("isCrop" + type.typeId, true)) {
      Preferences.getSharedPreference().putValue("isCrop" + type.typeId, true);
      iv_crop.setImageResource(R.drawable.ic_camera_cutkai);
    } else {
      iv_crop.setImageResource(R.drawable.ic_camera_cutguan);
      Preferences.getSharedPreference().putValue("isCrop" + type.typeId, false);
    }
  }

  /**
   * HD is shown for file, multi-file, book and card scans, and hidden for the text, form, restore,
   * question and translate types.
   */
  public void showHDView(ScanType type) {
    switch (type) {
      case FORM_REC:
      case WORD_REC_HANDWRITING:
      case OLD_PHOTO_RESTORE:
      case SEARCH_QUESTION:
      case TRANSLATE:
      case WORD_REC:
      case WORD_REC_MULTI:
        iv_hd.setVisibility(View.GONE);
        break;
      case FILE_SCAN:
      case FILE_SCAN_MULTI:
      case BOOK_SCAN:
      case CARD_SCAN:
        iv_hd.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }

  public void switchCropStatus(ScanType type) {
    // Does nothing while the crop button is hidden, so hidden types keep their stored state.
    if (iv_crop.getVisibility() == View.VISIBLE) {
      boolean isOpenCrop = (boolean) Preferences.getSharedPreference().getValue("isCrop" + type.typeId, false);
      // Flips the stored value. Example: stored true becomes false, the off icon is shown, and
      // camera_crop_state_off is tracked with the type's trace parameter.
      Preferences.getSharedPreference().putValue("isCrop" + type.typeId, !isOpenCrop);
      iv_crop.setImageResource(!isOpenCrop ? R.drawable.ic_camera_cutkai : R.drawable.ic_camera_cutguan);
      ToastUtils.showShort(!isOpenCrop ? "开启裁剪" : "关闭裁剪");
      if (isOpenCrop) {
        TrackHelper.track("camera_crop_state_off", type.traceParam);
      } else {
        TrackHelper.track("camera_crop_state_on", type.traceParam);
      }
    }
  }

  /**
   * Only swaps the icon between the on and off drawables.
   */
  public void upadteFlaseMode(boolean isOpenFlash) {
    if (iv_flash != null) {
      iv_flash.setImageResource(isOpenFlash ? R.drawable.ic_camera_flashkai : R.drawable.ic_camera_flashguan);
    }
  }
}
