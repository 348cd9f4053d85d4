/*
 * Pairs a user id with the name of the version whose white list contains that id. abConfig holds
 * the version name, and AbConfig builds one of these for each listed user and searches them by id.
 */
package com.garteto.wm_common.self_abtest.bean;

public class WhiteUserBean {


    public WhiteUserBean() {
    }

    public WhiteUserBean(String abConfig, String userId) {
        this.abConfig = abConfig;
        this.userId = userId;
    }

    private String abConfig;
    private String userId;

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
