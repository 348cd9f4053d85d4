/*
 * Cancel/confirm prompt built on the flyco BaseDialog, sized to 78% width by widthScale. Instances
 * come only from newInstance, since the constructor is private. Each text setter stores its value
 * and also applies it to the view when the view exists. onCreateView applies the stored values, so
 * the setters work before or after the view is created. Null or empty text leaves the layout's own
 * text. Both buttons dismiss the dialog and then notify the listener if one is set.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.wm_common.R;

public class MissingPictureTipsDialog extends BaseDialog<MissingPictureTipsDialog> {

    private Context context;
    private OnMissingPictureTipsDialogListener listener;
    private TextView mTitle, mContent, mCancelBtn, mConfirmBtn;
    private String mTitleText;
    private String mContentText;
    private String mCancelBtnText;
    private String mConfirmBtnText;

    public static MissingPictureTipsDialog newInstance(Context context, OnMissingPictureTipsDialogListener listener){
        return new MissingPictureTipsDialog(context, listener);
    }

    private MissingPictureTipsDialog(Context context, OnMissingPictureTipsDialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void setUiBeforShow() {
    }

    @Override
    public View onCreateView() {
        widthScale(0.78f);
        View root = View.inflate(context, R.layout.dialog_missing_picture_tips_layout,null);
        // The lambdas read the listener field at click time, so setListener still takes effect
        // after the view is built.
        root.findViewById(R.id.tv_bottom_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
        root.findViewById(R.id.tv_bottom_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
        mTitle = root.findViewById(R.id.tv_top_tips);
        mContent = root.findViewById(R.id.tv_top_text);
        mCancelBtn = root.findViewById(R.id.tv_bottom_cancel);
        mConfirmBtn = root.findViewById(R.id.tv_bottom_confirm);
        // Only non-empty stored texts replace the layout defaults. Setters called earlier are
        // applied here.
        if (!TextUtils.isEmpty(mTitleText)) mTitle.setText(mTitleText);
        if (!TextUtils.isEmpty(mContentText)) mContent.setText(mContentText);
        if (!TextUtils.isEmpty(mCancelBtnText)) mCancelBtn.setText(mCancelBtnText);
        if (!TextUtils.isEmpty(mConfirmBtnText)) mConfirmBtn.setText(mConfirmBtnText);
        return root;
    }

    public void setCancelBtnText(String mCancelBtnText) {
        this.mCancelBtnText = mCancelBtnText;
        if (mCancelBtn != null && !TextUtils.isEmpty(mCancelBtnText)) mCancelBtn.setText(mCancelBtnText);
    }

    public void setConfirmBtnText(String mConfirmBtnText) {
        this.mConfirmBtnText = mConfirmBtnText;
        if (mConfirmBtn != null && !TextUtils.isEmpty(mConfirmBtnText)) mConfirmBtn.setText(mConfirmBtnText);
    }

    public void setContentText(String mContentText) {
        this.mContentText = mContentText;
        if (mContent != null && !TextUtils.isEmpty(mContentText)) mContent.setText(mContentText);
    }

    /**
     * Fills the content and both buttons with fixed Chinese texts. The title is left unchanged.
     */
    public void setDefaultText(){
        setContentText("返回将丢失此图片，是否继续？");
        setCancelBtnText("取消");
        setConfirmBtnText("确定");
    }

    public void setListener(OnMissingPictureTipsDialogListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String mTitleText) {
        this.mTitleText = mTitleText;
        if (mTitle != null && !TextUtils.isEmpty(mTitleText)) mTitle.setText(mTitleText);
    }

    public interface OnMissingPictureTipsDialogListener{
        void onCancel();
        void onConfirm();
    }

    /**
     * Both callbacks do nothing, for callers who need no reaction.
     */
    public static class SimpleOnMissingPictureTipsDialogListener implements OnMissingPictureTipsDialogListener{
        @Override
        public void onCancel() {
        }

        @Override
        public void onConfirm() {
        }
    }

    /**
     * Supplies only an empty onCancel, so subclasses must still implement onConfirm.
     */
    public static abstract class OnMissingPictureTipsDialogListenerImpl implements OnMissingPictureTipsDialogListener{
        @Override
        public void onCancel() {

        }
    }

}
