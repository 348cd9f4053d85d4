/*
 * Runnable that needs no arguments and calls HeaderInfoUtils._lambda$removeHeaderInfo$0 when
 * executed.
 */
package com.garteto.wm_common.utils;

/**
 * Function: 清空请求头信息的任务
 */
public final class RemoveHeaderInfoRunnable implements Runnable {
    /**
     * Holds no state, so all callers share this single instance.
     */
    public static final RemoveHeaderInfoRunnable INSTANCE = new RemoveHeaderInfoRunnable();

    private RemoveHeaderInfoRunnable() {
    }

    @Override
    public final void run() {
        HeaderInfoUtils._lambda$removeHeaderInfo$0();
    }
}
