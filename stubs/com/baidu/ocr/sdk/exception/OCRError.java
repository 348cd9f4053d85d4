// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served): the error type of its callbacks.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    private int errorCode;
    private long logId;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public OCRError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }
}
