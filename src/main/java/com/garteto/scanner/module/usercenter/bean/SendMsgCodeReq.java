/*
 * Builds an SMS-code request on top of BindCommonReq with the mobile number and an smsType that
 * the constructor sets to "1".
 */
package com.garteto.scanner.module.usercenter.bean;

import com.google.gson.annotations.SerializedName;

public class SendMsgCodeReq extends BindCommonReq {
    @SerializedName("mobile")
    private String phoneNumber;
    @SerializedName("smsType")
    private String smsType;

    public SendMsgCodeReq(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // Each new request starts with type "1"; setSmsType changes it before sending.
        smsType = "1";
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    @Override
    public String toString() {
        return "SendMsgCodeReq{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", smsType='" + smsType + '\'' +
                '}';
    }
}
