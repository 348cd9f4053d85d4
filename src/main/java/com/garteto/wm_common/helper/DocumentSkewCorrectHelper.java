/*
 * Straightens a photographed document with the HMS skew-correction analyzer, and can crop a bitmap
 * to a four-corner region. Callers get an analyzer from getAnalyzer and pass it with an image path
 * to syncDocumentSkewCorrect, then release it through stopAnalyzer. syncDocumentSkewCorrect
 * decodes the image, detects the document corners, corrects the frame and writes the result back
 * over the source file. A detection or correction failure returns the untouched source path, while
 * null comes back for null arguments or a failed write.
 */
package com.garteto.wm_common.helper;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseArray;

import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzer;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerFactory;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionAnalyzerSetting;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionCoordinateInput;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewCorrectionResult;
import com.huawei.hms.mlsdk.dsc.MLDocumentSkewDetectResult;
import com.garteto.wm_common.utils.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import me.pqpo.smartcropperlib.SmartCropper;

public class DocumentSkewCorrectHelper {
    /**
     * Passed as both the width and the height bound to BitmapUtil when the source is decoded,
     * which limits the frame size given to the analyzer.
     */
    private static final int MAX_SUPPORT_SIZE = 1920;

    /**
     * Builds an analyzer from a default setting; pair each call with stopAnalyzer.
     */
    public static MLDocumentSkewCorrectionAnalyzer getAnalyzer() {
        MLDocumentSkewCorrectionAnalyzerSetting setting = new MLDocumentSkewCorrectionAnalyzerSetting.Factory().create();
        MLDocumentSkewCorrectionAnalyzer mDetector = MLDocumentSkewCorrectionAnalyzerFactory.getInstance().getDocumentSkewCorrectionAnalyzer(setting);
        return mDetector;
    }

    public static void stopAnalyzer(MLDocumentSkewCorrectionAnalyzer analyzer) {
        if (analyzer != null) {
            try {
                // Any Throwable from stop is swallowed, so releasing never interrupts the caller.
                analyzer.stop();
            } catch (Throwable e) {
            }
        }
    }

    public static String syncDocumentSkewCorrect(MLDocumentSkewCorrectionAnalyzer mDetector, String sourceImagePath) throws Throwable {
        if (mDetector == null || sourceImagePath == null) {
            return null;
        }
        // The same frame feeds both detection and correction, so the corner coordinates refer to
        // this bounded decode rather than to the full-size file.
        MLFrame frame = MLFrame.fromBitmap(BitmapUtil.decodeBitmapFromFilePath(sourceImagePath, MAX_SUPPORT_SIZE, MAX_SUPPORT_SIZE));
        SparseArray<MLDocumentSkewDetectResult> detectRets = mDetector.analyseFrame(frame);
        // Only the first detection result is used, and a result code other than 0 counts as
        // failure.
        if (detectRets == null || detectRets.size() <= 0 || detectRets.get(0).getResultCode() != 0) {
            //识别失败 原样返回
            return sourceImagePath;
        }
        MLDocumentSkewDetectResult skewDetectResult = detectRets.get(0);
        if (skewDetectResult == null || skewDetectResult.getLeftBottomPosition() == null) {
            //保持原样返回
            return sourceImagePath;
        }
        // Transfer the position information output by the document tilt detection service.
        Point[] coordinates = new Point[]{skewDetectResult.getLeftTopPosition(), skewDetectResult.getRightTopPosition(),
                skewDetectResult.getRightBottomPosition(), skewDetectResult.getLeftBottomPosition()};
        MLDocumentSkewCorrectionCoordinateInput coordinateInput = new MLDocumentSkewCorrectionCoordinateInput(Arrays.asList(coordinates));

        SparseArray<MLDocumentSkewCorrectionResult> correctRets = mDetector.syncDocumentSkewCorrect(frame, coordinateInput);
        if (correctRets == null || correctRets.size() <= 0 || correctRets.get(0).getResultCode() != 0) {
            //原样返回
            return sourceImagePath;
        }
        // On success the corrected bitmap replaces the source file on disk, so the returned path
        // equals sourceImagePath and the original pixels are gone.
        return bitmap2Path(correctRets.get(0).getCorrected(), sourceImagePath);
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to sourcePath. It returns that path only when
     * compress reported success and flush completed, and null otherwise; every exception is
     * swallowed, so failure shows only as null.
     */
    private static String bitmap2Path(Bitmap correctBitmap, String sourcePath) throws Throwable {
        FileOutputStream out = null;
        boolean isSuccess = false;
        // Save the image information.
        try {
            File file = new File(sourcePath);
            out = new FileOutputStream(file);
            boolean compressed = correctBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            isSuccess = compressed;
        } catch (Throwable e) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable e) {
                }
            }
        }
        if (isSuccess) {
            return sourcePath;
        } else {
            return null;
        }
    }


    /**
     * Unlike the static analyzer helpers, this is an instance method. It returns null when the
     * points fail checkPoints or sourceBitmap is null, and otherwise whatever SmartCropper.crop
     * produces.
     */
    public Bitmap sourceCrop(Bitmap sourceBitmap, Point[] points) {
        if (checkPoints(points) == false) {
            return null;
        }
        Bitmap cropped = null;
        if (sourceBitmap != null) {
            cropped = SmartCropper.crop(sourceBitmap, points);
        }
        return cropped;
    }

    /**
     * Accepts exactly four non-null points; their positions and ordering are not checked.
     */
    public boolean checkPoints(Point[] points) {
        if (points == null || points.length != 4
                || (points[0] == null
                || points[1] == null
                || points[2] == null
                || points[3] == null)) {
            return false;
        }
        return true;
    }
}
