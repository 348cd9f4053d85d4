/*
 * Plain mutable holder for one entry of a type list: an index, a resource id, a display name, a
 * type key, an optional extra, a remaining-count number and a visibility flag. Each constructor
 * sets the first four fields, and the longer ones also set boolShow and then strTypeExtra.
 */
package com.garteto.scanner.module.usercenter.bean;

public class TimesQueryTypeBean {

    public int index;
    public int resId;
    public String strTypeName;
    public String strType;
    public String strTypeExtra;

    /**
     * Starts at 0 and no constructor sets it, so callers assign it after building the object.
     */
    public int intLeftTimes = 0;// 剩余次数
    public boolean boolShow = true;

    /**
     * Leaves boolShow true and strTypeExtra null.
     */
    public TimesQueryTypeBean(int index, int resId, String strTypeName, String strType) {
        this.index = index;
        this.resId = resId;
        this.strTypeName = strTypeName;
        this.strType = strType;
    }

    public TimesQueryTypeBean(int index, int resId, String strTypeName, String strType, boolean boolShow) {
        this.index = index;
        this.resId = resId;
        this.strTypeName = strTypeName;
        this.strType = strType;

        this.boolShow = boolShow;
    }

    /**
     * The only constructor that sets strTypeExtra; the others leave it null.
     */
    public TimesQueryTypeBean(int index, int resId, String strTypeName, String strType, boolean boolShow, String strTypeExtra) {
        this.index = index;
        this.resId = resId;
        this.strTypeName = strTypeName;
        this.strType = strType;

        this.boolShow = boolShow;
        this.strTypeExtra = strTypeExtra;
    }

}
