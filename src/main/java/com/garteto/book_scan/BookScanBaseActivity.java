package com.garteto.book_scan;

import android.support.v7.app.AppCompatActivity;

import com.garteto.wm_common.dialog.CommonTwoChoiceDialog;

/**
 * Base of the book-scan screens: one confirmation dialog, reused for every question.
 */
public class BookScanBaseActivity extends AppCompatActivity {

    protected CommonTwoChoiceDialog tipsDialog;

    /**
     * Shows the confirmation dialog with msg; the caller sets its listener.
     */
    protected CommonTwoChoiceDialog showTipsDialog(String msg) {
        if (tipsDialog == null) {
            tipsDialog = CommonTwoChoiceDialog.newInstance(this);
        }
        tipsDialog.setMessage(msg);
        tipsDialog.show();
        return tipsDialog;
    }

    @Override
    protected void onDestroy() {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
        super.onDestroy();
    }
}
