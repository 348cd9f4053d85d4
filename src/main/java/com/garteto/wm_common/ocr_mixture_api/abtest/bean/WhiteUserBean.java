/*
 * Pairs a whitelisted user id with the version name it maps to. MixtureRecConfig builds these from
 * test whitelists and returns abConfig when the userId matches.
 */
package com.garteto.wm_common.ocr_mixture_api.abtest.bean;

public class WhiteUserBean {
    private String abConfig;
    private String userId;

    public WhiteUserBean() {

    }

    public WhiteUserBean(String abConfig, String userId) {
        this.abConfig = abConfig;
        this.userId = userId;
    }

    public String getAbConfig() {
        return abConfig;
    }

    public String getUserId() {
        return userId;
    }

    public void setAbConfig(String abConfig) {
        this.abConfig = abConfig;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
