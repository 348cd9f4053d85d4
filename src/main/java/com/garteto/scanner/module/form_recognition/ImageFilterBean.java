/*
 * Holds one filter tile's state: the FilterEnum, a selection flag, needMicroAdjust and an optional
 * thumbnail bitmap. The static factories build the same eight filters in one fixed order.
 * resetChosenPosition marks exactly one of them selected by position, and the adapter reads these
 * fields when binding.
 */
package com.garteto.scanner.module.form_recognition;

import android.graphics.Bitmap;

import com.garteto.wm_common.helper.FilterEnum;

import java.util.ArrayList;
import java.util.List;

public class ImageFilterBean {

    private FilterEnum filter;
    private boolean isSelected;
    /**
     * Stays true unless the three-argument constructor or the setter changes it.
     */
    private boolean needMicroAdjust = true;
    /**
     * Null until setBitmap is called; the adapter hands it to Glide as is.
     */
    private Bitmap bitmap;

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
     *  备注收集到的图片滤镜
     */
    public static ArrayList<ImageFilterBean> collectFilters(boolean needMicroAdjust) {
        // NORMAL at index 1 is preselected. The order matches the index checks of the two-argument
        // overload, so index i here is the same filter as selected == i there.
        ArrayList<ImageFilterBean> beanList = new ArrayList<>();
        beanList.add(new ImageFilterBean(FilterEnum.SHADOW_REMOVAL, false, needMicroAdjust));
        beanList.add(new ImageFilterBean(FilterEnum.NORMAL, true, needMicroAdjust));
        beanList.add(new ImageFilterBean(FilterEnum.LIGHTER, false, needMicroAdjust));
        beanList.add(new ImageFilterBean(FilterEnum.SHARPEN, false, needMicroAdjust));
        beanList.add(new ImageFilterBean(FilterEnum.SHARPEN_ENHANCE, false, needMicroAdjust));
        beanList.add(new ImageFilterBean(FilterEnum.BLACK_WHITE, false, needMicroAdjust));
        beanList.add(new ImageFilterBean(FilterEnum.COLORFUL, false, needMicroAdjust));
        beanList.add(new ImageFilterBean(FilterEnum.GRAY, false, needMicroAdjust));
        return beanList;
    }

    /**
     * Each item is selected when its position equals selected; for example, selected 3 marks
     * SHARPEN. A value outside 0–7 leaves nothing selected. Positions 0–5 and 7 line up with the
     * ids in FilterViewModel.dispatchHandleFilterBitmap: shadow removal, unchanged, brighten,
     * sharpen, enhance, black-white, and gray at 7.
     */
    public static ArrayList<ImageFilterBean> collectFilters(boolean addAdjust, int selected) {
        ArrayList<ImageFilterBean> beanList = new ArrayList<>();
        beanList.add(new ImageFilterBean(FilterEnum.SHADOW_REMOVAL, 0 == selected, addAdjust));
        beanList.add(new ImageFilterBean(FilterEnum.NORMAL, 1 == selected, addAdjust));
        beanList.add(new ImageFilterBean(FilterEnum.LIGHTER, 2 == selected, addAdjust));
        beanList.add(new ImageFilterBean(FilterEnum.SHARPEN, 3 == selected, addAdjust));
        beanList.add(new ImageFilterBean(FilterEnum.SHARPEN_ENHANCE, 4 == selected, addAdjust));
        beanList.add(new ImageFilterBean(FilterEnum.BLACK_WHITE, 5 == selected, addAdjust));
        beanList.add(new ImageFilterBean(FilterEnum.COLORFUL, 6 == selected, addAdjust));
        beanList.add(new ImageFilterBean(FilterEnum.GRAY, 7 == selected, addAdjust));
        return beanList;
    }

    /**
     * 重置选中item
     */
    public static void resetChosenPosition(List<ImageFilterBean> list, int position) {
        // A null or empty list, or a position at or past the end, changes nothing. A negative
        // position passes the guard and deselects every item, because no index matches it.
        if (list == null || list.size() == 0 || position >= list.size())
            return;
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public FilterEnum getFilter() {
        return filter;
    }

    public boolean isNeedMicroAdjust() {
        return needMicroAdjust;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFilter(FilterEnum filter) {
        this.filter = filter;
    }

    public void setNeedMicroAdjust(boolean needMicroAdjust) {
        this.needMicroAdjust = needMicroAdjust;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
