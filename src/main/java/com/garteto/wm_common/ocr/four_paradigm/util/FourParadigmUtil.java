/*
 * Turns images into Base64 strings. In the three-argument variant, a bitmap is JPEG-encoded and
 * re-encoded at falling quality until the Base64 text fits a byte limit or quality reaches a
 * floor. The convenience overloads feed that variant quality 100 and `MAX_BYTE`. A separate method
 * encodes a file's raw bytes without decoding them as an image.
 */
package com.garteto.wm_common.ocr.four_paradigm.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import com.garteto.wm_common.utils.BitmapUtil;
import com.obmeren.lib_base.log.L;
import com.obmeren.lib_base.util.TrackExceptionUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.Locale;

/**
 * 工具类
 */
public class FourParadigmUtil {
    /**
     * Equals 6,291,456 and is compared against the length of the Base64 text, not the JPEG bytes,
     * so the JPEG itself must stay near three quarters of it.
     */
    private static final int MAX_BYTE = 6 * 1024 * 1024; //6MB

    /**
     * bitmap转化为base64字符串，按比例压缩图片
     *
     * @param bitmap  原图
     * @param quality 百分比压缩率：1~100
     * @return base64字符串
     */
    public static String bitmap2StrByBase64Proportion(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        byte[] bytes = baos.toByteArray();
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    /**
     * bitmap转化为base64字符串
     *
     * @param bitmap   原图
     * @param quality  百分比压缩率：1~100
     * @param maxBytes base64最大长度
     * @return base64字符串
     */
    public static String bitmap2StrByBase64Proportion(Bitmap bitmap, int quality, int maxBytes) {
        L.e("Bitmap2StrByBase64Proportion", "Bitmap2StrByBase64Proportion quality:" + quality + ", maxByte:" + maxBytes);
        // A missing bitmap or one with no width or height yields an empty string instead of an
        // exception.
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return "";
        }
        // 传入的原始压缩率
        final int originQuality = quality;
        // Out-of-range quality becomes 100, while `originQuality` keeps the caller's raw value for
        // the checks below.
        if (quality <= 0 || quality > 100) {
            quality = 100;
        }
        String base64 = "";
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            byte[] bytes = baos.toByteArray();
            base64 = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
            L.e("Bitmap2StrByBase64Proportion", "Bitmap2StrByBase64Proportion init:" + base64.getBytes().length + ", " + quality);
            // 计算因为转为byte数组后膨胀的大小
            if (originQuality == 100 && base64.getBytes().length > (maxBytes * 2)) {
                quality -= 10;
            }
        } catch (Exception e) {
            return "";
        }

        try {
            // Each pass multiplies quality by 0.9 and truncates. From 100 the sequence is 90, 81,
            // 72, 64, 57, 51, 45, 40, 36, 32, 28, 25, and the loop stops at 25 even if the text is
            // still over the limit. The returned string can therefore exceed `maxBytes`.
            while (base64.getBytes().length >= maxBytes && quality > 25) {
                // Reports the oversize on the first pass while quality still equals the caller's
                // value, with the limit and the current size formatted like 8.3MB.
                if (quality == originQuality) {
                    TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.bitmap_base64_size,
                            maxBytes + "",
                            String.format(Locale.getDefault(), "%.1fMB", base64.getBytes().length / 1024f / 1024f));
                }
                //每次按10%的比率压缩品质
                quality = (int) (quality * 0.9F);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                byte[] bytes = baos.toByteArray();
                base64 = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
                L.e("Bitmap2StrByBase64Proportion", "Bitmap2StrByBase64Proportion cur:" + base64.getBytes().length + ", " + quality);
            }
        } catch (Exception ignored) {
        }
        return base64;
    }

    /**
     * 获取bitmap的base64字符串
     */
    public static String getImageBase64Data(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        return bitmap2StrByBase64Proportion(bitmap, 100, MAX_BYTE);
    }

    public static String getImageBase64Data(String path) {
        // Returns an empty string when BitmapUtil yields no bitmap for the path.
        Bitmap bitmap = BitmapUtil.getBitmapFromFilePath(path, 1920, 1920);
        if (bitmap != null) {
            return bitmap2StrByBase64Proportion(bitmap, 100, MAX_BYTE);
        }
        return "";
    }

    /**
     * 获取文件的base64字符串
     */
    public static String getImageFileBase64Data(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Encodes the file bytes as they are with `Base64.DEFAULT`, which, unlike the `NO_WRAP`
        // calls above, inserts line breaks. An empty path or any read error gives an empty string.
        try (FileInputStream inputFile = new FileInputStream(path)) {
            byte[] buffer = new byte[inputFile.available()];
            inputFile.read(buffer);
            return Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception ignored) {
            return "";
        }
    }

    public static void printLongString(String content) {
    }
}
