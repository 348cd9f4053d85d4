/*
 * Describes one tool box row: an item type that selects the row layout, a title used by title
 * rows, and a list of tool cells used by content rows.
 */
package com.mellario.textscanner.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MultiToolsBean implements MultiItemEntity {
    /**
     * These values must match the types registered in ToolBoxListAdapter. TYPE_BOTTOM rows carry
     * no data.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_CONTENT = 2;
    public static final int TYPE_BOTTOM = 3;

    private int itemType;
    public String title;
    public List<MultiToolsContentBean> contentBean;

    /**
     * Each constructor leaves the fields it doesn't take as null.
     */
    public MultiToolsBean(int itemType) {
        this.itemType = itemType;
    }

    public MultiToolsBean(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public MultiToolsBean(int itemType, String title, List<MultiToolsContentBean> contentBean) {
        this.itemType = itemType;
        this.title = title;
        this.contentBean = contentBean;
    }

    public MultiToolsBean(int itemType, List<MultiToolsContentBean> contentBean) {
        this.itemType = itemType;
        this.contentBean = contentBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
