/*
 * Gson target for the phone-binding response: an envelope of success flag, status code, message
 * and server time, with the account payload in the nested DataBean. Gson fills the fields by
 * reflection through their SerializedName keys, so the getters and setters serve only callers. A
 * key missing from the JSON leaves its field at the default: false, 0 or null.
 */
package com.garteto.scanner.module.usercenter.bean;

import com.google.gson.annotations.SerializedName;

public class BindPhoneNumberRes {

    @SerializedName("succ")
    private boolean succ;

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("msg")
    private String msg;

    /**
     * Stays null when the response carries no data key, so callers must check it before reading
     * the token or user id.
     */
    @SerializedName("data")
    private DataBean data;

    @SerializedName("time")
    private long time;

    public DataBean getData() {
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

    public void setData(DataBean data) {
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
        return "BindPhoneNumberRes{" +
                "succ=" + succ +
                ", statusCode=" + statusCode +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", time=" + time +
                '}';
    }

    /**
     * Static, so Gson can create it without an enclosing response instance; it holds the account
     * state returned by the server, including an access token and user id.
     */
    public static class DataBean {

        @SerializedName("timeExpire")
        private String timeExpire;

        /**
         * isR and isSync are booleans, but isNewUser is kept as a String, so it has to be compared
         * as text rather than tested as a flag.
         */
        @SerializedName("isR")
        private boolean isR;

        @SerializedName("accessToken")
        private String accessToken;

        @SerializedName("isNewUser")
        private String isNewUser;

        @SerializedName("userId")
        private String userId;

        @SerializedName("isSync")
        private boolean isSync;

        @SerializedName("createDate")
        private String createDate;

        public String getAccessToken() {
            return accessToken;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getIsNewUser() {
            return isNewUser;
        }

        public String getTimeExpire() {
            return timeExpire;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isIsR() {
            return isR;
        }

        public boolean isIsSync() {
            return isSync;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setIsNewUser(String isNewUser) {
            this.isNewUser = isNewUser;
        }

        public void setIsR(boolean isR) {
            this.isR = isR;
        }

        public void setIsSync(boolean isSync) {
            this.isSync = isSync;
        }

        public void setTimeExpire(String timeExpire) {
            this.timeExpire = timeExpire;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "timeExpire='" + timeExpire + '\'' +
                    ", isR=" + isR +
                    ", accessToken='" + accessToken + '\'' +
                    ", isNewUser='" + isNewUser + '\'' +
                    ", userId='" + userId + '\'' +
                    ", isSync=" + isSync +
                    ", createDate='" + createDate + '\'' +
                    '}';
        }
    }
}
