package com.garteto.wm_common.utils;

import android.content.res.Resources;

/**
 * 尺寸换算（系统屏幕密度）
 */
public class DimensionUtil {

    private DimensionUtil() {
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
