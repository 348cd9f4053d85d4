/*
 * Holds the normal and VIP clothes-change results and hands out the waterImageFile of either one.
 */
package com.garteto.id_photo_maker.bean;

import java.io.Serializable;

public class VipNorChangeClothesResult implements Serializable {
    /**
     * 普通的换装结果
     */
    public CutChangeClothesResult normalResult;
    /**
     * vip的换装结果
     */
    public CutChangeClothesResult vipResult;

    /**
     * When isNormal is true it reads normalResult; otherwise it reads vipResult.
     */
    public String getWaterImage(boolean isNormal) {
        if (isNormal) {
            return normalResult.waterImageFile;
        } else {
            return vipResult.waterImageFile;
        }
    }

    public String normalWaterImage() {
        // Returns null instead of reading the field when normalResult is null.
        return normalResult != null ? normalResult.waterImageFile : null;
    }

    public String vipWaterImage() {
        return vipResult.waterImageFile;
    }
}
