// Stand-in for SmartCropper (me.pqpo.smartcropperlib), which no registry serves, written on
// OpenCV's Java API (served): scan() finds the page in a picture (edges by Canny, the largest
// four-cornered outline by findContours / approxPolyDP) and gives its corners in picture pixels,
// ordered left-top, right-top, right-bottom, left-bottom (the whole picture when no page is
// found); crop() cuts that quadrilateral out and straightens it (getPerspectiveTransform /
// warpPerspective). OpenCV's native library must be loaded first.
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Point;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SmartCropper {

    /** The picture is searched at this long side, for speed. */
    private static final int SCAN_SIDE = 500;
    /** A page covers at least this share of the picture. */
    private static final double MIN_AREA_SHARE = 0.1;

    /** The page's four corners in {@code src}'s pixels. */
    public static Point[] scan(Bitmap src) {
        if (src == null) {
            throw new IllegalArgumentException("src == null");
        }
        int width = src.getWidth();
        int height = src.getHeight();
        double scale = Math.min(1.0, (double) SCAN_SIDE / Math.max(width, height));

        Mat rgba = bitmapToMat(src);
        Mat gray = new Mat();
        Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY);
        rgba.release();
        if (scale < 1.0) {
            Imgproc.resize(gray, gray, new Size(Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale))), 0, 0, Imgproc.INTER_AREA);
        }
        Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);

        // Canny thresholds first follow the picture's contrast (Otsu's threshold); a faint page
        // edge on a light ground needs the low fixed pair after them.
        Mat binary = new Mat();
        double otsu = Imgproc.threshold(gray, binary, 0, 255, Imgproc.THRESH_BINARY | Imgproc.THRESH_OTSU);
        binary.release();
        double[][] thresholds = {{Math.max(10, otsu * 0.5), Math.max(20, otsu)}, {15, 45}};
        double minArea = gray.rows() * (double) gray.cols() * MIN_AREA_SHARE;
        org.opencv.core.Point[] quad = null;
        for (double[] pair : thresholds) {
            quad = findPage(gray, pair[0], pair[1], minArea);
            if (quad != null) {
                break;
            }
        }
        gray.release();
        if (quad == null) {
            return new Point[]{new Point(0, 0), new Point(width, 0), new Point(width, height), new Point(0, height)};
        }
        Point[] result = new Point[4];
        for (int i = 0; i < 4; i++) {
            int x = (int) Math.round(quad[i].x / scale);
            int y = (int) Math.round(quad[i].y / scale);
            result[i] = new Point(Math.max(0, Math.min(width, x)), Math.max(0, Math.min(height, y)));
        }
        return result;
    }

    /** The largest four-cornered outline among the edges found with these Canny thresholds. */
    private static org.opencv.core.Point[] findPage(Mat gray, double low, double high, double minArea) {
        Mat edges = new Mat();
        Imgproc.Canny(gray, edges, low, high);
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3));
        Imgproc.dilate(edges, edges, kernel);
        kernel.release();

        List<MatOfPoint> contours = new ArrayList<>();
        Mat hierarchy = new Mat();
        Imgproc.findContours(edges, contours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        hierarchy.release();
        edges.release();

        Collections.sort(contours, new Comparator<MatOfPoint>() {
            @Override
            public int compare(MatOfPoint a, MatOfPoint b) {
                return Double.compare(Imgproc.contourArea(b), Imgproc.contourArea(a));
            }
        });
        org.opencv.core.Point[] quad = null;
        for (MatOfPoint contour : contours) {
            if (Imgproc.contourArea(contour) < minArea) {
                break;
            }
            quad = findQuad(contour, minArea);
            if (quad != null) {
                break;
            }
        }
        for (MatOfPoint contour : contours) {
            contour.release();
        }
        return quad;
    }

    /** A convex four-cornered outline of the contour (or of its hull), ordered; else null. */
    private static org.opencv.core.Point[] findQuad(MatOfPoint contour, double minArea) {
        MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
        org.opencv.core.Point[] quad = approxQuad(curve, minArea);
        curve.release();
        if (quad != null) {
            return quad;
        }
        MatOfInt hullIndexes = new MatOfInt();
        Imgproc.convexHull(contour, hullIndexes);
        org.opencv.core.Point[] points = contour.toArray();
        int[] indexes = hullIndexes.toArray();
        hullIndexes.release();
        org.opencv.core.Point[] hullPoints = new org.opencv.core.Point[indexes.length];
        for (int i = 0; i < indexes.length; i++) {
            hullPoints[i] = points[indexes[i]];
        }
        MatOfPoint2f hull = new MatOfPoint2f(hullPoints);
        quad = approxQuad(hull, minArea);
        hull.release();
        return quad;
    }

    private static org.opencv.core.Point[] approxQuad(MatOfPoint2f curve, double minArea) {
        double perimeter = Imgproc.arcLength(curve, true);
        for (double share = 0.02; share <= 0.1; share += 0.02) {
            MatOfPoint2f approx = new MatOfPoint2f();
            Imgproc.approxPolyDP(curve, approx, share * perimeter, true);
            org.opencv.core.Point[] corners = approx.toArray();
            approx.release();
            if (corners.length < 4) {
                return null;
            }
            if (corners.length == 4) {
                MatOfPoint polygon = new MatOfPoint(corners);
                boolean ok = Imgproc.isContourConvex(polygon) && Math.abs(Imgproc.contourArea(polygon)) >= minArea;
                polygon.release();
                return ok ? order(corners) : null;
            }
        }
        return null;
    }

    /** Left-top (least x + y), right-top (least y - x), right-bottom, left-bottom. */
    private static org.opencv.core.Point[] order(org.opencv.core.Point[] corners) {
        org.opencv.core.Point lt = corners[0], rt = corners[0], rb = corners[0], lb = corners[0];
        for (org.opencv.core.Point p : corners) {
            if (p.x + p.y < lt.x + lt.y) lt = p;
            if (p.x + p.y > rb.x + rb.y) rb = p;
            if (p.y - p.x < rt.y - rt.x) rt = p;
            if (p.y - p.x > lb.y - lb.x) lb = p;
        }
        return new org.opencv.core.Point[]{lt, rt, rb, lb};
    }

    /**
     * The quadrilateral {@code cropPoints} (left-top, right-top, right-bottom, left-bottom, in
     * {@code srcBmp}'s pixels) cut out and straightened to a rectangle as wide as its longer
     * horizontal edge and as high as its longer vertical edge.
     */
    public static Bitmap crop(Bitmap srcBmp, Point[] cropPoints) {
        if (srcBmp == null || cropPoints == null) {
            throw new IllegalArgumentException("srcBmp and cropPoints cannot be null");
        }
        if (cropPoints.length != 4) {
            throw new IllegalArgumentException("the length of cropPoints must be 4 , and sort by leftTop, rightTop, rightBottom, leftBottom");
        }
        for (Point p : cropPoints) {
            if (p == null) {
                throw new IllegalArgumentException("cropPoints cannot hold null");
            }
        }
        Point lt = cropPoints[0], rt = cropPoints[1], rb = cropPoints[2], lb = cropPoints[3];
        int width = (int) Math.round(Math.max(distance(lt, rt), distance(lb, rb)));
        int height = (int) Math.round(Math.max(distance(lt, lb), distance(rt, rb)));
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("cropPoints enclose no area");
        }

        MatOfPoint2f from = new MatOfPoint2f(
                new org.opencv.core.Point(lt.x, lt.y), new org.opencv.core.Point(rt.x, rt.y),
                new org.opencv.core.Point(rb.x, rb.y), new org.opencv.core.Point(lb.x, lb.y));
        MatOfPoint2f to = new MatOfPoint2f(
                new org.opencv.core.Point(0, 0), new org.opencv.core.Point(width - 1, 0),
                new org.opencv.core.Point(width - 1, height - 1), new org.opencv.core.Point(0, height - 1));
        Mat transform = Imgproc.getPerspectiveTransform(from, to);
        Mat src = bitmapToMat(srcBmp);
        Mat dst = new Mat();
        Imgproc.warpPerspective(src, dst, transform, new Size(width, height), Imgproc.INTER_LINEAR,
                Core.BORDER_REPLICATE);
        Bitmap result = matToBitmap(dst);
        from.release();
        to.release();
        transform.release();
        src.release();
        dst.release();
        return result;
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    /** An RGBA Mat of the bitmap's pixels. */
    private static Mat bitmapToMat(Bitmap bitmap) {
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        return mat;
    }

    /** A mutable ARGB_8888 bitmap of an RGBA Mat. */
    private static Bitmap matToBitmap(Mat mat) {
        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bitmap);
        return bitmap;
    }
}
