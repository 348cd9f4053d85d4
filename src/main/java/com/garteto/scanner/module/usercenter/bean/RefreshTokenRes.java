/*
 * Holds a token-refresh reply as Gson reads it. An envelope with a success flag, status code,
 * message and time wraps a DataBean with the new access token and account fields. Unlike
 * ModifyPhoneNumberRes, the envelope uses primitives, so an absent "succ" reads as false and
 * absent numbers read as 0. A missing flag therefore looks the same as an explicit failure. data
 * is still a reference and is null when the key is absent.
 */
package com.garteto.scanner.module.usercenter.bean;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenRes {

    @SerializedName("data")
    private DataBean data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("statusCode")
    private int statusCode;
    /**
     * Read through isSucc(); false when the key is absent.
     */
    @SerializedName("succ")
    private boolean succ;
    /**
     * 0 when the key is absent.
     */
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
        return "RefreshTokenRes{" +
                "succ=" + succ +
                ", statusCode=" + statusCode +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", time=" + time +
                '}';
    }

    /**
     * Account fields returned with the refreshed token. isNewUser is an int here, whereas the
     * sibling reply classes keep it as a String.
     */
    public static class DataBean {

        @SerializedName("accessToken")
        private String accessToken;
        @SerializedName("createDate")
        private String createDate;
        /**
         * Gson reads a JSON number, or a quoted numeric string, into this int; a non-numeric
         * string makes parsing fail.
         */
        @SerializedName("isNewUser")
        private int isNewUser;
        /**
         * Primitive, so an absent key gives false; the getters for this field and isSync are named
         * isIsR and isIsSync.
         */
        @SerializedName("isR")
        private boolean isR;
        @SerializedName("isSync")
        private boolean isSync;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("timeExpire")
        private String timeExpire;
        @SerializedName("timeStart")
        private String timeStart;
        @SerializedName("userId")
        private String userId;

        /**
         * Token to keep after a refresh; null when the key is absent.
         */
        public String getAccessToken() {
            return accessToken;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getIsNewUser() {
            return isNewUser;
        }

        public String getMobile() {
            return mobile;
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

        public boolean isIsSync() {
            return isSync;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setIsNewUser(int isNewUser) {
            this.isNewUser = isNewUser;
        }

        public void setIsR(boolean isR) {
            this.isR = isR;
        }

        public void setIsSync(boolean isSync) {
            this.isSync = isSync;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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
         * isNewUser prints unquoted because it is a number.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "timeExpire='" + timeExpire + '\'' +
                    ", timeStart='" + timeStart + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", isR=" + isR +
                    ", accessToken='" + accessToken + '\'' +
                    ", isNewUser=" + isNewUser +
                    ", userId='" + userId + '\'' +
                    ", isSync=" + isSync +
                    ", createDate='" + createDate + '\'' +
                    '}';
        }
    }
}
