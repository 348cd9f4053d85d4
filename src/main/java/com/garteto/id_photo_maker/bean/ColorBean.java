/*
 * Serializable pair of a background color type and a selected flag; the color is fixed at
 * construction and only the flag can change afterwards, while the no-argument constructor leaves
 * the color null.
 */
package com.garteto.id_photo_maker.bean;

import java.io.Serializable;

public class ColorBean implements Serializable {

    private static final long serialVersionUID = 1746911198207198669L;

    private EditBgColorType color;

    private boolean select;

    public ColorBean() {
    }

    public ColorBean(EditBgColorType color, boolean select) {
        this.color = color;
        this.select = select;
    }

    public EditBgColorType getColor() {
        return color;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
