package com.garteto.wm_common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.media.ExifInterface;
import android.util.Base64;
import android.util.Size;
import android.view.View;

import com.garteto.wm_common.WMCommon;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片解码、缩放、旋转、保存与 Base64 转换
 */
public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * 异步解码的回调
     */
    public interface OnDecodeBitmapListener {
        void onDecodeComplete(Bitmap bitmap);

        void onDecodeError(Throwable throwable);
    }

    //region 解码
    public static Bitmap getBitmap(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    /**
     * 按目标宽高采样解码，并按 EXIF 方向旋正
     */
    public static Bitmap decodeBitmapFromFilePath(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSizeV2(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return rotateBitmap(bitmap, getRotateDegree(filePath));
    }

    /**
     * 在线程池中按A4解码尺寸解码，结果通过回调返回
     */
    public static void decodeBitmapFromFilePath(String filePath, OnDecodeBitmapListener listener) {
        ThreadPoolManager.post(new DecodeBitmapFromFilePathRunnable(filePath, listener));
    }

    static void _lambda$decodeBitmapFromFilePath$0(String filePath, OnDecodeBitmapListener listener) {
        decodeAndNotify(filePath, com.garteto.wm_common.bean.PageSize.A4.decodeWidth,
                com.garteto.wm_common.bean.PageSize.A4.decodeHeight, listener);
    }

    /**
     * 在线程池中按目标宽高解码，结果通过回调返回
     */
    public static void decodeBitmapFromFilePath(final String filePath, final int reqWidth, final int reqHeight,
                                                final OnDecodeBitmapListener listener) {
        ThreadPoolManager.post(() -> decodeAndNotify(filePath, reqWidth, reqHeight, listener));
    }

    private static void decodeAndNotify(String filePath, int reqWidth, int reqHeight, OnDecodeBitmapListener listener) {
        try {
            Bitmap bitmap = decodeBitmapFromFilePath(filePath, reqWidth, reqHeight);
            if (listener != null) {
                listener.onDecodeComplete(bitmap);
            }
        } catch (Throwable throwable) {
            if (listener != null) {
                listener.onDecodeError(throwable);
            }
        }
    }

    /**
     * 原尺寸解码，按 EXIF 方向旋正
     */
    public static Bitmap getBitmapFromFilePath(String filePath) {
        return rotateBitmap(BitmapFactory.decodeFile(filePath), getRotateDegree(filePath));
    }

    public static Bitmap getBitmapFromFilePath(String filePath, int maxWidth, int maxHeight) {
        return getBitmapFromFilePath(filePath, true, maxWidth, maxHeight);
    }

    /**
     * 采样解码后缩放到不超过目标宽高；rotate 为 true 时按 EXIF 方向旋正
     */
    public static Bitmap getBitmapFromFilePath(String filePath, boolean rotate, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSizeV2(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return null;
        }
        if (rotate) {
            bitmap = rotateBitmap(bitmap, getRotateDegree(filePath));
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale >= 1f) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * 缩小解码后保存到缓存目录，返回新文件路径
     */
    public static String decodeBitmapFromFilePathToPath(String filePath, int maxWidth, int maxHeight) {
        Bitmap bitmap = getBitmapFromFilePath(filePath, maxWidth, maxHeight);
        if (bitmap == null) {
            return filePath;
        }
        File file = new File(WMCommon.getApp().getCacheDir(), System.currentTimeMillis() + ".jpg");
        String path = saveBitmap(bitmap, file) ? file.getAbsolutePath() : filePath;
        bitmap.recycle();
        return path;
    }

    /**
     * 缩小解码后保存到目标路径
     */
    public static void resize(String srcPath, String dstPath, int maxWidth, int maxHeight) {
        Bitmap bitmap = getBitmapFromFilePath(srcPath, maxWidth, maxHeight);
        if (bitmap != null) {
            saveBitmap(bitmap, new File(dstPath));
            bitmap.recycle();
        }
    }

    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
    //endregion

    //region 尺寸
    /**
     * 最大的2的幂采样率，使解码后的宽高都不小于目标宽高
     */
    public static int calculateInSampleSizeV2(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * 图片宽或高超过限制
     */
    public static boolean isThanWH(String filePath, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options.outWidth > maxWidth || options.outHeight > maxHeight;
    }

    /**
     * 按比例缩放到不超过限制后的尺寸（含EXIF旋转后的宽高）
     */
    public static Size getScaledSize(String filePath, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int degree = getRotateDegree(filePath);
        if (degree == 90 || degree == 270) {
            int tmp = width;
            width = height;
            height = tmp;
        }
        if (width <= 0 || height <= 0) {
            return new Size(0, 0);
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        return new Size(Math.round(width * scale), Math.round(height * scale));
    }

    public static Bitmap getZoomImage(Bitmap bitmap, int newWidth, int newHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    //endregion

    //region 旋转
    public static int getRotateDegree(String filePath) {
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
    //endregion

    //region 保存与转换
    public static Bitmap view2Bitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存到应用缓存目录（不进相册），返回文件路径
     */
    public static String saveNoToPhotoNo(Bitmap bitmap) {
        File dir = new File(WMCommon.getApp().getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        return saveBitmap(bitmap, file) ? file.getAbsolutePath() : null;
    }

    public static String getBase64(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }

    public static String getBase64(File file) {
        try {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static void recycleBitmap(Bitmap... bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    private static boolean saveBitmap(Bitmap bitmap, File file) {
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            return false;
        }
    }
    //endregion
}
