/*
 * Serializable option entry with a title, an image resource id and a selected flag.
 */
package com.garteto.id_photo_maker.bean;

import java.io.Serializable;

public class BeautyBean implements Serializable {

    /**
     * Fixed serialization id; ClotheBean and MakeupBean declare the same value, which is allowed
     * because it only has to match per class.
     */
    private static final long serialVersionUID = 1746911198207198669L;

    private String title;

    private boolean select;

    private int resId;

    public BeautyBean() {
    }

    public BeautyBean(String title, int resId, boolean select) {
        this.title = title;
        this.select = select;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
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
