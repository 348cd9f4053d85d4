/*
 * Request body for changing the bound phone number: the constructor takes the new number and its
 * SMS code, then adds the same signature fields as BindCommonReq, namely a fresh nonce, timestamp
 * and sign, plus the package name and current access token. It does not extend BindCommonReq, and
 * its head is a nested HeadBean built from the running app's config rather than a JSON string read
 * from preferences.
 */
package com.garteto.scanner.module.usercenter.bean;

import com.google.gson.annotations.SerializedName;
import com.garteto.wm_common.WMCommon;
import com.wm.common.CommonConfig;
import com.wm.common.user.Api;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.AppInfoUtil;

public class ModifyPhoneNumberReq {

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("securityCode")
    private String securityCode;

    @SerializedName("noncestr")
    private String noncestr;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("sign")
    private String sign;

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("head")
    private HeadBean head;

    public ModifyPhoneNumberReq(String mobile, String securityCode) {
        this.mobile = mobile;
        this.securityCode = securityCode;

        // 生成本次请求的签名参数
        String nonceStr = Api.genNonceStr();
        // sign is computed from this exact nonce and timestamp, so calling setNoncestr or
        // setTimestamp alone leaves it matching the old values.
        String timeStamp = Api.getTimeStamp();
        String sign = Api.sign(nonceStr, timeStamp);
        String packageName = WMCommon.getApp().getPackageName();
        this.packageName = packageName;
        this.noncestr = nonceStr;
        this.timestamp = timeStamp;
        this.sign = sign;
        // The access token is captured once here; later changes in UserInfoManager do not reach
        // this object.
        this.accessToken = UserInfoManager.getInstance().getAccessToken();

        // The three head keys match those in BindCommonReq's head string, but here their values
        // come from CommonConfig and AppInfoUtil, and Gson writes head as a nested JSON object.
        HeadBean head = new HeadBean();
        head.setFlavorName(CommonConfig.getInstance().flavor);
        head.setPackagename(AppInfoUtil.getPackageName());
        head.setVersioncode(AppInfoUtil.getVersionCode());
        this.head = head;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public HeadBean getHead() {
        return head;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public static class HeadBean {
        @SerializedName("flavorName")
        private String flavorName;

        @SerializedName("packagename")
        private String packagename;

        /**
         * As a boxed Integer, versioncode is written as a JSON number, where BindCommonReq sends a
         * string, and under Gson's default settings a null value is left out of the output.
         */
        @SerializedName("versioncode")
        private Integer versioncode;

        public String getFlavorName() {
            return flavorName;
        }

        public String getPackagename() {
            return packagename;
        }

        public Integer getVersioncode() {
            return versioncode;
        }

        public void setFlavorName(String flavorName) {
            this.flavorName = flavorName;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

        public void setVersioncode(Integer versioncode) {
            this.versioncode = versioncode;
        }
    }
}
