// Stand-in for Huawei ML Kit's document skew correction (HMS, not served): the four corners to
// straighten, clockwise from the top left.
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Point;

import java.util.List;

public class MLDocumentSkewCorrectionCoordinateInput {
    private final List<Point> points;

    public MLDocumentSkewCorrectionCoordinateInput(List<Point> points) {
        this.points = points;
    }

    public List<Point> getPoints() {
        return points;
    }
}
