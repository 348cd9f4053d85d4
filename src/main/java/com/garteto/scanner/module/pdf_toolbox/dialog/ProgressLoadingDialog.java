/*
 * Shows a dialog holding a title text and a progress bar that callers can update before or after
 * it is shown. setTitle and setProgress store their values in fields and push them to the views
 * only once onCreate has inflated the layout and found them, and onCreate applies whatever was
 * stored, so calls made before show are not lost.
 */
package com.garteto.scanner.module.pdf_toolbox.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garteto.scanner.module.pdf_toolbox.R;

/**
 * @desc 动态加载进度条
 */
public class ProgressLoadingDialog extends Dialog {
    private String title;
    private TextView titleTextView;
    private float percent;
    private ProgressBar progressBar;

    public ProgressLoadingDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public ProgressLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ProgressLoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_loading);
        titleTextView = (TextView) findViewById(R.id.pdf_toolbox_process_title);
        progressBar = (ProgressBar) findViewById(R.id.pdf_toolbox_progress_bar);
        if (this.title != null) {
            titleTextView.setText(this.title);
        }
        // percent is a fraction that is scaled and truncated, so 0.357 becomes progress 35.
        progressBar.setProgress((int) (this.percent * 100));
    }

    public void setProgress(float percent) {
        this.percent = percent;
        if (this.progressBar != null) {
            this.progressBar.setProgress((int) (percent * 100));
        }
    }

    /**
     * This String overload sits beside Dialog's CharSequence setTitle and does not call super, so
     * only the layout's text view changes.
     */
    public void setTitle(String title) {
        this.title = title;
        if (this.titleTextView != null) {
            this.titleTextView.setText(title);
        }
    }
}
