/*
 * Finds the four crop corners of a bitmap off the main thread and reports them back on the UI
 * thread. The pool task runs the document scanner and swaps in the bitmap's own four corners when
 * the first point comes back null. It then decides whether the crop covers the whole image before
 * posting a CropData and that flag to the listener. The area and corner checks are static and
 * share no state, so several detections can run at once.
 */
package com.garteto.scanner.module.camera.viewmodel;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.garteto.scanner.module.camera.bean.CropItem;
import com.garteto.scanner.module.camera.util.DocumentScanner;
import com.garteto.wm_common.utils.MathUtil;
import com.garteto.wm_common.utils.SaveUtils;
import com.garteto.wm_common.utils.ThreadPoolManager;

public class CropPointsDetectHelper {
    /**
     * 异步解析裁切点
     */
    public static void asyncDetectCropPointsItem(CropItem cropItem, final Bitmap bitmap,
                                                 final int position,
                                                 final OnDetectCropPointsListener listener) {
        // The scan and both checks run on a pool thread, so the bitmap has to stay usable until
        // they finish.
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                Point[] cropPoints = DocumentScanner.getInstance().safeScan(bitmap);
                boolean isFull = false;
                if (checkPointNull(cropPoints)) {
                    cropPoints = handleThrowable(bitmap);
                }
                try {
                    // A failure here leaves isFull false, so the result is still delivered.
                    isFull = isFull(cropPoints, bitmap);//检测是否截全部了
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    final Point[] finalCropPoints = cropPoints;
                    final boolean finalIsFull = isFull;
                    // The results are copied into final locals for the inner Runnable, and the
                    // callback then runs on the UI handler; when listener is null the scan still
                    // runs but nothing is posted.
                    SaveUtils.uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDetectCropPoints(new CropData(cropItem, finalCropPoints, position), finalIsFull);
                        }
                    });
                }
            }
        });
    }

    /*
     * 对比裁切的面积和图片面积是否很大
     * */
    public static boolean checkCutArea(Point[] crop, Bitmap bitmap) {
        // Returns false for null or short input, non-positive sizes or any thrown exception. True
        // means the quad is at least 1/20 of the image: for a 1000x800 image (800000), a quad of
        // area 40000 gives 800000 and passes, while 39999 does not.
        boolean bOk = false;
        if (crop == null || crop.length < 4 || bitmap == null) {
            return bOk;
        }
        int width = 0, height = 0;
        try {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            if (width <= 0 || height <= 0) {
                return bOk;
            }
            double dComputeCrop = MathUtil.calculateRegularQuadrilateralArea(crop[0], crop[1], crop[2], crop[3]) * 20;
            double dImg = width * height;
            bOk = dComputeCrop >= dImg;
        } catch (Exception e) {

        }

        return bOk;
    }

    /**
     * 检测裁切点是否异常（首个点为空）
     *
     * @param crop
     * @return
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private static boolean checkPointNull(Point[] crop) {
        // Only the first point is checked, and an empty array counts as not null.
        if (crop.length > 0 && crop[0] == null) {
            return true;
        }
        return false;
    }

    /**
     * 异常情况下，新建整图四角的point
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private static Point[] handleThrowable(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Corners go clockwise on screen from top-left, the same order isFull tests them in.
        Point point1 = new Point(0, 0);
        Point point2 = new Point(width, 0);
        Point point3 = new Point(width, height);
        Point point4 = new Point(0, height);
        return new Point[]{point1, point2, point3, point4};
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private static boolean isFull(Point[] crop, Bitmap bitmap) {
        // A crop under 1/20 of the image fails the area check and is reported as full. Otherwise
        // the result is true only when each corner lies on or past its image corner, as the
        // handleThrowable fallback points do.
        boolean result = checkCutArea(crop, bitmap);
        if (result) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Point point1 = crop[0];
            Point point2 = crop[1];
            Point point3 = crop[2];
            Point point4 = crop[3];
            boolean result1 = point1.x <= 0 && point1.y <= 0;
            boolean result2 = point2.x >= width - 0 && point2.y <= 0;
            boolean result3 = point3.x >= width - 0 && point3.y >= height + 0;
            boolean result4 = point4.x <= 0 && point4.y >= height - 0;
            if (result1 && result2 && result3 && result4) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /*
     * 裁切点检测回调
     */
    public interface OnDetectCropPointsListener {
        void onDetectCropPoints(CropData cropData, boolean bHasCutAll);//return true=自动裁：全图
    }
}
