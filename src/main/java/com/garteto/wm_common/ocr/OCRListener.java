/*
 * Callback for OCR results: the recognized text, or an error message with a log id and code.
 */
package com.garteto.wm_common.ocr;

public interface OCRListener {
        void onResult(String text);

        void onFailure(String errorMsg, long errorLogId, int errorCode);
    }
