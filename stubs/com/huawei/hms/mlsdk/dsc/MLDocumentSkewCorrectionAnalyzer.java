// Stand-in for Huawei ML Kit's document skew correction (HMS, not served). The work is handed to
// OpenCV (org.openpnp:opencv natives): the page is the largest four-cornered outline of the edge
// map (the whole image when there is none), and correction is a perspective warp of the given
// corners to an upright rectangle. Without the OpenCV natives every call reports code 1.
package com.huawei.hms.mlsdk.dsc;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.List;

public class MLDocumentSkewCorrectionAnalyzer {
    public static final int SUCCESS = 0;
    public static final int FAILED = 1;

    MLDocumentSkewCorrectionAnalyzer() {
    }

    public SparseArray<MLDocumentSkewDetectResult> analyseFrame(MLFrame frame) {
        SparseArray<MLDocumentSkewDetectResult> results = new SparseArray<>();
        results.put(0, detect(frame.getPreviewBitmap()));
        return results;
    }

    public Task<MLDocumentSkewDetectResult> asyncDocumentSkewDetect(MLFrame frame) {
        MLDocumentSkewDetectResult result = detect(frame.getPreviewBitmap());
        return result.getResultCode() == SUCCESS ? new Task<>(result, null)
                : new Task<>(null, new IllegalStateException("document detection failed"));
    }

    public SparseArray<MLDocumentSkewCorrectionResult> syncDocumentSkewCorrect(MLFrame frame, MLDocumentSkewCorrectionCoordinateInput input) {
        SparseArray<MLDocumentSkewCorrectionResult> results = new SparseArray<>();
        results.put(0, correct(frame.getPreviewBitmap(), input.getPoints()));
        return results;
    }

    public Task<MLDocumentSkewCorrectionResult> asyncDocumentSkewCorrect(MLFrame frame, MLDocumentSkewCorrectionCoordinateInput input) {
        MLDocumentSkewCorrectionResult result = correct(frame.getPreviewBitmap(), input.getPoints());
        return result.getResultCode() == SUCCESS ? new Task<>(result, null)
                : new Task<>(null, new IllegalStateException("document correction failed"));
    }

    public void stop() throws java.io.IOException {
    }

    private static MLDocumentSkewDetectResult detect(Bitmap bitmap) {
        if (bitmap == null || !OpenCVLoader.initDebug()) {
            return new MLDocumentSkewDetectResult(FAILED, null);
        }
        Mat rgba = new Mat();
        Utils.bitmapToMat(bitmap, rgba);
        Mat edges = new Mat();
        Imgproc.cvtColor(rgba, edges, Imgproc.COLOR_RGBA2GRAY);
        Imgproc.GaussianBlur(edges, edges, new Size(5, 5), 0);
        Imgproc.Canny(edges, edges, 50, 150);
        Imgproc.dilate(edges, edges, new Mat());
        List<MatOfPoint> contours = new ArrayList<>();
        Imgproc.findContours(edges, contours, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        double best = bitmap.getWidth() * bitmap.getHeight() * 0.1;
        org.opencv.core.Point[] quad = null;
        for (MatOfPoint contour : contours) {
            MatOfPoint2f c = new MatOfPoint2f(contour.toArray());
            MatOfPoint2f approx = new MatOfPoint2f();
            Imgproc.approxPolyDP(c, approx, 0.02 * Imgproc.arcLength(c, true), true);
            double area = Math.abs(Imgproc.contourArea(approx));
            if (approx.total() == 4 && area > best) {
                best = area;
                quad = approx.toArray();
            }
        }
        Point[] corners = new Point[4];
        if (quad == null) {
            int w = bitmap.getWidth() - 1, h = bitmap.getHeight() - 1;
            corners = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        } else {
            // top left has the smallest x+y, bottom right the largest; top right the smallest y-x.
            for (org.opencv.core.Point p : quad) {
                Point q = new Point((int) p.x, (int) p.y);
                if (corners[0] == null || q.x + q.y < corners[0].x + corners[0].y) corners[0] = q;
                if (corners[2] == null || q.x + q.y > corners[2].x + corners[2].y) corners[2] = q;
                if (corners[1] == null || q.y - q.x < corners[1].y - corners[1].x) corners[1] = q;
                if (corners[3] == null || q.y - q.x > corners[3].y - corners[3].x) corners[3] = q;
            }
        }
        return new MLDocumentSkewDetectResult(SUCCESS, corners);
    }

    private static MLDocumentSkewCorrectionResult correct(Bitmap bitmap, List<Point> points) {
        if (bitmap == null || points == null || points.size() != 4 || !OpenCVLoader.initDebug()) {
            return new MLDocumentSkewCorrectionResult(FAILED, null);
        }
        Point lt = points.get(0), rt = points.get(1), rb = points.get(2), lb = points.get(3);
        int width = (int) Math.max(Math.hypot(rt.x - lt.x, rt.y - lt.y), Math.hypot(rb.x - lb.x, rb.y - lb.y));
        int height = (int) Math.max(Math.hypot(lb.x - lt.x, lb.y - lt.y), Math.hypot(rb.x - rt.x, rb.y - rt.y));
        if (width < 1 || height < 1) {
            return new MLDocumentSkewCorrectionResult(FAILED, null);
        }
        Mat src = new Mat();
        Utils.bitmapToMat(bitmap, src);
        MatOfPoint2f from = new MatOfPoint2f(new org.opencv.core.Point(lt.x, lt.y), new org.opencv.core.Point(rt.x, rt.y),
                new org.opencv.core.Point(rb.x, rb.y), new org.opencv.core.Point(lb.x, lb.y));
        MatOfPoint2f to = new MatOfPoint2f(new org.opencv.core.Point(0, 0), new org.opencv.core.Point(width - 1, 0),
                new org.opencv.core.Point(width - 1, height - 1), new org.opencv.core.Point(0, height - 1));
        Mat dst = new Mat();
        Imgproc.warpPerspective(src, dst, Imgproc.getPerspectiveTransform(from, to), new Size(width, height));
        Bitmap corrected = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dst, corrected);
        return new MLDocumentSkewCorrectionResult(SUCCESS, corrected);
    }
}
