/*
 * Request body for checking an SMS verification code: the implicit super constructor first fills
 * the signed common fields, then the phone number and code are set under the mobile and
 * securityCode keys.
 */
package com.garteto.scanner.module.usercenter.bean;

import com.google.gson.annotations.SerializedName;

public class CheckMsgCodeReq extends BindCommonReq{

    @SerializedName("mobile")
    private String phoneNumber;

    @SerializedName("securityCode")
    private String msgVerifyCode;

    public CheckMsgCodeReq(String phoneNumber, String msgVerifyCode) {
        this.phoneNumber = phoneNumber;
        this.msgVerifyCode = msgVerifyCode;
    }

    /**
     * Prints only the two own fields, not the inherited signature fields.
     */
    @Override
    public String toString() {
        return "CheckMsgCodeReq{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", msgVerifyCode='" + msgVerifyCode + '\'' +
                '}';
    }
}
