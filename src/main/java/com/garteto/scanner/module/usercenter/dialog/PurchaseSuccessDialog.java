/*
 * Shows a non-cancelable purchase-success dialog as a DialogFragment, and on some paths offers
 * phone binding. The static show() creates it with an optional listener, and onViewCreated picks
 * which buttons to show from hasBindPhone() and the build flavor. The close and center buttons
 * reuse the left button's dismiss-and-notify logic. The bind button either notifies the listener
 * or, when none is set, opens UserManager's bind-phone dialog itself, with tracking events on the
 * "huawei" flavor. onStart sizes the window.
 */
package com.garteto.scanner.module.usercenter.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.tracker.TrackHelper;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;
import com.wm.common.user.UserManager;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.SPUtil;

public class PurchaseSuccessDialog extends DialogFragment {

    public interface OnItemClickListener {
        void onDismissClick();

        void onBindClick();
    }

    /**
     * Kept only in memory; a fragment the system recreates through the empty constructor has no
     * listener, so the bind button then falls back to selfHandle.
     */
    private OnItemClickListener onItemClickListener;

    public PurchaseSuccessDialog() {

    }

    public static void show(AppCompatActivity activity, OnItemClickListener listener) {
        // Does nothing when there is no activity or it is finishing, which avoids attaching a
        // fragment to a dying activity.
        if (activity == null || activity.isFinishing()) return;
        PurchaseSuccessDialog dialog = new PurchaseSuccessDialog();
        dialog.setItemClickListener(listener);
        dialog.show(activity.getSupportFragmentManager(), "PurchaseSuccessDialog");
    }

    /**
     * Sets the window width to the screen width minus dpSize on each side and centers it. Example:
     * a 1080 px screen at density 3 with dpSize 30 gives 900 px.
     */
    private void fixWidth(float dpSize) {
        try {
            DisplayMetrics dm = requireActivity().getResources().getDisplayMetrics();
            Window dialogWindow = getDialog().getWindow();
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

    /**
     * Treats the phone as bound only when all three hold: a user is logged in, the "isSync"
     * preference is true and the stored phone number is non-empty. It logs all three values to
     * help trace which one failed.
     */
    public static boolean hasBindPhone() {
        UserInfoManager instance = UserInfoManager.getInstance();
        boolean hasLogin = instance.isLogin();
        boolean isSync = SPUtil.getBoolean("isSync");
        String phone = instance.getPhone();
        L.e("Bind", "login = " + hasLogin + ", isSync = " + isSync + ", phone = " + phone);
        return hasLogin && isSync && !TextUtils.isEmpty(phone);
    }

    private void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme);
        // The dialog cannot be dismissed with back or outside touches; it closes only through its
        // buttons.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_purchase_success_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View imgClose = view.findViewById(R.id.uc_iv_dialog_purchase_success_close);
        View tvMessage = view.findViewById(R.id.uc_tv_dialog_purchase_success_message);
        View tvLeft = view.findViewById(R.id.uc_tv_dialog_purchase_success_left);
        View tvCenter = view.findViewById(R.id.uc_tv_dialog_purchase_success_center);
        View tvRight = view.findViewById(R.id.uc_tv_dialog_purchase_success_right);
        View tvTipsBindPhone = view.findViewById(R.id.uc_tips_bindphone);

        // A user with a bound phone sees only the center button; otherwise the layout depends on
        // the build flavor and the center button is hidden.
        if (hasBindPhone()) {
            tvMessage.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
            tvCenter.setVisibility(View.VISIBLE);
            tvTipsBindPhone.setVisibility(View.GONE);
        } else {

            // The "huawei" flavor shows the bind tip and the bind button but not the dismiss
            // button, so closing goes through the close icon.
            if ("huawei".equals(CommonConfig.getInstance().getFlavor())) {
                tvTipsBindPhone.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.GONE);
            } else {
                tvMessage.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
            }
            tvCenter.setVisibility(View.GONE);
        }

        tvLeft.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onItemClickListener != null) {
                onItemClickListener.onDismissClick();
            }
        });
        // performClick runs the left button's listener even while that button is hidden, so the
        // center button and close icon share its dismiss-and-notify behavior.
        tvCenter.setOnClickListener(v -> tvLeft.performClick());
        imgClose.setOnClickListener(v -> {
            if ("huawei".equals(CommonConfig.getInstance().getFlavor())) {
                // The close icon logs a cancel event on the "huawei" flavor before running the
                // shared dismiss path.
                TrackHelper.track("bind_phone_after_pay", "cancel_click");
            }
            tvLeft.performClick();
        });
        tvRight.setOnClickListener(v -> {
            // Dismisses with state loss allowed, so a click that lands after the activity has
            // saved its state does not throw.
            dismissAllowingStateLoss();
            if (onItemClickListener != null) {
                onItemClickListener.onBindClick();
            } else {
                selfHandle(); // 未设置监听时自行处理绑定手机
            }
        });
    }

    /**
     * Opens UserManager's bind-phone dialog on the hosting activity and tracks its outcome; on the
     * "huawei" flavor each step also logs a bind_phone_after_pay event.
     */
    private void selfHandle() {
        if ("huawei".equals(CommonConfig.getInstance().getFlavor())) {
            TrackHelper.track("bind_phone_after_pay", "bind_click");
        }
        UserManager.getInstance().getBindPhoneDialog(requireActivity(), new UserManager.Callback() {
            @Override
            public void onSuccess() {
                if ("huawei".equals(CommonConfig.getInstance().getFlavor())) {
                    TrackHelper.track("bind_phone_after_pay", "bind_success");
                }
                // After a successful bind, asks UserManager to refresh the stored user info.
                handleBindSuccess();
            }

            @Override
            public void onCancel() {
                //绑定手机取消点击
                TrackHelper.track("bind_p_c", "purchase_success");
                if ("huawei".equals(CommonConfig.getInstance().getFlavor())) {
                    TrackHelper.track("bind_phone_after_pay", "bind_cancel");
                }
            }

            @Override
            public void onError() {
                //绑定手机失败
                TrackHelper.track("bind_p_e", "purchase_success");
                if ("huawei".equals(CommonConfig.getInstance().getFlavor())) {
                    TrackHelper.track("bind_phone_after_pay", "bind_error");
                }
            }
        }).setStep(2).show();
    }

    private void handleBindSuccess() {
        UserManager.getInstance().updateUserInfoWithCallback(new UserManager.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs in onStart, when the dialog window exists, leaving a 30dp margin on each side.
        fixWidth(30);
    }
}
