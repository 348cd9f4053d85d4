/*
 * Callbacks a view holder gets when it is picked up and when the drag ends.
 */
package com.garteto.scanner.module.file_scan.impl;

/**
 * 当item被选中和完成拖动时的回调接口
 */

public interface OnDragVHListener {
    void onItemSelected();//当Item被选中的时候时候调用

    void onItemFinish();//当完成拖动时调用
}
