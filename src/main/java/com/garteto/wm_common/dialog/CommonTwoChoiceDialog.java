/*
 * Two-button confirm dialog built on the flyco BaseDialog. Chained setters store the title,
 * message and button texts, and show() applies them to the views after super.show(). An empty
 * title or message hides its view. An empty button text leaves the layout's own text. Each button
 * dismisses the dialog first and then calls the listener.
 */
package com.garteto.wm_common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.wm_common.R;

public class CommonTwoChoiceDialog extends BaseDialog<CommonTwoChoiceDialog> {

    /**
     * A listener whose two callbacks do nothing, so a caller can override just one of them.
     */
    public static class SimpleCommonTwoChoiceDialogListener implements OnCommonTwoChoiceDialogListener {

        @Override
        public void onCancel() {

        }

        @Override
        public void onConfirm() {

        }
    }

    public interface OnCommonTwoChoiceDialogListener {
        void onCancel();

        void onConfirm();
    }

    private Context context;
    /**
     * Defaults used when no setter is called. Setting an empty message hides the message view.
     */
    private String strTitle = "提示", strMessage = "", strCancelText = "取消", strConfirmText = "确认";
    private OnCommonTwoChoiceDialogListener listener;

    /**
     * Filled only by onCreateView, so show() null-checks each view before using it.
     */
    private TextView tvTopTitle, tvCenterMessage, tvBottomCancel, tvBottomConfirm;

    private CommonTwoChoiceDialog(Context context) {
        super(context);
        this.context = context;
    }

    public static CommonTwoChoiceDialog newInstance(Context context) {
        return new CommonTwoChoiceDialog(context);
    }

    @Override
    public View onCreateView() {
        // Sets the dialog width to 78% of the scale base BaseDialog uses.
        widthScale(0.78f);
        @SuppressLint("InflateParams") View inflate = View.inflate(context, R.layout.dialog_common_two_choice_layout, null);
        tvTopTitle = inflate.findViewById(R.id.tv_top_title);
        tvCenterMessage = inflate.findViewById(R.id.tv_center_message);
        tvBottomCancel = inflate.findViewById(R.id.tv_bottom_cancel);
        tvBottomConfirm = inflate.findViewById(R.id.tv_bottom_confirm);
        return inflate;
    }

    public CommonTwoChoiceDialog setCancelText(String strCancelText) {
        this.strCancelText = strCancelText;
        return this;
    }

    public CommonTwoChoiceDialog setConfirmText(String strConfirmText) {
        this.strConfirmText = strConfirmText;
        return this;
    }

    public CommonTwoChoiceDialog setMessage(String strMessage) {
        this.strMessage = strMessage;
        return this;
    }

    public CommonTwoChoiceDialog setOnCommonTwoChoiceDialogListener(OnCommonTwoChoiceDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonTwoChoiceDialog setTitle(String strTitle) {
        this.strTitle = strTitle;
        return this;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * The stored strings are read only here, so a setter called after show() has no visible effect
     * until the next show().
     */
    @Override
    public void show() {
        super.show();
        if (null != tvTopTitle) {
            if (!TextUtils.isEmpty(strTitle)) tvTopTitle.setText(strTitle);
            tvTopTitle.setVisibility(TextUtils.isEmpty(strTitle) ? View.GONE : View.VISIBLE);
        }
        if (null != tvCenterMessage) {
            if (!TextUtils.isEmpty(strMessage)) tvCenterMessage.setText(strMessage);
            tvCenterMessage.setVisibility(TextUtils.isEmpty(strMessage) ? View.GONE : View.VISIBLE);
        }
        if (null != tvBottomCancel) {
            if (!TextUtils.isEmpty(strCancelText)) tvBottomCancel.setText(strCancelText);
            tvBottomCancel.setOnClickListener(view -> {
                dismiss();
                if (null != listener) listener.onCancel();
            });
        }
        if (null != tvBottomConfirm) {
            if (!TextUtils.isEmpty(strConfirmText)) tvBottomConfirm.setText(strConfirmText);
            tvBottomConfirm.setOnClickListener(view -> {
                dismiss();
                if (null != listener) listener.onConfirm();
            });
        }
    }
}
