/*
 * Gson target for the code-check response: only the envelope of success flag, status code, message
 * and server time, with no data payload. Gson sets the fields by reflection through their
 * SerializedName keys, and a key absent from the JSON leaves false, 0 or null.
 */
package com.garteto.scanner.module.usercenter.bean;

import com.google.gson.annotations.SerializedName;

public class CheckMsgCodeRes {

    @SerializedName("succ")
    private boolean succ;

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("msg")
    private String msg;

    @SerializedName("time")
    private long time;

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
        return "CheckMsgCodeRes{" +
                "succ=" + succ +
                ", statusCode=" + statusCode +
                ", msg='" + msg + '\'' +
                ", time=" + time +
                '}';
    }
}
