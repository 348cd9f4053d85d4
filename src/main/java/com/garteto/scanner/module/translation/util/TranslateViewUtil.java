/*
 * Static helpers for the translation screens: unit conversion, loading a photo scaled down and
 * turned upright, two-finger touch geometry, view snapshots and an input check. getBitmapByPath
 * ties several of them together. It reads the EXIF rotation, decodes the bounds only, asks
 * calculateInSampleSize for a power-of-two factor against a 1080 by 1920 target, decodes the
 * image, then rotates it when needed.
 */
package com.garteto.scanner.module.translation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.media.ExifInterface;
import android.view.MotionEvent;
import android.view.View;

import com.garteto.scanner.module.translation.bean.TranslateInfo;
import com.obmeren.lib_base.log.L;

public final class TranslateViewUtil {
    /**
     * Adding 0.5 before the int cast rounds to the nearest value instead of truncating: 10dp at
     * density 2.75 gives 27.5 + 0.5 = 28px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses scaledDensity, which also follows the user's font size setting.
     */
    public static int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * (加快)获取bitmap，并按图片的旋转角度进行旋转
     */
    public static Bitmap getBitmapByPath(String path) {
        int degree = getImageFileRotateDegree(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the image size into outWidth and outHeight, which
        // calculateInSampleSize needs before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        //设置成RGB_565类型的话内存占用比ARGB_8888类型的小一半
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        //设置inSampleSize来显示缩略的图片
        options.inSampleSize = calculateInSampleSize(options, 1080, 1920);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (degree % 360 == 0) {
            //不需要旋转角度
            return bitmap;
        }

        Matrix matrix = new Matrix();
        matrix.setRotate(degree);
        // createBitmap can return the same object it was given, so the source is recycled only
        // when a new bitmap was made.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap
                .getWidth(), bitmap.getHeight(), matrix, false);
        if (newBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * 获取图片文件的旋转角度
     *
     * @param fileName 图片路径
     * @return 旋转角度
     */
    public static int getImageFileRotateDegree(String fileName) {
        int degreeInt = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(fileName);
            // Only the three plain rotation tags map to degrees. A normal, flipped or transposed
            // orientation, a missing tag, or a failure opening the file all give 0.
            int degree = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (degree) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degreeInt = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degreeInt = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degreeInt = 270;
                    break;
            }
        } catch (Exception ex) {
        }
        return degreeInt;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        int inSampleSize = 1;
        if (options == null
                || options.outWidth <= 0
                || options.outHeight <= 0
                || reqWidth <= 0
                || reqHeight <= 0) {
            L.e("Tag", "calculate sample exception!!!");
            return inSampleSize;
        }
        //请求图片是竖图
        boolean requestVertical = reqWidth <= reqHeight;
        // 原图方向是否与请求方向不一致
        boolean imageVertical = (requestVertical && options.outWidth > options.outHeight) || (!requestVertical && options.outWidth < options.outHeight);
        // Sizes are compared in the request's orientation. A 4000x3000 landscape photo checked
        // against 1080x1920 is treated as 3000 wide and 4000 tall.
        int realWidth = imageVertical ? options.outHeight : options.outWidth;
        int realHeight = imageVertical ? options.outWidth : options.outHeight;
        if (realHeight > reqHeight || realWidth > reqWidth) {
            // Continuing that example: the halves are 1500 and 2000. At factor 1 both exceed 1080
            // and 1920, so the factor becomes 2. Then 1000 is not above 1920, so the loop stops
            // and returns 2, and the image decodes at 2000x1500. The factor only ever doubles, and
            // it stays 1 when the image already fits.
            final int heightRatio = realHeight / 2;
            final int widthRatio = realWidth / 2;
            //宽高都仍大于目标宽高时，inSampleSize翻倍
            while (true) {
                int targetHeight = heightRatio / inSampleSize;
                int targetWidth = widthRatio / inSampleSize;
                if (targetHeight > reqHeight && targetWidth > reqWidth) {
                    inSampleSize *= 2;
                } else {
                    break;
                }
            }
        }
        L.d("Tag", "calculateInSampleSize:" + reqWidth + "," + reqHeight + "; " + realWidth + "," + realHeight + "; " + inSampleSize);
        return inSampleSize;
    }

    /**
     * 计算出 MotionEvent 中两个点之间的距离
     *
     * @param event 事件
     * @return 间距
     */
    public static float getSpacing(MotionEvent event) {
        // Needs at least two pointers, since indices 0 and 1 are read. The result is the
        // straight-line distance between them.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);

    }

    /**
     * 计算 MotionEvent 中两个点之间的角度
     *
     * @param event 事件
     * @return 角度
     */
    public static float getDegree(MotionEvent event) {

        double delta_x = event.getX(0) - event.getX(1);
        double delta_y = event.getY(0) - event.getY(1);
        // atan2 gives the direction from the second pointer to the first, which falls between -180
        // and 180 after conversion to degrees.
        double radians = Math.atan2(delta_y, delta_x);

        return (float) Math.toDegrees(radians);
    }

    /**
     * 判断是否绘制背景
     *
     * @param subRect   当前文本框
     * @param extraRect 邻区文本框
     * @return 是否绘制背景
     */
    @Deprecated
    public static boolean isShouldDrawBackground(RectF subRect, RectF extraRect) {
        if (extraRect == null) return true;
        // Returns false only when the current box lies wholly left of and wholly above the
        // neighbour. The comparisons are strict, so boxes whose edges touch still draw.
        if (subRect.right < extraRect.left && subRect.bottom < extraRect.top) {
            return false;
        }
        return true;
    }

    /**
     * 获取View对应bitmap
     * 主要是用于截图
     */
    public static Bitmap getViewBitmap(View v) {
        try {
            // RGB_565 has no alpha, so the canvas is filled with a solid colour before the view is
            // drawn over it. A view with zero width or height makes createBitmap throw, and the
            // catch returns null.
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.parseColor("#F7F7F7"));

            v.draw(canvas);
            return bitmap;
        } catch (Exception e) {

            return null;
        }
    }

    /**
     * 信息合法性判断
     */
    public static boolean isTranslateInfoLegal(TranslateInfo translateInfo) {
        // Returns true only when the info and its listOcrContentInfo are both non-null and the
        // list has at least one entry.
        if (translateInfo == null || translateInfo.listOcrContentInfo == null || translateInfo.listOcrContentInfo.size() <= 0) {
            return false;
        }
        return true;
    }
}
