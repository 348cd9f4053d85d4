package com.garteto.wm_common.utils;

import android.content.Context;
import android.os.Environment;

import com.garteto.wm_common.WMCommon;

import java.io.File;

/**
 * Helpers that build and create the app's picture save file and stitch directory
 * on internal and external storage.
 */
public class FilePathUtil {

    public static File getSaveFile(Context context) {
        //内部存储文件夹
        File dir_PHONE = new File(WMCommon.getApp().getFilesDir(), "/mirolix");
        //外部存储文件夹
        File dir_SDCRAD = new File(Environment.getExternalStorageDirectory(), "/mirolix");
        // 外部文件夹不存在且无法创建时，改为准备内部文件夹
        if (!dir_SDCRAD.exists()) {
            if (!dir_SDCRAD.mkdirs()) {
                if (!dir_PHONE.exists()) {
                    dir_PHONE.mkdirs();
                }
            }
        }
        // 唯一的文件，始终位于外部存储
        return new File(Environment.getExternalStorageDirectory(), "/mirolix/pic.jpg");
    }


    /**
     * 获取拼接imagepath
     */
    public static File getStitchDir(Context context) {
        // Builds "/mirolix/stitch"; File resolves the leading separator under the parent directory.
        StringBuilder sb = new StringBuilder();
        sb.append(File.separator);
        sb.append("mirolix");
        sb.append(File.separator);
        sb.append("stitch");
        String dir = sb.toString();

        File dir_PHONE = new File(WMCommon.getApp().getFilesDir(), dir);
        File dir_SDCRAD = new File(Environment.getExternalStorageDirectory(), dir);
        File file;
        // 优先使用外部存储，无法创建时回退到内部存储
        if (dir_SDCRAD.exists() || dir_SDCRAD.mkdirs()) {
            file = dir_SDCRAD;
        } else {
            // The internal path is returned even if mkdirs fails, so callers cannot assume the
            // directory exists.
            if (!dir_PHONE.exists()) {
                dir_PHONE.mkdirs();
            }
            file = dir_PHONE;
        }
        return file;
    }

}
