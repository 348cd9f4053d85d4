/*
 * Holds two int colors, start_color and enc_color, plus a color_name; create fills all three in
 * one call, and the public field names shape any JSON built from it.
 */
package com.garteto.id_photo_maker.bean;

/**
 * 图片抠图背景颜色传递bean
 */
public class BackgroundBean {

    public int start_color;
    public int enc_color;
    public String color_name;

    public static BackgroundBean create(int start_color, int enc_color, String color_name) {
        BackgroundBean change = new BackgroundBean();
        change.start_color = start_color;
        change.enc_color = enc_color;
        change.color_name = color_name;
        return change;
    }

}
