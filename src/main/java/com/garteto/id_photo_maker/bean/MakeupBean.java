/*
 * Serializable makeup option with a title, image resource id, selected flag and an integer
 * resourceType; resId and resourceType are fixed after construction.
 */
package com.garteto.id_photo_maker.bean;

import java.io.Serializable;

public class MakeupBean implements Serializable {

    private static final long serialVersionUID = 1746911198207198669L;

    private String title;

    private boolean select;

    private int resId;
    //화장
    private int resourceType;

    public MakeupBean() {
    }

    /**
     * Parameter order is title, resId, select, resourceType; both ints can be swapped by a caller
     * without a compile error.
     */
    public MakeupBean(String title, int resId, boolean select, int resourceType) {
        this.title = title;
        this.select = select;
        this.resId = resId;
        this.resourceType = resourceType;
    }

    public int getResId() {
        return resId;
    }
    public int getResourceType() {
        return resourceType;
    }
    public String getTitle() {
        return title;

    }
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
