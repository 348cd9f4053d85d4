/*
 * Builds the body for a token-refresh call. The constructor fills every field at once: a fresh
 * nonce, timestamp and signature, a JSON header built from stored preferences, and the user's open
 * id, last login way, package name and flavor. Gson then writes the fields under their
 * @SerializedName keys. All values are a snapshot taken at construction, so a request built
 * earlier does not see later changes to the user or to the settings.
 */
package com.garteto.scanner.module.usercenter.bean;

import com.google.gson.annotations.SerializedName;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.old.pref.SPUtils;
import com.wm.common.CommonConfig;
import com.wm.common.user.Api;
import com.wm.common.user.info.UserInfoManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshTokenReq {

    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("timestamp")
    private String timeStamp;
    /**
     * Signature over nonceStr and timeStamp; replacing either through its setter without also
     * setting a new sign leaves the three values out of step.
     */
    @SerializedName("sign")
    private String signParams;
    /**
     * Stored as JSON text, not as a nested object, so Gson writes it as one quoted string.
     */
    @SerializedName("head")
    private String header;
    @SerializedName("openId")
    private String openId;
    @SerializedName("loginPlatform")
    private String loginPlatform;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("platformType")
    private String platformType;

    /**
     * The nonce and timestamp are made once, passed to Api.sign, and the same two values are
     * stored, so the sign sent matches the nonce and timestamp sent.
     */
    public RefreshTokenReq() {
        String nonceStr = Api.genNonceStr();
        String timestamp = Api.getTimeStamp();
        String sign = Api.sign(nonceStr, timestamp);
        packageName = WMCommon.getApp().getPackageName();

        this.nonceStr = nonceStr;
        this.timeStamp = timestamp;
        this.signParams = sign;
        // Each preference falls back to "", so an unset one still produces its key, for example
        // "versioncode":"".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("versioncode", SPUtils.getInstance().getString("http_body_version", ""));
            jsonObject.put("packagename", SPUtils.getInstance().getString("http_body_package", ""));
            jsonObject.put("flavorName", SPUtils.getInstance().getString("http_body_flavor", ""));
        } catch (JSONException e) {
        }
        // A JSONException during the puts leaves the object with only the keys added before it,
        // and that partial object is still stored.
        this.header = jsonObject.toString();
        openId = UserInfoManager.getInstance().getOpenId();
        // The stored login way is mapped to a platform code by the method below.
        loginPlatform = getLoginPlatformWithLoginWay(UserInfoManager.getInstance().getLastLoginWay());
        packageName = WMCommon.getApp().getPackageName();
        platformType = CommonConfig.getInstance().getFlavor();
    }


    // Maps the last login way (1 Alipay, 2 WeChat, 4 QQ, 5 Weibo) to the platform code.
    private String getLoginPlatformWithLoginWay(int loginWay) {
        if (loginWay == 1) {
            return "ALI";
        }

        if (loginWay == 2) {
            return "WX";
        }

        if (loginWay == 4) {
            return "QQ";
        }

        if (loginWay == 5) {
            return "WB";
        }

        // Any other value, for example 0 or 3, falls through to an empty platform code.
        return "";
    }

    public String getHeader() {
        return header;
    }

    public String getLoginPlatform() {
        return loginPlatform;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getSignParams() {
        return signParams;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setLoginPlatform(String loginPlatform) {
        this.loginPlatform = loginPlatform;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setSignParams(String signParams) {
        this.signParams = signParams;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Prints every field, including sign and header, in full.
     */
    @Override
    public String toString() {
        return "RefreshTokenReq{" +
                "nonceStr='" + nonceStr + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", signParams='" + signParams + '\'' +
                ", header='" + header + '\'' +
                ", openId='" + openId + '\'' +
                ", loginPlatform='" + loginPlatform + '\'' +
                ", packageName='" + packageName + '\'' +
                ", platformType='" + platformType + '\'' +
                '}';
    }
}
