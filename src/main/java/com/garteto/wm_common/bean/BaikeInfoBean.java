/*
 * Serializable encyclopedia entry, holding a link, an image link and a description, nested in the
 * recognition result beans.
 */
package com.garteto.wm_common.bean;

import java.io.Serializable;

public class BaikeInfoBean implements Serializable {

    /**
     * Fixed so Java serialization of stored or passed instances stays compatible when the class
     * changes.
     */
    private static final long serialVersionUID = 6051307818933613341L;
    /**
     * baike_url : http://baike.baidu.com/item/铅笔/56210
     * image_url : http://imgsrc.baidu.com/baike/pic/item/d788d43f8794a4c2ee1dbe400cf41bd5ac6e3926.jpg
     * description : 铅笔是一种写字和绘画用具，由石墨和黏土混合制成的笔芯和木质的笔杆组成，长度约为120-190毫米，直径为6.5-7毫米。通常因为笔[1]  里面装的是“铅”，所以叫它“铅笔”，但并不是用金属铅做成的。铅笔属于一次性用品，不能像钢笔粘墨水那样反复使用，但是却利于携带。中国生产的铅笔质量较好，在日本享有很高的声誉。
     */

    public String baike_url = "";
    /**
     * Starts null, unlike baike_url, which starts as an empty string.
     */
    public String image_url;
    public String description;

    @Override
    public String toString() {
        return "BaikeInfoBean{" +
                "baike_url='" + baike_url + '\'' +
                ", image_url='" + image_url + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
