/*
 * Camera footer with back, album, shutter and a multi-page thumbnail. Each tap sends a fresh
 * FooterBean with one flag set to the observers. Host code drives visibility through
 * initFooterView, switchMultiOrSingle and showMultiDisplay according to ScanType, and enables or
 * rotates the controls. createView must run first, because most methods use the views it looks up
 * without null checks.
 */
package com.garteto.scanner.module.camera.universal.item;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.universal.bean.FooterBean;
import com.garteto.scanner.module.camera.universal.impl.FooterImpl;
import com.garteto.scanner.module.camera.view.CircleBackgroundTextView;
import com.garteto.wm_common.GlideApp;
import com.garteto.wm_common.constants.ScanType;

public class NormalFooter extends FooterImpl {
  private Context context;
  private boolean isTakePhoto;
  private RelativeLayout rl_back;
  private RelativeLayout rl_album;
  /**
   * Thumbnail container; a tap on it sends the next-page event.
   */
  private ConstraintLayout cl_photo;
  private ImageView bt_take_photo;
  private ImageView iv_photo;
  private CircleBackgroundTextView tv_dot;

  private void goBack() {
    // A new bean per event, so observers never see a flag left over from an earlier tap.
    FooterBean footerBean = new FooterBean();
    footerBean.clickBack = true;
    // Without setChanged, Observable would not notify anyone.
    setChanged();
    notifyObservers(footerBean);
  }

  private void handleClickNextPage() {//多页切换
    FooterBean footerBean = new FooterBean();
    footerBean.clickNextPage = true;
    setChanged();
    notifyObservers(footerBean);
  }

  private void init() {
    rl_back = view.findViewById(R.id.rl_back);
    rl_back.setOnClickListener(v -> goBack());
    rl_album = view.findViewById(R.id.rl_album);
    rl_album.setOnClickListener(v -> toAlbum());
    bt_take_photo = view.findViewById(R.id.bt_take_photo);
    bt_take_photo.setOnClickListener(v -> toTakePhoto());
    cl_photo = view.findViewById(R.id.cl_photo);
    iv_photo = view.findViewById(R.id.iv_photo);
    tv_dot = view.findViewById(R.id.tv_dot);
    // The whole thumbnail container takes the next-page tap, not only the image.
    cl_photo.setOnClickListener(v -> handleClickNextPage());
  }

  private void toAlbum() {
    FooterBean footerBean = new FooterBean();
    footerBean.clickAlbum = true;
    setChanged();
    notifyObservers(footerBean);
  }

  private void toTakePhoto() {
    FooterBean footerBean = new FooterBean();
    footerBean.clickTakePhoto = true;
    setChanged();
    notifyObservers(footerBean);
  }

  @Override
  public View createView(Context context) {
    this.context = context;
    view = LayoutInflater.from(context).inflate(R.layout.universal_footer_layout, null, false);
    init();
    return view;
  }

  /**
   * Single-shot types show album and hide the thumbnail. Multi-page types depend on isContinue:
   * FILE_SCAN_MULTI with isContinue true shows the thumbnail and hides album, and with false does
   * the reverse. BOOK_SCAN with isContinue false hides both. Other types leave visibility
   * unchanged.
   */
  public void initFooterView(ScanType scanType) {
    switch (scanType) {
      case CARD_SCAN:
      case OLD_PHOTO_RESTORE:
      case SEARCH_QUESTION:
      case FILE_SCAN:
      case WORD_REC:
      case WORD_REC_HANDWRITING:
      case FORM_REC:
      case TRANSLATE:
        cl_photo.setVisibility(View.GONE);
        rl_album.setVisibility(View.VISIBLE);
        break;
      case FILE_SCAN_MULTI:
      case WORD_REC_MULTI:
        if (scanType.isContinue) {
          cl_photo.setVisibility(View.VISIBLE);
          rl_album.setVisibility(View.GONE);
        } else {
          cl_photo.setVisibility(View.GONE);
          rl_album.setVisibility(View.VISIBLE);
        }
        break;
      case BOOK_SCAN:
        if (scanType.isContinue) {
          cl_photo.setVisibility(View.VISIBLE);
          rl_album.setVisibility(View.GONE);
        } else {
          cl_photo.setVisibility(View.GONE);
          rl_album.setVisibility(View.GONE);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Enables or disables the album button and the thumbnail container together.
   */
  public void makeAlbumEnable(boolean enable) {
    if (rl_album != null) {
      rl_album.setEnabled(enable);
    }

    if (cl_photo != null) {
      cl_photo.setEnabled(enable);
    }
  }

  public void makeTakePhotoEnable(boolean enable) {
    bt_take_photo.setEnabled(enable);
  }

  /**
   * Counter-rotates the shutter over 200 ms: angle 90 gives -90 degrees, 270 gives 90, and any
   * other value resets it to 0.
   */
  public void rotateTakeButton(int angle) {
    bt_take_photo.animate().setDuration(200);
    if (angle == 90) {
      bt_take_photo.animate().rotation(-90);
    } else if (angle == 270) {
      bt_take_photo.animate().rotation(90);
    } else {
      bt_take_photo.animate().rotation(0);
    }
  }

  public void setPhotoNum(int num) {
    if (tv_dot != null) {
      tv_dot.setText(String.valueOf(num));
    }
  }

  /**
   * For multi-page and simple types, album is swapped for the thumbnail, the image at path is
   * loaded with 10-pixel rounded corners, and dot is shown as the page count, e.g. 3. Other types
   * are ignored.
   */
  public void showMultiDisplay(ScanType type, String path, int dot) {
    switch (type) {
      case FILE_SCAN_MULTI:
      case WORD_REC_MULTI:
      case BOOK_SCAN:
      case SIMPLE_TYPE:
        rl_album.setVisibility(View.GONE);
        cl_photo.setVisibility(View.VISIBLE);
        GlideApp.with(context)
            .load(path)
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
            .into(iv_photo);
        tv_dot.setText(String.valueOf(dot));
        break;
      default:
        break;
    }
  }

  /**
   * Only makes the thumbnail container visible.
   */
  public void showPhoto(String path) {
    if (cl_photo != null) {
      cl_photo.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Unlike initFooterView, this ignores isContinue: FILE_SCAN_MULTI and WORD_REC_MULTI always show
   * the thumbnail, BOOK_SCAN hides both, and single-shot types show album.
   */
  public void switchMultiOrSingle(ScanType type) {
    switch (type) {
      case CARD_SCAN:
      case OLD_PHOTO_RESTORE:
      case SEARCH_QUESTION:
      case FILE_SCAN:
      case WORD_REC:
      case WORD_REC_HANDWRITING:
      case FORM_REC:
      case TRANSLATE:
        rl_album.setVisibility(View.VISIBLE);
        cl_photo.setVisibility(View.GONE);
        break;
      case FILE_SCAN_MULTI:
      case WORD_REC_MULTI:
        rl_album.setVisibility(View.GONE);
        cl_photo.setVisibility(View.VISIBLE);
        break;
      case BOOK_SCAN:
        rl_album.setVisibility(View.GONE);
        cl_photo.setVisibility(View.GONE);
        break;
      default:
        break;
    }
  }
}
