package com.garteto.ppt_scan.utils;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.garteto.wm_common.bean.PPTPageBean;

import me.pqpo.smartcropperlib.SmartCropper;

/**
 * Cuts a PPT page out of its picture. The page's crop points are in the pixels of the bitmap the
 * crop screen showed (the bean's width and height); they are scaled to the bitmap given here.
 */
public class CropUtil {

    public static Bitmap crop(PPTPageBean bean, Bitmap srcBitmap, Point[] cropPoints) {
        float scaleX = bean.getWidth() > 0 ? (float) srcBitmap.getWidth() / bean.getWidth() : 1f;
        float scaleY = bean.getHeight() > 0 ? (float) srcBitmap.getHeight() / bean.getHeight() : 1f;
        Point[] points = new Point[cropPoints.length];
        for (int i = 0; i < cropPoints.length; i++) {
            points[i] = new Point(Math.min(srcBitmap.getWidth(), Math.round(cropPoints[i].x * scaleX)),
                    Math.min(srcBitmap.getHeight(), Math.round(cropPoints[i].y * scaleY)));
        }
        return SmartCropper.crop(srcBitmap, points);
    }
}
