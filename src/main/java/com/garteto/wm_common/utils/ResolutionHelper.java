/*
 * Scores image sharpness as the mean of a Laplacian taken over the grayscale image, from either a
 * Bitmap or a file path, and treats scores at or below THRESHOLD_VALUE as low resolution. The
 * public checks wrap that computation and turn any Throwable into a null result instead of
 * propagating it. testResolutionFilter runs only when SelfAbTest allows it: it resizes the image
 * into a temporary file, decodes and lightens that copy with FilterHelper, and writes the result
 * to a new JPEG whose path it returns.
 */
package com.garteto.wm_common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.util.Log;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.helper.FilterHelper;
import com.garteto.wm_common.helper.OpenCVHelper;
import com.garteto.wm_common.self_abtest.SelfAbTest;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * 分辨率辅助类
 */
public class ResolutionHelper {

  /**
   * Scores less than or equal to this value are reported as low resolution.
   */
  public static final double THRESHOLD_VALUE = 1.38;

  /**
   * Converts to RGBA, then gray, and stores the Laplacian as unsigned 16-bit so negative responses
   * do not cancel positive ones; the mean of channel 0 is the score.
   */
  private static double calculateResolution(Bitmap srcBitmap) throws Throwable {

    Bitmap bitmap = OpenCVHelper.convertToRGBA(srcBitmap);

    Mat dst = new Mat();
    Mat src = new Mat();
    try {
      Utils.bitmapToMat(bitmap, src);
      Imgproc.cvtColor(src, src, Imgproc.COLOR_RGB2GRAY);
      Imgproc.Laplacian(src, dst, CvType.CV_16U);
      return Core.mean(dst).val[0];
    } finally {
      src.release();
      dst.release();
      // Only a bitmap created by the RGBA conversion is recycled; the caller's bitmap is left
      // usable.
      if (bitmap != null && bitmap != srcBitmap) {
        bitmap.recycle();
      }
    }
  }

  private static double calculateResolution(String filepath) throws Throwable {
    Mat src = OpenCVHelper.imread(filepath);
    Mat dst = new Mat();
    try {
      Imgproc.cvtColor(src, src, Imgproc.COLOR_RGB2GRAY);
      Imgproc.Laplacian(src, dst, CvType.CV_16U);
      return Core.mean(dst).val[0];
    } finally {
      src.release();
      dst.release();
    }
  }


  /**
   * Returns a tri-state result, where null means the score could not be computed, so callers must
   * check for null before unboxing.
   */
  public static Boolean isLowResolution(Bitmap bitmap) {
    try {
      return calculateResolution(bitmap) <= THRESHOLD_VALUE;
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  public static Boolean isLowResolution(String filepath) {
    try {
      return calculateResolution(filepath) <= THRESHOLD_VALUE;
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  private static Bitmap roi(Bitmap bitmap, Rect rect) {
    return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
  }

  private static Bitmap roi(BitmapRegionDecoder decoder, Rect rect) {
    return decoder.decodeRegion(rect, new BitmapFactory.Options());
  }

  private static Bitmap roi(Mat src, Rect rect) {
    Mat dst = src.submat(0, 120, 0, 100);
    Bitmap result = Bitmap.createBitmap(dst.cols(), dst.rows(), Bitmap.Config.ARGB_8888);
    Utils.matToBitmap(dst, result);
    return result;
  }

  /**
   * Compresses at JPEG quality 100 and returns the path that was written; the try-with-resources
   * block closes the stream even when compression fails.
   */
  private static String saveJpeg(Bitmap bitmap, File imageFile) throws Exception {
    try (BufferedOutputStream outputStream = new BufferedOutputStream(
        new FileOutputStream(imageFile))) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
          outputStream);
      outputStream.flush();
      return imageFile.getPath();
    }
  }

  public static String testResolutionFilter(String imageFile) {
    String filterPath = null;
    // When the test is off, no file is written and the method returns null.
    if (SelfAbTest.testResolution()) {
      try {
        //resize
        File resizeFile = new File(WMCommon.getApp().getFilesDir(),
            "resize_" + System.currentTimeMillis() + ".jpg");
        Bitmap sharpenBitmap;
        try {
          com.baidu.ocr.sdk.utils.ImageUtil
              .resize(imageFile, resizeFile.getAbsolutePath(), 2048, 2048);

          //filter
          sharpenBitmap = FilterHelper
              .light(BitmapFactory.decodeFile(resizeFile.getAbsolutePath()));
        } finally {
          // Runs in a finally block, so the temporary resize file is removed even when resizing or
          // decoding throws.
          resizeFile.delete();
        }
        // The filtered JPEG stays in the files directory under a timestamped name and is not
        // deleted here.
        filterPath = saveJpeg(sharpenBitmap,
            new File(WMCommon.getApp().getFilesDir(),
                "filter_" + System.currentTimeMillis() + ".jpg"));
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    Log.e("Resolution", "testResolutionFilter ==> " + filterPath);
    return filterPath;
  }


}
