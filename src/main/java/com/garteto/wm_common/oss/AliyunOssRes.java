/*
 * Gson maps each field from the JSON key in its annotation, so the response of the signing
 * endpoint becomes this object. The success flag, message, status code and time travel with each
 * reply, while data carries the payload.
 */
package com.garteto.wm_common.oss;

import com.google.gson.annotations.SerializedName;

/**
 * 获取签名返回值
 */
public class AliyunOssRes {

    @SerializedName("succ")
    private boolean succ;
    @SerializedName("msg")
    private String msg;
    @SerializedName("statusCode")
    private int statusCode;
    /**
     * In the OSS signing flow, data holds the signature that the credential provider hands back to
     * the OSS client.
     */
    @SerializedName("data")
    private String data;
    @SerializedName("time")
    private long time;

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getTime() {
        return time;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
