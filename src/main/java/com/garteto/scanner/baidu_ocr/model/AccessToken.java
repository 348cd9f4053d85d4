package com.garteto.scanner.baidu_ocr.model;

/**
 * The service token the SDK hands over, copied field by field.
 */
public class AccessToken {
    private String accessToken;
    private int expiresIn;
    private long expireTime;
    private String lic;
    private String tokenJson;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getLic() {
        return lic;
    }

    public void setLic(String lic) {
        this.lic = lic;
    }

    public String getTokenJson() {
        return tokenJson;
    }

    public void setTokenJson(String tokenJson) {
        this.tokenJson = tokenJson;
    }

    /**
     * A token without an expiry time counts as valid.
     */
    public boolean hasExpired() {
        return expireTime > 0 && System.currentTimeMillis() > expireTime;
    }
}
