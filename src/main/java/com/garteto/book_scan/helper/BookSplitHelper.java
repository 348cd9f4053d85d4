/*
 * Splits a photo of an open two-page book into separate left and right page images. processBook
 * straightens the photo's rotation in place, downsizes very large photos, and writes a copy whose
 * outlines are traced in thick black lines. It then runs BookPageScanner on that copy to get the
 * book's four corners and turns them into six crop points: top and bottom of the left edge, the
 * middle fold and the right edge. split then cuts both pages out as JPEGs and stores their paths
 * in the BookPageBean. manualSplit does the same cut from six points the caller has already set.
 */
package com.garteto.book_scan.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.util.Log;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.bean.BookPageBean;
import com.garteto.wm_common.helper.CropHelper;
import com.garteto.wm_common.helper.OpenCVHelper;
import com.garteto.wm_common.utils.BitmapUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Scalar;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.opencv.utils.Converters;

/**
 * All methods are static and share no state; every image is written to the app's files or cache
 * directory under a name stamped with the current time.
 */
public class BookSplitHelper {

    // 支持的最大宽高，宽高都超过时会自动resize
    public static final int SUPPORT_MAX_WIDTH = 3000;
    public static final int SUPPORT_MAX_HEIGHT = 4000;

    /**
     * Converts Android integer points to OpenCV double points so Imgproc.contourArea can measure
     * the scanned shape.
     */
    private static List<org.opencv.core.Point> convertPoints(List<Point> points) {
        List<org.opencv.core.Point> ps = new ArrayList<>();
        for (Point p : points) {
            ps.add(new org.opencv.core.Point(p.x, p.y));
        }
        return ps;
    }

    /**
     * The net rotation is the stored degree minus 90, clockwise: 0 gives 90° counter-clockwise, 90
     * leaves the image as it is, 180 gives 90° clockwise, and any other value (270, or a negative
     * remainder) gives 180°.
     */
    private static String fixRotation(String imagePath, int actualWidth, int actualHeight) {
        int degree = BitmapUtil.getRotateDegree(imagePath);
        Log.e("Book", "fixRotation " + degree);
        // The Mat may come back downscaled, so the overwritten file can be smaller than the width
        // and height passed in.
        final Mat mat = optResize(imagePath, actualWidth, actualHeight);
        switch (degree % 360) {
            case 0:
                Core.rotate(mat, mat, Core.ROTATE_90_COUNTERCLOCKWISE);
                break;
            case 90:
                Core.rotate(mat, mat, Core.ROTATE_90_CLOCKWISE);
                Core.rotate(mat, mat, Core.ROTATE_90_COUNTERCLOCKWISE);
                break;
            case 180:
                Core.rotate(mat, mat, Core.ROTATE_180);
                Core.rotate(mat, mat, Core.ROTATE_90_COUNTERCLOCKWISE);
                break;
            default:
                Core.rotate(mat, mat, Core.ROTATE_90_COUNTERCLOCKWISE);
                Core.rotate(mat, mat, Core.ROTATE_90_COUNTERCLOCKWISE);
        }
        // 覆盖原图
        Imgcodecs.imwrite(imagePath, mat);
        // The image has already been written back over imagePath, so the same path is returned.
        OpenCVHelper.release(mat);
        return imagePath;
    }

    /**
     * 手动分割
     * a : |                     |
     * 　　|p0                p2 |
     * 　　|p1                p3 |
     * b : |                     |
     */
    public static BookPageBean manualSplit(Bitmap bitmap, BookPageBean book) throws Exception {

        // Separate prefixes keep the two files apart even if both calls read the same millisecond.
        final File a = new File(WMCommon.getApp().getFilesDir(), "EDIT_CROP_A_" + System.currentTimeMillis() + ".jpg");
        final File b = new File(WMCommon.getApp().getFilesDir(), "EDIT_CROP_B_" + System.currentTimeMillis() + ".jpg");

        // Needs at least six points in the bitmap's own coordinates: 0/1 left edge top/bottom, 2/3
        // fold top/bottom, 4/5 right edge top/bottom.
        final Point[] crop = book.getCropPoints();
        // The left page quad runs clockwise from top-left: left-top, fold-top, fold-bottom,
        // left-bottom.
        final Point[] pa = new Point[]{crop[0], crop[2], crop[3], crop[1]};
        final Bitmap ba = CropHelper.pCrop(bitmap, pa);
        // The right page quad shares the fold points: fold-top, right-top, right-bottom,
        // fold-bottom.
        final Point[] pb = new Point[]{crop[2], crop[4], crop[5], crop[3]};
        final Bitmap bb = CropHelper.pCrop(bitmap, pb);

        saveJpeg(a.getAbsolutePath(), ba);
        saveJpeg(b.getAbsolutePath(), bb);
        // Only the two crops are recycled; the input bitmap stays with the caller.
        ba.recycle();
        bb.recycle();
        book.setLeftImagePath(a.getAbsolutePath());
        book.setRightImagePath(b.getAbsolutePath());

        return book;
    }

    private static Mat optResize(String imagePath, int actualWidth, int actualHeight) {

        Mat mat;
        // Scales to the width limit and keeps the aspect ratio: for 4000x6000 the ratio is 1.333,
        // so the new height is 4500.
        if (actualWidth > SUPPORT_MAX_WIDTH && actualHeight > SUPPORT_MAX_HEIGHT) {
            // 宽胖图
            float ratio = actualWidth / (float) SUPPORT_MAX_WIDTH;
            int newHeight = (int)(actualHeight / ratio);
            try {
                // If reading or scaling fails, the full-size image is read instead.
                mat = resize(imagePath, SUPPORT_MAX_WIDTH, newHeight);
            } catch (Throwable e) {
                // 缩放失败时直接读取原图
                mat = Imgcodecs.imread(imagePath, Imgcodecs.IMREAD_UNCHANGED);
            }
        } else {
            mat = Imgcodecs.imread(imagePath, Imgcodecs.IMREAD_UNCHANGED);
        }
        return mat;
    }

    /**
     * 调整图片大小后做包边预处理
     */
    private static String preproccessImage(String imagePath, int actualWidth, int actualHeight) throws Exception {
        final Mat mat = optResize(imagePath, actualWidth, actualHeight);
        return preproccessImage(mat);
    }

    private static String preproccessImage(Mat mat) throws Exception {
        // The colour copy is what gets written out; the working Mat is turned into an edge map.
        final Mat originMat = new Mat();
        // 保留原图
        mat.copyTo(originMat);
        // 转灰度
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGB2GRAY);
        // 锐化处理
        final Mat gaussian = new Mat();
        Imgproc.GaussianBlur(mat, gaussian, new org.opencv.core.Size(0,0), 3, 3);
        // Computes 3*image − 2*blur, which is image + 2*(image − blur), an unsharp mask that makes
        // edges stronger.
        Core.addWeighted(mat, 3,  gaussian, -2, 0, mat);
        // 腐蚀
        Imgproc.erode(mat, mat, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new org.opencv.core.Size(15, 15)));
        // 高斯处理
        Imgproc.GaussianBlur(mat, mat, new org.opencv.core.Size(55, 55), 7, 7);
        // 启用边界检测
        Imgproc.Canny(mat, mat, 50, 300);
        // 二值化处理
        Imgproc.threshold(mat, mat, 0, 255, Imgproc.THRESH_BINARY | Imgproc.THRESH_OTSU);
        // 边缘优化
        Imgproc.morphologyEx(mat, mat, Imgproc.MORPH_CLOSE, Imgproc.getStructuringElement(Imgproc.MORPH_RECT ,new org.opencv.core.Size(7, 7)));
        // 寻找contours
        List<MatOfPoint> contours = new ArrayList<>();
        // RETR_TREE keeps nested contours too, so outlines inside the pages are traced as well as
        // the outer one.
        Imgproc.findContours(mat, contours, new Mat(), Imgproc.RETR_TREE, Imgproc.CHAIN_APPROX_SIMPLE);
        // 优化边界线
        for (int i = 0, size = contours.size(); i < size; i++) {
            MatOfPoint contour = contours.get(i);
            // 多边形拟合
            MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
            // The tolerance is 0.1% of the perimeter; a contour 2000 px long is simplified to
            // within 2 px.
            double epsilon = 0.001 * Imgproc.arcLength(curve, true);
            MatOfPoint2f approxCurve = new MatOfPoint2f();
            Imgproc.approxPolyDP(curve, approxCurve, epsilon, true);

            org.opencv.core.Point[] points = approxCurve.toArray();
            // Lines and triangles are skipped, so only shapes with four or more vertices are
            // drawn.
            if (points.length < 4) {
                // 只绘制四边形及以上形状
                continue;
            }
            MatOfPoint contour1 = new MatOfPoint();
            approxCurve.convertTo(contour1, CvType.CV_32S);
            List<MatOfPoint> contours1 = Arrays.asList(contour1);
            // Each kept outline is drawn 20 px wide in black on the colour copy, giving the
            // scanner strong edges to find.
            Imgproc.drawContours(originMat, contours1, -1, new Scalar(0,0,0), 20);
        }

        // This traced image is the one scan() loads; it has the same size as the Mat that
        // optResize returned.
        final File h = new File(WMCommon.getApp().getCacheDir(), "h_" + System.currentTimeMillis() + ".jpg");
        OpenCVHelper.imwrite(originMat, h.getAbsolutePath());
        OpenCVHelper.release(originMat);
        OpenCVHelper.release(gaussian);
        OpenCVHelper.release(mat);
        return h.getAbsolutePath();
    }

    /**
     * The caller's bitmap is saved as a JPEG at quality 80 and is not recycled here.
     */
    public static BookPageBean processBook(Bitmap bitmap) throws Exception {

        final File imageFile = new File(WMCommon.getApp().getFilesDir(), "Edit_" + System.currentTimeMillis() + ".jpg");
        saveJpeg(imageFile.getAbsolutePath(), bitmap);
        return processBook(imageFile.getAbsolutePath());
    }

    /**
     * @param imagePath 图片
     * @return BookPageBean
     */
    public static BookPageBean processBook(String imagePath) throws Exception {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the width and height are read and no pixels are
        // decoded.
        BitmapFactory.decodeFile(imagePath, options);

        // 获取图片宽高
        final int actualWidth = options.outWidth;
        final int actualHeight = options.outHeight;
        // 针对图片旋转角度做处理
        imagePath = fixRotation(imagePath, actualWidth, actualHeight);
        // 创建BookPageBean
        final BookPageBean book = new BookPageBean(imagePath);
        // These are the dimensions read before rotation and resizing.
        book.setActualWidth(actualWidth);
        book.setActualHeight(actualHeight);
        // 图片预处理
        BitmapFactory.decodeFile(imagePath, options);
        final String h = preproccessImage(imagePath, options.outWidth, options.outHeight);
        book.setOptImagePath(h);
        // scan must run first, because split reads the crop points that scan stores on the bean.
        return split(scan(book, h));
    }

    /**
     * 修正宽胖图
     */
    public static Mat resize(String imagePath, int width, int height) {
        final Mat src = Imgcodecs.imread(imagePath, Imgcodecs.IMREAD_UNCHANGED);
        final Mat dst = new Mat();
        // Interpolation flag 3 is OpenCV's INTER_AREA.
        Imgproc.resize(src, dst, new org.opencv.core.Size(width, height), 3);
        OpenCVHelper.release(src);
        return dst;
    }

    /**
     * 旋转校准并覆盖原图
     */
    public static String rotate(String imagePath, int degrees) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        final Mat mat = optResize(imagePath, options.outWidth, options.outHeight);
        // Net rotations are: 0 turns 90° counter-clockwise, −90 leaves the image unchanged, −180
        // turns 90° clockwise, and any other value, including positive 90, turns 180°.
        switch (degrees % 360) {
            case 0:
                Core.rotate(mat, mat, Core.ROTATE_90_COUNTERCLOCKWISE);
                break;
            case -90:
                Core.rotate(mat, mat, Core.ROTATE_90_CLOCKWISE);
                Core.rotate(mat, mat, Core.ROTATE_90_COUNTERCLOCKWISE);
                break;
            case -180:
                Core.rotate(mat, mat, Core.ROTATE_180);
                Core.rotate(mat, mat, Core.ROTATE_90_COUNTERCLOCKWISE);
                break;
            default:
                Core.rotate(mat, mat, Core.ROTATE_90_COUNTERCLOCKWISE);
                Core.rotate(mat, mat, Core.ROTATE_90_COUNTERCLOCKWISE);
        }
        // 覆盖原图
        Imgcodecs.imwrite(imagePath, mat);
        OpenCVHelper.release(mat);
        return imagePath;
    }

    private static String saveJpeg(String imagePath, Bitmap bitmap) throws Exception {
        final File file = new File(imagePath);
        try (final FileOutputStream fos = new FileOutputStream(file);
             final BufferedOutputStream bos = new BufferedOutputStream(fos)) {
            // Compression quality is 80; closing the streams through try-with-resources also
            // flushes and releases the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            return file.getPath();
        }
    }

    private static BookPageBean scan(BookPageBean book, String optImagePath) throws Exception {
        // 加载包边图
        Bitmap bitmap = BitmapUtil.getBitmapFromFilePath(optImagePath, 1920, 1920);
        // Crop points are in the coordinates of this bitmap, decoded within 1920x1920; split
        // decodes the original image with the same bounds.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        book.setWidth(w);
        book.setHeight(h);

        // Corners come back in the order top-left, top-right, bottom-right, bottom-left.
        Point[] p = BookPageScanner.safeScan(bitmap);
        final Mat mat = Converters.vector_Point_to_Mat(convertPoints(Arrays.asList(p)));

        double area = Imgproc.contourArea(mat);
        // If the shape covers more than half the bitmap, it is taken as the whole spread, and the
        // fold is the midpoint of the top and bottom edges.
        if (area / (w * h) > 0.5) {
            final Point p0 = p[0]; // 左上
            final Point p1 = p[1]; // 右上
            final Point p2 = p[2]; // 右下
            final Point p3 = p[3]; // 左下

            // Example: p0 (100,50) and p1 (1700,60) give a fold-top crop[2] of (900,55).
            final Point[] crop = new Point[6];
            crop[0] = new Point(p0.x, p0.y);
            crop[1] = new Point(p3.x, p3.y);
            // 中间
            crop[2] = new Point((p0.x + p1.x)/2, (p0.y + p1.y)/2);
            crop[3] = new Point((p3.x + p2.x)/2, (p3.y + p2.y)/2);

            crop[4] = new Point(p1.x, p1.y);
            crop[5] = new Point(p2.x, p2.y);
            book.setCropPoints(crop);
        } else {
            Point p0 = p[0];
            Point p1 = p[1];
            Point p2 = p[2];
            Point p3 = p[3];

            // Otherwise only one page was found; these are the leftmost and rightmost x of that
            // shape, and their average is its horizontal centre.
            int maxMinX = Math.min(p0.x, p3.x);
            int minMaxX = Math.max(p1.x, p2.x);

            // 两页书，但中间分界线检测有问题
            int newMinX = (maxMinX + minMaxX) / 2;

            // True when the found page lies in the left half, so the missing page must be on the
            // right.
            boolean onPage2 = false;
            // 检测区域中心是否在左半面，是则另一页在右半面
            if (newMinX < (w/2)) {
                onPage2 = true;
            }

            Point np0 = new Point();
            Point np1 = new Point();
            Point np2 = new Point();
            Point np3 = new Point();
            if (onPage2) {
                // Example: with w=1000 and p0.x=100, p3.x=120, p1.x=480, p2.x=470, the centre is
                // 290 < 500, and the crop starts at min(480,470)−20 = 450.
                newMinX = Math.min(p1.x, p2.x) - 20;
                np0.set(newMinX, 0);
                np1.set(w, 0);
                np2.set(w, h);
                np3.set(newMinX, h);

                Point[] newPoints = new Point[]{np0, np1, np2, np3};
                try {
                    // If the crop throws, the uncropped bitmap is scanned instead.
                    bitmap = CropHelper.pCrop(bitmap, newPoints);
                } catch (Exception e) {
                    // 裁切失败时沿用原图
                }

                // 重新做包边检测
                p = BookPageScanner.safeScan(bitmap);
                // The crop started at y=0, so only x needs shifting back: a rescanned x of 30
                // becomes 480.
                p[0].x += newMinX;
                p[1].x += newMinX;
                p[2].x += newMinX;
                p[3].x += newMinX;

                // 重新设置裁切点
                final Point[] crop = new Point[6];
                // The left page keeps its first-found corners, and that page's right edge becomes
                // the fold.
                crop[0] = new Point(p0.x, p0.y);
                crop[1] = new Point(p3.x, p3.y);
                crop[2] = new Point(p1.x, p1.y);
                crop[3] = new Point(p2.x, p2.y);
                crop[4] = new Point(p[1].x, p[1].y);
                crop[5] = new Point(p[2].x, p[2].y);
                book.setCropPoints(crop);

                bitmap.recycle();
            } else {
                // The found page is on the right, so the strip from x=0 to its left edge is
                // cropped out to look for the left page.
                np0.set(0, 0);
                np1.set(0, h);
                np2.set(p0.x, 0);
                np3.set(p3.x, h);

                // Ordered clockwise from top-left: (0,0), (p0.x,0), (p3.x,h), (0,h).
                Point[] newPoints = new Point[]{np0, np2, np3, np1};
                try {
                    bitmap = CropHelper.pCrop(bitmap, newPoints);
                } catch (Exception e) {
                    // 裁切失败时沿用原图
                }

                // This crop starts at x=0, so the rescanned points need no offset.
                p = BookPageScanner.safeScan(bitmap);

                final Point[] crop = new Point[6];
                crop[0] = new Point(p[0].x, p[0].y);
                crop[1] = new Point(p[3].x, p[3].y);
                crop[2] = new Point(p[1].x, p[1].y);
                crop[3] = new Point(p[2].x, p[2].y);
                // The right edge comes from the first scan, while the fold is taken from the
                // rescanned left page's right edge.
                crop[4] = new Point(p1.x, p1.y);
                crop[5] = new Point(p2.x, p2.y);
                book.setCropPoints(crop);

                bitmap.recycle();
            }
        }

        return book;
    }

    /**
     * 左右页分割
     */
    private static BookPageBean split(BookPageBean book) throws Exception {
        // Crops are written to the files directory with the same six-point layout as manualSplit.
        File leftImage = new File(WMCommon.getApp().getFilesDir(), "CROP_A_" + System.currentTimeMillis() + ".jpg");
        File rightImage = new File(WMCommon.getApp().getFilesDir(), "CROP_B_" + System.currentTimeMillis() + ".jpg");

        // Decoding within the same 1920x1920 bounds as scan keeps the crop points on the same
        // scale when both files have equal dimensions.
        Bitmap bitmap = BitmapUtil.getBitmapFromFilePath(book.getImagePath(), 1920, 1920);

        Point[] crop = book.getCropPoints();
        // The left page runs clockwise from top-left: left-top, fold-top, fold-bottom,
        // left-bottom; the right page uses fold-top, right-top, right-bottom, fold-bottom.
        Point[] pa = new Point[]{crop[0], crop[2], crop[3], crop[1]};
        Bitmap ba = CropHelper.pCrop(bitmap, pa);
        Point[] pb = new Point[]{ crop[2], crop[4], crop[5], crop[3]};
        Bitmap bb = CropHelper.pCrop(bitmap, pb);

        saveJpeg(leftImage.getAbsolutePath(), ba);
        saveJpeg(rightImage.getAbsolutePath(), bb);
        bitmap.recycle();
        ba.recycle();
        bb.recycle();
        book.setLeftImagePath(leftImage.getAbsolutePath());
        book.setRightImagePath(rightImage.getAbsolutePath());

        return book;
    }
}
