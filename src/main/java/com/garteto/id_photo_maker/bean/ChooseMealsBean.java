/*
 * Mutable option record with a name, integer type, selection flag and double price, all set by the
 * single constructor.
 */
package com.garteto.id_photo_maker.bean;

public class ChooseMealsBean {
    public String name;
    public int type;
    public boolean isSelect;      //是否已选择
    public double price;

    public ChooseMealsBean(String name, int type, boolean isSelect, double price) {
        this.name = name;
        this.type = type;
        this.isSelect = isSelect;
        this.price = price;
    }
}
