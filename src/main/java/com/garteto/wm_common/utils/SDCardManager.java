package com.garteto.wm_common.utils;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储上的应用目录（mirolix），取用时创建
 */
public class SDCardManager {

    private static final SDCardManager INSTANCE = new SDCardManager();

    private SDCardManager() {
    }

    public static SDCardManager getInstance() {
        return INSTANCE;
    }

    public String getPathRoot() {
        return dir(Environment.getExternalStorageDirectory() + File.separator + "mirolix");
    }

    /**
     * 多图处理结果目录
     */
    public String getPathImagesMulti() {
        return dir(getPathRoot() + File.separator + "images_multi");
    }

    /**
     * 签名图片目录
     */
    public String getPathImagesSign() {
        return dir(getPathRoot() + File.separator + "images_sign");
    }

    private static String dir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }
}
