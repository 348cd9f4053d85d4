package com.garteto.wm_common.utils;

/**
 * 拍照页底部模式指示器的共享状态：当前选中项与滚动偏移
 */
public class BottomViewUtils {

    /**
     * 指示器项的偏移宽度，0 表示尚未计算
     */
    public static int offsetWidth = 0;

    private static int currentSelectedIndex = 0;

    private BottomViewUtils() {
    }

    public static int getCurrentSelectedIndex() {
        return currentSelectedIndex;
    }

    public static void setSelectedIndex(int index) {
        currentSelectedIndex = index;
    }
}
