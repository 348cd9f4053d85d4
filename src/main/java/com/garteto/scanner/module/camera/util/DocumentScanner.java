/*
 * Finds the four corner points of a document or card in a bitmap by trying detectors in turn.
 * safeScan and safeScanCard start with EdgeDetector. If it throws, safeScanByHuawei runs the
 * Huawei skew analyzer, and if that throws, SmartCropper runs, with the whole-bitmap rectangle as
 * the last resort. checkNull replaces any missing or malformed result with that rectangle, so for
 * a non-null bitmap the safe* methods return four non-null points. scan uses the Huawei analyzer
 * alone and returns null on failure, and the single shared instance keeps the analyzer between
 * calls.
 */
package com.garteto.scanner.module.camera.util;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;

import com.quavarix.obj_edge_detector.EdgeDetector;
import com.quavarix.obj_edge_detector.ObjType;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzer;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerFactory;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerSetting;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewDetectResult;
import com.garteto.wm_common.tracker.TrackHelper;

import java.util.Objects;

import me.pqpo.smartcropperlib.SmartCropper;

public class DocumentScanner {

    /**
     * Created lazily on the first hwScan and kept in this field; hwScan calls stopAnalyze after a
     * detection and after a failed result code.
     */
    MLDocumentSkewCorrectionAnalyzer analyzer; // 透视矫正分析器(使用后需调用stop()释放资源)

    private DocumentScanner() {
    }

    /**
     * Returns the same instance every time; the holder class, and with it the instance, is
     * initialised on the first call.
     */
    public static DocumentScanner getInstance() {
        return SingletonHolder._INSTANCE;
    }

    /**
     * Corners of the whole bitmap in the order top-left, top-right, bottom-right, bottom-left; for
     * 1000x800 that is (0,0), (1000,0), (1000,800), (0,800).
     */
    private Point[] buildFullPoints(int width, int height) {
        return new Point[]{new Point(0, 0), new Point(width, 0), new Point(width, height), new Point(0, height)};
    }

    /**
     * Passes a detector result through only when it holds exactly four non-null points; a null
     * array, a wrong length or any null entry yields the full-bitmap rectangle instead.
     */
    private Point[] checkNull(Point[] points, int w, int h) {
        if (points == null || points.length != 4) {
            return buildFullPoints(w, h);
        } else {
            Point p1 = points[0];
            Point p2 = points[1];
            Point p3 = points[2];
            Point p4 = points[3];
            if (p1 == null || p2 == null || p4 == null || p3 == null) {
                return buildFullPoints(w, h);
            }
            return points;
        }
    }

    /**
     * Clamps the point in place into [0, maxBoundary.x] by [0, maxBoundary.y]; with a 1000x800
     * bound, (-5, 820) becomes (0, 800).
     */
    private void checkValidPoint(Point maxBoundary, Point item) {
        item.x = Math.min(maxBoundary.x, Math.max(0, item.x));
        item.y = Math.min(maxBoundary.y, Math.max(0, item.y));
    }

    /**
     * 华为扫描方法
     *
     * @param mlFrame 待扫描帧
     * @param w       宽
     * @param h       高
     * @return 返回扫描后的顶点集合（左上，右上，右下，左下）
     */
    private Point[] hwScan(MLFrame mlFrame, int w, int h) {
        if (analyzer == null) {
            // 创建透视矫正分析器
            MLDocumentSkewCorrectionAnalyzerSetting setting =
                    new MLDocumentSkewCorrectionAnalyzerSetting.Factory()
                            .create();
            analyzer = MLDocumentSkewCorrectionAnalyzerFactory.getInstance()
                    .getDocumentSkewCorrectionAnalyzer(setting);
        }
        // 检测文档顶点
        SparseArray<MLDocumentSkewDetectResult> sparseArray = analyzer.analyseFrame(mlFrame);
        // A null or empty array, no entry at key 0 or a nonzero result code counts as no
        // detection: the analyzer is stopped and null returned, which callers using checkNull turn
        // into the full rectangle.
        if (sparseArray == null || sparseArray.size() <= 0 || sparseArray.get(0) == null || sparseArray.get(0).getResultCode() != 0) {
            stopAnalyze();
            return null;
        }
        MLDocumentSkewDetectResult result = sparseArray.get(0);
        Point p1 = result.getLeftTopPosition();
        Point p2 = result.getRightTopPosition();
        Point p3 = result.getLeftBottomPosition();
        Point p4 = result.getRightBottomPosition();
        if (p1 == null || p2 == null || p4 == null || p3 == null) {
            return null;
        }
        // w and h themselves are the upper bound, so a corner may sit exactly on the right or
        // bottom edge.
        Point maxBoundary = new Point(w, h);
        checkValidPoint(maxBoundary, p1);
        checkValidPoint(maxBoundary, p2);
        checkValidPoint(maxBoundary, p4);
        checkValidPoint(maxBoundary, p3);
        // Reorders the analyzer's corners into top-left, top-right, bottom-right, bottom-left, the
        // same order buildFullPoints uses.
        Point[] consequentPoints = new Point[]{p1, p2, p4, p3};
        stopAnalyze();

        return consequentPoints;
    }

    /**
     * Last detector in the chain; any Throwable from SmartCropper.scan falls back to the full
     * rectangle, while a null bitmap is rejected up front with a NullPointerException.
     */
    private Point[] smartCropperSafeScan(Bitmap bitmap) {
        Objects.requireNonNull(bitmap, "DocumentScanner smartCropperSafeScan() bitmap == null");
        Point[] result;
        try {
            result = checkNull(SmartCropper.scan(bitmap), bitmap.getWidth(), bitmap.getHeight());
        } catch (Throwable throwable) {
            result = buildFullPoints(bitmap.getWidth(), bitmap.getHeight());
        }
        return result;
    }

    /**
     * Errors from stop() are printed and swallowed, so a scan that already has its corners still
     * returns them.
     */
    private void stopAnalyze() {
        if (analyzer != null) {
            try {
                analyzer.stop();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * A Throwable from EdgeDetector is recorded with the cropper_error_by_own tracking event
     * before falling back to the Huawei path.
     */
    public Point[] safeScan(Bitmap bitmap) {
        Point[] result;
        try {
            result = checkNull(EdgeDetector.findBorders(bitmap, ObjType.UNIVERSAL), bitmap.getWidth(), bitmap.getHeight());
            return result;
        } catch (Throwable throwable) {
            TrackHelper.track("cropper_error_by_own");
            return safeScanByHuawei(bitmap);
        }
    }

    /**
     * Scales the returned points in place, truncating to int; with sca 0.5, (301, 200) becomes
     * (150, 100).
     */
    public Point[] safeScan(Bitmap bitmap, float sca) {
        Point[] points = safeScan(bitmap);
        for (Point point : points) {
            point.set((int) (point.x * sca), (int) (point.y * sca));
        }
        return points;
    }


    /**
     * If hwScan returns null the result is the full rectangle, not SmartCropper; SmartCropper runs
     * only when building the frame or analysing throws.
     */
    public Point[] safeScanByHuawei(Bitmap bitmap) {
        Point[] result;
        try {
            MLFrame mlFrame = MLFrame.fromBitmap(bitmap);
            result = checkNull(hwScan(mlFrame, bitmap.getWidth(), bitmap.getHeight()), bitmap.getWidth(), bitmap.getHeight());
        } catch (Throwable throwable) {
            return smartCropperSafeScan(bitmap);
        }
        return result;
    }



    /**
     * Same chain as safeScan, but EdgeDetector looks for a card and a failure is not tracked.
     */
    public Point[] safeScanCard(Bitmap bitmap) {
        Point[] result;
        try {
            result = checkNull(EdgeDetector.findBorders(bitmap, ObjType.CARD), bitmap.getWidth(), bitmap.getHeight());
        } catch (Throwable throwable) {
            result = safeScanByHuawei(bitmap);
        }
        return result;
    }


    /**
     * Uses only the Huawei analyzer: a null result or any Throwable gives null, and only non-null
     * points are scaled in place by sca.
     */
    public Point[] scan(Bitmap bitmap,float sca) {
        Point[] result;
        try {
            MLFrame mlFrame = MLFrame.fromBitmap(bitmap);
            result = hwScan(mlFrame, bitmap.getWidth(), bitmap.getHeight());
            if (result != null) {
                for (Point re : result) {
                    re.set((int) (re.x * sca), (int) (re.y * sca));
                }
            }
        } catch (Throwable throwable) {
            result = null;
        }
        return result;
    }

    private static class SingletonHolder {
        private static final DocumentScanner _INSTANCE = new DocumentScanner();
    }
}
