/*
 * Builds the JSON body that asks the server to sign one OSS string. The constructor takes the
 * string to sign and fills the other fields itself. These are a nonce, a timestamp and a sign from
 * Api, the app package name, and a head value. Gson sends each field under the key in its
 * annotation, so the signature is sent as "sign".
 */
package com.garteto.wm_common.oss;

import com.google.gson.annotations.SerializedName;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.old.pref.SPUtils;
import com.wm.common.user.Api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取oss3.0签名
 */

public class AliyunOssSignReq {

    @SerializedName("head")
    private String header;
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("sign")
    private String signParams;
    @SerializedName("content")
    private String content;
    @SerializedName("timestamp")
    private String timeStamp;

    public AliyunOssSignReq(String content) {

        // Api.sign receives only the nonce and timestamp, so the sign value does not cover
        // content; all three must be sent together for the server to match them.
        String noncestr = Api.genNonceStr();
        String timestamp = Api.getTimeStamp();
        String sign = Api.sign(noncestr, timestamp);
        this.packageName = WMCommon.getApp().getPackageName();
        this.nonceStr = noncestr;
        this.timeStamp = timestamp;
        this.signParams = sign;
        this.content = content;
        // The three head values come from SPUtils preferences, each defaulting to an empty string
        // when unset.
        JSONObject headJSON = new JSONObject();
        try {
            headJSON.put("versioncode", SPUtils.getInstance().getString("http_body_version", ""));
            headJSON.put("packagename", SPUtils.getInstance().getString("http_body_package", ""));
            headJSON.put("flavorName", SPUtils.getInstance().getString("http_body_flavor", ""));
        } catch (JSONException ignored) {
        }
        // head is stored as a JSON string, so the body holds a string field containing JSON and
        // not a nested object. If a put failed, the fields added before it would still be present.
        this.header = headJSON.toString();
    }

    public String getContent() {
        return content;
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

    public void setContent(String content) {
        this.content = content;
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
}
