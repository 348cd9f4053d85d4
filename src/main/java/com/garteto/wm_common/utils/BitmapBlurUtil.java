package com.garteto.wm_common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * 扫描图片的滤镜（OpenCV 不可用时的 Java 实现）：锐化、白平衡、增亮、灰度、黑白
 */
public class BitmapBlurUtil {

    private static final BitmapBlurUtil INSTANCE = new BitmapBlurUtil();

    private BitmapBlurUtil() {
    }

    public static BitmapBlurUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 3x3 拉普拉斯锐化
     */
    public Bitmap shappenBitmap(Context context, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] src = new int[width * height];
        bitmap.getPixels(src, 0, width, 0, 0, width, height);
        int[] dst = new int[src.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                    dst[index] = src[index];
                    continue;
                }
                int c = src[index];
                int up = src[index - width];
                int down = src[index + width];
                int left = src[index - 1];
                int right = src[index + 1];
                int r = clamp(5 * ((c >> 16) & 0xff) - ((up >> 16) & 0xff) - ((down >> 16) & 0xff) - ((left >> 16) & 0xff) - ((right >> 16) & 0xff));
                int g = clamp(5 * ((c >> 8) & 0xff) - ((up >> 8) & 0xff) - ((down >> 8) & 0xff) - ((left >> 8) & 0xff) - ((right >> 8) & 0xff));
                int b = clamp(5 * (c & 0xff) - (up & 0xff) - (down & 0xff) - (left & 0xff) - (right & 0xff));
                dst[index] = (c & 0xff000000) | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(dst, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * 灰度世界白平衡：把三个通道的均值拉到同一水平
     */
    public Bitmap whiteBalance(Context context, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long sumR = 0, sumG = 0, sumB = 0;
        for (int p : pixels) {
            sumR += (p >> 16) & 0xff;
            sumG += (p >> 8) & 0xff;
            sumB += p & 0xff;
        }
        int n = Math.max(1, pixels.length);
        double avgR = Math.max(1, sumR / (double) n);
        double avgG = Math.max(1, sumG / (double) n);
        double avgB = Math.max(1, sumB / (double) n);
        double gray = (avgR + avgG + avgB) / 3;
        ColorMatrix matrix = new ColorMatrix(new float[]{
                (float) (gray / avgR), 0, 0, 0, 0,
                0, (float) (gray / avgG), 0, 0, 0,
                0, 0, (float) (gray / avgB), 0, 0,
                0, 0, 0, 1, 0});
        return applyColorMatrix(bitmap, matrix);
    }

    /**
     * 增亮并略增对比度
     */
    public Bitmap lightenUpBitmap(Bitmap bitmap) {
        return applyColorMatrix(bitmap, contrastMatrix(1.2f, 30));
    }

    /**
     * 灰度并增强对比度
     */
    public Bitmap blackWhiteBitmap(Bitmap bitmap) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        matrix.postConcat(contrastMatrix(1.4f, 10));
        return applyColorMatrix(bitmap, matrix);
    }

    /**
     * 黑白二值化：亮度低于阈值为黑，否则为白
     */
    public Bitmap blackBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long sum = 0;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int luma = (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
            pixels[i] = luma;
            sum += luma;
        }
        int threshold = (int) (sum / Math.max(1, pixels.length) * 0.85);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = pixels[i] < threshold ? 0xff000000 : 0xffffffff;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static ColorMatrix contrastMatrix(float contrast, float brightness) {
        float translate = (1 - contrast) * 128 + brightness;
        return new ColorMatrix(new float[]{
                contrast, 0, 0, 0, translate,
                0, contrast, 0, 0, translate,
                0, 0, contrast, 0, translate,
                0, 0, 0, 1, 0});
    }

    private static Bitmap applyColorMatrix(Bitmap bitmap, ColorMatrix matrix) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
