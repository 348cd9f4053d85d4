/*
 * Handles the answer to a DeleteTipsDialog for a HistoryDocActivity: cancel does nothing, and
 * confirm runs the activity's batch delete only when dataSelected holds at least one entry.
 */
package com.garteto.scanner.module.history_doc.ui;

import com.garteto.wm_common.dialog.DeleteTipsDialog;

class HistoryDocActivity$2 implements DeleteTipsDialog.OnDeleteTipsLisnter {
    final HistoryDocActivity activity;

    HistoryDocActivity$2(HistoryDocActivity historyDocActivity) {
        this.activity = historyDocActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        if (this.activity.dataSelected.size() > 0) {
            this.activity.handleBatchDelete();
        }
    }
}
