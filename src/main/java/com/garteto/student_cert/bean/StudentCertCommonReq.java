package com.garteto.student_cert.bean;

import com.google.gson.annotations.SerializedName;
import com.garteto.wm_common.WMCommon;
import com.wm.common.user.Api;

/**
 * Base of the student-certification request bodies: the app's package and a signed nonce and
 * timestamp, made anew for each instance.
 */
public class StudentCertCommonReq {

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("noncestr")
    private String nonceStr;

    @SerializedName("timestamp")
    private String timeStamp;

    @SerializedName("sign")
    private String sign;

    public StudentCertCommonReq() {
        nonceStr = Api.genNonceStr();
        timeStamp = Api.getTimeStamp();
        sign = Api.sign(nonceStr, timeStamp);
        packageName = WMCommon.getApp().getPackageName();
    }

    public String getPackageName() {
        return packageName;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
