/*
 * Loads the image at the activity's path into the preview and builds the bitmap that feeds the
 * filters. It first refreshes the filter list. Then it posts the loading to the UI thread, so the
 * view sizes are read when the block runs. File-scan images go to FileBitmapDecodeListener, and
 * other images go to ResBitmapDecodeListener.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.garteto.wm_common.constants.CardScanReportOtherData;
import com.garteto.wm_common.utils.BitmapUtil;

class InitFiltersRunnable implements Runnable {

    final ImageHandleActivity imageHandleActivity;

    InitFiltersRunnable(ImageHandleActivity activity) {
        imageHandleActivity = activity;
    }

    @Override
    public void run() {
        imageHandleActivity.imageFilterAdapter.notifyDataSetChanged();
        imageHandleActivity.rv_filter.post(() -> {
            if (imageHandleActivity.isFromFileScan) {
                // For file scans, one decode is scaled to the preview's size, and its listener
                // handles both display and init.
                BitmapUtil.decodeBitmapFromFilePath(imageHandleActivity.path,
                        imageHandleActivity.characterImage.getWidth(),
                        imageHandleActivity.characterImage.getHeight(),
                        new FileBitmapDecodeListener(this));
            } else {
                // Any exception from switching to a software layer is ignored, so loading goes on.
                try {
                    imageHandleActivity.characterImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                } catch (Exception e) {
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 uses 2 bytes per pixel instead of 4, at the cost of alpha.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                imageHandleActivity.oriBitmap = BitmapFactory.decodeFile(imageHandleActivity.path, options);
                imageHandleActivity.characterImage.setImageBitmap(imageHandleActivity.oriBitmap);
                CardScanReportOtherData.Util.setPictureLocalConfig(imageHandleActivity.path);
                // The second decode is smaller. Its width is computed in integers: a 1080 px
                // preview gives 1080/5*2 = 432. Its height is twice the filter list's height, so a
                // 200 px list gives 400.
                BitmapUtil.decodeBitmapFromFilePath(imageHandleActivity.path,
                        imageHandleActivity.characterImage.getWidth() / 5 * 2,
                        imageHandleActivity.rv_filter.getHeight() * 2,
                        new ResBitmapDecodeListener(this));
            }
        });
    }

}
