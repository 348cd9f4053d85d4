package com.garteto.scanner.baidu_ocr.utils;

import android.media.ExifInterface;

public class ExifUtil {

    /**
     * Rotation in degrees for an EXIF orientation; flips and unknown values give 0.
     */
    public static int exifToDegrees(int exifOrientation) {
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
