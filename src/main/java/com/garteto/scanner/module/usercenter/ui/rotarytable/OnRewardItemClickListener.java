/*
 * Callbacks from the reward dialogs: onAction for the get button, onRejectClick for closing.
 */
package com.garteto.scanner.module.usercenter.ui.rotarytable;

public interface OnRewardItemClickListener {
    void onAction();

    void onRejectClick();
}
