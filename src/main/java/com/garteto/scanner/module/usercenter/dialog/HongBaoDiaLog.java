/*
 * Shows a dialog scaled to part of the screen, with an amount text chosen from a stored value, a
 * cancel button, an ok button and a hidden third action. onCreateView inflates the layout and
 * fills in the text; setUiBeforShow then wires the buttons, so it relies on the views found there.
 * Each button calls the optional listener and then dismisses the dialog.
 */
package com.garteto.scanner.module.usercenter.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.old.pref.Preferences;

public class HongBaoDiaLog extends BaseDialog<HongBaoDiaLog> {

    private Context context;
    private ImageView cancleBtn;
    private TextView okBtn;
    private TextView tt_amount;
    private LinearLayout rl_shuangbei;

    /**
     * Public and may stay null, in which case each click only dismisses.
     */
    public OnClickCustomDialogListener onClickCustomDialogListener;

    public HongBaoDiaLog(Context context) {
        super(context);
        this.context = context;
    }

    public HongBaoDiaLog(Context context, OnClickCustomDialogListener onClickCustomDialogListener) {
        this(context);
        this.onClickCustomDialogListener = onClickCustomDialogListener;
    }


    public interface OnClickCustomDialogListener {
        void onCancelClick();
        void onOkClick();

        void onShuangBeiClick();
    }

    @Override
    public View onCreateView() {
        // Height and width scales of 0.8 and 0.833 are set before the view is built.
        heightScale(0.8f);
        widthScale(0.833f);
        View inflate = View.inflate(context, R.layout.hongbao_dialog_layout, null);
        cancleBtn = inflate.findViewById(R.id.cancel_btn);
        okBtn = inflate.findViewById(R.id.ok_btn);
        tt_amount = inflate.findViewById(R.id.tt_amount);
        rl_shuangbei = inflate.findViewById(R.id.rl_shuangbei);
        // Hidden here, so its click listener below only runs if something makes the row visible
        // again.
        rl_shuangbei.setVisibility(View.GONE);

        // Tiers: 0 to 65 shows 0.66, 66 to 299 shows 0.10 and 300 to 499 shows 0.03; 500 and up,
        // and any negative value, fall through to 0.01. Example: a stored 120 shows 0.10.
        int amount = (int) Preferences.getSharedPreference().getValue("amount", 0);

        if (amount >=0 && amount < 66){
            tt_amount.setText("0.66");
        }else if (amount >=66 && amount < 300){
            tt_amount.setText("0.10");
        }else if (amount >=300 && amount < 500){
            tt_amount.setText("0.03");
        }else {
            tt_amount.setText("0.01");
        }
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Each handler runs its callback before dismissing, and the dismiss still happens when no
        // listener is set.
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onCancelClick();
                }
                dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onOkClick();
                }
                dismiss();
            }
        });

        rl_shuangbei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCustomDialogListener != null) {
                    onClickCustomDialogListener.onShuangBeiClick();
                }
                dismiss();
            }
        });
    }
}
