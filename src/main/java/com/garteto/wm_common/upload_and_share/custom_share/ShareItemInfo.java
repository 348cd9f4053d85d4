/*
 * Mutable holder for one share target as built by ShareHelper.getShareAppInfos. It carries the
 * label and icon for display, the flag that puts the entry first and routes it to the dedicated
 * image path, and the ResolveInfo whose package and activity names become the component of the
 * explicit share intent.
 */
package com.garteto.wm_common.upload_and_share.custom_share;

import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public class ShareItemInfo {
    private boolean isWeChatShare;
    private String appName;
    private Drawable appIcon;
    private ResolveInfo resolveInfo;

    public ShareItemInfo(boolean isWeChatShare, String appName, Drawable appIcon, ResolveInfo resolveInfo) {
        this.isWeChatShare = isWeChatShare;
        this.appName = appName;
        this.appIcon = appIcon;
        this.resolveInfo = resolveInfo;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    public boolean isWeChatShare() {
        return isWeChatShare;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setResolveInfo(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    public void setWeChatShare(boolean weChatShare) {
        isWeChatShare = weChatShare;
    }
}
