package com.garteto.wm_common.old.bean;

/**
 * 服务端响应：succ/msg/statusCode/time 与 data
 */
public class SignCodeBean {

    private boolean succ;
    private String msg;
    private int statusCode;
    private long time;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "SignCodeBean{succ=" + succ + ", msg='" + msg + "', statusCode=" + statusCode + ", data=" + data + '}';
    }

    public static class DataBean {
        private String code;

        public String getCode() {
            return code;
        }

        @Override
        public String toString() {
            return "DataBean{" + "code=" + code + '}';
        }
    }
}
