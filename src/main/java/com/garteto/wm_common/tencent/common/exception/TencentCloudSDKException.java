/*
 * Checked exception for SDK failures that carries a request id and an optional error code along
 * with the message.
 */
package com.garteto.wm_common.tencent.common.exception;

/**
 * 异常的基类
 */
public class TencentCloudSDKException extends Exception {
    private static final long serialVersionUID = 1L;

    private String requestId;

    private String errorCode;

    public TencentCloudSDKException(String message) {
        // Uses an empty request id and leaves errorCode null.
        this(message, "");
    }

    public TencentCloudSDKException(String message, String requestId) {
        super(message);
        this.requestId = requestId;
    }


    public TencentCloudSDKException(String message, String requestId, String errorCode) {
        super(message);
        this.requestId = requestId;
        this.errorCode=errorCode;
    }


    public String getRequestId() {
        return this.requestId;
    }

    @Override
    public String toString() {
        // The text holds only the message and the request id.
        return "[TencentCloudSDKException]message:" + getMessage() + " requestId:" + getRequestId();
    }
}
