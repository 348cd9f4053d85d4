package com.garteto.wm_common.utils;

import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import com.garteto.wm_common.WMCommon;

/**
 * 应用资源读取
 */
public class ResourceUtils {

    private ResourceUtils() {
    }

    public static Resources getResources() {
        return WMCommon.getApp().getResources();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(WMCommon.getApp(), colorRes);
    }

    public static String getString(int stringRes) {
        return getResources().getString(stringRes);
    }

    /**
     * 按名称查找 drawable 资源id，找不到为0
     */
    public static int getDrawableResource(String name) {
        return getResources().getIdentifier(name, "drawable", WMCommon.getApp().getPackageName());
    }
}
