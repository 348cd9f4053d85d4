package com.garteto.student_cert.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body for bindEmail: the account's token, the e-mail address and the code sent to it.
 */
public class BindEmailReq extends StudentCertCommonReq {

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("email")
    private String email;

    @SerializedName("code")
    private String code;

    public BindEmailReq(String accessToken, String email, String code) {
        this.accessToken = accessToken;
        this.email = email;
        this.code = code;
    }
}
