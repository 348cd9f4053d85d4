package com.garteto.scanner.module.usercenter.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body for bindPhoneNumber: the signed common part and the phone number to bind to the account.
 */
public class BindPhoneNumberReq extends BindCommonReq {

    @SerializedName("mobile")
    private String phoneNumber;

    public BindPhoneNumberReq(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String toString() {
        return "BindPhoneNumberReq{" +
                "phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
