package com.garteto.wm_common.upload_and_share;

/**
 * Link upload result. ShareToWxViewModel always sets exactly one of shareUrl or errorMsg.
 */
public class UploadStatus {
    private String shareUrl;
    private String errorMsg;

    public UploadStatus(String shareUrl, String errorMsg) {
        this.shareUrl = shareUrl;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
