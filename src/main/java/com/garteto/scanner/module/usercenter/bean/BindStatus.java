package com.garteto.scanner.module.usercenter.bean;

/**
 * Outcome of one user-center request: whether it worked and the text to show (or, for a token
 * refresh, the new token).
 */
public class BindStatus {

    private boolean success;

    private String msg;

    public BindStatus(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "BindStatus{" +
                "success=" + success +
                ", msg='" + msg + '\'' +
                '}';
    }
}
