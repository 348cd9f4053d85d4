package com.garteto.ali_ocr_advanced.interfaces;

import com.garteto.wm_common.bean.WordBean;

/**
 * Result of {@link com.garteto.ali_ocr_advanced.AliOcrAdvanced#getWordBean}: the page rebuilt as a
 * WordBean, or the reason it failed. Called on the request's worker thread.
 */
public interface AliOcrAdvancedCallback {

    void onResponse(WordBean wordBean);

    void onFailure(Exception e);
}
