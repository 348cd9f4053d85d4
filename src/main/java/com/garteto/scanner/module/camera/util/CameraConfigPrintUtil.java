/*
 * Writes camera diagnostics to the root of external storage: a text file listing the available and
 * chosen picture and preview sizes, and full-quality JPEG copies of bitmaps. Both methods catch
 * any exception and return without reporting it.
 */
package com.garteto.scanner.module.camera.util;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class CameraConfigPrintUtil {

    public static void outputCurrentCameraConfig(List<Camera.Size> pictureSizes, Camera.Size mPictureSize,
                                                 List<Camera.Size> previewSizes, Camera.Size previewSize) {
        // The path is fixed, so each call overwrites the file from the call before.
        String path = Environment.getExternalStorageDirectory() + "/camera_config.txt";


        try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {

            StringBuilder sb = new StringBuilder();
            sb.append("picture size list:\n");
            for (Camera.Size s : pictureSizes) {
                sb.append(s.width).append("x").append(s.height).append("\n");
            }
            sb.append("set picture size:").append(mPictureSize.width).append("x").append(mPictureSize.height).append("\n\n");

            sb.append("preview size:\n");
            for (Camera.Size s : previewSizes) {
                sb.append(s.width).append("x").append(s.height).append("\n");
            }
            sb.append("set preview size:").append(previewSize.width).append("x").append(previewSize.height).append("\n\n");

            // The report is built fully in memory and then written with one call, using the
            // platform's default charset.
            fileOutputStream.write(sb.toString().getBytes());
            fileOutputStream.flush();

        } catch (Exception e) {
        }

    }

    public static void saveBitmapToFile(Bitmap bitmap) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + "/test");
            if (!dir.exists()) {
                dir.mkdirs();
            }


            // Each image is named by the current time in milliseconds, so calls in the same
            // millisecond write to the same file.
            File file = new File(dir, System.currentTimeMillis() + ".jpg");

            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }
        } catch (Exception e) {
        }
    }
}
