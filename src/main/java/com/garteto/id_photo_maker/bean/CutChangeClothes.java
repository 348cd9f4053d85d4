/*
 * Builds the body for a cutout-and-clothes request: the constructor base64-encodes the image file
 * and sets fixed app_key and spec_id values, and toJson serializes the public fields with
 * fastjson.
 */
package com.garteto.id_photo_maker.bean;

import com.alibaba.fastjson.JSON;
import com.garteto.wm_common.utils.BitmapUtil;

import java.io.File;
import java.util.List;

/**
 * 抠图换装请求参数bean
 */
public class CutChangeClothes {

    public String file;
    public String app_key;
    public String spec_id;
    public String clothes;
    public int width_px;
    public int height_px;
    public List<BackgroundBean> background_color;

    public CutChangeClothes(File file, String clothes, int width_px, int height_px, List<BackgroundBean> backgroundBeans) {
        // The file is encoded immediately, so the whole image is held in memory as text from
        // construction on.
        this.file = BitmapUtil.getBase64(file);
        this.app_key = "YOUR_APP_KEY";
        this.spec_id = "10";
        this.clothes = clothes;
        this.width_px = width_px;
        this.height_px = height_px;
        this.background_color = backgroundBeans;
    }

    public String toJson() {
        return JSON.toJSONString(this);
    }

}
