package com.wm.common.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The newest app version that the remote configuration announces.
 */
public class VersionBean {
    public int versionCode;
    public boolean noticeUpdate;
    public boolean forceUpdate;
    public List<String> updateLogs = new ArrayList<>();

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isNoticeUpdate() {
        return noticeUpdate;
    }

    public void setNoticeUpdate(boolean noticeUpdate) {
        this.noticeUpdate = noticeUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public List<String> getUpdateLogs() {
        return updateLogs;
    }

    public void setUpdateLogs(List<String> updateLogs) {
        this.updateLogs = updateLogs;
    }
}
