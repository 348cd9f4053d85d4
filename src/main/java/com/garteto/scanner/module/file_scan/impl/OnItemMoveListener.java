/*
 * Callback that reports a dragged item moving between two adapter positions.
 */
package com.garteto.scanner.module.file_scan.impl;

/**
 * 拖动的时候，Item是相互交
 * 换！
 */

public interface OnItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
