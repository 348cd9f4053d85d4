/*
 * Finds the four corners of a page in a bitmap, ordered left-top, right-top, right-bottom,
 * left-bottom. safeScan tries the HMS document skew analyzer first and clamps its corners into the
 * bitmap. When the analyzer reports no success it falls back to SmartCropper, while
 * smartCropperSafeScan uses SmartCropper alone. Most failures fall back to the corners of the
 * whole image. Both public methods require a non-null bitmap.
 */
package com.garteto.book_scan.helper;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.Log;
import android.util.SparseArray;

import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzer;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerFactory;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerSetting;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewDetectResult;

import java.io.IOException;
import java.util.Objects;

import me.pqpo.smartcropperlib.SmartCropper;

public class BookPageScanner {
    /**
     * Whole-image corners in the same clockwise order; for example, 800x600 gives (0,0), (800,0),
     * (800,600), (0,600).
     */
    private static Point[] buildFullPoints(int width, int height) {
        Point[] fullImagePoints = new Point[4];
        fullImagePoints[0] = new Point(0, 0);
        fullImagePoints[1] = new Point(width, 0);
        fullImagePoints[2] = new Point(width, height);
        fullImagePoints[3] = new Point(0, height);
        return fullImagePoints;
    }

    /**
     * Keeps the points only when there are exactly four and none is null; otherwise the
     * whole-image rectangle replaces them.
     */
    private static Point[] checkNull(Point[] points, int width, int height) {
        if (points == null || points.length != 4) {
            return buildFullPoints(width, height);
        } else {
            Point leftTopPosition = points[0];
            Point rightTopPosition = points[1];
            Point rightBottomPosition = points[2];
            Point leftBottomPosition = points[3];
            if (leftTopPosition == null || rightTopPosition == null || leftBottomPosition == null || rightBottomPosition == null) {
                return buildFullPoints(width, height);
            } else {
                return points;
            }
        }
    }

    /**
     * Clamps p in place into 0..max on each axis, so (-5, 900) in an 800x600 bitmap becomes (0,
     * 600). The Point objects from the result are themselves changed.
     */
    private static void checkValidPoint(Point max, Point p) {
        p.x = Math.min(max.x, Math.max(0, p.x));
        p.y = Math.min(max.y, Math.max(0, p.y));
    }

    private static Point[] multiScan(Bitmap bitmap) {
        try {
            MLDocumentSkewCorrectionAnalyzerSetting setting = new MLDocumentSkewCorrectionAnalyzerSetting
                    .Factory()
                    .create();
            MLDocumentSkewCorrectionAnalyzer skewCorrectionAnalyzer = MLDocumentSkewCorrectionAnalyzerFactory.getInstance()
                    .getDocumentSkewCorrectionAnalyzer(setting);
            SparseArray<MLDocumentSkewDetectResult> documentSkewCorrectionResults = skewCorrectionAnalyzer.analyseFrame(MLFrame.fromBitmap(bitmap));
            // Only entry 0 of the analyzer's results is used, and only when its result code is 0.
            if (documentSkewCorrectionResults != null && documentSkewCorrectionResults.size() > 0 && documentSkewCorrectionResults.get(0) != null && documentSkewCorrectionResults.get(0).getResultCode() == 0) {
                //scan success
                Log.e("Book", "scan success ");
                MLDocumentSkewDetectResult result = documentSkewCorrectionResults.get(0);
                Point leftTopPosition = result.getLeftTopPosition();
                Point rightTopPosition = result.getRightTopPosition();
                Point leftBottomPosition = result.getLeftBottomPosition();
                Point rightBottomPosition = result.getRightBottomPosition();
                Point max = new Point(bitmap.getWidth(), bitmap.getHeight());
                Point[] points;
                // One missing corner drops all four in favor of the whole image.
                if (leftTopPosition != null && rightTopPosition != null && rightBottomPosition != null && leftBottomPosition != null) {
                    checkValidPoint(max, leftTopPosition);
                    checkValidPoint(max, rightTopPosition);
                    checkValidPoint(max, rightBottomPosition);
                    checkValidPoint(max, leftBottomPosition);
                    points = new Point[]{leftTopPosition, rightTopPosition, rightBottomPosition, leftBottomPosition};
                } else {
                    points = buildFullPoints(max.x, max.y);
                }
                //stop the analyzer
                if (skewCorrectionAnalyzer != null) {
                    try {
                        skewCorrectionAnalyzer.stop();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return points;
            } else {
                if (skewCorrectionAnalyzer != null) {
                    try {
                        skewCorrectionAnalyzer.stop();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Point[] points = null;
                try {
                    // Reached when the analyzer finds nothing. Any Throwable from SmartCropper
                    // yields the whole image.
                    points = SmartCropper.scan(bitmap);
                    return checkNull(points, bitmap.getWidth(), bitmap.getHeight());
                } catch (Throwable e) {
                    return buildFullPoints(bitmap.getWidth(), bitmap.getHeight());
                }
            }
        } catch (UnsatisfiedLinkError error) {
            try {
                return SmartCropper.scan(bitmap);
            } catch (Throwable e) {
            }
            return buildFullPoints(bitmap.getWidth(), bitmap.getHeight());
        }
    }

    public static Point[] safeScan(Bitmap bitmap) {
        // Throws NullPointerException with this message before any scanning starts.
        Objects.requireNonNull(bitmap, "BookPageScanner safeScan() bitmap == null");
        return multiScan(bitmap);
    }


    /**
     * Skips the analyzer. Every exit goes through checkNull or the whole-image fallback, so the
     * result always has four non-null points, though they are not clamped.
     */
    public static Point[] smartCropperSafeScan(Bitmap bitmap) {
        Objects.requireNonNull(bitmap, "BookPageScanner smartCropperSafeScan() bitmap == null");
        Point[] points = null;
        try {
            points = SmartCropper.scan(bitmap);
            return checkNull(points, bitmap.getWidth(), bitmap.getHeight());
        } catch (Throwable e) {
            return buildFullPoints(bitmap.getWidth(), bitmap.getHeight());
        }
    }
}
