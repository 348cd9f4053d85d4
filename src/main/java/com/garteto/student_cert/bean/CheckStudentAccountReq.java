/*
 * Request body for checkStudentAccount; it sends the given token under the JSON key accessToken.
 */
package com.garteto.student_cert.bean;

import com.google.gson.annotations.SerializedName;

public class CheckStudentAccountReq extends StudentCertCommonReq {

    @SerializedName("accessToken")
    private String accessToken;

    public CheckStudentAccountReq(String id) {
        this.accessToken = id;
    }
}
