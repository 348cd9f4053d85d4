/*
 * Document-style image filters built on OpenCV Mat operations, plus one brightness path that runs
 * through GPUImage. Bitmap entry points turn the bitmap into a Mat with convertBitmapSecurely, run
 * a Mat pipeline, and copy the result into a new Bitmap with Utils.matToBitmap. File entry points
 * read or receive a Mat, write the filtered Mat with imwrite and return whether the write
 * succeeded. executeFilter maps a FilterEnum onto those file-writing variants. Several Mat methods
 * release the Mat they are given, so which caller owns a Mat differs from method to method.
 */
package com.garteto.wm_common.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.abtest.ABTest;
import com.wm.common.CommonConfig;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class FilterHelper {
    private static final String TAG = "FilterHelper";


    /**
     * Builds the same flattened black-and-white result as blackWhite(Mat, String), but returns it
     * as an RGB_565 bitmap and releases every Mat it made, including the converted source.
     */
    public static Bitmap blackWhite(Bitmap bitmap) {
        Mat srcMat = convertBitmapSecurely(bitmap);
        Mat dst = new Mat();

        Mat divide = new Mat();
        Mat gaussianFilter = new Mat();
        Mat sub = new Mat();

        Mat erode = new Mat();
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(2,2));

        // The image is reduced to one gray channel before any arithmetic, so every later Mat is
        // single-channel.
        Imgproc.cvtColor(srcMat,divide,Imgproc.COLOR_BGR2GRAY);
        // Scaling to float in [0,1] keeps the division and weighted sums below from saturating at
        // 8-bit limits.
        divide.convertTo(divide, CvType.CV_32FC1, 1/255.0);
        // The very large 190x190 box blur gives a slowly varying estimate of the background
        // lighting.
        Imgproc.blur(divide, gaussianFilter, new Size(190,190));
        // Each pixel is divided by its local background, so a pixel as bright as its surroundings
        // becomes 1.0 and ink drops below it; for example, ink 0.3 on background 0.6 becomes 0.5.
        Core.divide(divide, gaussianFilter, divide);
        Imgproc.GaussianBlur(divide, gaussianFilter, new Size(7,7), 3,3, Core.BORDER_DEFAULT);
        // sub holds the fine detail, the image minus its 7x7 Gaussian blur; adding it back with
        // weight 1.01 roughly doubles edge contrast: a value of 0.9 with a blurred value of 0.8
        // becomes 0.9 + 1.01*0.1 = 1.001.
        Core.subtract(divide, gaussianFilter, sub);
        Core.addWeighted(divide, 1.0, sub, 1.01, 0, divide);
        // Multiplying by 255 returns to 8-bit, and anything above 1.0 saturates at 255, so flat
        // background ends pure white.
        divide.convertTo(dst,CvType.CV_8UC1,255);

        Imgproc.GaussianBlur(dst,dst,new Size(1,1),0,0,4);
        // THRESH_TOZERO sets every pixel at or below 190 to 0 and keeps brighter pixels unchanged:
        // 190 becomes 0, while 191 stays 191.
        Imgproc.threshold(dst, dst, 190, 255, Imgproc.THRESH_TOZERO);
        Imgproc.erode(dst, erode, kernel);
        // The 2x2 erosion takes local minima, which thickens dark strokes; blending 65% of the
        // original with 35% of the eroded image darkens their edges only partly, so a 240 pixel
        // next to a 0 becomes 0.65*240 = 156.
        Core.addWeighted(dst, 0.65, erode, 0.35, 0, dst);

        Bitmap resultBitmap = Bitmap.createBitmap(dst.cols(), dst.rows(), Bitmap.Config.RGB_565);
        // matToBitmap spreads the one-channel gray Mat across the bitmap's colour channels.
        Utils.matToBitmap(dst, resultBitmap);

        divide.release();
        gaussianFilter.release();
        sub.release();
        dst.release();
        erode.release();
        kernel.release();
        srcMat.release();

        return resultBitmap;
    }

    /**
     * Same pipeline as the bitmap overload, but the result goes to filePath. srcMat is not
     * released here, so the caller still owns it; executeFilter(File, ...) wraps this call in
     * releaseAfter for that reason.
     */
    public static boolean blackWhite(Mat srcMat, String filePath) {
        Mat divide = new Mat();
        Mat gaussianFilter = new Mat();
        Mat sub = new Mat();
        Mat dst = new Mat();
        Mat erode = new Mat();
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(2,2));

        Imgproc.cvtColor(srcMat,divide,Imgproc.COLOR_BGR2GRAY);
        divide.convertTo(divide, CvType.CV_32FC1, 1/255.0);
        Imgproc.blur(divide, gaussianFilter, new Size(190,190));
        Core.divide(divide, gaussianFilter, divide);
        Imgproc.GaussianBlur(divide, gaussianFilter, new Size(7,7), 3,3, Core.BORDER_DEFAULT);
        Core.subtract(divide, gaussianFilter, sub);
        Core.addWeighted(divide, 1.0, sub, 1.01, 0, divide);
        divide.convertTo(dst,CvType.CV_8UC1,255);

        Imgproc.GaussianBlur(dst,dst,new Size(1,1),0,0,4);
        Imgproc.threshold(dst, dst, 190, 255, Imgproc.THRESH_TOZERO);
        Imgproc.erode(dst, erode, kernel);
        Core.addWeighted(dst, 0.65, erode, 0.35, 0, dst);

        divide.release();
        gaussianFilter.release();
        sub.release();
        erode.release();
        kernel.release();
        // The write has to come before dst.release(), because dst holds the data being written.
        boolean result = OpenCVHelper.imwrite(dst,filePath);
        dst.release();
        return result;
    }

    /**
     * Reads the brightest gray value and uses it to pick a brightness level: maxCount = (1 -
     * max/255)*50 + 50. A max of 255 gives 50, which is neutral; a max of 204 gives 60, which
     * clampBrightness turns into +0.2. Contrast 55 becomes 1.3 in clampContrast.
     */
    public static Bitmap brightness(Bitmap bitmap) throws Throwable {
        Mat src = convertBitmapSecurely(bitmap);
        Mat grayBitmap = new Mat();
        Imgproc.cvtColor(src, grayBitmap, Imgproc.COLOR_BGR2GRAY);
        Core.MinMaxLocResult minMaxLocResult = Core.minMaxLoc(grayBitmap);
        double min_v = minMaxLocResult.minVal;
        double max_v = minMaxLocResult.maxVal;
        double maxCount = (1 - max_v / 255) * 50 + 50;
        // The Mats are only used for measuring; the GPU step below filters the original bitmap.
        src.release();
        grayBitmap.release();
        return adjustContrastAndBrightness(bitmap, 55.0f, (float) maxCount);
    }

    /**
     * Flattens the lighting by dividing by a blurred background, then sharpens and thickens
     * strokes. The result is ARGB_8888 at the input bitmap's size.
     */
    public static Bitmap enhance(Bitmap bitmap) throws Throwable {
        Mat srcMat = convertBitmapSecurely(bitmap);
        // The kernel grows with image size, ksize = sqrt(rows*cols)/32 + 1, used as 2*ksize+1 so
        // it stays odd as GaussianBlur needs. For 1024x1024: 1024/32 = 32, +1 = 33, giving a 67x67
        // kernel.
        int ksize = (int)(Math.sqrt(srcMat.rows() * srcMat.cols())/32);
        ksize += 1;

        Mat src = new Mat();
        Size kSize = new Size(ksize * 2 + 1, ksize * 2 + 1);
        Imgproc.GaussianBlur(srcMat, src, kSize, 0);
        Imgproc.blur(src, src, kSize);
        Mat dst = srcMat.clone();
        // With scale 255, dst = srcMat*255/src, so a pixel equal to its background becomes 255 and
        // darker ink scales down proportionally; OpenCV writes 0 where the divisor is 0.
        Core.divide(srcMat, src, dst, 255);
        srcMat.release();
        src.release();

        // weightEnhance with 2.6 computes 2.6*image - 1.6*blur, an unsharp mask whose weights sum
        // to 1, so flat areas keep their value.
        Mat gamma = weightEnhance(dst, 2.6);
        dst.release();
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(2, 2));
        Mat morphology = new Mat();
        // A 2x2 erosion spreads dark pixels, thickening thin strokes.
        Imgproc.morphologyEx(gamma, morphology, Imgproc.MORPH_ERODE, kernel);

        gamma.release();

        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(morphology, resultBitmap);
        morphology.release();

        return resultBitmap;
    }

    /**
     * 锐化：原图与高斯模糊图按 3 : -2 加权
     */
    private static Mat sharpen(Mat mat) {
        // Size(0,0) lets GaussianBlur derive the kernel from sigma 3. The result is 3*mat -
        // 2*blur, clipped to the pixel range: a pixel of 100 whose blur is 90 becomes 300 - 180 =
        // 120.
        Mat result = new Mat();
        Mat blur = gaussianBlur(mat, new Size(0, 0), 3, 3);
        Core.addWeighted(mat, 3, blur, -2, 0, result);
        return result;
    }

    /**
     * Generalises sharpen(Mat) with weights weight and 1 - weight, which always sum to 1; weight 3
     * gives the same 3 : -2 mix.
     */
    private static Mat sharpen(Mat mat, double weight) {
        Mat result = new Mat();
        Mat blur = gaussianBlur(mat, new Size(0, 0), 3, 3);
        Core.addWeighted(mat, weight, blur, 1 - weight, 0, result);
        return result;
    }


    /**
     * Runs the sharpenMore(Mat) pipeline and copies the result into a new RGB_565 bitmap,
     * releasing both Mats.
     */
    public static Bitmap sharpenMore(Bitmap bitmap) throws Throwable {
        Mat srcMat = convertBitmapSecurely(bitmap);
        Mat sharpenMat = sharpenMore(srcMat);
        Bitmap resultBitmap = Bitmap.createBitmap(sharpenMat.cols(), sharpenMat.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(sharpenMat, resultBitmap);
        OpenCVHelper.release(srcMat, sharpenMat);
        return resultBitmap;
    }

    /**
     * A bilateral filter of diameter 5 smooths noise while keeping edges, so the 3 : -2 sharpen
     * does not amplify grain. The double brightnessAndContrast overload then applies gain 1.5 and
     * offset 10, taking 100 to 160. For inputs with three or more channels, bilateralFilter first
     * converts src in place to 3 channels.
     */
    private static Mat sharpenMore(Mat src) throws Throwable {
        Mat blurMat = bilateralFilter(src, 5, 75, 75);
        Mat sharpenMat = sharpen(blurMat);
        Mat result = brightnessAndContrast(sharpenMat, 10, 1.5);
        OpenCVHelper.release(blurMat, sharpenMat);
        return result;
    }

    /**
     * Writes with Imgcodecs.imwrite and returns its success flag; src stays owned by the caller.
     */
    public static boolean sharpenMore(Mat src, String path) throws Throwable {
        Mat sharpenMat = sharpenMore(src);
        boolean success = Imgcodecs.imwrite(path, sharpenMat);
        OpenCVHelper.release(sharpenMat);
        return success;
    }

    /**
     * A strong unsharp mask (9*mat - 8*blur at the given sigma), then gammaCorrection, then a gain
     * of alpha. The input mat is released here. With gamma 0.3, a value of 64 maps to about 168,
     * and alpha 1.4 lifts that to about 235.
     */
    public static Mat sharpenMoreGamma(Mat mat, double sigmaX, double alpha, double gammaValue) throws Throwable{
        Mat blur = new Mat();
        Mat sharpen = new Mat();
        Imgproc.GaussianBlur(mat, blur, new Size(0,0), sigmaX, sigmaX);
        Core.addWeighted(mat, 9, blur, -8, 0, sharpen);
        Mat gamma_img = gammaCorrection(sharpen, gammaValue);
        // rtype -1 keeps the Mat's type, so the multiplication saturates at the type's limits.
        gamma_img.convertTo(gamma_img, -1, alpha);
        OpenCVHelper.release(mat, blur, sharpen);
        return gamma_img;
    }

    public static Bitmap sharpenMoreV2(Bitmap bitmap) throws Throwable{
        Mat srcMat = convertBitmapSecurely(bitmap);

        Mat dst;
        // A matching configured flavor string selects the gamma variant with fixed sigma 23, gain
        // 1.4 and gamma 0.3; any other flavor uses sharpenMoreV2.
        if ("vivo".equalsIgnoreCase(CommonConfig.getInstance().getFlavor())) {
            dst = sharpenMoreGamma(srcMat, 23.0, 1.4, 0.3);
        } else {
            dst = sharpenMoreV2(srcMat);
        }

        Bitmap resultBitmap = Bitmap.createBitmap(dst.cols(), dst.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(dst, resultBitmap);
        OpenCVHelper.release(srcMat, dst);
        return resultBitmap;
    }

    /**
     * Applies the 3 : -2 unsharp mask at sigma 3, then gain 1.5, so a pixel of 100 with blur 90
     * becomes 120 and then 180. srcMat is released, and the caller must not use it afterwards.
     */
    public static Mat sharpenMoreV2(Mat srcMat) throws Throwable{
        Mat blur = new Mat();
        Mat sharpen = new Mat();
        Mat dst = new Mat();
        Imgproc.GaussianBlur(srcMat, blur, new Size(0,0), 3, 3);
        Core.addWeighted(srcMat, 3, blur, -2, 0, sharpen);
        sharpen.convertTo(dst, -1, 1.5);
        OpenCVHelper.release(srcMat, blur, sharpen);


        return dst;
    }

    /**
     * Same filter as sharpenMoreV2(Mat), but it writes to path, and it also releases srcMat.
     */
    public static boolean sharpenMoreV2(Mat srcMat, String path) throws Throwable{
        Mat blur = new Mat();
        Mat sharpen = new Mat();
        Mat dst = new Mat();
        Imgproc.GaussianBlur(srcMat, blur, new Size(0,0), 3, 3);
        Core.addWeighted(srcMat, 3, blur, -2, 0, sharpen);
        sharpen.convertTo(dst, -1, 1.5);
        boolean success = Imgcodecs.imwrite(path, dst);
        OpenCVHelper.release(srcMat, blur, sharpen, dst);
        return success;
    }

    public static Bitmap sharpenMoreV3(Bitmap bitmap) throws Throwable{
        Mat srcMat = convertBitmapSecurely(bitmap);

        Mat dst = sharpenMoreV3(srcMat);

        Bitmap resultBitmap = Bitmap.createBitmap(dst.cols(), dst.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(dst, resultBitmap);
        OpenCVHelper.release(srcMat, dst);
        return resultBitmap;
    }

    /**
     * Same as sharpenMoreV2(Mat), followed by a 2x2 all-ones erosion that thickens dark detail;
     * srcMat is released.
     */
    public static Mat sharpenMoreV3(Mat srcMat) throws Throwable{
        Mat blur = new Mat();
        Mat sharpen = new Mat();
        Mat dst = new Mat();
        Imgproc.GaussianBlur(srcMat, blur, new Size(0,0), 3, 3);
        Core.addWeighted(srcMat, 3, blur, -2, 0, sharpen);
        sharpen.convertTo(dst, -1, 1.5);

        // Eroding in place is allowed here because dst is both source and target.
        Imgproc.erode(dst, dst, Mat.ones(2,2, CvType.CV_8UC1));
        OpenCVHelper.release(srcMat, blur, sharpen);


        return dst;
    }

    public static Bitmap sharpenMoreV4(Bitmap bitmap) throws Throwable{
        Mat srcMat = convertBitmapSecurely(bitmap);
        Mat dst = sharpenMoreV4(srcMat);
        Bitmap resultBitmap = Bitmap.createBitmap(dst.cols(), dst.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(dst, resultBitmap);
        OpenCVHelper.release(srcMat, dst);
        return resultBitmap;
    }

    /**
     * Like sharpenMoreV2(Mat), but the blur sigma is 15 instead of 3, so the mask boosts broader
     * contrast as well as fine edges; srcMat is released.
     */
    public static Mat sharpenMoreV4(Mat srcMat) throws Throwable{
        Mat blur = new Mat();
        Mat sharpen = new Mat();
        Mat dst = new Mat();
        Imgproc.GaussianBlur(srcMat, blur, new Size(0,0), 15, 15);
        Core.addWeighted(srcMat, 3, blur, -2, 0, sharpen);
        sharpen.convertTo(dst, -1, 1.5);
        OpenCVHelper.release(srcMat, blur, sharpen);
        return dst;
    }

    /**
     * 根据 AB 测试分组选择锐化策略
     */
    public static Bitmap sharpenTest(Bitmap image) throws Throwable {
        // Group 2 gets enhance; group 1 and any other value fall back to sharpenMoreV2.
        int testcase = ABTest.filterEnhanceTest();

        if (testcase == 1) {
            return FilterHelper.sharpenMoreV2(image);
        } else if (testcase == 2) {
            return FilterHelper.enhance(image);
        } else {
            return FilterHelper.sharpenMoreV2(image);
        }
    }

    /**
     * The weights ENHANCE_WEIGHT and 1 - ENHANCE_WEIGHT sum to 1, so a weight above 1 sharpens and
     * flat regions keep their value. The caller owns the returned Mat.
     */
    private static Mat weightEnhance(Mat mat, double ENHANCE_WEIGHT) {
        Mat gamma = new Mat();
        Mat blur = new Mat();

        Imgproc.GaussianBlur(mat, blur, new Size(0, 0), 3, 3);
        Core.addWeighted(mat, ENHANCE_WEIGHT, blur, 1 - ENHANCE_WEIGHT, 0, gamma);

        return gamma;
    }

    private static Mat gaussianBlur(Mat src, Size ksize, double sigmaX, double sigmaY) {
        Mat dst = new Mat(src.size(), src.type());
        Imgproc.GaussianBlur(src, dst, ksize, sigmaX, sigmaY);
        return dst;
    }


    private static Mat blur(Mat src, Size ksize) {
        Mat dst = new Mat(src.size(), src.type());
        Imgproc.blur(src, dst, ksize);
        return dst;
    }

    private static Mat dilate(Mat src) {
        Mat dst = new Mat(src.size(), src.type());
        Mat element = new Mat(new Size(3, 3), CvType.CV_8UC1);
        Imgproc.dilate(src, dst, element);
        return dst;
    }

    private static Mat erosion(Mat src) {
        Mat dst = new Mat(src.size(), src.type());
        Mat element = Imgproc.getStructuringElement(Imgproc.MORPH_CROSS, new Size(1, 1));
        Imgproc.erode(src, dst, element);
        return dst;
    }

    private static Mat morphologyEx(Mat src, int morphType) {
        Mat dst = new Mat(src.size(), src.type());
        Mat element = new Mat(new Size(3, 3), CvType.CV_8UC1);
        Imgproc.morphologyEx(src, dst, morphType, element);
        return dst;
    }

    /**
     * A 5-pixel median aperture; the returned Mat is new and owned by the caller.
     */
    private static Mat medianBlur(Mat src) {
        Mat dst = new Mat();
        Imgproc.medianBlur(src, dst, 5);
        return dst;
    }

    /**
     * OpenCV's bilateralFilter accepts only 1- or 3-channel images, so inputs with three or more
     * channels are converted in place to RGB, which alters the caller's Mat. Inputs with fewer
     * channels come back as the same object, not a copy.
     */
    private static Mat bilateralFilter(Mat src, int d, double sigmaColor, double sigmaSpace) {
        if(src.channels() >= 3){
            Imgproc.cvtColor(src, src, Imgproc.COLOR_RGBA2RGB);

            Mat dst = new Mat(src.size(), src.type());
            Imgproc.bilateralFilter(src, dst, d, sigmaColor, sigmaSpace);
            return dst;
        }else {
            return src;
        }
    }

    /**
     * The argument roles follow convertTo: beta is the gain and alpha is the added offset. light
     * passes (28, 1.2), so 100 becomes 148. Because rtype is -1, the output takes src's type.
     */
    private static Mat brightnessAndContrast(Mat src, double alpha, double beta) {
        Mat dst = new Mat(src.size(), CvType.CV_8UC4);
        src.convertTo(dst, -1, beta, alpha);
        return dst;
    }

    public static boolean light(String rid, String filePath) throws Throwable {
        // Flag -1 reads the file unchanged, keeping any alpha channel.
        Mat src = Imgcodecs.imread(rid, -1);
        Mat mat = light(src);
        boolean isSaved = Imgcodecs.imwrite(filePath, mat);
        OpenCVHelper.release(src, mat);
        return isSaved;
    }

    /**
     * Gain 1.2 plus offset 28: 100 becomes 148, and 200 would be 268, which saturates to 255.
     */
    private static Mat light(Mat src) throws Throwable {
        Mat beta = brightnessAndContrast(src, 28, 1.2);
        return beta;
    }

    public static Bitmap light(Bitmap bitmap) throws Throwable {
        Mat mat = light(convertBitmapSecurely(bitmap));
        Bitmap resultBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(mat, resultBitmap);
        return resultBitmap;
    }

    public static Bitmap gray(Bitmap bitmap) throws Throwable {
        Mat mat = gray(convertBitmapSecurely(bitmap));
        Bitmap grayBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(mat, grayBitmap);

        return grayBitmap;
    }

    /**
     * Inputs with fewer than three channels are returned as the same object; otherwise a new gray
     * Mat is made.
     */
    private static Mat gray(Mat src) throws Throwable{
        if (src.channels() >= 3) {
            Mat grayMat = new Mat();
            Imgproc.cvtColor(src, grayMat, Imgproc.COLOR_BGR2GRAY);
            return grayMat;
        } else {
            return src;
        }
    }

    /**
     * src is released here, so the caller must not reuse it.
     */
    public static boolean light(Mat src, String filePath) throws Throwable {
        Mat mat = light(src);
        boolean isSaved = Imgcodecs.imwrite(filePath, mat);
        OpenCVHelper.release(src, mat);
        return isSaved;
    }
    public static boolean gray(Mat src, String filePath) throws Throwable {
        Mat mat = gray(src);
        boolean isSaved = Imgcodecs.imwrite(filePath, mat);
        OpenCVHelper.release(src, mat);
        return isSaved;
    }

    /**
     * Reads srcFile and applies the filter, writing to destFile. Branches whose callee already
     * releases src (LIGHTER, GRAY, SHADOW_REMOVAL) call it directly, and BLACK_WHITE, SHARPEN and
     * default free src through releaseAfter. COLORFUL writes nothing and returns false.
     */
    public static boolean executeFilter(File srcFile, File destFile, FilterEnum filterEnum) throws Throwable {
        Mat src = OpenCVHelper.imread(srcFile.getAbsolutePath());
        switch (filterEnum) {
            case LIGHTER:
                return light(src, destFile.getAbsolutePath());
            case COLORFUL:
                src.release();
                return false;
            case BLACK_WHITE:
                return releaseAfter(src, blackWhite(src, destFile.getAbsolutePath()));
            case GRAY:
                return gray(src, destFile.getAbsolutePath());
            case SHARPEN:
                return releaseAfter(src, sharpenMore(src, destFile.getAbsolutePath()));
            case SHADOW_REMOVAL:
                return shadowRemoval(src, destFile.getAbsolutePath());
            default:
                return releaseAfter(src, OpenCVHelper.imwrite(src, destFile.getAbsolutePath()));
        }
    }

    /**
     * Applies the filter to a Mat the caller supplies. LIGHTER, GRAY and SHADOW_REMOVAL release
     * src; BLACK_WHITE, SHARPEN and COLORFUL leave it with the caller.
     */
    public static boolean executeFilter(Mat src, File destFile, FilterEnum filterEnum) throws Throwable {
        switch (filterEnum) {
            case LIGHTER:
                return light(src, destFile.getAbsolutePath());
            case COLORFUL:
                return false;
            case BLACK_WHITE:
                return blackWhite(src, destFile.getAbsolutePath());
            case GRAY:
                return gray(src, destFile.getAbsolutePath());
            case SHARPEN:
                return sharpenMore(src, destFile.getAbsolutePath());
            case SHADOW_REMOVAL:
                return shadowRemoval(src, destFile.getAbsolutePath());
            default:
                return OpenCVHelper.imwrite(src, destFile.getAbsolutePath());
        }
    }

    /**
     * Java evaluates the filter call passed as result before this body runs, so src is freed only
     * after the filter has finished with it.
     */
    private static boolean releaseAfter(Mat src, boolean result) {
        src.release();
        return result;
    }

    /**
     * Maps a percentage t linearly onto [leftVal, rightVal]: t = 25 with a range of 0 to 2 gives
     * 0.5.
     */
    private static double clamp(double t, double leftVal, double rightVal) {
        return (rightVal - leftVal) * t / 100 + leftVal;
    }

    // 非 ARGB_8888 / RGB_565 的图片先绘制到 RGB_565 位图上再转换为 Mat
    private static Mat convertBitmapSecurely(Bitmap bitmap) {
        Mat mat = new Mat();
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // Utils.bitmapToMat accepts only these two configs and yields a 4-channel RGBA Mat; other
        // configs are first drawn onto an RGB_565 copy.
        if (Bitmap.Config.ARGB_8888 == bitmapConfig || Bitmap.Config.RGB_565 == bitmapConfig) {
            Utils.bitmapToMat(bitmap, mat);
        } else {
            Bitmap cloneBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(cloneBitmap);
            Paint cloneBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawBitmap(bitmap, 0, 0, cloneBitmapPaint);
            Utils.bitmapToMat(cloneBitmap, mat);
        }
        return mat;
    }

    /**
     * brightness and contrast use a 0 to 100 scale with 50 as neutral, giving gain = contrast/50
     * and offset = brightness - 50. Contrast 75 and brightness 60 give gain 1.5 and offset 10, so
     * 100 becomes 160. A null bitmap returns null.
     */
    public static Bitmap adjustBitmapBright(Bitmap bitmap, int brightness, int contrast) {
        if (bitmap == null) {
            return null;
        }

        Mat images = convertBitmapSecurely(bitmap);
        Mat dst = null;
        float alpha = contrast / 50.0f;
        int gamma = brightness - 50;
        Log.e("test", "alpha = " + alpha + " gamma = " + gamma);
        // The float and int arguments select the public (Mat, float, int) overload, not the
        // private double one.
        dst = brightnessAndContrast(images, alpha, gamma);

        // The output keeps an RGB_565 input's config and otherwise uses ARGB_8888, since
        // Utils.matToBitmap accepts only ARGB_8888 and RGB_565.
        Bitmap.Config resultConfig = bitmap.getConfig() == Bitmap.Config.RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), resultConfig);
        Utils.matToBitmap(dst, resultBitmap);
        images.release();
        dst.release();
        return resultBitmap;
    }

    /**
     * Adds a zero Mat, so the result is src*alpha + beta, and the zero Mat's weight has no effect.
     * Here alpha is the gain and beta the offset, the reverse of the private double overload.
     */
    public static Mat brightnessAndContrast(Mat src, float alpha, int beta) {
        Mat blankMat = Mat.zeros(src.size(), src.type());
        Mat dst = new Mat();
        Core.addWeighted(src, alpha, blankMat, 1.0 - alpha, beta, dst);
        blankMat.release();
        return dst;
    }

    /**
     * Both values use a 0 to 100 scale with 50 neutral, converted by clampContrast and
     * clampBrightness. The group applies contrast first, then brightness, through GPUImage on the
     * app context.
     */
    public static Bitmap adjustContrastAndBrightness(Bitmap bitmap, float contrast, float brightness) {
        List<GPUImageFilter> filters = Arrays.asList(new GPUImageFilter[]{new GPUImageContrastFilter(clampContrast(contrast)), new GPUImageBrightnessFilter(clampBrightness(brightness))});
        GPUImage gpuImage = new GPUImage(WMCommon.getApp());
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(new GPUImageFilterGroup(filters));
        return gpuImage.getBitmapWithFilterApplied();
    }

    private static float clampContrast(float contrast) {
        // 区间映射
        if (contrast == 50f) {
            return 1.0f;
        } else if (contrast > 50.0f) {
            // Above 50 the contrast climbs to 4.0 at 100, so 55 gives 1.3; below 50 it falls
            // linearly to 0.0 at 0.
            return 1.0f + (contrast - 50.0f) / 16.666666f;
        } else {
            return 1.0f + (contrast - 50.0f) / (50.0f - 0.0f) * (1.0f - 0.0f);
        }
    }

    /**
     * The result runs from -1.0 at 0 to 1.0 at 100; 60 gives 0.2.
     */
    private static float clampBrightness(float brightness) {
        // 亮度区间映射
        if (brightness == 50f) {
            return 0.0f;
        } else {
            // 以 50 为中点线性映射，每 50 对应 1.0
            return (brightness - 50f) / 50f * (1.0f - 0.0f);
        }
    }

    public static Mat gammaCorrection(Mat src, double gamma) {
        // A negative gamma returns src itself, not a copy.
        if (gamma < 0) {
            return src;
        }

        // The 256-entry table maps each 8-bit value to 255*(i/255)^gamma, which is why src must be
        // 8-bit for Core.LUT; a gamma below 1 lifts dark values, so with 0.5, 64 becomes about
        // 128.
        Mat lookUpTable = new Mat(1, 256, CvType.CV_8U);
        for (int i = 0; i < 256; i++) {
            double v = Math.pow(i / 255.0, gamma) * 255;
            double[] ve = {v};
            lookUpTable.put(0, i, ve);
        }

        Mat dst = src.clone();
        Core.LUT(src, lookUpTable, dst);
        return dst;
    }

    /**
     * 对每个像素的各通道（含 alpha）应用 S 形曲线增强对比度，失败时返回原图
     */
    public static Bitmap lightOriginal(Bitmap bitmap) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            final int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    final int index = i * height + j;
                    final int pixel = pixels[index];
                    float r = 0;
                    r = Color.red(pixel);
                    float newRed = 0;
                    // Values up to 128 become r*r/128 and darken; higher values mirror that and
                    // brighten. So 64 becomes 32, 128 stays 128, and 192 becomes 255 - 63*63/128 =
                    // 224.
                    if (r <= 128) {
                        newRed = r * r / 128;
                    } else {
                        final float a = 255 - r;
                        newRed = 255 - a * a / 128;
                    }
                    float g = Color.green(pixel);
                    float newGreen = 0;
                    if (g <= 128) {
                        newGreen = g * g / 128;
                    } else {
                        final float a = 255 - g;
                        newGreen = 255 - a * a / 128;
                    }
                    float b = Color.blue(pixel);
                    float newBlue = 0;
                    if (b <= 128) {
                        newBlue = b * b / 128;
                    } else {
                        final float a = 255 - b;
                        newBlue = 255 - a * a / 128;
                    }
                    float alpha = Color.alpha(pixel);
                    float newAlpha = 0;
                    if (alpha <= 128) {
                        newAlpha = alpha * alpha / 128;
                    } else {
                        final float a = 255 - alpha;
                        newAlpha = 255 - a * a / 128;
                    }
                    pixels[index] = Color.argb((int) newAlpha, (int) newRed, (int) newGreen, (int) newBlue);
                }
            }
            Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return resultBitmap;
        } catch (Exception | OutOfMemoryError oe) {
            return bitmap;
        }
    }


    /**
     * Removes shadows through shadowRemoval(Mat) and copies the result into an ARGB_8888 bitmap
     * sized from the source Mat, then frees both Mats.
     */
    public static Bitmap shadowRemoval(Bitmap bitmap) {
        Mat srcMat = convertBitmapSecurely(bitmap);
        Mat dst = shadowRemoval(srcMat);

        Bitmap resultBitmap = Bitmap.createBitmap(srcMat.cols(), srcMat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(dst, resultBitmap);
        srcMat.release();
        dst.release();
        return resultBitmap;
    }

    // 膨胀 + 中值滤波估计背景，再与原图做差分去除阴影
    private static Mat shadowRemoval(Mat temp) {
        Mat dilated_img = new Mat(temp.size(), temp.type());
        Mat kernel = Mat.ones(new Size(7, 7), CvType.CV_8UC1);
        Mat bg_img = new Mat(dilated_img.size(), CvType.CV_8UC1);

        // A 7x7 dilation spreads bright background over thin dark strokes.
        Imgproc.dilate(temp, dilated_img, kernel);
        // A 21-pixel median then smooths what remains into a background estimate.
        Imgproc.medianBlur(dilated_img, bg_img, 21);
        // The copy keeps the background before erosion for the blend below.
        Mat bg_img_copy = bg_img.clone();

        Imgproc.erode(bg_img, bg_img, kernel);

        Core.absdiff(temp, bg_img, bg_img);
        // The difference from the background is inverted, so pixels near the background become
        // near 255 and ink stays dark: 60 against 200 gives 140, then 115.
        Core.bitwise_not(bg_img, bg_img);
        // This computes 1.1*result - 0.1*background, a slight push away from the background.
        Core.addWeighted(bg_img, 1.1, bg_img_copy, 1 - 1.1, 0, bg_img);
        // Min-max normalisation stretches the darkest value to 0 and the brightest to 255.
        Core.normalize(bg_img, bg_img, 0, 255, Core.NORM_MINMAX, CvType.CV_8UC1);
        dilated_img.release();
        kernel.release();
        bg_img_copy.release();
        return bg_img;
    }

    /**
     * 去阴影
     */
    public static boolean shadowRemoval(Mat temp, String path) throws Throwable {
        Mat bg_img = shadowRemoval(temp);
        boolean result = Imgcodecs.imwrite(path, bg_img);
        bg_img.release();
        // temp is released too, so a caller must not reuse it after this call.
        temp.release();
        return result;
    }

}
