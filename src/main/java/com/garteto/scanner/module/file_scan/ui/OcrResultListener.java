package com.garteto.scanner.module.file_scan.ui;

import android.text.TextUtils;

import com.garteto.wm_common.ocr.OCRDispatcher;
import com.garteto.wm_common.utils.HandleResponseCode;

/**
 * Callbacks may arrive off the UI thread. A result with text is stored in theTextStr and
 * generateWord runs; a failure or an empty result shows a message and nothing is stored or
 * exported. Either runs on the UI thread only if hasRecResult is still set.
 */
class OcrResultListener implements OCRDispatcher.OCRListener{
    final PreviewPdfActivity previewActivity;

    OcrResultListener(PreviewPdfActivity activity) {
        this.previewActivity = activity;
    }

    @Override
    public void onFailure(String s, long requestTime, int errCode) {
        String message = HandleResponseCode.onHandle(String.valueOf(errCode));
        previewActivity.runOnUiThread(() -> {
            if (previewActivity.hasRecResult) {
                previewActivity.recognizeFailed(message);
            }
        });
    }

    @Override
    public void onResult(String s, String coordinatesJson) {
        if (TextUtils.isEmpty(s)) {
            previewActivity.runOnUiThread(() -> {
                if (previewActivity.hasRecResult) {
                    previewActivity.recognizeFailed("没有检测到文字");
                }
            });
            return;
        }
        previewActivity.theTextStr = s;
        previewActivity.runOnUiThread(() -> {
            if (previewActivity.hasRecResult) {
                previewActivity.generateWord();
            }
        });
    }
}
