package com.garteto.ali_ocr_advanced.interfaces;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * One OCR service behind {@link com.garteto.ali_ocr_advanced.AliOcrAdvanced}: builds its request
 * body for a bitmap, sends it and converts the answer into a WordBean for the callback.
 */
public interface IWordBeanRequest {

    String getDefaultRequestJson(Bitmap bitmap);

    void requestWordBean(Context context, Bitmap bitmap, String imgPath, String requestJson, AliOcrAdvancedCallback callback);
}
