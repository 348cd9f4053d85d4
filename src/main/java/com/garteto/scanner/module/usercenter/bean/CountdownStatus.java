/*
 * Value object for one countdown update, pairing whether the countdown has finished with the
 * remaining amount; the constructor sets both, and the setters can change either one on its own.
 */
package com.garteto.scanner.module.usercenter.bean;

/**
 * 倒计时状态对象
 */
public class CountdownStatus {

    //是否完成
    private boolean complete;

    //剩余时长
    private long number;

    public CountdownStatus(boolean complete, long number) {
        this.complete = complete;
        this.number = number;
    }

    public long getNumber() {
        return number;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return "CountdownStatus{" +
                "complete=" + complete +
                ", number=" + number +
                '}';
    }
}
