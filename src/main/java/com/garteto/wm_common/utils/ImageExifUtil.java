package com.garteto.wm_common.utils;

import android.graphics.BitmapFactory;
import android.support.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * JPEG 的 EXIF 方向与采样率
 */
public class ImageExifUtil {

    private ImageExifUtil() {
    }

    /**
     * JPEG 数据的旋转角度（0/90/180/270）
     */
    public static int getOrientation(byte[] jpeg) {
        try {
            ExifInterface exif = new ExifInterface(new ByteArrayInputStream(jpeg));
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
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

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        return BitmapUtil.calculateInSampleSizeV2(options, reqWidth, reqHeight);
    }
}
