/*
 * Builds the single shared image location, pic.jpg under the external storage root, used by the
 * recognition screens.
 */
package com.baidu.ocr.demo;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件保存处理类
 *
 */
public class FileUtil {

    /**
     * 保存拍照界面cropView扫描的图片
     */
    public static File getSaveFile(Context context) {
        return new File(Environment.getExternalStorageDirectory(), "/pic.jpg");
    }
}
