package com.garteto.wm_common.old.bean;

/**
 * 服务端响应：succ/msg/statusCode/time 与 data
 */
public class GetCodeBean {

    private boolean succ;
    private String msg;
    private int statusCode;
    private long time;
    private String data;

    public boolean isSucc() {
        return succ;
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

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GetCodeBean{succ=" + succ + ", msg='" + msg + "', statusCode=" + statusCode + ", data=" + data + '}';
    }
}
