/*
 * Shows a confirm-or-cancel prompt whose headline can be replaced by a caller string, sized to 78%
 * by widthScale, reporting the chosen button to an optional listener. Instances come only from the
 * static newInstance factories, because both constructors are private.
 */
package com.garteto.wm_common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.wm_common.R;

/**
 * description: 通用删除提示框
 */
public class DeleteTipsDialog extends BaseDialog<DeleteTipsDialog> {

    private Context context;

    private String title;
    private OnDeleteTipsLisnter listener;

    private DeleteTipsDialog(Context context, OnDeleteTipsLisnter lisnter) {
        super(context);
        this.context = context;
        this.listener = lisnter;
    }

    private DeleteTipsDialog(Context context, String title, OnDeleteTipsLisnter lisnter) {
        super(context);
        this.context = context;
        this.listener = lisnter;
        this.title = title;
    }

    public static DeleteTipsDialog newInstance(Context context, OnDeleteTipsLisnter lisnter) {
        return newInstance(context, null, lisnter);
    }

    /**
     * A null or empty s leaves the headline text defined in the layout unchanged.
     */
    public static DeleteTipsDialog newInstance(Context context, String s, OnDeleteTipsLisnter lisnter) {
        return new DeleteTipsDialog(context, s, lisnter);
    }


    @Override
    public View onCreateView() {
        widthScale(0.78f);
        View view = View.inflate(context, R.layout.dialog_missing_picture_tips_layout, null);
        TextView tvTopText = view.findViewById(R.id.tv_top_text);
        if (!TextUtils.isEmpty(title)) {
            tvTopText.setText(title);
        }
        // Both buttons dismiss before calling the listener, so the callback runs with the dialog
        // already closed; a null listener just closes it.
        view.findViewById(R.id.tv_bottom_cancel).setOnClickListener(v->{
            dismiss();
            if(listener != null) {
                listener.onCancel();
            }
        });
        view.findViewById(R.id.tv_bottom_confirm).setOnClickListener(v->{
            dismiss();
            if(listener != null) {
                listener.onConfirm();
            }
        });
        return view;

    }

    @Override
    public void setUiBeforShow() {

    }

    public interface OnDeleteTipsLisnter {
        void onCancel();

        void onConfirm();
    }

    /**
     * No-op adapter so a caller can override only the callback it cares about.
     */
    public static class SimpleOnDeleteTipsLisnter implements OnDeleteTipsLisnter {

        @Override
        public void onCancel() {

        }

        @Override
        public void onConfirm() {

        }
    }
}
