/*
 * Serializable keyword result from object recognition, with its category path, score and
 * encyclopedia info.
 */
package com.garteto.wm_common.bean;

import java.io.Serializable;

public class ObjectResultTypeBean implements Serializable {

    private static final long serialVersionUID = -2874190637227059862L;
    /**
     * keyword : 铅笔刀
     * root : 生活用品,学习用品
     * score : 得分 （0,1）区间，分数越高，实体代表该实物的可能性越高
     */

    public String keyword;

    /**
     * Categories joined by commas, as in the sample.
     */
    public String root;


    public float score;

    public BaikeInfoBean baike_info;

    @Override
    public String toString() {
        return "ObjectResultTypeBean{" +
                "root='" + root + '\'' +
                ", score='" + score + '\'' +
                ", keyword='" + keyword + '\'' +
                ", baike_info=" + baike_info +
                '}';
    }
}
