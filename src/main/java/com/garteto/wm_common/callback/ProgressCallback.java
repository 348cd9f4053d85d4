package com.garteto.wm_common.callback;

/**
 * 进度回调
 */
public interface ProgressCallback {
    /**
     * 处理进度
     *
     * @param percent      百分比
     * @param totalPage    总页数
     * @param currentIndex 当前页数
     */
    void process(float percent, int totalPage, int currentIndex);
}
