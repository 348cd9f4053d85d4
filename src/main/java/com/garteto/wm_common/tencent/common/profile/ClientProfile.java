package com.garteto.wm_common.tencent.common.profile;

public class ClientProfile {
    private HttpProfile httpProfile = new HttpProfile();

    public HttpProfile getHttpProfile() {
        return httpProfile;
    }

    public void setHttpProfile(HttpProfile httpProfile) {
        this.httpProfile = httpProfile;
    }
}
