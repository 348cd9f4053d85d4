/*
 * Serializable clothing option entry whose fields are filled differently by three constructors:
 * one with a name and clothes URL, one with a resource id, and one with only type, title and
 * selection. Fields a constructor skips keep Java defaults: null for strings and 0 for resId.
 */
package com.garteto.id_photo_maker.bean;

import java.io.Serializable;

public class ClotheBean implements Serializable {

    private static final long serialVersionUID = 1746911198207198669L;

    private String title;

    private boolean select;

    private int type;

    private int resId;

    private String name;

    /**
     * Unlike the other fields it is public, so it can be read or set directly as well as through
     * its accessors.
     */
    public String clothesUrl;

    public ClotheBean() {
    }

    /**
     * Parameter order is type, name, title, URL, select; name and title are both strings, so
     * swapping them compiles silently.
     */
    public ClotheBean(int type, String name, String title, String clothesUrl, boolean select) {
        this.type = type;
        this.title = title;
        this.select = select;
        this.name = name;
        this.clothesUrl = clothesUrl;
    }

    public ClotheBean(int type, String title, boolean select) {
        this.type = type;
        this.title = title;
        this.select = select;
    }

    public ClotheBean(int type, String title, boolean select, int resId) {
        this.type = type;
        this.title = title;
        this.select = select;
        this.resId = resId;
    }

    public String getClothesUrl() {
        return clothesUrl;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setClothesUrl(String clothesUrl) {
        this.clothesUrl = clothesUrl;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
