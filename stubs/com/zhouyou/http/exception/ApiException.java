// Stand-in for RxEasyHttp (com.zhouyou.http, not served): a failed request.
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(Throwable cause, int code) {
        super(cause.getMessage(), cause);
        this.code = code;
    }

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return getMessage();
    }
}
