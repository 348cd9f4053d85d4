package com.garteto.wm_common.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件与目录操作
 */
public class FileUtils {

    /**
     * 文件名中不允许出现的字符
     */
    private static final String ILLEGAL_NAME_CHARS = "\\/:*?\"<>|";

    private FileUtils() {
    }

    /**
     * 路径中的文件名（含扩展名）
     */
    public static String getFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return filePath;
        }
        int lastSep = filePath.lastIndexOf(File.separator);
        return lastSep == -1 ? filePath : filePath.substring(lastSep + 1);
    }

    public static String getFileNameNoExtension(String filePath) {
        String fileName = getFileName(filePath);
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        int lastPoi = fileName.lastIndexOf('.');
        return lastPoi == -1 ? fileName : fileName.substring(0, lastPoi);
    }

    /**
     * 文件大小的可读文本，如 "1.25MB"
     */
    public static String getFileSize(File file) {
        long size = file != null && file.isFile() ? file.length() : 0;
        DecimalFormat format = new DecimalFormat("#.##");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 应用缓存目录：外部存储可用时用外部缓存目录
     */
    public static String getDiskCacheDir(Context context) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir.getPath();
    }

    /**
     * 名称不为空且不含非法字符
     */
    public static boolean isNameOk(String name) {
        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            if (ILLEGAL_NAME_CHARS.indexOf(name.charAt(i)) >= 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isFileExists(String filePath) {
        return !TextUtils.isEmpty(filePath) && isFileExists(new File(filePath));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean fileIsExists(String filePath) {
        return isFileExists(filePath);
    }

    public static boolean deleteFile(String filePath) {
        return !TextUtils.isEmpty(filePath) && deleteFile(new File(filePath));
    }

    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || (file.isFile() && file.delete()));
    }

    /**
     * 删除目录下的所有文件和子目录，保留目录本身
     */
    public static boolean deleteFilesInDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() ? !file.delete() : !deleteAllFiles(file)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 删除文件或整个目录
     */
    public static boolean deleteAllFiles(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteAllFiles(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean createFileCatalogue(String dirPath) {
        return createOrExistsDir(dirPath);
    }

    /**
     * 在目录下创建文件（已存在时先删除），返回文件路径
     */
    public static String createFile(String dirPath, String fileName) throws IOException {
        createOrExistsDir(dirPath);
        File file = new File(dirPath, fileName);
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
        return file.getAbsolutePath();
    }

    public static void writeFile(String filePath, byte[] data) throws IOException {
        FileOutputStream fos = new FileOutputStream(filePath);
        try {
            fos.write(data);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * 目录下名称以 suffix 结尾的文件，isRecursive 为 true 时包含子目录
     */
    public static List<File> listFilesInDirWithFilter(File dir, String suffix, boolean isRecursive) {
        if (dir == null || !dir.isDirectory()) {
            return null;
        }
        List<File> list = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().toLowerCase().endsWith(suffix.toLowerCase())) {
                    list.add(file);
                }
                if (isRecursive && file.isDirectory()) {
                    List<File> subList = listFilesInDirWithFilter(file, suffix, true);
                    if (subList != null) {
                        list.addAll(subList);
                    }
                }
            }
        }
        return list;
    }
}
