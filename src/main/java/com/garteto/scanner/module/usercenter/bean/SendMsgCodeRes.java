/*
 * Holds the reply to an SMS-code request: the usual envelope of a success flag, status code,
 * message and time, with data as a plain string rather than an object. Primitive fields default to
 * false and 0 when their keys are absent.
 */
package com.garteto.scanner.module.usercenter.bean;

import com.google.gson.annotations.SerializedName;

public class SendMsgCodeRes {

    /**
     * Must be a JSON string or null; because the field is a String, an object under "data" makes
     * Gson fail.
     */
    @SerializedName("data")
    private String data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("succ")
    private boolean succ;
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

    @Override
    public String toString() {
        return "SendMsgCodeRes{" +
                "succ=" + succ +
                ", statusCode=" + statusCode +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                ", time=" + time +
                '}';
    }
}
