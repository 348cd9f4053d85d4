/*
 * Builds the common signed body for the user-center binding requests: the constructor gathers a
 * fresh nonce, timestamp, signature, package name and the current access token, then packs three
 * values from shared preferences into a JSON string for the head field. The SerializedName
 * annotations fix each field's wire key, so subclasses such as CheckMsgCodeReq send these keys
 * alongside their own. Everything is captured once, at construction.
 */
package com.garteto.scanner.module.usercenter.bean;

import com.google.gson.annotations.SerializedName;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.old.pref.SPUtils;
import com.wm.common.user.Api;
import com.wm.common.user.info.UserInfoManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BindCommonReq {

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("noncestr")
    private String nonceStr;

    @SerializedName("timestamp")
    private String timeStamp;

    @SerializedName("sign")
    private String signParams;

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("head")
    private String header;

    public BindCommonReq() {
        // The signature is computed from exactly this nonce and timestamp, so replacing either
        // later through its setter leaves sign built from the old pair.
        String nonceStr = Api.genNonceStr();
        String timeStamp = Api.getTimeStamp();
        String sign = Api.sign(nonceStr, timeStamp);
        String packageName = WMCommon.getApp().getPackageName();
        this.packageName = packageName;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.signParams = sign;
        // The token is read only at construction; an object built earlier keeps the value it saw
        // then.
        this.accessToken = UserInfoManager.getInstance().getAccessToken();
        JSONObject jsonObject = new JSONObject();
        try {
            // Each read passes a default, so all three keys are put even when nothing has been
            // stored under that preference name.
            jsonObject.put("versioncode", SPUtils.getInstance().getString("http_body_version", ""));
            jsonObject.put("packagename", SPUtils.getInstance().getString("http_body_package", ""));
            jsonObject.put("flavorName", SPUtils.getInstance().getString("http_body_flavor", ""));
        } catch (JSONException e) {
        }
        // head is sent as a JSON string, not a nested object; if a put throws, the exception is
        // swallowed and the string holds only the keys added before it.
        header = jsonObject.toString();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getHeader() {
        return header;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSignParams() {
        return signParams;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSignParams(String signParams) {
        this.signParams = signParams;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return "BindCommonReq{" +
                "packageName='" + packageName + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", signParams='" + signParams + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", header='" + header + '\'' +
                '}';
    }
}
