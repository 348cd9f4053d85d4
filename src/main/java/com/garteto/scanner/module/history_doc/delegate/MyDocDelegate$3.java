package com.garteto.scanner.module.history_doc.delegate;

import com.garteto.wm_common.dialog.DeleteTipsDialog;

class MyDocDelegate$3 implements DeleteTipsDialog.OnDeleteTipsLisnter {
    final MyDocDelegate delegate;

    MyDocDelegate$3(MyDocDelegate myDocDelegate) {
        this.delegate = myDocDelegate;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Deletes only when at least one item is selected. Cancelling does nothing.
        if (this.delegate.dataSelected.size() > 0) {
            this.delegate.handleBatchDelete();
        }
    }
}
