package com.garteto.wm_common.utils;

import com.garteto.wm_common.WMCommon;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 中的 JSON 配置
 */
public class LoadJsonFileUtils {

    private LoadJsonFileUtils() {
    }

    /**
     * 解析 assets 下的 JSON 文件，读取失败时为 null
     */
    public static <T> T load(String assetFileName, Class<T> clazz) {
        try {
            Reader reader = new InputStreamReader(WMCommon.getApp().getAssets().open(assetFileName), StandardCharsets.UTF_8);
            try {
                return new Gson().fromJson(reader, clazz);
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
