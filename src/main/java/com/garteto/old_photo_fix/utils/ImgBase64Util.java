/*
 * Converts between image files and Base64 text. base64ToFile decodes a string and writes the bytes
 * to the given file, reporting success as a boolean. imageToBase64 reads the file at a path and
 * returns its Base64 encoding, or null.
 */
package com.garteto.old_photo_fix.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片-base64转换类
 */
public class ImgBase64Util {

    /**
     * 把base64字符转成File图片
     * @param base64
     * @param file
     */
    public static boolean base64ToFile(String base64,File file){
        byte[] buff = Base64.decode(base64, Base64.NO_WRAP);

        for (int i = 0; i < buff.length; ++i) {
            if (buff[i] < 0) {//调整异常数据
                buff[i] += 256;
            }
        }

        // try-with-resources closes the stream even when the write fails. Any IOException is
        // printed and turned into a false result, so the caller never sees an exception.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(buff);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 把image转成base64,返回base64的字符串
     * @param path
     * @return
     */
    public static String imageToBase64(String path) {
        // A null or empty path returns null without touching the file system. Open or read
        // failures also leave base64 null.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        String base64 = null;
        InputStream is = null;
        try {
            is = new FileInputStream(path);
            byte[] bytes = new byte[is.available()];
            is.read(bytes);
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

}
