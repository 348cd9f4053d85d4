/*
 * Shows a two-button exit confirmation inflated from dialog_exam_paper_exit. The static show
 * helper creates the dialog, attaches the listener and displays it in one call. Each button closes
 * the dialog before forwarding the tap to the listener.
 */
package com.garteto.exam_paper_handling.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garteto.exam_paper_handling.R;
import com.garteto.wm_common.dialog.BaseExportDialog;

/**
 * Description: 退出提示框
 */
public class ExamPaperExitDialog extends BaseExportDialog {

    /**
     * May stay null; both click handlers check it before calling.
     */
    private OnActionClickListener onActionClickListener;

    public ExamPaperExitDialog(Context context) {
        super(context);
    }

    public static ExamPaperExitDialog show(Activity context, OnActionClickListener onActionClickListener) {
        ExamPaperExitDialog dialog = new ExamPaperExitDialog(context);
        dialog.setOnActionClickListener(onActionClickListener);
        dialog.show();
        return dialog;
    }

    @Override
    protected View onCreateView() {
        // Inflated without a parent, using the mContext field inherited from BaseExportDialog.
        return LayoutInflater.from(mContext).inflate(R.layout.dialog_exam_paper_exit, null);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, so it is already closing when the callback runs,
                // and it still closes when no listener is set.
                dismiss();
                if (null != onActionClickListener) {
                    onActionClickListener.onCancelClick();
                }
            }
        });
        view.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (null != onActionClickListener) {
                    onActionClickListener.onExitClick();
                }
            }
        });
    }

    public void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * Both methods default to doing nothing, so a caller overrides only the button it cares about.
     */
    public static abstract class OnActionClickListener {
        public void onCancelClick() {}
        public void onExitClick() {}
    }
}
