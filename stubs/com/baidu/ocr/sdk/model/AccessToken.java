// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served): the service token.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;
    private int expiresIn;
    private long expiresTime;
    private String lic;
    private String tokenJson;

    public String getAccessToken() { return accessToken; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public int getExpiresIn() { return expiresIn; }
    public void setExpiresIn(int expiresIn) { this.expiresIn = expiresIn; }
    public long getExpiresTime() { return expiresTime; }
    public void setExpiresTime(long expiresTime) { this.expiresTime = expiresTime; }
    public String getLic() { return lic; }
    public void setLic(String lic) { this.lic = lic; }
    public String getTokenJson() { return tokenJson; }
    public void setTokenJson(String tokenJson) { this.tokenJson = tokenJson; }
}
