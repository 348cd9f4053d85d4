/*
 * Serializable carrier of a clothes change result: two image paths, the clothes name and the
 * background color type.
 */
package com.garteto.id_photo_maker.bean;

import java.io.Serializable;

/**
 * 证件照换装传递bean
 */
public class ClothesChangeBean implements Serializable {

    public String vipImagePath;//vip换装照片

    public String normalImagePath;//普通换装照片

    public String clothesName;//服装名字

    public EditBgColorType colorType;

    /**
     * Fills both paths; the parameter common_image_path goes into normalImagePath.
     */
    public static ClothesChangeBean create(String vip_image_path, String common_image_path, String clothesName, EditBgColorType colorType) {
        ClothesChangeBean change = new ClothesChangeBean();
        change.vipImagePath = vip_image_path;
        change.normalImagePath = common_image_path;
        change.clothesName = clothesName;
        change.colorType = colorType;
        return change;
    }

    /**
     * Sets only the path in vipImagePath; normalImagePath stays null, so readers must check it
     * before use.
     */
    public static ClothesChangeBean createVip(String image_path, String clothesName, EditBgColorType colorType) {
        ClothesChangeBean change = new ClothesChangeBean();
        change.vipImagePath = image_path;
        change.clothesName = clothesName;
        change.colorType = colorType;
        return change;
    }

}
