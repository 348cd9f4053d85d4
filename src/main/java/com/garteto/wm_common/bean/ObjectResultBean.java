/*
 * Gson model of an object recognition response: a count, keyword results, a request id and error
 * fields.
 */
package com.garteto.wm_common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ObjectResultBean implements Serializable {

    private static final long serialVersionUID = -6247471990492087347L;
    /**
     * result_num : 1
     * result : [{"keyword":"铅笔刀","root":"生活用品,学习用品"}]
     * log_id : 8096600147251189295
     */

    @SerializedName("result_num")
    public int resultNum;
    @SerializedName("result")
    public List<ObjectResultTypeBean> resultList;
    @SerializedName("log_id")
    public Long logId;
    @SerializedName("error_msg")
    public String errorMsg;
    /**
     * Boxed, so it stays null when the key is absent and a missing code can be told from zero;
     * resultNum, a primitive, reads 0 instead.
     */
    @SerializedName("error_code")
    public Integer errorCode;

    /**
     * resultNum is left out of this string.
     */
    @Override
    public String toString() {
        return "ObjectResultBean{" +
                "result=" + resultList +
                ", logId=" + logId +
                ", errorMsg='" + errorMsg + '\'' +
                ", errorCode=" + errorCode +
                '}';
    }

}
