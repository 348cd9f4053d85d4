package com.wm.common.user.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wm.common.R;
import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.auth.view.GetCodeCountDown;
import com.wm.common.user.view.loginDialog.phoneAdapter.PhoneLogin;
import com.wm.phoneLogin.PhoneLoginManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a phone number to the logged-in account. Step 1 takes the SIM's number from the carrier
 * (one-key); step 2 has the user type the number and the SMS code sent to it.
 */
public class BindPhoneDialog {

    public static final int STEP_ONE_KEY = 1;
    public static final int STEP_INPUT = 2;
    /** SMS code type of a bind. */
    public static final int CODE_TYPE_BIND = 1;

    public final Activity activity;
    public final UserManager.Callback callback;
    public final PhoneLogin phoneLogin = PhoneLoginManager.getInstance();
    public int step = STEP_INPUT;
    public AlertDialog dialog;
    public GetCodeCountDown countDown;

    public BindPhoneDialog(Activity activity, UserManager.Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public BindPhoneDialog setStep(int step) {
        this.step = step;
        return this;
    }

    public void show() {
        if (step == STEP_ONE_KEY) {
            phoneLogin.getSimTypeAndLocalPhoneNumber(activity, new PhoneLogin.Callback() {
                @Override
                public void onGetSimTypeAndPhoneNumber(String simType, String prePhoneNumber, String phoneNumber) {
                    bind(phoneNumber);
                }

                @Override
                public void onGetSimTypeAndPhoneNumberError(int code, String msg) {
                    step = STEP_INPUT;
                    show();
                }
            }, 1);
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.wm_dialog_bind_phone, null);
        final EditText etPhone = (EditText) view.findViewById(R.id.et_bind_phone);
        final EditText etCode = (EditText) view.findViewById(R.id.et_bind_code);
        final TextView tvGetCode = (TextView) view.findViewById(R.id.tv_bind_get_code);
        countDown = new GetCodeCountDown(activity, 60000L, tvGetCode);
        tvGetCode.setOnClickListener(v -> phoneLogin.getCode(activity, etPhone.getText().toString().trim(), new AuthAdapter.Callback() {
            @Override
            public void onSuccess() {
                countDown.start();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String error) {
            }
        }, CODE_TYPE_BIND));
        view.findViewById(R.id.iv_bind_close).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
        view.findViewById(R.id.btn_bind).setOnClickListener(v -> {
            final String phone = etPhone.getText().toString().trim();
            phoneLogin.verifyPhoneAndSecurityCode(activity, phone, etCode.getText().toString().trim(), new UserManager.Callback() {
                @Override
                public void onSuccess() {
                    bind(phone);
                }

                @Override
                public void onError() {
                }

                @Override
                public void onCancel() {
                }
            });
        });
        dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        dialog.show();
    }

    private void bind(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        phoneLogin.bindPhoneNumber(activity, params, new UserManager.Callback() {
            @Override
            public void onSuccess() {
                dismiss();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void dismiss() {
        if (countDown != null) {
            countDown.cancel();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
