package com.garteto.wm_common.helper;

import android.view.View;

/**
 * Page callbacks; each receives the page's root view.
 */
public interface OnViewPagerListener {
    /**
     * 释放监听
     * @param root
     */
    void onPageRelease(View root);

    /**
     * 滑动 选中到目前的view监听
     * @param root 布局
     */
    void onPageSelected(View root);
}
