/*
 * Serializable recognized object: a score, a name, a probability and nested encyclopedia info.
 */
package com.garteto.wm_common.bean;

import java.io.Serializable;

public class ObjectBean implements Serializable {

    /**
     * Fixed so serialized instances stay readable after changes to the class.
     */
    private static final long serialVersionUID = -4354296695091167665L;
    /**
     * score : 1
     * name : 铅笔刀
     * probability : 0.90932697057724
     * baike_info : {"baike_url":"http://baike.baidu.com/item/%E9%93%85%E7%AC%94%E5%88%80/3292210","image_url":"http://imgsrc.baidu.com/baike/pic/item/8d5494eef01f3a2900dd26839225bc315d607cbc.jpg","description":"铅笔刀是用来削铅笔的工具，一般铅笔刀分为两种：手动和电动型。它不仅能削出美观的铅笔，而且还能防止削铅笔时闹纠纷，达到一举两得的效果。"}
     */

    public double score;
    public String name;
    /**
     * 0.0~1.0
     */
    public float probability;
    public BaikeInfoBean baike_info;

    /**
     * toString quotes probability as if it were text, though the value is a float.
     */
    @Override
    public String toString() {
        return "ObjectBean{" +
                "score=" + score +
                ", name='" + name + '\'' +
                ", probability='" + probability + '\'' +
                ", baike_info=" + baike_info +
                '}';
    }
}
