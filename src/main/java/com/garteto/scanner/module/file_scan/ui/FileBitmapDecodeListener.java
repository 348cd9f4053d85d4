/*
 * Receives the result of decoding the image file and applies it to the owning ImageHandleActivity
 * on the UI thread. A successful decode becomes the activity's original bitmap, is shown in the
 * preview, is passed to init and then hides the progress bar.
 */
package com.garteto.scanner.module.file_scan.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.garteto.wm_common.old.utils.ToastUtils;
import com.garteto.wm_common.utils.BitmapUtil;

class FileBitmapDecodeListener implements BitmapUtil.OnDecodeBitmapListener {

    /**
     * Gives access to the activity through the runnable that created this listener.
     */
    final InitFiltersRunnable outer;

    FileBitmapDecodeListener(InitFiltersRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onDecodeError(Throwable throwable) {
        ToastUtils.showShort("未知错误，加载失败!");
    }

    @Override
    public void onDecodeComplete(Bitmap bitmap) {
        // A null bitmap hides the progress bar and shows a load error message.
        if (bitmap == null) {
            outer.imageHandleActivity.rv_filter.post(() -> {
                outer.imageHandleActivity.layoutProgressBar.setVisibility(View.GONE);
                ToastUtils.showShort("未知错误，加载失败!");
            });
            return;
        }
        // Posting through rv_filter moves all view and field updates onto the UI thread. The
        // bitmap is stored in oriBitmap before init runs, so init sees the new original.
        outer.imageHandleActivity.rv_filter.post(() -> {
            outer.imageHandleActivity.oriBitmap = bitmap;
            outer.imageHandleActivity.characterImage.setImageBitmap(outer.imageHandleActivity.oriBitmap);
            outer.imageHandleActivity.init(bitmap);
            outer.imageHandleActivity.layoutProgressBar.setVisibility(View.GONE);
        });
    }

}
