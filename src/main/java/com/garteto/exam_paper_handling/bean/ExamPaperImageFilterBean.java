/*
 * Describes one entry in the filter bar of the exam paper image list: a filter type, whether it is
 * the selected entry, whether micro-adjustment applies, and an optional bitmap. The two static
 * collectFilters factories build the same eight filters in one fixed order. resetChosenPosition
 * later moves the selection inside such a list by index, so callers rely on positions matching
 * that order.
 */
package com.garteto.exam_paper_handling.bean;

import android.graphics.Bitmap;

import com.garteto.wm_common.helper.FilterEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 试卷图片列表中的操作栏数据实体类
 */
public class ExamPaperImageFilterBean {
    /** 滤镜类型 */
    private FilterEnum filter;
    /** 是否被选中 */
    private boolean isSelected;
    /** 是否需要微调 */
    private boolean needMicroAdjust = true;
    /**
     * Neither constructor sets it, so it stays null until setBitmap is called.
     */
    private Bitmap bitmap;

    /**
     * Leaves needMicroAdjust at its field default of true.
     */
    public ExamPaperImageFilterBean(FilterEnum filter, boolean isSelected) {
        this.filter = filter;
        this.isSelected = isSelected;
    }

    public ExamPaperImageFilterBean(FilterEnum filter, boolean isSelected, boolean needMicroAdjust) {
        this.filter = filter;
        this.isSelected = isSelected;
        this.needMicroAdjust = needMicroAdjust;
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

    /**
     * Description: 获取默认操作数据列表
     * @return 默认操作数据列表
     */
    public static ArrayList<ExamPaperImageFilterBean> collectFilters(boolean needMicroAdjust) {
        // Builds a fresh list on each call with NORMAL at index 1 as the only selected entry, and
        // gives every entry the same needMicroAdjust value.
        ArrayList<ExamPaperImageFilterBean> imageActionBeans = new ArrayList<>();
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.SHADOW_REMOVAL, false, needMicroAdjust));
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.NORMAL, true, needMicroAdjust));
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.LIGHTER, false, needMicroAdjust));
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.SHARPEN, false, needMicroAdjust));
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.SHARPEN_ENHANCE, false, needMicroAdjust));
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.BLACK_WHITE, false, needMicroAdjust));
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.COLORFUL, false, needMicroAdjust));
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.GRAY, false, needMicroAdjust));
        return imageActionBeans;
    }

    /**
     * Same eight filters in the same order, but the entry whose index equals chosenPosition is the
     * selected one. For example, 5 selects BLACK_WHITE, while any value outside 0 to 7 leaves no
     * entry selected.
     */
    public static ArrayList<ExamPaperImageFilterBean> collectFilters(boolean needMicroAdjust, int chosenPosition) {
        ArrayList<ExamPaperImageFilterBean> imageActionBeans = new ArrayList<>();
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.SHADOW_REMOVAL, chosenPosition == 0, needMicroAdjust));
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.NORMAL, chosenPosition == 1, needMicroAdjust));
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.LIGHTER, chosenPosition == 2, needMicroAdjust));
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.SHARPEN, chosenPosition == 3, needMicroAdjust));
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.SHARPEN_ENHANCE, chosenPosition == 4, needMicroAdjust));
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.BLACK_WHITE, chosenPosition == 5, needMicroAdjust));
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.COLORFUL, chosenPosition == 6, needMicroAdjust));
        imageActionBeans.add(new ExamPaperImageFilterBean(FilterEnum.GRAY, chosenPosition == 7, needMicroAdjust));
        return imageActionBeans;
    }

    /**
     * 重置滤镜选择状态
     * @param filterList 滤镜数据列表
     * @param selectedPosition 选中的滤镜所在位置(第一个为0)
     */
    public static void resetChosenPosition(List<ExamPaperImageFilterBean> filterList, int selectedPosition) {
        // A null or empty list is left untouched.
        if (filterList == null || filterList.size() == 0) {
            return;
        }

        // An index past the end returns without changing anything, so the previous selection
        // survives. A negative index is not caught here and clears every selection in the loop
        // below.
        if (selectedPosition >= filterList.size()) {
            return;
        }

        for (int i = 0; i < filterList.size(); i++) {
            // Every entry is written, so at most one stays selected afterwards; with
            // selectedPosition 2 on the default list, NORMAL is cleared and LIGHTER is set.
            filterList.get(i).setSelected(i == selectedPosition);
        }
    }
}
