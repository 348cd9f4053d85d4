/*
 * Request body for bindStudentAccount; the constructor argument is sent under the JSON key
 * accessToken.
 */
package com.garteto.student_cert.bean;

import com.google.gson.annotations.SerializedName;

public class BindStudentAccountReq extends StudentCertCommonReq {

    @SerializedName("accessToken")
    private String accessToken;

    public BindStudentAccountReq(String id) {
        this.accessToken = id;
    }

    public String getAccessToken() {
        return accessToken;
    }

}
