/*
 * Holds a normal image path, a vip image path and an integer service type.
 */
package com.garteto.id_photo_maker.bean;

/**
 * 用来获取 在Activity 一次性收集多个增值服务的数据
 */
public class IncrementServiceHandlerEvent {

    public String vipImage;
    public String normalImage;
    public int incrementServiceType;

    /**
     * Takes normalImage first and vipImage second, the reverse of the field order.
     */
    public IncrementServiceHandlerEvent(String normalImage, String vipImage, int incrementServiceType) {
        this.vipImage = vipImage;
        this.normalImage = normalImage;
        this.incrementServiceType = incrementServiceType;
    }
}
