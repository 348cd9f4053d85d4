/*
 * Static helpers for OpenCV on Android: loading the native library off the calling thread,
 * converting 1- and 3-channel images to RGBA, reading and writing image files, and releasing Mat
 * objects. Loading has to succeed before the Mat-based methods run, because Mat needs the native
 * library.
 */
package com.garteto.wm_common.helper;

import android.graphics.Bitmap;
import android.util.Log;

import com.garteto.wm_common.utils.ThreadPoolManager;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class OpenCVHelper {
    private static final String TAG = "OpenCVHelper";

    /**
     * 将Bitmap转成四通道的Mat，然后再通过Mat转换成Bitmap
     *
     * @param bitmap 原始Bitmap，不管是单通道还是三通道都通！
     * @return 转换后的Bitmap
     */
    public static Bitmap convertToRGBA(Bitmap bitmap) {
        // The output has the source's size in ARGB_8888; the source bitmap is left untouched and
        // not recycled.
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        int type = mat.type();
        // Only 8-bit 3-channel and 1-channel mats are converted; any other type, such as 8-bit
        // 4-channel, passes through unchanged.
        if (type == CvType.CV_8UC3) {
            Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGB2RGBA);
        } else if (type == CvType.CV_8UC1) {
            Imgproc.cvtColor(mat, mat, Imgproc.COLOR_GRAY2RGBA);
        }
        Utils.matToBitmap(mat, resultBitmap, true);
        // The temporary Mat is released here, so only resultBitmap survives the call.
        mat.release();
        return resultBitmap;
    }

    /**
     * 将三通道或者单通道的mat转换成四通道的mat
     *
     * @param mat 原始mat
     * @return 响应的四通道mat
     */
    public static Mat convertToRGBA(Mat mat) {
        int type = mat.type();
        if (type == CvType.CV_8UC3) {
            // Conversion is in place: the returned Mat is the argument itself, and the caller
            // still owns and must release it.
            Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGB2RGBA);
        } else if (type == CvType.CV_8UC1) {
            Imgproc.cvtColor(mat, mat, Imgproc.COLOR_GRAY2RGBA);
        }
        return mat;
    }

    /**
     * OpenCV imRead方法
     *
     * @param path 文件路径
     */
    public static Mat imread(String path) {
        return Imgcodecs.imread(path);
    }

    /**
     * 将Mat以默认压缩质量保存成文件
     */
    public static boolean imwrite(Mat mat, String savePath) {
        return Imgcodecs.imwrite(savePath, mat);
    }

    /**
     * 将Mat保存为指定质量的文件，保存后释放该Mat
     *
     * @param mat     要保存的Mat
     * @param quality 图片质量
     * @return 是否保存成功
     */
    public static boolean imwrite(Mat mat, String savePath, int quality) {
        // The (IMWRITE_JPEG_QUALITY, quality) pair sets JPEG compression on a 0 to 100 scale. This
        // call also releases mat, so the caller must not use it afterwards.
        MatOfInt matOfInt = new MatOfInt(Imgcodecs.IMWRITE_JPEG_QUALITY, quality);
        boolean result = Imgcodecs.imwrite(savePath, mat, matOfInt);
        release(matOfInt, mat);
        return result;
    }

    private static boolean initOpenCV() {
        boolean result = OpenCVLoader.initDebug();
        Log.e(TAG, "initOpenCV: " + result);
        return result;
    }

    public static void initOpenCVAsync(final OpenCVListener<Boolean> listener) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A false result from initDebug goes to onSuccess. onFailure is called only
                    // for a thrown Throwable, including one thrown by onSuccess itself. A null
                    // listener is allowed.
                    boolean result = initOpenCV();
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                } catch (Throwable t) {
                    if (listener != null) {
                        listener.onFailure(t);
                    }
                }
            }
        });
    }

    /**
     * 释放Mat列表
     *
     * @param mats 要释放的Mat列表
     */
    public static void release(Mat... mats) {
        if (mats != null) {
            for (Mat mat : mats) {
                if (mat != null) {
                    // Failures are swallowed so one bad Mat does not stop the rest from being
                    // released; null arrays and null entries are skipped.
                    try {
                        mat.release();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    /**
     * OpenCV初始化监听
     *
     * @param <T> 成功返回值
     */
    public interface OpenCVListener<T> {
        void onFailure(Throwable e);

        void onSuccess(T result);
    }
}
