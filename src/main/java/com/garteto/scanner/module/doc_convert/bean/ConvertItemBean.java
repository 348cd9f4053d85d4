/*
 * Describes one row of the conversion menu, either a title or a function tile, and reports its
 * kind through getItemType so a multi-type adapter can choose the layout.
 */
package com.garteto.scanner.module.doc_convert.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ConvertItemBean implements MultiItemEntity {

    /**
     * These values must match the types registered with addItemType in the adapter that shows
     * these beans.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_FUNC_LIST = 2;

    private String title;


    /**
     * fun_res and fun_bg are drawable resource ids applied to the tile's image and background.
     * title is read only for title rows.
     */
    private int fun_res;
    private int fun_bg;
    private String fun_title;
    public int itemType;
    public int pdf2Index;
    private boolean isOthers2Pdf;

    public int getFun_bg() {
        return fun_bg;
    }

    public int getFun_res() {
        return fun_res;
    }

    public String getFun_title() {
        return fun_title;
    }

    public int getItemType() {
        return itemType;
    }

    public int getPdf2Index() {
        return pdf2Index;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOthers2Pdf() {
        return isOthers2Pdf;
    }

    public void setFun_bg(int fun_bg) {
        this.fun_bg = fun_bg;
    }

    public void setFun_res(int fun_res) {
        this.fun_res = fun_res;
    }

    public void setFun_title(String fun_title) {
        this.fun_title = fun_title;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOthers2Pdf(boolean others2Pdf) {
        isOthers2Pdf = others2Pdf;
    }

    public void setPdf2Index(int pdf2Index) {
        this.pdf2Index = pdf2Index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The type is fixed at construction. Every other field keeps its default of 0, null or false
     * until a setter is called.
     */
    public ConvertItemBean(int itemType) {
        this.itemType = itemType;
    }

}
