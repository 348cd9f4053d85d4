package com.garteto.wm_common.old.bean;

/**
 * 服务端响应：succ/msg/statusCode/time 与 data
 */
public class RegisterBean {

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
        return "RegisterBean{succ=" + succ + ", msg='" + msg + "', statusCode=" + statusCode + ", data=" + data + '}';
    }

    public static class DataBean {
        private String userId;
        private String accessToken;
        private String timeStart;
        private String timeExpire;
        private boolean isR;

        public String getUserId() {
            return userId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getTimeStart() {
            return timeStart;
        }

        public String getTimeExpire() {
            return timeExpire;
        }

        public boolean isIsR() {
            return isR;
        }

        @Override
        public String toString() {
            return "DataBean{" + "userId=" + userId + ", accessToken=" + accessToken + ", timeStart=" + timeStart + ", timeExpire=" + timeExpire + ", isR=" + isR + '}';
        }
    }
}
