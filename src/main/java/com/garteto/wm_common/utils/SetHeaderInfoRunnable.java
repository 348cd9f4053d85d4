/*
 * Runnable that captures a header name and value and passes both to
 * HeaderInfoUtils._lambda$setHeaderInfo$1 when run.
 */
package com.garteto.wm_common.utils;

/**
 * Function: 设置头信息的任务
 */
public final class SetHeaderInfoRunnable implements Runnable {
    public final String name;
    public final String value;

    public SetHeaderInfoRunnable(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void run() {
        // The pair is fixed at construction, so running this task again repeats the same call.
        HeaderInfoUtils._lambda$setHeaderInfo$1(name, value);
    }
}
