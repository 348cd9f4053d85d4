/*
 * Shows a two-item selection dialog pinned to the bottom of the screen, using the
 * dialog_watermark_settings layout. Items report position 0 for modify and 1 for delete to the
 * listener and leave the dialog open. setItemText relabels them once onCreate has found the views.
 * show() sets the window to full width and content height after the dialog is shown. It also sets
 * a side margin equal to 40sp expressed as a fraction of the screen width.
 */
package com.garteto.scanner.module.file_scan.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.circularreveal.CircularRevealLinearLayout;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.garteto.scanner.module.file_scan.R;
import com.garteto.wm_common.utils.ScreenUtil;

public class PDFSettingsDialog extends AppCompatDialog implements View.OnClickListener {
    private TextView tv_modify_wm;
    private TextView tv_delete_wm;
    private CircularRevealLinearLayout cll_import;

    private OnItemSelectListener onItemSelectListener;
    private WindowManager.LayoutParams attributes;
    /**
     * Only the (Context, OnItemSelectListener) constructor assigns this field, and show() reads it
     * to compute the margin.
     */
    private Context context;
    /**
     * Constructor
     *
     * @param context
     * @param theme
     */
    public PDFSettingsDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public PDFSettingsDialog(Context context, OnItemSelectListener listener) {
        this(context, R.style.BottomSheetDialogStyle);
        this.context = context;
        this.onItemSelectListener = listener;
    }

    protected PDFSettingsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_delete_wm) {
            // The dialog is not dismissed here; closing it after a choice is left to the listener.
            onItemSelectListener.onSelected(1);
        } else if (id == R.id.tv_modify_wm) {
            onItemSelectListener.onSelected(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置对应的布局
        setContentView(R.layout.dialog_watermark_settings);
        tv_modify_wm = (TextView) findViewById(R.id.tv_modify_wm);
        tv_delete_wm = (TextView) findViewById(R.id.tv_delete_wm);
        tv_modify_wm.setOnClickListener(this);
        tv_delete_wm.setOnClickListener(this);
    }

    /**
     * 设置文本内容
     */
    public void setItemText(String... strings) {
        // Before onCreate the views are null, so the call changes nothing. The first string labels
        // modify and the second labels delete. Missing strings keep the layout text, and strings
        // past the second are ignored.
        if (tv_modify_wm != null && strings.length > 0) {
            tv_modify_wm.setText(strings[0]);
        }

        if (tv_delete_wm != null && strings.length > 1) {
            tv_delete_wm.setText(strings[1]);
        }
    }

    @Override
    public void show() {
        super.show();
        attributes = getWindow().getAttributes();
        // -1 and -2 are the WindowManager.LayoutParams values for MATCH_PARENT and WRAP_CONTENT.
        attributes.width = -1;
        attributes.height = -2;
        attributes.gravity = Gravity.BOTTOM;
        // horizontalMargin is a fraction of the screen width, not pixels. For example, if
        // ScreenUtil.sp2px(context, 40) gives 120px on a 1080px-wide screen, the margin is 120 /
        // 1080 ≈ 0.111.
        attributes.horizontalMargin = ScreenUtil.sp2px(context, 40.0f) / (float) context.getResources().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(attributes);
    }

    public interface OnItemSelectListener {
        /**
         * 用户对某个item进行选择
         *
         * @param position: 点击位置
         */
        void onSelected(int position);
    }
}
