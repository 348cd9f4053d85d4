package com.garteto.scanner.module.file_scan.ui;

import android.text.TextUtils;

import com.garteto.wm_common.ocr.OCRDispatcher;
import com.garteto.wm_common.utils.HandleResponseCode;

/**
 * Callbacks may arrive off the UI thread. Both store text in theTextStr: a message mapped from the
 * error code on failure, or a placeholder when the result is empty. generateWord then runs on the
 * UI thread only if hasRecResult is still set.
 */
class OcrResultListener implements OCRDispatcher.OCRListener{
    final PreviewPdfActivity previewActivity;

    OcrResultListener(PreviewPdfActivity activity) {
        this.previewActivity = activity;
    }

    @Override
    public void onFailure(String s, long requestTime, int errCode) {
        previewActivity.theTextStr = HandleResponseCode.onHandle(String.valueOf(errCode));
        previewActivity.runOnUiThread(() -> {
            if (previewActivity.hasRecResult) {
                previewActivity.generateWord();
            }
        });
    }

    @Override
    public void onResult(String s, String coordinatesJson) {
        if (TextUtils.isEmpty(s)) {
            previewActivity.theTextStr = "没有检测到文字";
        } else {
            previewActivity.theTextStr = s;
        }
        previewActivity.runOnUiThread(() -> {
            if (previewActivity.hasRecResult) {
                previewActivity.generateWord();
            }
        });
    }
}
