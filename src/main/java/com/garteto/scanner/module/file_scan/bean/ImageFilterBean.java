/*
 * Holds one filter choice for the file-scan image editor: a FilterEnum, an optional Bitmap,
 * whether it is the selected entry and whether it allows micro adjustment. The static
 * collectFilters methods build the fixed list of eight filters in one set order, with one entry
 * marked selected. resetChosenPosition then moves the selection within such a list by flipping
 * each bean's isSelected flag. The index used by both methods is the list position, so it only
 * matches a FilterEnum while the list keeps the order built here.
 */
package com.garteto.scanner.module.file_scan.bean;

import android.graphics.Bitmap;

import com.garteto.wm_common.helper.FilterEnum;

import java.util.ArrayList;
import java.util.List;

public class ImageFilterBean {

    private Bitmap bitmap;
    private FilterEnum filter;//滤镜
    private boolean isSelected;//是否已经选择
    /**
     * Defaults to true, so beans built with the two-argument constructor allow micro adjustment.
     */
    private boolean needMicroAdjust = true;//是否有需要微调

    public ImageFilterBean(FilterEnum filter, boolean isSelected) {
        this.filter = filter;
        this.isSelected = isSelected;
    }

    public ImageFilterBean(FilterEnum filter, boolean isSelected, boolean needMicroAdjust) {
        this.filter = filter;
        this.isSelected = isSelected;
        this.needMicroAdjust = needMicroAdjust;
    }

    /**
     * NORMAL, at position 1, is the only entry pre-selected. The same needMicroAdjust value is
     * copied into all eight beans.
     */
    public static ArrayList<ImageFilterBean> collectFilters(boolean needMicroAdjust) {
        ArrayList<ImageFilterBean> filters = new ArrayList<>();
        filters.add(new ImageFilterBean(FilterEnum.SHADOW_REMOVAL, false, needMicroAdjust));
        filters.add(new ImageFilterBean(FilterEnum.NORMAL, true, needMicroAdjust));
        filters.add(new ImageFilterBean(FilterEnum.LIGHTER, false, needMicroAdjust));
        filters.add(new ImageFilterBean(FilterEnum.SHARPEN, false, needMicroAdjust));
        filters.add(new ImageFilterBean(FilterEnum.SHARPEN_ENHANCE, false, needMicroAdjust));
        filters.add(new ImageFilterBean(FilterEnum.BLACK_WHITE, false, needMicroAdjust));
        filters.add(new ImageFilterBean(FilterEnum.COLORFUL, false, needMicroAdjust));
        filters.add(new ImageFilterBean(FilterEnum.GRAY, false, needMicroAdjust));
        return filters;
    }

    /**
     * Selects the entry whose position equals index, using the same order as the other overload.
     * For example, index 2 selects LIGHTER. An index outside 0..7 leaves every entry unselected.
     */
    public static ArrayList<ImageFilterBean> collectFilters(boolean needMicroAdjust, int index) {
        ArrayList<ImageFilterBean> filters = new ArrayList<>();
        filters.add(new ImageFilterBean(FilterEnum.SHADOW_REMOVAL, index == 0, needMicroAdjust));
        filters.add(new ImageFilterBean(FilterEnum.NORMAL, index == 1, needMicroAdjust));
        filters.add(new ImageFilterBean(FilterEnum.LIGHTER, index == 2, needMicroAdjust));
        filters.add(new ImageFilterBean(FilterEnum.SHARPEN, index == 3, needMicroAdjust));
        filters.add(new ImageFilterBean(FilterEnum.SHARPEN_ENHANCE, index == 4, needMicroAdjust));
        filters.add(new ImageFilterBean(FilterEnum.BLACK_WHITE, index == 5, needMicroAdjust));
        filters.add(new ImageFilterBean(FilterEnum.COLORFUL, index == 6, needMicroAdjust));
        filters.add(new ImageFilterBean(FilterEnum.GRAY, index == 7, needMicroAdjust));
        return filters;
    }

    /**
     * Marks only the bean at position as selected and clears all the others. A null or empty list,
     * or a position at or past the end, returns with the list unchanged. A negative position
     * matches no index, so it clears every selection.
     */
    public static void resetChosenPosition(List<ImageFilterBean> filters, int position) {
        if (filters == null || filters.size() == 0) return;
        if (position >= filters.size()) return;
        for (int i = 0; i < filters.size(); i++) {
            ImageFilterBean bean = filters.get(i);
            if (i == position) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public FilterEnum getFilter() {
        return filter;
    }

    public void setFilter(FilterEnum filter) {
        this.filter = filter;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isNeedMicroAdjust() {
        return needMicroAdjust;
    }

    public void setNeedMicroAdjust(boolean needMicroAdjust) {
        this.needMicroAdjust = needMicroAdjust;
    }

}
