/*
 * Copies an existing image file into the shared Pictures collection. It makes sure the public
 * Pictures directory exists, picks a file name, and inserts a JPEG row into MediaStore's external
 * images table. It then streams the source file's bytes into that row through the ContentResolver.
 * If copying throws, the inserted row is deleted again, so no empty entry is left behind.
 */
package com.garteto.scanner.module.pdf_toolbox.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.garteto.wm_common.WMCommon;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class GalleryHelper {

    /**
     * 将图片写入相册
     * @param filePath 文件地址
     * @param fileName 文件名称
     */
    public static String saveToGallery(final String filePath, String fileName) {
        // The directory is created when missing, but nothing is written to it directly; its path
        // only builds the DATA column value below.
        File dcimFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (dcimFile != null && !dcimFile.exists()) {
            dcimFile.mkdirs();
        }

        // A null or empty name falls back to a DateHelper string followed by .jpg.
        if (TextUtils.isEmpty(fileName)) {
            fileName = DateHelper.getTodayUniqueString() + ".jpg";
        }

        File file = new File(dcimFile, fileName);
        ContentResolver contentResolver = WMCommon.getApp().getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
        // When the insert yields no Uri, nothing is copied.
        Uri insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (insertUri != null) {
            FileInputStream fileInputStream = null;
            // try-with-resources closes the output stream, while the input stream is opened inside
            // the block and so is closed separately in finally.
            try (OutputStream outputStream = contentResolver.openOutputStream(insertUri)) {
                if (outputStream == null) {
                    return null;
                }
                fileInputStream = new FileInputStream(filePath);
                byte[] readBuffer = new byte[1024];
                int readLength;
                while ((readLength = fileInputStream.read(readBuffer)) != -1) {
                    outputStream.write(readBuffer, 0, readLength);
                }
                outputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
                contentResolver.delete(insertUri, null, null);
                return null;
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }
}
