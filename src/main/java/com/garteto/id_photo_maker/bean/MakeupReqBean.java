/*
 * Serializable request with an image path and a resource type, made through two create factories.
 */
package com.garteto.id_photo_maker.bean;

import java.io.Serializable;

public class MakeupReqBean implements Serializable{
    public String imagePath;
    public int resourceType;

    public MakeupReqBean(){

    }

    public static MakeupReqBean create(String imagePath, int resType) {
        MakeupReqBean reqBean = new MakeupReqBean();
        reqBean.imagePath = imagePath;
        reqBean.resourceType = resType;
        return reqBean;
    }

    /**
     * Sets only the type, leaving imagePath null.
     */
    public static MakeupReqBean create( int resType) {
        MakeupReqBean reqBean = new MakeupReqBean();
        reqBean.resourceType = resType;
        return reqBean;
    }
}
