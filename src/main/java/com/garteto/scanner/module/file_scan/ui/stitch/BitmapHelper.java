/*
 * Decodes images from a byte array, a file path or a resource in two passes. A bounds-only pass
 * fills the options with the source size. calculateInSampleSize turns that size and the requested
 * size into a power-of-two sample factor. A second pass then decodes the scaled-down bitmap with
 * that factor.
 */
package com.garteto.scanner.module.file_scan.ui.stitch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapHelper {
    /**
     * 计算inSampleSize，用于压缩图片
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {

        // 源图片的宽度
        int width = options.outWidth;
        int height = options.outHeight;

        // Stays 1, meaning full size, when the source already fits within the requested width and
        // height.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {

            // Halving first means the factor only doubles while half the sampled size still
            // reaches the request. For 4000x3000 with a 1000x800 request, the halves are 2000 and
            // 1500. At 1 both reach the request, so the factor becomes 2; at 2 the height gives
            // 750, below 800, so 2 is returned.
            int widthRadio = Math.round(width / 2);
            int heightRadio = Math.round(height / 2);

            while (heightRadio / inSampleSize >= reqHeight && widthRadio / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        return inSampleSize;
    }

    public static Bitmap decodeBitmapFromData(byte[] data, int reqWidth,
                                              int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag the first decode only reads the dimensions into options and returns no
        // bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static Bitmap decodeBitmapFromFilePath(String imagepath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel with no alpha channel, half the memory of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(imagepath, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        bmp = BitmapFactory.decodeFile(imagepath, options);
        return bmp;
    }

    public static Bitmap decodeBitmapFromRes(Resources res, int resId, int reqWidth, int reqHeight) {

        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
