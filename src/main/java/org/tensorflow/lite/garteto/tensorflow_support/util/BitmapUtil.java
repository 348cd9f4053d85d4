/*
 * Loads an image file as a Bitmap that is downsampled toward a 1920 by 1080 bound and turned
 * upright by its EXIF orientation. getBitmapFromImagePath first reads only the image bounds and
 * passes them to calculateInSampleSize to pick a power-of-two factor. It then decodes the pixels
 * and rotates them by the angle from getRotateDegree. Decode failures, including running out of
 * memory, are sent to the tracker and yield null.
 */
package org.tensorflow.lite.garteto.tensorflow_support.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.garteto.wm_common.tracker.TrackHelper;
import com.obmeren.lib_base.log.L;

import java.io.File;

public class BitmapUtil {

    /**
     * Returns 1, with a log, for missing options, unknown bounds or non-positive targets.
     * Otherwise it pairs the image's longer side with the larger requested size and its shorter
     * side with the smaller one, whatever the orientation.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        if(options == null || options.outWidth <= 0 || options.outHeight <= 0 || reqWidth <= 0 || reqHeight <= 0)
        {
            L.e("calculate sample exception!!!");
            return 1;
        }
        int reqWidth1 = reqWidth;
        int outHeight;
        int outWidth;
        int inSampleSize = 1;
        boolean isPortraitReq = reqWidth1 <= reqHeight;
        // This swap makes outWidth the image's long side whenever the request is landscape or the
        // image is portrait, so each side meets its matching target.
        boolean isPortraitImg = (isPortraitReq && options.outWidth > options.outHeight) || (!isPortraitReq && options.outWidth < options.outHeight);
        if (isPortraitImg) {
            outHeight = options.outHeight;
            outWidth = options.outWidth;
        } else {
            outHeight = options.outWidth;
            outWidth = options.outHeight;
        }
        // Images already within both targets keep a factor of 1.
        if (outWidth > reqHeight || outHeight > reqWidth1) {
            final int halfHeight = outWidth / 2;
            final int halfWidth = outHeight / 2;
            // A doubling is taken only if both sides, divided by the new factor, still exceed
            // their targets. Example: a 4000x3000 image against 1920x1080 gives halves 2000 and
            // 1500. At factor 1 both exceed their targets, so the factor becomes 2. At factor 2,
            // 1500/2 = 750 is not above 1080, so the result is 2.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth1) {
                inSampleSize *= 2;
            }
        }
        L.d("Tag", "calculateInSampleSizeV2:" + reqWidth + "," + reqHeight + "; " + outHeight + "," + outWidth + "; " + inSampleSize);
        return inSampleSize;
    }

    /**
     * Returns null for an empty path, a missing file, a directory, or any failure while decoding
     * or rotating.
     */
    public static Bitmap getBitmapFromImagePath(String imagePath) {

        if(TextUtils.isEmpty(imagePath)) {
            return null;
        }
        File file = new File(imagePath);
        if(!file.exists() || !file.isFile()) {
            return null;
        }
        Bitmap sourceBitmap = null;
        try {
            int degree = getRotateDegree(imagePath);
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // The bounds-only pass fills outWidth and outHeight without allocating pixels, and the
            // sample size depends on those values.
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(imagePath, options);
            // 宽大的图片才进行缩放操作
            options.inSampleSize = BitmapUtil.calculateInSampleSize(options, 1920, 1080);
            options.inJustDecodeBounds = false;
            sourceBitmap = BitmapFactory.decodeFile(imagePath, options);

            // Unrotated images are returned as decoded, with no extra copy.
            if (degree%360 == 0) {
                return sourceBitmap;
            } else {
                Bitmap newBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, false);
                // createBitmap may return the same instance. The source is recycled only when a
                // distinct rotated copy exists, so the returned bitmap is never recycled.
                if(!sourceBitmap.equals(newBitmap) && !sourceBitmap.isRecycled()) {
                    sourceBitmap.recycle();
                    sourceBitmap = null;
                }
                return newBitmap;
            }
        } catch (OutOfMemoryError | Exception e) {
            TrackHelper.track("model_speculation_error", e.getMessage());
            return null;
        }
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees. Any other tag value, including
     * mirrored orientations, gives 0, and so does a file whose EXIF data cannot be read.
     */
    public static int getRotateDegree(String filePath) {
        ExifInterface exifInterface = null;
        int type = 0;
        try {
            exifInterface = new ExifInterface(filePath);
            type = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            return 0;
        }
        int degree = 0;
        switch (type) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
        }
        return degree;
    }
}
