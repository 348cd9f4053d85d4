package com.garteto.student_cert.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body for checkEmailVerificationCode: the e-mail address and the code sent to it.
 */
public class CheckVerifyCodeReq extends StudentCertCommonReq {

    @SerializedName("email")
    private String email;

    @SerializedName("code")
    private String code;

    public CheckVerifyCodeReq(String email, String code) {
        this.email = email;
        this.code = code;
    }
}
