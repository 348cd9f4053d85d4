/*
 * Lists the conversion modes, each with a display title and a visibility flag, and builds the
 * title list offered for selection. Only HAND_WRITING_FORM is hidden, so asItems returns six of
 * the seven titles.
 */
package com.garteto.wm_common.constants;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description : PdfToWorld 转换模式  Enum
 */
public enum P2WSelectMode {
    ORI("原图"),
    HAND_WRITING("手写"),
    GENERAL("通用"),
    FILE_CONTRACT("文件/合同"),
    PAPER_EXERCISE("试卷/习题"),
    VERTICAL_WORDS("竖排字"),
    HAND_WRITING_FORM("手写表格", false);
    /**
     * 标题
     */
    public String title;
    /**
     * 是否可见，可见时才列入 asItems 返回的列表
     */
    public boolean visible;

    P2WSelectMode(String title) {
        this.title = title;
        this.visible = true;
    }

    P2WSelectMode(String title, boolean visible) {
        this.title = title;
        this.visible = visible;
    }

    /**
     * Titles come out in declaration order. List position i matches ordinal i only while hidden
     * modes stay after every visible one.
     */
    public static List<String> asItems() {
        List<String> items = new ArrayList<>();

        for (P2WSelectMode mode : P2WSelectMode.values()) {
            if (mode.visible) {
                items.add(mode.title);
            }
        }

        return items;
    }
}
