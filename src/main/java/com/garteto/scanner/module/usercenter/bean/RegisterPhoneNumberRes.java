/*
 * Holds a registration reply: an envelope with a success flag, status code, message and time,
 * whose data is typed as RegisterBean.DataBean. The nested DataBean below has its own token,
 * validity and sync fields and getters. No field carries @SerializedName, so with Gson's default
 * naming each JSON key must equal the field name exactly.
 */
package com.garteto.scanner.module.usercenter.bean;

import com.garteto.wm_common.old.bean.RegisterBean;

public class RegisterPhoneNumberRes {

    /**
     * Typed as RegisterBean.DataBean, not as the nested class declared below.
     */
    private RegisterBean.DataBean data;
    private String msg;
    private int statusCode;
    /**
     * Primitive, so a missing key reads as false and looks the same as an explicit failure.
     */
    private boolean succ;
    /**
     * 0 when the key is absent.
     */
    private long time;

    public RegisterBean.DataBean getData() {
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

    public void setData(RegisterBean.DataBean data) {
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
        return "RegisterPhoneNumberRes{" +
                "succ=" + succ +
                ", statusCode=" + statusCode +
                ", msg='" + msg + '\'' +
                ", time=" + time +
                ", data=" + data +
                '}';
    }

    /**
     * Holds token and validity fields plus overdue and expirationTime. isR can be read through
     * isIsR() or isR() and written through setIsR() or setR(); each pair works on the same field.
     */
    public static class DataBean {

        private String timeExpire;
        private String timeStart;
        private boolean overdue;
        /**
         * Primitive int, so it is 0 when not set.
         */
        private int expirationTime;
        private boolean isR;
        private String accessToken;
        private String userId;
        /**
         * Read through isSync() and written through setSync().
         */
        private boolean isSync;

        public String getAccessToken() {
            return accessToken;
        }

        public int getExpirationTime() {
            return expirationTime;
        }

        public String getTimeExpire() {
            return timeExpire;
        }

        public String getTimeStart() {
            return timeStart;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isIsR() {
            return isR;
        }

        public boolean isOverdue() {
            return overdue;
        }

        public boolean isR() {
            return isR;
        }

        public boolean isSync() {
            return isSync;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setExpirationTime(int expirationTime) {
            this.expirationTime = expirationTime;
        }

        public void setIsR(boolean isR) {
            this.isR = isR;
        }

        public void setOverdue(boolean overdue) {
            this.overdue = overdue;
        }

        public void setR(boolean r) {
            isR = r;
        }

        public void setSync(boolean sync) {
            isSync = sync;
        }

        public void setTimeExpire(String timeExpire) {
            this.timeExpire = timeExpire;
        }

        public void setTimeStart(String timeStart) {
            this.timeStart = timeStart;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * expirationTime and the booleans print unquoted; the string fields are quoted.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "timeExpire='" + timeExpire + '\'' +
                    ", timeStart='" + timeStart + '\'' +
                    ", overdue=" + overdue +
                    ", expirationTime=" + expirationTime +
                    ", isR=" + isR +
                    ", accessToken='" + accessToken + '\'' +
                    ", userId='" + userId + '\'' +
                    ", isSync=" + isSync +
                    '}';
        }
    }
}
