/*
 * Shows a purchase prompt that cannot be dismissed by back or outside touch, with a payment-method
 * radio group and a buy button. The radio listener records whether the Alipay option is checked.
 * The buy button tracks an event, dismisses, and passes that flag to the listener. The close icon
 * tracks a cancel event and dismisses without calling back.
 */
package com.garteto.scanner.module.file_scan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioGroup;

import com.garteto.scanner.module.file_scan.R;
import com.garteto.wm_common.tracker.TrackHelper;

@Deprecated
public class CardScanBuyByPurchaseDialog extends Dialog implements View.OnClickListener {
    /**
     * Stays false until the radio group reports a change to the Alipay button, so buying without
     * touching the group reports false.
     */
    private boolean boolCheckAliPay = false;
    private OnClickCardScanBuyByPurchaseDialogListener listener;

    public CardScanBuyByPurchaseDialog(@NonNull Context context, OnClickCardScanBuyByPurchaseDialogListener listener) {
        super(context, R.style.LoadDialogStyle);
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_dialog_close) {
            TrackHelper.track("card_save_times_buy_cancel");
            dismiss();
        } else if (id == R.id.tv_just_buy) {
            TrackHelper.track("card_save_times_click_just_buy");
            dismiss();
            if (listener != null) {
                listener.onClickBuy(boolCheckAliPay);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_scan_buy_by_purchase);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The root's id matches neither branch in onClick, so taps on the root are absorbed and do
        // nothing.
        findViewById(R.id.layout_root).setOnClickListener(this);
        findViewById(R.id.iv_dialog_close).setOnClickListener(this);
        ((RadioGroup) findViewById(R.id.rg_pay_method)).setOnCheckedChangeListener((radioGroup, i) -> {
            // Any check change re-derives the flag, so switching away from Alipay sets it back to
            // false.
            boolCheckAliPay = i == R.id.rb_pay_alipay;
        });
        findViewById(R.id.tv_just_buy).setOnClickListener(this);
        
    }

    public interface OnClickCardScanBuyByPurchaseDialogListener {
        void onClickBuy(boolean isCheckAliPay);
    }
}
