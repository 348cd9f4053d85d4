/*
 * Carries the paths and editing choices for saving an ID photo, and create builds it from the free
 * and VIP image paths. The getters pick the free or VIP value by reading the DataHolder
 * singleton's isFreeMake flag on each call rather than a stored flag. Their answer therefore
 * follows that global state at call time.
 */
package com.garteto.id_photo_maker.bean;

import com.garteto.id_photo_maker.utils.DataHolder;

import java.io.Serializable;

public class SaveImageIntentParam implements Serializable {
    /**
     * 免费制作时使用的图片路径
     */
    public String photoPath;

    /**
     * vip制作时使用的图片路径
     */
    public String vipPhotoPath;

    public boolean tvTitleVipMake;

    public boolean isUseMakeup;
    public EditBgColorType bgColor;

    // 上一次制作免费证件照的Uri路径
    public String lastFreeMakeUri;

    // 上一次制作vip证件照的Uri路径
    public String lastVipMakeUri;

    public boolean isUseBeauty;
    /**
     * Both stay -1 until a clothes change sets them.
     */
    public int clothesType = -1;
    public int clothesRes = -1;  //换装使用

    public static SaveImageIntentParam create(String photoPath, String vipPhotoPath) {
        SaveImageIntentParam saveImageIntentParam = new SaveImageIntentParam();
        saveImageIntentParam.photoPath = photoPath;
        saveImageIntentParam.vipPhotoPath = vipPhotoPath;
        return saveImageIntentParam;
    }

    /**
     * 根据免费或vip制作返回对应的图片路径
     *
     * @return 图片路径
     */
    public String getImagePath() {
        if (DataHolder.getInstance().isFreeMake()) {
            return photoPath;
        } else {
            return vipPhotoPath;
        }
    }


    /**
     * 一般用于需要透明抠图的图片路径
     *
     * @return 图片路径
     */
    public String getNoBgImagePath() {
        if (DataHolder.getInstance().isFreeMake()) {
            return lastFreeMakeUri;
        } else {
            return lastVipMakeUri;
        }
    }


    /**
     * Reads none of this object's fields and returns the result held by the DataHolder singleton.
     */
    public VipNorChangeClothesResult getVipNorChangeClothesResult() {
        return DataHolder.getInstance().getVipNorChangeClothesResult();
    }
}
