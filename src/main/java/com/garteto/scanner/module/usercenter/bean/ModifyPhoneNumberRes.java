/*
 * Holds a server reply as Gson reads it from JSON. The outer object is an envelope with a success
 * flag, a status code, a message and a time value, and its "data" key is read into the nested
 * DataBean, which carries the token, mobile and account fields. Every field is a boxed type, so
 * any key missing from the JSON leaves its field null, not 0 or false. Callers check the envelope
 * first and only then read data, which may itself be null.
 */
package com.garteto.scanner.module.usercenter.bean;

import com.google.gson.annotations.SerializedName;

public class ModifyPhoneNumberRes {

    /**
     * Null when the JSON has no "data" key or its value is null.
     */
    @SerializedName("data")
    private DataBean data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("statusCode")
    private Integer statusCode;
    /**
     * Boxed, so `if (res.getSucc())` unboxes and throws a NullPointerException when the key was
     * absent; Boolean.TRUE.equals(res.getSucc()) treats a missing flag as false.
     */
    @SerializedName("succ")
    private Boolean succ;
    @SerializedName("time")
    private Long time;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public Boolean getSucc() {
        return succ;
    }

    public Long getTime() {
        return time;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * Prints the outcome fields before the message and payload; a null data prints as "null",
     * otherwise through DataBean.toString.
     */
    @Override
    public String toString() {
        return "ModifyPhoneNumberRes{" +
                "succ=" + succ +
                ", statusCode=" + statusCode +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", time=" + time +
                '}';
    }


    /**
     * Payload fields as Gson fills them. isNewUser, createDate and the start and expiry times stay
     * raw strings, and isR and isSync are Boolean, so any parsing or comparison of these is left
     * to the caller.
     */
    public static class DataBean {

        @SerializedName("accessToken")
        private String accessToken;
        @SerializedName("createDate")
        private String createDate;
        @SerializedName("isNewUser")
        private String isNewUser;
        /**
         * Boxed like the envelope fields, so an absent key gives null, not false.
         */
        @SerializedName("isR")
        private Boolean isR;
        @SerializedName("isSync")
        private Boolean isSync;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("timeExpire")
        private String timeExpire;
        @SerializedName("timeStart")
        private String timeStart;
        @SerializedName("userId")
        private String userId;
        @SerializedName("vipType")
        private String vipType;

        /**
         * Null when the reply carries no "accessToken" key.
         */
        public String getAccessToken() {
            return accessToken;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getIsNewUser() {
            return isNewUser;
        }

        public Boolean getIsR() {
            return isR;
        }

        public Boolean getIsSync() {
            return isSync;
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

        public String getVipType() {
            return vipType;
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

        public void setIsR(Boolean isR) {
            this.isR = isR;
        }

        public void setIsSync(Boolean isSync) {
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

        public void setVipType(String vipType) {
            this.vipType = vipType;
        }

        /**
         * String fields are quoted in the output except vipType, which prints bare, so a null
         * vipType shows as null and an empty one shows as nothing after "vipType=".
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "timeExpire='" + timeExpire + '\'' +
                    ", timeStart='" + timeStart + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", isR=" + isR +
                    ", accessToken='" + accessToken + '\'' +
                    ", isNewUser='" + isNewUser + '\'' +
                    ", userId='" + userId + '\'' +
                    ", isSync=" + isSync +
                    ", createDate='" + createDate + '\'' +
                    ", vipType=" + vipType +
                    '}';
        }
    }
}
