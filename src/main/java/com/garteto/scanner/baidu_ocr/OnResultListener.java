package com.garteto.scanner.baidu_ocr;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Result of one OCR call, reported on the client's worker thread.
 */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
