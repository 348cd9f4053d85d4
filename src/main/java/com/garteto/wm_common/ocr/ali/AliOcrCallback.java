/*
 * Receives the outcome of one OCR request: the recognized text, or an error message with a cost
 * and a code.
 */
package com.garteto.wm_common.ocr.ali;

public interface AliOcrCallback {
    void onResult(String result, String debugResult);

    void onFailure(String error, long cost, int code);
}
