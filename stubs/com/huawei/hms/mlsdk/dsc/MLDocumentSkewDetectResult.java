// Stand-in for Huawei ML Kit's document skew correction (HMS, not served): the page corners found
// (result code 0), or a non-zero code.
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Point;

public class MLDocumentSkewDetectResult {
    private final int resultCode;
    private final Point[] corners;

    MLDocumentSkewDetectResult(int resultCode, Point[] corners) {
        this.resultCode = resultCode;
        this.corners = corners;
    }

    public int getResultCode() { return resultCode; }
    public Point getLeftTopPosition() { return corners == null ? null : corners[0]; }
    public Point getRightTopPosition() { return corners == null ? null : corners[1]; }
    public Point getRightBottomPosition() { return corners == null ? null : corners[2]; }
    public Point getLeftBottomPosition() { return corners == null ? null : corners[3]; }
}
