/*
 * Models a usage-count reply: status code, success flag, time and a nested DataBean whose
 * useNumber holds the count.
 */
package com.garteto.wm_common.bean;

/**
 * desc   : 用量统计返回
 */
public class UserNumberReq {

    /**
     * Null until set, so getData().getUseNumber() throws if the reply had no data.
     */
    private DataBean data;
    /**
     * Primitives default to 0 and false, so an unset reply looks like a failure with status 0.
     */
    private int statusCode;
    private boolean succ;
    private long time;

    public DataBean getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getTime() {
        return time;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public static class DataBean {

        private int useNumber;

        public int getUseNumber() {
            return useNumber;
        }

        public void setUseNumber(int useNumber) {
            this.useNumber = useNumber;
        }
    }
}
