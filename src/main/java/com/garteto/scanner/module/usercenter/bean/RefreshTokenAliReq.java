/*
 * Builds a token-refresh request that adds an aliUserId to the common fields filled in by
 * RefreshTokenReq.
 */
package com.garteto.scanner.module.usercenter.bean;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.wm.common.user.info.UserInfoManager;

public class RefreshTokenAliReq extends RefreshTokenReq {
    public RefreshTokenAliReq() {
        Log.d("http", "RefreshTokenAliReq ");
    }

    /**
     * Initialised from UserInfoManager's nick name after the superclass constructor runs and
     * before the log call.
     */
    @SerializedName("aliUserId")
    private String aliUserId = UserInfoManager.getInstance().getNickName();

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    /**
     * Prints only aliUserId and leaves out the inherited signed fields.
     */
    @Override
    public String toString() {
        return "RefreshTokenAliReq{" +
                "aliUserId='" + aliUserId + '\'' +
                '}';
    }
}
