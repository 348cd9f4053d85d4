package com.garteto.wm_common.upload_and_share;

import com.qiniu.android.http.ResponseInfo;

/**
 * Pairs an upload ResponseInfo with its URL. There are no setters, so both are fixed at
 * construction.
 */
public class UploadFileStatus {
    private ResponseInfo responseInfo;
    private String url;

    public UploadFileStatus(ResponseInfo responseInfo, String url) {
        this.responseInfo = responseInfo;
        this.url = url;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public String getUrl() {
        return url;
    }
}
