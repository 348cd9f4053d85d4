package com.garteto.scanner.module.usercenter.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body for resetPhonePassword: the signed common part, the phone number and its new password.
 */
public class ResetPhonePasswordReq extends BindCommonReq {

    @SerializedName("mobile")
    private String phoneNumber;

    @SerializedName("password")
    private String password;

    public ResetPhonePasswordReq(String phoneNumber, String password) {
        this.phoneNumber = phoneNumber;
        this.password = password;
    }

    @Override
    public String toString() {
        return "ResetPhonePasswordReq{" +
                "phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
