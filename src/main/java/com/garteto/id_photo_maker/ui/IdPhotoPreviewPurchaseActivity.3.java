package com.garteto.id_photo_maker.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import com.garteto.id_photo_maker.IdPhotoBaseActivity;
import com.garteto.id_photo_maker.R;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.widget.CircleView;
import com.garteto.id_photo_maker.widget.IdPhotoPreviewView;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import java.util.ArrayList;

/**
 * Preview screen for a finished ID photo, showing it on the chosen background with its name and
 * size, plus a one-time satisfaction banner.
 */
public class IdPhotoPreviewPurchaseActivity extends IdPhotoBaseActivity {
    TextView tvPhotoName;
    TextView tvPhotoSizeInfo;
    IdPhotoPreviewView previewView;
    CircleView bgColorView;
    TextView tvCommonColorPhoto;

    View bannerSatis;
    View tvSatisInfo;
    View tvSatisYes;
    View tvSatisNo;

    View ivCloseFrame;

    public String foregroundImagePath;
    public PhotoTypeBean.PhotoTypeSizeBean infoSizeBean;
    public ArrayList<Integer> bgColor;

    private void initBannerSatis() {
        // The satisfaction banner is shown until the user has answered it
        bannerSatis.setVisibility(((boolean) SharedPreferencesUtils.get(this, "id_photo_satisfaction", true)) ?
                View.VISIBLE : View.GONE);
        ((TextView) tvSatisInfo).setText(getString(R.string.common_satisfaction_make));
        // Yes and No both store false, so either answer keeps the banner hidden on later visits.
        tvSatisYes.setOnClickListener(v -> {
            SharedPreferencesUtils.put(this, "id_photo_satisfaction", false);
            bannerSatis.setVisibility(View.GONE);
        });
        tvSatisNo.setOnClickListener(v -> {
            SharedPreferencesUtils.put(this, "id_photo_satisfaction", false);
            bannerSatis.setVisibility(View.GONE);
        });
        // Closing only hides the banner for now and stores nothing, so it shows again next time.
        ivCloseFrame.setOnClickListener(v -> bannerSatis.setVisibility(View.GONE));
    }

    /**
     * foregroundImagePath, infoSizeBean and bgColor must be set before this runs; a null
     * infoSizeBean fails when its name is read.
     */
    private void initData() {
        Bitmap foreground = BitmapUtil.getBitmapFromFilePath(foregroundImagePath, 720, 720);
        previewView.setPhotoWithShader(foreground, bgColor);
        previewView.setPhotoType(infoSizeBean);
        tvPhotoName.setText(infoSizeBean.getName());
        StringBuilder sb = new StringBuilder();
        // Size in px, then in mm, e.g. "295x413px  25x35mm"
        sb.append(infoSizeBean.getPhotoWidthPx()).append("x").append(infoSizeBean.getPhotoHeightPx()).append("px  ").append(infoSizeBean.getPhotoWidthMM()).append("x").append(infoSizeBean.getPhotoHeightMM()).append("mm");
        tvPhotoSizeInfo.setText(sb.toString());
        bgColorView.setShader(bgColor);
        tvCommonColorPhoto.setSelected(false);
    }

}
