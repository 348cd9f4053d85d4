// Stand-in for the Baidu picture-translation SDK (com.baidu.translate.ocr), which no registry
// serves: OcrClientFactory.create(...).getOcrResult(from, to, bitmap) posts the picture to the
// picture-translation endpoint and reads its answer into an OcrResult.
package com.baidu.translate.ocr;

import android.content.Context;

public class OcrClientFactory {

    public static OcrClient create(Context context, String appId, String appKey) {
        return new OcrClient(appId, appKey);
    }
}
