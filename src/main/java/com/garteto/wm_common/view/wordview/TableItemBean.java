package com.garteto.wm_common.view.wordview;

/**
 * 表格单元格：文字、字号（dp）、是否选中，以及在 WordBean 中的位置
 */
public class TableItemBean {
    public String content;
    public boolean isSelected;
    public float textSize;
    public int tableIndex;
    public int rowIndex;
    public int cellIndex;
}
