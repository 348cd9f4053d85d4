// Stand-in for the Youdao question-search SDK (com.youdao, not served). There is no question bank
// here, so a search of a picture finds
// no question (error code 0, as the SDK reports it); an empty picture is an invalid parameter (101).
// The answer comes on a worker thread, as from the SDK.
package com.youdao.ocr.question;

import android.text.TextUtils;

public class SearchingImageQuestion {
    private final OCRParameters parameters;

    private SearchingImageQuestion(OCRParameters parameters) {
        this.parameters = parameters;
    }

    public static SearchingImageQuestion getInstance(OCRParameters parameters) {
        return new SearchingImageQuestion(parameters);
    }

    public void startSearching(final String imageBase64, final OCRListener listener) {
        new Thread(() -> listener.onError(new OcrErrorCode(TextUtils.isEmpty(imageBase64) ? 101 : 0))).start();
    }
}
