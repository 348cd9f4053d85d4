// Stand-in for Huawei ML Kit's document skew correction (HMS, not served): the straightened page.
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Bitmap;

public class MLDocumentSkewCorrectionResult {
    private final int resultCode;
    private final Bitmap corrected;

    MLDocumentSkewCorrectionResult(int resultCode, Bitmap corrected) {
        this.resultCode = resultCode;
        this.corrected = corrected;
    }

    public int getResultCode() { return resultCode; }
    public Bitmap getCorrected() { return corrected; }
}
