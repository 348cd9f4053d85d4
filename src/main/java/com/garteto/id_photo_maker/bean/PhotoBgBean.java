/*
 * Holds a list of color ids copied from an int array, plus a selected flag.
 */
package com.garteto.id_photo_maker.bean;

import java.util.ArrayList;

/**
 * 照片背景颜色bean
 */
public class PhotoBgBean {

    private ArrayList<Integer> bgColor=new ArrayList<>();
    private boolean selected;

    public PhotoBgBean(int[] bgColor,boolean selected){

        // Boxes each int one by one, since an int[] cannot be added to an Integer list directly;
        // an empty array gives an empty list.
        for(int id:bgColor){
            this.bgColor.add(id);
        }

        this.selected=selected;
    }

    public ArrayList<Integer> getBgColor() {
        return bgColor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBgColor(ArrayList<Integer> bgColor) {
        this.bgColor = bgColor;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
