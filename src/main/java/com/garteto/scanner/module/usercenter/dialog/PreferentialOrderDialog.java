/*
 * Shows a cancelable upsell dialog that offers either a one-month purchase at a base price or
 * three months for 10 yuan more. newInstance stores the base price as a whole number in a static
 * field before constructing the dialog, and onCreate fills all price labels from it. onStart sizes
 * the window, show() logs an impression, and the three buttons dismiss the dialog and then call
 * the matching OnClickListener method. dismiss() also cancels any running CountDownTimer.
 */
package com.garteto.scanner.module.usercenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.view.LineTextView;
import com.wm.common.CommonConfig;

/**
 * 优惠订单弹框
 */
public class PreferentialOrderDialog extends Dialog {

    private static boolean checkShouldShow(){

        if("huawei".equalsIgnoreCase(CommonConfig.getInstance().getFlavor()))
            return true;


        return false;
    }

    /**
     * Static, so it is shared by every instance: each newInstance call overwrites it, including
     * for dialogs already created. Holds the base one-month price in whole yuan.
     */
    private static int final_price_here;
    private ImageView ivClose;

    private ConstraintLayout bt_pay1;
    private ConstraintLayout bt_pay2;

    private TextView tv_price_1month;
    private TextView tv_price_3month;
    private LineTextView tv_price_3month_original;
    private TextView tv_price_3month_discount;
    private TextView tv_price_3month_click;
    private TextView tv_price_1month_click;

    private PreferentialOrderDialog.OnClickListener listener;
    private CountDownTimer countDownTimer;
    /**
     * Set when the original-price button is used with a listener attached; the countdown finish
     * callback checks it before firing the discounted order.
     */
    private boolean hasClickOriginalOrder;


    /**
     * Sets the window width to the screen width minus dpSize on each side and centers it. Example:
     * a 1080 px wide screen at density 3 with dpSize 30 gives 1080 − 180 = 900 px.
     */
    private void fixWidth(float dpSize) {
        try {
            DisplayMetrics dm = (BaseApplication.getApplication()).getResources().getDisplayMetrics();
            Window dialogWindow = getWindow();
            if (dialogWindow == null) {
                return;
            }
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                float value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpSize, dm);
                lp.width = dm.widthPixels - ((int) (value * 2));
                lp.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PreferentialOrderDialog(Context context) {
        super(context, R.style.LoadDialogStyle);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs in onStart, when the window exists, so the width applies each time the dialog
        // becomes visible.
        fixWidth(30);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_preferential_order);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        initView();
    }

    /**
     * 倒计时结束自动触发优惠订单支付
     *
     * @param countDownTime 倒计时时长,毫秒
     */
    @Deprecated
    private void getCountDownTime(long countDownTime) {
        cancelTimer();
        countDownTimer = new CountDownTimer(countDownTime, 1 * 1000) {
            /**
             * 计时ing
             */
            @Override
            public void onTick(long millisUntilFinished) {
                //换算
                long second = millisUntilFinished / 1000;
            }

            /**
             * 倒计时结束
             */
            @Override
            public void onFinish() {
                //倒计时结束自动触发优惠订单支付
                if (listener != null) {
                    if (!hasClickOriginalOrder) {
                        dismiss();
                        listener.onClickPreferentialOrder("3", final_price_here + 10);
                    }
                }
            }
        };
        countDownTimer.start();

    }

    private void initView() {
        bt_pay1 = findViewById(R.id.bt_pay_fresh);
        bt_pay2 = findViewById(R.id.bt_pay_original);
        ivClose = findViewById(R.id.ivClose);

        tv_price_1month = findViewById(R.id.tv_price_1month);
        tv_price_3month = findViewById(R.id.tv_price_3month);
        tv_price_3month_original = findViewById(R.id.tv_price_3month_original);
        tv_price_3month_discount = findViewById(R.id.tv_price_3month_discount);
        tv_price_3month_click = findViewById(R.id.tv_price_3month_click);
        tv_price_1month_click = findViewById(R.id.tv_price_1month_click);

        // With a base price of 29, the labels read 29 for one month, 39 for three months, a saving
        // of 29 × 2 − 10 = 48 and an original price of 29 × 3 = 87.
        tv_price_1month.setText(String.valueOf(final_price_here));
        tv_price_3month.setText(String.valueOf(final_price_here + 10));
        tv_price_3month_discount.setText("已为您节省" + (final_price_here * 2 - 10) + "元");
        tv_price_3month_original.setText("原价：" + final_price_here * 3 + "元");
        tv_price_3month_click.setText("加购10元（¥" + (final_price_here + 10) + " 三个月）");
        tv_price_1month_click.setText("原价购买（¥" + final_price_here + " 一个月）");

        setClickListener();

    }

    public static PreferentialOrderDialog newInstance(Context context, double priceStr) {
        // The cast drops any fraction, so 29.9 becomes 29; this must happen before the dialog is
        // created, because initView reads the field.
        final_price_here = (int) priceStr;
        return new PreferentialOrderDialog(context);
    }

    private void setClickListener() {
        bt_pay1.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // The three-month order is reported with pay type "3" and an amount of the base
                // price plus 10.
                listener.onClickPreferentialOrder("3", final_price_here + 10);
            }
        });
        bt_pay2.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // Records the choice only when a listener exists, just before the listener is
                // notified.
                hasClickOriginalOrder = true;
                listener.onClickOriginalOrder();
            }
        });
        ivClose.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClickClose();
            }
        });
    }

    /**
     * 取消定时任务
     */
    public void cancelTimer() {
        // Safe to call repeatedly: the field is cleared after cancel, so later calls do nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();

        // Stops the timer whenever the dialog closes, so a pending onFinish cannot place an order
        // after the user has left.
        cancelTimer();
    }

    public PreferentialOrderDialog setOnClickListener(PreferentialOrderDialog.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "vip_page");
        bundle.putString("show_name", "season_dialog");
        // Logs an impression with the page and dialog names each time the dialog is shown.
        TrackHelper.track2("purchase_show", bundle);

    }

    public interface OnClickListener {

        /**
         * 点击支付
         *
         * @param payType 支付类型
         */
        void onClickPreferentialOrder(String payType, double realPayMoney);

        /**
         * 点击原价购买
         */
        void onClickOriginalOrder();

        void onClickClose();
    }
}
