// Stand-in for the Youdao question-search SDK (com.youdao, not served). There is no question bank
// here: search callback.
package com.youdao.ocr.question;

public interface OCRListener {
    void onError(OcrErrorCode errorCode);

    void onResult(String result);
}
