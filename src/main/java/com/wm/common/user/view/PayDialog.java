package com.wm.common.user.view;

import android.app.Activity;
import android.app.AlertDialog;

import com.wm.alipay.AliManager;
import com.wm.common.R;
import com.wm.common.user.UserManager;
import com.wm.weixin.WxManager;

import java.util.Map;

/**
 * Asks how to pay for a VIP type (WeChat or Alipay) and starts the payment.
 */
public class PayDialog {

    public static final int PAY_WAY_ALI = 1;
    public static final int PAY_WAY_WX = 2;

    /**
     * The way chosen last; the dialog opens with it.
     */
    public static int payWay = PAY_WAY_WX;

    public final AlertDialog dialog;

    public PayDialog(final Activity activity, final String vipType, final double price, final UserManager.Callback callback,
                     final String source, final Map<String, String> payParams, final String payInfo) {
        String[] ways = {activity.getString(R.string.wm_pay_wx), activity.getString(R.string.wm_pay_ali)};
        dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.wm_pay_dialog_title, price))
                .setSingleChoiceItems(ways, payWay == PAY_WAY_ALI ? 1 : 0,
                        (d, which) -> payWay = which == 1 ? PAY_WAY_ALI : PAY_WAY_WX)
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                })
                .setPositiveButton(R.string.wm_pay_dialog_pay, (d, which) -> {
                    if (payWay == PAY_WAY_ALI) {
                        AliManager.getInstance().pay(activity, vipType, price, callback, source, payParams);
                    } else {
                        WxManager.getInstance().pay(activity, vipType, price, callback, source, payParams, payInfo);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
