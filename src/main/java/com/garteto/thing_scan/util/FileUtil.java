/*
 * Loads a whole file into memory, either as text decoded with the platform default charset or as
 * raw bytes. Both methods first check that the path exists and throw FileNotFoundException
 * otherwise. Both then read in fixed-size chunks into a ByteArrayOutputStream presized to the file
 * length.
 */
package com.garteto.thing_scan.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtil {

    /**
     * 读文件
     */
    public static String readFileAsString(String filePath) throws IOException {
        File file = new File(filePath);
        if (!file.exists()) {
            throw new FileNotFoundException(filePath);
        }
        // The 1 GiB cap (1073741824 bytes) keeps the length within int range for the casts that
        // size the buffers below.
        if (file.length() > 1024 * 1024 * 1024L) {
            throw new IOException("File is too large");
        }
        StringBuilder fileData = new StringBuilder((int) file.length());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream((int) file.length());
        FileInputStream stream = new FileInputStream(filePath);
        byte[] buf = new byte[10240];
        int numRead = 0;
        // The loop ends when read returns -1 at end of file.
        while ((numRead = stream.read(buf)) > 0) {
            // Chunks are collected and decoded together with the platform default charset.
            bytes.write(buf, 0, numRead);
        }
        stream.close();
        fileData.append(new String(bytes.toByteArray()));
        return fileData.toString();
    }

    /**
     * 从用户给定的路径加载实例文件。
     *
     * @param filePath 文件路径
     * @return 二进制文件数据，可直接传入 API 使用
     * @throws IOException 文件未找到或者文件读入失败时抛出此异常
     */
    public static byte[] readFileByBytes(String filePath) throws IOException {
        File file = new File(filePath);
        if (!file.exists()) {
            throw new FileNotFoundException(filePath);
        }
        ByteArrayOutputStream ous = new ByteArrayOutputStream((int) file.length());
        BufferedInputStream ios = null;
        try {
            byte[] buffer = new byte[1024];
            ios = new BufferedInputStream(new FileInputStream(file));
            int read = 0;
            while ((read = ios.read(buffer, 0, 1024)) != -1) {
                ous.write(buffer, 0, read);
            }
        } finally {
            try {
                if (ios != null) {
                    ios.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            ous.close();
        }
        return ous.toByteArray();
    }
}
