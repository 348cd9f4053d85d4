/*
 * Perspective-crops images with OpenCV. Four corner points, ordered top-left, top-right,
 * bottom-right, bottom-left, are mapped onto an upright rectangle whose sides are the averages of
 * opposite edge lengths. executeCrop is the full path: it reads the image bounds, combines the
 * requested rotation with the EXIF rotation, scales the points by ratio, downsamples large images
 * by SAMPLE_SIZE, then crops. Mats hold native memory and are released explicitly; the rotate(Mat,
 * int) and cropAndRelease paths take ownership of their input and release it whenever they return
 * a different Mat. pCrop is a separate Bitmap path through SmartCropper.
 */
package com.garteto.wm_common.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.media.ExifInterface;
import android.util.Log;
import android.util.Size;

import com.garteto.wm_common.tracker.TrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.pqpo.smartcropperlib.SmartCropper;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.opencv.utils.Converters;

/**
 * 裁剪帮助类
 */
public class CropHelper {

    private static final String TAG = "CropHelper";
    /**
     * Divisor for width, height and point coordinates when an image exceeds the size thresholds
     * below; 2 halves each dimension.
     */
    public final static int SAMPLE_SIZE = 2;
    public final static int MAX_SUPPORT_IMAGE_WIDTH = 6000;
    public final static int MAX_SUPPORT_IMAGE_HEIGHT = 8000;

    public static Bitmap pCrop(Bitmap src, Point[] points) {
        // SmartCropper receives the bitmap unchanged if it is ARGB_8888 or RGB_565; any other
        // config is first redrawn into RGB_565.
        Bitmap bitmap = convertBitmap(src);
        Bitmap ret = SmartCropper.crop(bitmap, points);
        return ret;
    }

    public static String crop(Mat src, String dst, List<Point> points) {
        Mat crop = crop(src, points);
        boolean write = Imgcodecs.imwrite(dst, crop);
        // Also releases the caller's src, so that Mat must not be used after this call.
        OpenCVHelper.release(src, crop);
        return write ? dst : null;
    }

    public static String crop(String src, String dst, List<Point> points) {
        int angle = fetchRotation(src);
        // The image is rotated by its EXIF angle before cropping, so the points must already be in
        // the rotated orientation.
        Mat rotate = rotate(src, angle);
        Mat crop = crop(rotate, points);
        boolean write = Imgcodecs.imwrite(dst, crop);
        OpenCVHelper.release(rotate, crop);
        return write ? dst : null;
    }

    public static Mat crop(Mat src, List<Point> points) {
        Objects.requireNonNull(points, "CropHelper crop  cropPoints = null");
        // Exactly four corners are required; any other count throws.
        if (points.size() != 4)
            throw new RuntimeException("CropHelper crop  cropPoints.size() != 4");
        Point p1 = points.get(0);
        Point p2 = points.get(1);
        Point p3 = points.get(2);
        Point p4 = points.get(3);
        // Width averages the top edge p1–p2 and the bottom edge p4–p3, truncated to an int. For
        // example, edges of 100 and 91 give 95.5, which becomes 95. Height is derived the same way
        // from the left and right edges.
        double w1 = getPointsDistance(p1.x, p1.y, p2.x, p2.y);
        double w2 = getPointsDistance(p4.x, p4.y, p3.x, p3.y);
        int width = (int) ((w1 + w2) / 2.0);
        double h1 = getPointsDistance(p1.x, p1.y, p4.x, p4.y);
        double h2 = getPointsDistance(p2.x, p2.y, p3.x, p3.y);
        int height = (int) ((h1 + h2) / 2.0);
        int w = src.width();
        int h = src.height();
        // If the points are exactly the image corners, src itself is returned rather than a new
        // Mat, and callers must check for that before releasing (cropAndRelease does).
        boolean b1 = p1.x == 0 && p1.y == 0;
        boolean b2 = p2.x == w && p2.y == 0;
        boolean b3 = p3.x == w && p3.y == h;
        boolean b4 = p4.x == 0 && p4.y == h;
        if (b1 && b2 && b3 && b4) {
            return src;
        }
        List<org.opencv.core.Point> cropPoints = calculateInputPoints(points);
        List<org.opencv.core.Point> lastPoint = calculateOutputPoints(width, height);
        // getPerspectiveTransform expects 32-bit float point matrices, hence CV_32F.
        Mat pointM = Converters.vector_Point_to_Mat(cropPoints, CvType.CV_32F);
        Mat lastM = Converters.vector_Point_to_Mat(lastPoint, CvType.CV_32F);
        Mat transMat = Imgproc.getPerspectiveTransform(pointM, lastM);
        Mat result = new Mat();
        // The output Mat has the averaged width and height, with the quad stretched to fill it.
        Imgproc.warpPerspective(src, result, transMat, new org.opencv.core.Size(width, height));

        // Only the temporary matrices are released here; src stays owned by the caller.
        OpenCVHelper.release(pointM, lastM, transMat);
        cropPoints.clear();
        lastPoint.clear();
        return result;
    }

    private static List<org.opencv.core.Point> calculateInputPoints(List<Point> points) {
        List<org.opencv.core.Point> opPoint = new ArrayList<>();
        Point p1 = points.get(0);
        Point p2 = points.get(1);
        Point p3 = points.get(2);
        Point p4 = points.get(3);
        opPoint.add(new org.opencv.core.Point(p1.x, p1.y));
        opPoint.add(new org.opencv.core.Point(p2.x, p2.y));
        opPoint.add(new org.opencv.core.Point(p3.x, p3.y));
        opPoint.add(new org.opencv.core.Point(p4.x, p4.y));
        return opPoint;
    }

    private static List<org.opencv.core.Point> calculateOutputPoints(int width, int height) {
        List<org.opencv.core.Point> lastPoint = new ArrayList<>();
        org.opencv.core.Point p1 = new org.opencv.core.Point(0, 0);
        org.opencv.core.Point p2 = new org.opencv.core.Point(width, 0);
        org.opencv.core.Point p3 = new org.opencv.core.Point(width, height);
        org.opencv.core.Point p4 = new org.opencv.core.Point(0, height);
        lastPoint.add(p1);
        lastPoint.add(p2);
        lastPoint.add(p3);
        lastPoint.add(p4);
        return lastPoint;
    }

    public static Bitmap convertBitmap(Bitmap bitmap) {
        Bitmap src;
        Bitmap.Config config = bitmap.getConfig();
        // Bitmaps that are ARGB_8888 or RGB_565 are returned as the same object. Any other config
        // is drawn onto a new RGB_565 bitmap of the same size, which has no alpha channel.
        if (Bitmap.Config.ARGB_8888 == config || Bitmap.Config.RGB_565 == config) {
            src = bitmap;
        } else {
            src = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Canvas canvas = new Canvas(src);
            canvas.drawBitmap(bitmap, 0, 0, mPaint);
        }
        return src;
    }

    //线段距离计算公式
    public static double getPointsDistance(float x1, float y1, float x2, float y2) {
        // Euclidean distance; for example, (0,0) to (3,4) gives 5.
        double distance = Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
        return distance;
    }

    public static Size calculateImageSize(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, so no pixel memory is allocated, and the size is read from
        // outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new Size(options.outWidth, options.outHeight);
    }

    public static int fetchRotation(String oldPath) {
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(oldPath);
            // Maps the EXIF orientation to clockwise degrees. Flipped orientations, a missing tag
            // and read errors all give 0.
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            }
        } catch (Exception e) {
        }
        return rotation;
    }

    /**
     * Overwrites the given array in place with the full-image corners in the order the crop
     * expects; the array must have at least four slots.
     */
    public static Point[] buildCropPoints(Point[] points, int width, int height) {
        points[0] = new Point(0, 0);
        points[1] = new Point(width, 0);
        points[2] = new Point(width, height);
        points[3] = new Point(0, height);
        return points;
    }

    public static String executeCrop(File oldFlie, File newFile, Point[] p, int rotate, float ratio) throws Throwable {
        Mat crop = executeCrop(oldFlie, p, rotate, ratio);
        boolean result = OpenCVHelper.imwrite(crop, newFile.getAbsolutePath());
        OpenCVHelper.release(crop);
        return result ? newFile.getAbsolutePath() : null;
    }

    public static Mat executeCrop(File file, Point[] p, int rotate, float ratio) throws Throwable {
        Size size = CropHelper.calculateImageSize(file);
        int w = size.getWidth();
        int h = size.getHeight();
        // noCV means width > 6000 and height > 8000; isNeedCV means width > 8000 and height >
        // 6000. Either one triggers downsampling. For example, 7000x9000 is read at 3500x4500,
        // while 7000x7000 stays at full size.
        boolean noCV = w > MAX_SUPPORT_IMAGE_WIDTH && h > MAX_SUPPORT_IMAGE_HEIGHT;
        boolean isNeedCV = w > MAX_SUPPORT_IMAGE_HEIGHT && h > MAX_SUPPORT_IMAGE_WIDTH;
        int degree = rotate + fetchRotation(file.getAbsolutePath());
        // Normalises the combined angle into 0–359. For example, -90 + 0 gives 270, and 90 + 270
        // gives 0. A rotate below -360 would still leave a negative value, which no rotate case
        // matches.
        degree = (degree + 360) % 360;
        try {
            List<Point> points = new ArrayList<>();
            if (noCV || isNeedCV) {
                for (Point point : p) {
                    // Points are scaled by ratio, then divided by SAMPLE_SIZE and truncated. For
                    // example, ratio 2.5 turns (100, 200) into (125, 250).
                    points.add(new Point((int) (point.x * ratio / SAMPLE_SIZE), (int) (point.y * ratio / SAMPLE_SIZE)));
                }
                // Downsampling happens before rotation, so w and h here are the stored dimensions.
                // The crop points must match the image after rotation.
                Mat resize = resize(file.getAbsolutePath(), w / SAMPLE_SIZE, h / SAMPLE_SIZE);
                return cropAndRelease(degree == 0 ? resize : rotate(resize, degree), points);
            } else {
                for (Point point : p) {
                    points.add(new Point((int) (point.x * ratio), (int) (point.y * ratio)));
                }
                // With no rotation the image is read directly; otherwise rotate(String, int) reads
                // it and returns a rotated Mat.
                return cropAndRelease(degree == 0 ? OpenCVHelper.imread(file.getAbsolutePath()) : rotate(file.getAbsolutePath(), degree), points);
            }
        } catch (Throwable e) {
            // Logs the error and sends a tracking event with the original dimensions before
            // rethrowing, so the caller still sees the failure.
            Log.e("Crop", "executeCrop " + e.getMessage());
            TrackHelper.track("execute_crop", "size=" + w + "x" + h);
            throw e;
        }
    }

    private static Mat cropAndRelease(Mat src, List<Point> points) {
        Mat result = crop(src, points);
        // crop returns src itself for a full-frame selection; releasing it in that case would free
        // the result.
        if (result != src) {
            OpenCVHelper.release(src);
        }
        return result;
    }

    public static Mat resize(String src, int width, int height) throws Throwable {
        // The decoded full-size Mat is released once the resized copy exists, so only the smaller
        // Mat stays in memory.
        Mat imread = Imgcodecs.imread(src, Imgcodecs.IMREAD_UNCHANGED);
        Mat reize = new Mat();
        Imgproc.resize(imread, reize, new org.opencv.core.Size(width, height));
        OpenCVHelper.release(imread);
        return reize;
    }

    public static String rotate(String src, String dst, int angle) {
        // Only an exact 90, 180 or 270 rotates. Other angles, including negatives such as -90
        // (where -90 % 360 is -90), write nothing and return the src path.
        int rotate = angle % 360;
        switch (rotate) {
            case 90: {
                Mat startMat = Imgcodecs.imread(src, Imgcodecs.IMREAD_UNCHANGED);
                Mat endMat = new Mat();
                Core.rotate(startMat, endMat, Core.ROTATE_90_CLOCKWISE);
                Imgcodecs.imwrite(dst, endMat);
                OpenCVHelper.release(startMat, endMat);
                return dst;
            }
            case 180: {
                Mat startMat = Imgcodecs.imread(src, Imgcodecs.IMREAD_UNCHANGED);
                Mat endMat = new Mat();
                Core.rotate(startMat, endMat, Core.ROTATE_180);
                Imgcodecs.imwrite(dst, endMat);
                OpenCVHelper.release(startMat, endMat);
                return dst;
            }
            case 270: {
                Mat startMat = Imgcodecs.imread(src, Imgcodecs.IMREAD_UNCHANGED);
                Mat endMat = new Mat();
                Core.rotate(startMat, endMat, Core.ROTATE_90_COUNTERCLOCKWISE);
                Imgcodecs.imwrite(dst, endMat);
                OpenCVHelper.release(startMat, endMat);
                return dst;
            }
        }
        return src;
    }

    public static Mat rotate(String src, int angle) {
        int rotate = angle % 360;
        // For non-matching angles the decoded Mat is returned unrotated; in every case the caller
        // owns the returned Mat.
        Mat startMat = Imgcodecs.imread(src, Imgcodecs.IMREAD_UNCHANGED);
        switch (rotate) {
            case 90: {
                Mat endMat = new Mat();
                Core.rotate(startMat, endMat, Core.ROTATE_90_CLOCKWISE);
                OpenCVHelper.release(startMat);

                return endMat;
            }
            case 180: {
                Mat endMat = new Mat();
                Core.rotate(startMat, endMat, Core.ROTATE_180);
                OpenCVHelper.release(startMat);
                return endMat;
            }
            case 270: {
                Mat endMat = new Mat();
                Core.rotate(startMat, endMat, Core.ROTATE_90_COUNTERCLOCKWISE);
                OpenCVHelper.release(startMat);
                return endMat;
            }
        }
        return startMat;
    }

    public static Mat rotate(Mat src, int angle) {
        // Takes ownership of src: it is released when a rotated Mat is returned, and returned
        // as-is otherwise.
        int rotate = angle % 360;
        switch (rotate) {
            case 90: {
                Mat endMat = new Mat();
                Core.rotate(src, endMat, Core.ROTATE_90_CLOCKWISE);
                OpenCVHelper.release(src);

                return endMat;
            }
            case 180: {
                Mat endMat = new Mat();
                Core.rotate(src, endMat, Core.ROTATE_180);
                OpenCVHelper.release(src);
                return endMat;
            }
            case 270: {
                Mat endMat = new Mat();
                Core.rotate(src, endMat, Core.ROTATE_90_COUNTERCLOCKWISE);
                OpenCVHelper.release(src);
                return endMat;
            }
        }
        return src;
    }


}
