/*
 * Request body for sendEmail; Gson writes emailAddress under the JSON key email.
 */
package com.garteto.student_cert.bean;

import com.google.gson.annotations.SerializedName;

public class SendEmailReq extends StudentCertCommonReq {
    @SerializedName("email")
    private String emailAddress;

    public SendEmailReq(String emailAddress) {
        this.emailAddress = emailAddress;
    }

}
