/*
 * Fixes three clothing categories, each with an integer type code, a display title, an item count
 * and two string resource ids, one for URLs and one for names.
 */
package com.garteto.id_photo_maker.bean;

import com.garteto.id_photo_maker.R;

public enum AIClothesType {
    MAN(0, "男装", 16, R.string.man_clothes_url, R.string.man_clothes_name),
    WOMAN(1, "女装", 15, R.string.woman_clothes_url, R.string.woman_clothes_name),
    BABY(2, "童装", 20, R.string.baby_clothes_url, R.string.baby_clothes_name),
            ;

    /**
     * The constructor takes the URL id before the name id, while the fields are assigned name
     * first; a new constant must follow the parameter order.
     */
    AIClothesType(int type, String title, int count, int arrayUrlResId, int arrayNameResId) {
        this.type = type;
        this.title = title;
        this.count = count;
        this.arrayNameResId = arrayNameResId;
        this.arrayUrlResId = arrayUrlResId;
    }

    private int type;

    private String title;

    private int count;

    private int arrayUrlResId;

    private int arrayNameResId;

    public int getArrayNameResId() {
        return arrayNameResId;
    }

    public int getArrayUrlResId() {
        return arrayUrlResId;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
