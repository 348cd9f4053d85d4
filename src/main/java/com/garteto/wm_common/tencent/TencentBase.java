package com.garteto.wm_common.tencent;

/**
 * Envelope of the Tencent AI OCR answers: ret 0 is success, msg explains a failure.
 */
public class TencentBase<T> {
    private int ret = -1;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return ret == 0;
    }

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
