/*
 * Builds a phone-number registration body on top of BindCommonReq. The caller supplies the number
 * and password, and the constructor adds a random 15-character device id and the build flavor as
 * the platform type. Gson writes the fields under the JSON keys in their annotations.
 */
package com.garteto.scanner.module.usercenter.bean;

import com.google.gson.annotations.SerializedName;
import com.garteto.wm_common.old.httputil.BaseUtil;
import com.wm.common.CommonConfig;

public class RegisterPhoneNumberReq extends BindCommonReq {
    @SerializedName("deviceId")
    private String deviceId;
    /**
     * Sent under the key "mobile", not "phoneNumber".
     */
    @SerializedName("mobile")
    private String phoneNumber;
    @SerializedName("password")
    private String password;
    @SerializedName("platformType")
    private String platformType;

    public RegisterPhoneNumberReq(String phoneNumber, String password) {
        this.phoneNumber = phoneNumber;
        this.password = password;

        // A new random value for each request object, so two registrations from one device send
        // different device ids.
        deviceId = BaseUtil.getRandomString(15);
        platformType = CommonConfig.getInstance().getFlavor();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    /**
     * Prints every field, the password included.
     */
    @Override
    public String toString() {
        return "RegisterPhoneNumberReq{" +
                "deviceId='" + deviceId + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", password='" + password + '\'' +
                ", platformType='" + platformType + '\'' +
                '}';
    }
}
