/*
 * Receives the smaller decoded bitmap and hands it to the activity's init on the UI thread, then
 * hides the progress bar.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.utils.BitmapUtil;

class ResBitmapDecodeListener implements BitmapUtil.OnDecodeBitmapListener {

    final InitFiltersRunnable outer;

    ResBitmapDecodeListener(InitFiltersRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onDecodeError(Throwable throwable) {
        ToastUtils.showShort("未知错误，加载失败!");
    }

    @Override
    public void onDecodeComplete(Bitmap bitmap) {
        // A null bitmap is ignored: init is not called and the progress bar stays visible.
        if (bitmap == null) {
            return;
        }
        outer.imageHandleActivity.rv_filter.post(() -> {
            outer.imageHandleActivity.init(bitmap);
            outer.imageHandleActivity.layoutProgressBar.setVisibility(View.GONE);
        });
    }

}
