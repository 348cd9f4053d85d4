package com.garteto.ali_ocr_advanced.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Base64;

import com.garteto.wm_common.bean.WordBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared helpers of the OCR requests: image loading and encoding, box checks, the page's content
 * bounds and text size fitting.
 */
public class AliOcrAdvancedUtil {

    /**
     * Decodes the file, or null when it is missing or not an image.
     */
    public static Bitmap getDiskBitmap(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Decodes the file scaled down so that its longer side is at most maxSize. width and height
     * are the file's own size, read into options beforehand.
     */
    public static Bitmap compressImageSize(int width, int height, BitmapFactory.Options options, String path, int maxSize) {
        int sampleSize = 1;
        while (Math.max(width, height) / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap sampled = BitmapFactory.decodeFile(path, options);
        if (sampled == null) {
            return null;
        }
        float scale = 1f * maxSize / Math.max(sampled.getWidth(), sampled.getHeight());
        if (scale >= 1f) {
            return sampled;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(sampled, Math.round(sampled.getWidth() * scale), Math.round(sampled.getHeight() * scale), true);
        if (scaled != sampled) {
            sampled.recycle();
        }
        return scaled;
    }

    /**
     * The bitmap as Base64 JPEG text, the image form the OCR services take.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * True for a box of four corners (leftTop, rightTop, rightBottom, leftBottom) inside the
     * positive quadrant.
     */
    public static boolean checkPoints(List<Point> points) {
        if (points == null || points.size() < 4) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            Point point = points.get(i);
            if (point == null || point.x < 0 || point.y < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Widens the page's content bounds (minPoint, maxPoint) to take in the box.
     */
    public static void updateWordBeanPoints(WordBean wordBean, List<Point> points) {
        for (Point point : points) {
            if (wordBean.minPoint == null) {
                wordBean.minPoint = new Point(point.x, point.y);
                wordBean.maxPoint = new Point(point.x, point.y);
                continue;
            }
            wordBean.minPoint.x = Math.min(wordBean.minPoint.x, point.x);
            wordBean.minPoint.y = Math.min(wordBean.minPoint.y, point.y);
            wordBean.maxPoint.x = Math.max(wordBean.maxPoint.x, point.x);
            wordBean.maxPoint.y = Math.max(wordBean.maxPoint.y, point.y);
        }
    }

    /**
     * Completes a converted page: the page size from the bitmap when the answer gave none, empty
     * lists for missing parts and content bounds inside the page (the whole page when nothing was
     * placed).
     */
    public static void checkWordBean(WordBean wordBean, Bitmap bitmap, String imgPath) {
        if (bitmap != null && !bitmap.isRecycled()) {
            if (wordBean.oriBitmapWidth <= 0) {
                wordBean.oriBitmapWidth = bitmap.getWidth();
            }
            if (wordBean.oriBitmapHeight <= 0) {
                wordBean.oriBitmapHeight = bitmap.getHeight();
            }
        }
        if (wordBean.mTexts == null) {
            wordBean.mTexts = new ArrayList<>();
        }
        if (wordBean.mPictures == null) {
            wordBean.mPictures = new ArrayList<>();
        }
        if (wordBean.mTables == null) {
            wordBean.mTables = new ArrayList<>();
        }
        if (wordBean.minPoint == null || wordBean.maxPoint == null) {
            wordBean.minPoint = new Point(0, 0);
            wordBean.maxPoint = new Point(wordBean.oriBitmapWidth, wordBean.oriBitmapHeight);
        }
        wordBean.minPoint.x = Math.max(0, wordBean.minPoint.x);
        wordBean.minPoint.y = Math.max(0, wordBean.minPoint.y);
        wordBean.maxPoint.x = Math.min(wordBean.oriBitmapWidth, wordBean.maxPoint.x);
        wordBean.maxPoint.y = Math.min(wordBean.oriBitmapHeight, wordBean.maxPoint.y);
    }

    /**
     * The largest text size (at least 1) whose line height stays within textHeight and whose
     * text width stays within textWidth and maxWidth.
     */
    public static float getFitTextSize(int textHeight, int textWidth, int maxWidth, String text) {
        int width = Math.min(textWidth, maxWidth);
        Paint paint = new Paint();
        float size = Math.max(1, textHeight);
        paint.setTextSize(size);
        while (size > 1 && (paint.descent() - paint.ascent() > textHeight || paint.measureText(text) > width)) {
            size -= 1;
            paint.setTextSize(size);
        }
        return size;
    }

    /**
     * True when the text starts with a CJK ideograph.
     */
    public static boolean isChineseChar(String text) {
        return text != null && !text.isEmpty() && isChinese(text.codePointAt(0));
    }

    /**
     * True when the text holds at least one CJK ideograph.
     */
    public static boolean isContainsChineseChar(String text) {
        return text != null && text.codePoints().anyMatch(AliOcrAdvancedUtil::isChinese);
    }

    private static boolean isChinese(int codePoint) {
        return Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN;
    }
}
