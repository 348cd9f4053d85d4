/*
 * Offers PDF export, picture export and print from a dialog inflated from
 * dialog_exam_paper_export. Callers go through the static show helper, the only place the private
 * listener setter is called. Each of the four tappable views dismisses the dialog and then calls
 * the matching listener method. Three further views are hidden when VipUtils.isPayVip() returns
 * true.
 */
package com.garteto.exam_paper_handling.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.garteto.exam_paper_handling.R;
import com.garteto.wm_common.dialog.BaseExportDialog;
import com.garteto.wm_common.vip.VipUtils;

/**
 * Description: 导出弹出框
 */

public class ExamPaperExportDialog extends BaseExportDialog {

    /**
     * Null when show is given a null listener; every handler checks it before calling.
     */
    private OnActionClickListener onActionClickListener;

    /**
     * Written by show through setExportTimes before the dialog is displayed.
     */
    private int exportTimes = 0;

    public ExamPaperExportDialog(Context context) {
        super(context);
    }

    private void setOnActionClickListener(OnActionClickListener onActionClickListener) {
        this.onActionClickListener = onActionClickListener;
    }

    /**
     * The export count and the listener are both stored before show() is called on the dialog.
     */
    public static ExamPaperExportDialog show(Activity context, int exportTimes, OnActionClickListener onActionClickListener) {
        ExamPaperExportDialog dialog = new ExamPaperExportDialog(context);
        dialog.setExportTimes(exportTimes);
        dialog.setOnActionClickListener(onActionClickListener);
        dialog.show();
        return dialog;
    }

    @Override
    protected View onCreateView() {
        return LayoutInflater.from(mContext).inflate(R.layout.dialog_exam_paper_export, null);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        view.findViewById(R.id.tv_export_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (null != onActionClickListener) {
                    onActionClickListener.onCloseClick();
                }
            }
        });
        // The click targets are the ll_ containers, not the export_dialog_*_iv views whose
        // visibility is set below.
        view.findViewById(R.id.ll_export_dialog_pdf_iv).setOnClickListener(v -> {
                    dismiss();
                    if (null != onActionClickListener) {
                        onActionClickListener.onPdfExportClick();
                    }
                }
        );
        view.findViewById(R.id.ll_export_dialog_pic_iv).setOnClickListener(v -> {
                    dismiss();
                    if (null != onActionClickListener) {
                        onActionClickListener.onPictureExportClick();
                    }
                }
        );
        view.findViewById(R.id.ll_export_dialog_print_iv).setOnClickListener(v -> {
                    dismiss();
                    if (null != onActionClickListener) {
                        onActionClickListener.onPrintClick();
                    }
                }
        );

        // VipUtils.isPayVip() is read here only when the view is created, so a change in its
        // result while the dialog is open does not update these three views.
        view.findViewById(R.id.export_dialog_pdf_iv).setVisibility(VipUtils.isPayVip() ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.export_dialog_pic_iv).setVisibility(VipUtils.isPayVip() ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.export_dialog_print_iv).setVisibility(VipUtils.isPayVip() ? View.GONE : View.VISIBLE);

    }

    /**
     * Empty defaults let a caller override only the actions it handles.
     */
    public abstract static class OnActionClickListener {
        public void onCloseClick() {
        }

        public void onPdfExportClick() {
        }

        public void onPictureExportClick() {
        }

        public void onPrintClick() {
        }
    }

    public void setExportTimes(int exportTimes) {
        this.exportTimes = exportTimes;
    }
}
