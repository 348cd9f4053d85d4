/*
 * Stacks a list of image files top to bottom into one JPEG with OpenCV, and can append a watermark
 * taken from a drawable resource. createVerticalLongImage rescales every image whose width differs
 * from a common width, because Core.vconcat needs equal widths, and it keeps the last image's
 * size. addWatermarkImage builds a watermark Mat of exactly that size by scaling the resource,
 * padding it with white and reading it back through a temporary JPEG. After concatenation, the
 * white padding under the watermark is cropped off before the result is written.
 */
package com.garteto.scanner.module.pdf_toolbox.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Environment;

import com.garteto.scanner.module.file_scan.ui.stitch.BitmapHelper;
import com.garteto.wm_common.WMCommon;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class LongImageHelper {
    /**
     * A first image wider than this is scaled down to 1000, and a narrower one sets a smaller
     * common width.
     */
    private static final int SUPPORT_MAX_WIDTH = 1000;

    /**
     * 添加水印图片
     * @param width 拼接图片组中最后一张图片的宽度
     * @param height 拼接图片组中最后一张图片的高度
     * @return 缩放后水印图片的高度
     */
    private static int addWatermarkImage(int res, List<Mat> mats, int width, int height) throws Exception {
        // 1. 获取图片
        Resources resources = WMCommon.getApp().getResources();
        // The resource is decoded with the last image's width and height passed to BitmapHelper,
        // then scaled uniformly to that width, so a 500x100 resource at width 1000 becomes
        // 1000x200.
        Bitmap bitmap = BitmapHelper.decodeBitmapFromRes(resources, res, width, height);
        
        // 2. 图片按比例缩放
        float scale = width / (float)bitmap.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(scale,scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        // 3. 获取水印图片
        int newHeight = newBitmap.getHeight();
        // Draws the scaled mark at the top-left of a white canvas sized like the last image, so
        // its Mat can be concatenated; a mark taller than that canvas is clipped.
        Bitmap optBitmap = optBitmap(newBitmap, width, height);
        // OpenCV reads from a path here, so the bitmap goes through a temporary JPEG that is
        // deleted right after it is read back.
        String markPath = toSaveJpeg(optBitmap);
        newBitmap.recycle();
        if (optBitmap != null && !optBitmap.isRecycled()) {
            optBitmap.recycle();
        }

        // 4. 添加水印
        Mat markMat = imread(markPath);
        new File(markPath).delete();
        mats.add(markMat);
        // The unpadded height lets the caller crop the padding away.
        return newHeight;
    }

    public static boolean createVerticalLongImage(List<String> combineImageList, String targetImagePath, int res) throws Exception {
        int maxWidth = 0;
        int maxHeight = 0;
        List<Mat> mats = new ArrayList<>();
        // The first image sets the common width, at most SUPPORT_MAX_WIDTH.
        int commonWidth = 0;
        for (String imagePath: combineImageList) {
            Mat mat = imread(imagePath);
            int width = mat.width();
            int height = mat.height();
            if (commonWidth == 0) {
                commonWidth = Math.min(width, SUPPORT_MAX_WIDTH);
            }
            // After any rescale these hold the last image's size, not a maximum, and the watermark
            // is sized from them.
            maxWidth = width;
            maxHeight = height;
            // 1. 记录当前图片的宽和高，宽度不同时按比例缩放到共同宽度
            if (width != commonWidth) {
                // Keeps the aspect ratio: 2000x3000 becomes 1000x1500 at a common width of 1000.
                maxHeight = (int)(height / (width / (float)commonWidth));
                // resize reads the file from disk again instead of reusing mat.
                Mat resizeMat = resize(imagePath, commonWidth, maxHeight);
                release(mat);
                mats.add(resizeMat);
                maxWidth = commonWidth;
            } else {
                mats.add(mat);
            }
        }

        Mat mat = new Mat();
        // A res of 0 skips the watermark, and the images are concatenated and written as they are.
        if (mats.size() > 0 && res != 0) {
            // 2. 添加水印图片
            int height = addWatermarkImage(res, mats, maxWidth, maxHeight);
            // 3. 添加到水印后拼接
            Core.vconcat(mats, mat);

            // 4. 重新计算裁剪高度
            int imageWidth = mat.width();
            int imageHeight = mat.height();
            // Removes the padding under the mark: a last image 1500 tall and a mark 200 tall add
            // 1500 rows, and 1300 of them are cut. A mark at least as tall as the canvas cuts
            // nothing.
            imageHeight = imageHeight - Math.max(0, maxHeight - height);
            Rect rect = new Rect(0, 0, imageWidth, imageHeight);
            Mat corpMat = new Mat(mat, rect);
            boolean isCorpWriteSuccess = imwrite(corpMat, targetImagePath, 80);
            release(corpMat, mat);
            release(mats);
            return isCorpWriteSuccess;
        } else {
            Core.vconcat(mats, mat);
            boolean isWriteSuccess = imwrite(mat, targetImagePath, 80);
            release(mats);
            release(mat);
            return isWriteSuccess;
        }
    }

    private static Mat resize(final String filePath, int width, int height) {
        Mat mat = Imgcodecs.imread(filePath, Imgcodecs.IMREAD_UNCHANGED);
        Size size = new Size(width, height);
        Mat newMat = new Mat();
        // Interpolation 3 is OpenCV's INTER_AREA.
        Imgproc.resize(mat, newMat, size, 3);
        release(mat);
        return newMat;
    }

    /**
     * Errors from each release are swallowed, so one failing Mat does not stop the others from
     * being freed.
     */
    private static void release(List<Mat> mats) {
        if (mats != null) {
            for (Mat mat: mats) {
                try {
                    if (mat != null) {
                        mat.release();
                    }
                } catch (Throwable e) {}
            }
        }
    }

    private static void release(Mat... mats) {
        if (mats != null) {
            for (Mat mat: mats) {
                try {
                    if (mat != null) {
                        mat.release();
                    }
                } catch (Throwable e) {}
            }
        }
    }

    private static Mat imread(String path) {
        return Imgcodecs.imread(path, Imgcodecs.IMREAD_UNCHANGED);
    }

    /**
     * The written Mat is released here, so callers must not use it afterwards.
     */
    private static boolean imwrite(Mat corpMat, String targetImagePath, int i) {
        MatOfInt matOfInt = new MatOfInt(Imgcodecs.IMWRITE_JPEG_QUALITY, i);
        boolean isSuccess = Imgcodecs.imwrite(targetImagePath, corpMat, matOfInt);
        release(matOfInt, corpMat);
        return isSuccess;
    }

    /**
     * Returns null if allocation or drawing throws; RGB_565 has no alpha channel.
     */
    private static Bitmap optBitmap(Bitmap bitmap, int width, int height) {
        Bitmap newBitmap = null;
        try {
            newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
        } catch (Exception e) {
            return null;
        }
        return newBitmap;
    }

    /**
     * Writes a quality-100 JPEG into a folder under the external storage root and returns its
     * path; write errors are rethrown after the stream is closed.
     */
    private static String toSaveJpeg(Bitmap bitmap) throws Exception {
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        File outputFile = new File(Environment.getExternalStorageDirectory(), "mirolix");
        if (!outputFile.exists())
            outputFile.mkdirs();
        // The name is the current millisecond time, so two calls within the same millisecond write
        // to the same file.
        outputFile = new File(outputFile, System.currentTimeMillis() + ".jpg");
        try {
            fos = new FileOutputStream(outputFile);
            bos = new BufferedOutputStream(fos);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            return outputFile.getPath();
        } catch (Exception e) {
            throw e;
        } finally {
            secureClose(bos);
        }
    }

    /**
     * Closing the buffered stream also closes the file stream beneath it.
     */
    private static void secureClose(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
