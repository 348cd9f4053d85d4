package com.garteto.thing_scan.net;

import com.google.gson.annotations.SerializedName;

/**
 * 百度 AI 开放平台 OAuth 返回的 token
 */
public class TokenBean {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private long expiresIn;

    public String getAccessToken() {
        return accessToken;
    }
}
