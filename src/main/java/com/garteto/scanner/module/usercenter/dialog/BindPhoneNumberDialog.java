/*
 * Shows a dialog that cannot be cancelled, in which a logged-in user with no bound phone enters a
 * phone number, an SMS code and a password, and drives the bind through a chain of LiveData calls
 * on BindPhoneNumberViewModel. Text watchers keep the submit button enabled only while all three
 * fields pass local checks. The send-code button is disabled while a 60-step countdown runs, and
 * is restored when the countdown ends or a send fails. Submitting verifies the code, then
 * registers, then binds, then resets the password, with each step started from the previous step's
 * observer and results reported to the OnBindListener.
 */
package com.garteto.scanner.module.usercenter.dialog;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garteto.scanner.module.usercenter.BindPhoneNumberViewModel;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.bean.BindStatus;
import com.garteto.scanner.module.usercenter.bean.CountdownStatus;
import com.garteto.scanner.module.usercenter.utils.CustomPasswordTransformationMethod;
import com.garteto.scanner.module.usercenter.utils.PreviewPasswordTransformationMethod;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.adapter.TextWatcherAdapter;
import com.garteto.wm_common.old.utils.RegexUtils;
import com.wm.common.user.UserManager;
import com.wm.common.util.SPUtil;

import java.util.Locale;

public class BindPhoneNumberDialog extends DialogFragment implements View.OnClickListener {
    ImageView ivClose;
    TextView tvTitle;
    EditText etPhoneNumber;
    TextView tvSendMsgCode;
    EditText etVerifyCode;
    EditText etPassword;
    TextView tvSubmit;
    ImageView ivClearPhoneNumber;
    ImageView ivShowOrHidePwd;

    /**
     * Holds the last trimmed phone input. Each entry point assigns it before invalidPhoneNumber
     * reads it; otherwise the check would see stale text.
     */
    String phoneNumber;
    private OnBindListener onBindListener;
    private boolean showPassword = false;
    /**
     * Mask character passed to the password transformation when the view is first set up.
     */
    private static final char START = '*';
    BindPhoneNumberViewModel viewModel;

    /**
     * Shows a toast instead of the dialog when no user is logged in or a phone is already recorded
     * as bound. Otherwise it creates the dialog, attaches the listener and shows it under the tag
     * bindPhoneNumberDialog.
     */
    public static void show(@NonNull AppCompatActivity host, OnBindListener onBindListener) {
        if (!UserManager.getInstance().isLogin()) {
            Toast.makeText(WMCommon.getApp(), "没有登录",
                           Toast.LENGTH_SHORT).show();
        } else if (hasBindPhone()) {
            Toast.makeText(WMCommon.getApp(), "已经绑定手机号",
                           Toast.LENGTH_SHORT).show();
        } else {
            BindPhoneNumberDialog dialog = new BindPhoneNumberDialog();
            dialog.setOnBindListener(onBindListener);
            dialog.show(host.getSupportFragmentManager(), "bindPhoneNumberDialog");
        }
    }

    public void setOnBindListener(OnBindListener onBindListener) {
        this.onBindListener = onBindListener;
    }

    /**
     * Reads the boolean stored under the preference key isSync; show treats true as already bound.
     */
    public static boolean hasBindPhone() {
        return SPUtil.getBoolean("isSync");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
        // Back press and outside touches do not dismiss the dialog. Only the close icon, which
        // reports a failure with an empty message, or the end of the bind flow in
        // handleBindSuccess dismisses it.
        setCancelable(false);
        // The view model is kept in this fragment's ViewModelStore and built by the
        // application-level factory.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(
                BindPhoneNumberViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bind_phone_number_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivClose = view.findViewById(R.id.iv_bind_close);
        tvTitle = view.findViewById(R.id.tv_bind_phone_title);
        etPhoneNumber = view.findViewById(R.id.et_bind_phone_number);
        tvSendMsgCode = view.findViewById(R.id.tv_bind_send_msg_code);
        etVerifyCode = view.findViewById(R.id.et_bind_phone_verify_code);
        etPassword = view.findViewById(R.id.et_bind_phone_password);
        tvSubmit = view.findViewById(R.id.tv_bind_phone_submit);
        ivClearPhoneNumber = view.findViewById(R.id.iv_clear_phone_number);
        ivShowOrHidePwd = view.findViewById(R.id.iv_show_or_hide_password);

        ivClose.setOnClickListener(this);
        tvSendMsgCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        ivClearPhoneNumber.setOnClickListener(this);
        ivShowOrHidePwd.setOnClickListener(this);
        ivShowOrHidePwd.setSelected(showPassword);

        // Focus plus the always-visible soft input mode opens the keyboard on the phone field.
        // showSoftKeyboard does nothing if the dialog or its window is not available.
        etPhoneNumber.requestFocus();
        showSoftKeyboard();
        etPassword.setTransformationMethod(CustomPasswordTransformationMethod.getInstance(START));

        // Starts disabled because every field is empty; the three watchers below recompute this
        // state on every edit.
        tvSubmit.setEnabled(false);
        etPhoneNumber.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                refreshSubmitButtonStatus();
            }
        });
        etVerifyCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                refreshSubmitButtonStatus();
            }
        });
        etPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                refreshSubmitButtonStatus();
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Sets the window's soft input mode to hidden so the keyboard closes with the dialog.
        hideSoftKeyboard();
    }

    /**
     * 刷新提交按钮状态
     */
    private void refreshSubmitButtonStatus() {
        // Refreshes the shared phone field first, because invalidPhoneNumber checks that field and
        // not the input itself. The password is not trimmed here and must be at least 6 characters
        // long: with a valid phone and code, '12345' keeps submit disabled and '123456' enables
        // it.
        phoneNumber = etPhoneNumber.getText().toString().trim();
        boolean phoneNumberValidation = !invalidPhoneNumber();
        boolean verifyCodeValidation = !TextUtils.isEmpty(etVerifyCode.getText().toString());
        String psw = etPassword.getText().toString();
        boolean pwdValidation = !TextUtils.isEmpty(psw) && psw.length() >= 6;
        if (phoneNumberValidation && verifyCodeValidation && pwdValidation) {
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setEnabled(false);
        }

    }

    /**
     * Validates the number, disables the button, starts the countdown and refreshes the token.
     * Once the token refresh reports back, whatever its status, it posts the actual send 300 ms
     * later on the view's message queue.
     */
    private void sendMsgCode(View v) {
        phoneNumber = etPhoneNumber.getText().toString().trim();
        if (invalidPhoneNumber()) {
            Toast.makeText(WMCommon.getApp(), "请输入正确的手机号码",
                           Toast.LENGTH_SHORT).show();
            return;
        }
        refreshSendVerifyCodeStatus(false);
        countdown(v);
        viewModel.refreshToken().observe(this, new Observer<BindStatus>() {
            @Override
            public void onChanged(BindStatus status) {
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        realSendMsgCode(v);
                    }
                }, 300);
            }
        });
    }

    private void realSendMsgCode(View v) {
        // If the send fails, the button is re-enabled with its default label so the user can try
        // again; the returned message is shown as a toast in both cases.
        viewModel.sendMsgCode(phoneNumber)
          .observe(BindPhoneNumberDialog.this, new Observer<BindStatus>() {
              @Override
              public void onChanged(BindStatus status) {
                  if (!status.isSuccess()) {
                      refreshSendVerifyCodeStatus(true);
                  }
                  Toast.makeText(WMCommon.getApp(), status.getMsg(),
                                 Toast.LENGTH_SHORT).show();
              }
          });
    }

    private boolean resetPhonePassword(final View v) {
        phoneNumber = etPhoneNumber.getText().toString().trim();
        String password = etPassword.getText().toString();
        viewModel.resetPhonePassword(phoneNumber, password)
          .observe(BindPhoneNumberDialog.this, new Observer<BindStatus>() {
              @Override
              public void onChanged(BindStatus status) {
              }
          });
        return false;
    }

    /**
     * True when the shared phoneNumber field fails RegexUtils.isMobileExact, so callers must
     * assign that field from the input first.
     */
    private boolean invalidPhoneNumber() {
        return !RegexUtils.isMobileExact(phoneNumber);
    }

    private void refreshToken(final View v) {
        viewModel.refreshToken().observe(this, new Observer<BindStatus>() {
            @Override
            public void onChanged(BindStatus status) {
            }
        });
    }

    private void register(final String mobileNumber, final String password) {
        viewModel.register(mobileNumber, password)
          .observe(BindPhoneNumberDialog.this, new Observer<BindStatus>() {
              @Override
              public void onChanged(BindStatus status) {
                  // Moves on to binding whatever the register status is, passing along the same
                  // number and password.
                  realBindPhoneNumber(mobileNumber, password);
              }
          });
    }

    /**
     * Checks, in this order, for an empty phone, an empty code, an empty password, a password
     * shorter than 6 characters and an invalid phone. It shows the first failure as a toast and
     * stops there; if all pass, it verifies the SMS code and on success starts the register, bind
     * and reset chain.
     */
    private void bindPhoneNumber(View v) {
        phoneNumber = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(WMCommon.getApp(), "输入手机号码为空",
                           Toast.LENGTH_SHORT).show();
            return;
        }
        final String verifyCode = etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            Toast.makeText(WMCommon.getApp(), "输入的验证码为空",
                           Toast.LENGTH_SHORT).show();
            return;
        }
        // The password is trimmed here but not in refreshSubmitButtonStatus. So '12345 ' (length
        // 6) enables submit, then trims to 5 characters and is rejected below.
        final String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(WMCommon.getApp(), "输入的密码为空",
                           Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.length() < 6) {
            Toast.makeText(WMCommon.getApp(), "密码不得少于6个字符",
                           Toast.LENGTH_SHORT).show();
            return;
        }
        if (invalidPhoneNumber()) {
            Toast.makeText(WMCommon.getApp(), "请输入正确的手机号码",
                           Toast.LENGTH_SHORT).show();
            return;
        }
        final LiveData<BindStatus> liveData = viewModel.checkMsgCode(phoneNumber, verifyCode);
        liveData.observe(this, new Observer<BindStatus>() {
            @Override
            public void onChanged(BindStatus status) {
                if (status.isSuccess()) {
                    register(phoneNumber, password);
                } else {
                    publishFailure(status.getMsg());
                    Toast.makeText(WMCommon.getApp(), status.getMsg(),
                                   Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void countdown(final View v) {
        // Counts down from 60. Each incomplete status writes the remaining seconds into the send
        // button, and a null or complete status restores the button. The fragment is the lifecycle
        // owner, so updates stop once it is destroyed.
        viewModel.countdown(60).observe(this, new Observer<CountdownStatus>() {
            @Override
            public void onChanged(CountdownStatus status) {
                if (null == status) {
                    refreshSendVerifyCodeStatus(true);
                } else if (!status.isComplete()) {
                    tvSendMsgCode.setText(String.format(Locale.getDefault(), "重发(%ds)",
                                                        status.getNumber()));
                } else {
                    refreshSendVerifyCodeStatus(true);
                }
            }
        });
    }

    /**
     * On success it calls onBindSuccess first and then starts the password reset. On failure it
     * passes the message to onBindFailure and also shows it as a toast.
     */
    private void realBindPhoneNumber(final String phoneNumber, final String loginPsw) {
        viewModel.bindPhoneNumber(phoneNumber).observe(this, new Observer<BindStatus>() {
            @Override
            public void onChanged(BindStatus status) {
                if (status.isSuccess()) {
                    Toast.makeText(WMCommon.getApp(), status.getMsg(),
                                   Toast.LENGTH_SHORT).show();
                    publishSuccess(phoneNumber, loginPsw);
                    handleBindSuccess(phoneNumber, loginPsw);
                } else {
                    publishFailure(status.getMsg());
                    Toast.makeText(WMCommon.getApp(), status.getMsg(),
                                   Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Dismisses the dialog before calling the listener, so onResetPassword runs while the dialog
     * is already closing. A null status counts as a failed reset.
     */
    private void handleBindSuccess(final String mobileNumber, final String password) {
        viewModel.resetPhonePassword(mobileNumber, password)
          .observe(BindPhoneNumberDialog.this, new Observer<BindStatus>() {
              @Override
              public void onChanged(BindStatus status) {
                  dismissAllowingStateLoss();
                  if (status != null && status.isSuccess()) {
                      if (null != onBindListener) {
                          onBindListener.onResetPassword(true, mobileNumber, password);
                      }
                  } else {
                      if (null != onBindListener) {
                          onBindListener.onResetPassword(false, mobileNumber, password);
                      }
                  }
              }
          });
    }

    private void publishFailure(String msg) {
        if (null != onBindListener) {
            onBindListener.onBindFailure(msg);
        }
    }

    private void publishSuccess(String phoneNumber, String loginPsw) {
        if (null != onBindListener) {
            onBindListener.onBindSuccess(phoneNumber, loginPsw);
        }
    }

    /**
     * Only enabling resets the label. Disabling leaves the text as it is so the countdown can
     * overwrite it.
     */
    private void refreshSendVerifyCodeStatus(boolean isEnable) {
        if (isEnable) {
            tvSendMsgCode.setEnabled(true);
            tvSendMsgCode.setText("发送验证码");
        } else {
            tvSendMsgCode.setEnabled(false);
        }
    }

    /**
     * onBindFailure receives an empty string when the user closes the dialog with the close icon.
     */
    public interface OnBindListener {
        void onBindSuccess(String phoneNumber, String loginPsw);

        void onBindFailure(String error);

        void onResetPassword(boolean isSuccess, String mobileNumber, String password);
    }

    @Override
    public void onClick(View v) {
        // This fragment is the one click listener for all five clickable views, so clicks are
        // routed by view id.
        int i = v.getId();
        if (i == R.id.iv_bind_close) {
            publishFailure("");
            dismissAllowingStateLoss();

        } else if (i == R.id.tv_bind_send_msg_code) {
            sendMsgCode(v);
        } else if (i == R.id.tv_bind_phone_submit) {
            bindPhoneNumber(v);
        } else if (i == R.id.iv_clear_phone_number) {
            // Clears the code along with the phone and puts focus back on the phone field. The
            // cleared text fires the watchers, which disable submit.
            etVerifyCode.setText("");
            etPhoneNumber.setText("");
            etPhoneNumber.requestFocus();
            showSoftKeyboard();
        } else if (i == R.id.iv_show_or_hide_password) {
            // Switches between the preview transformation and the masking one, and copies the flag
            // into the icon's selected state.
            showPassword = !showPassword;
            ivShowOrHidePwd.setSelected(showPassword);
            if (showPassword) {
                etPassword.setTransformationMethod(
                  PreviewPasswordTransformationMethod.getInstance());
            } else {
                etPassword.setTransformationMethod(CustomPasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end of the text after the transformation is swapped.
            int length = etPassword.getText().toString().length();
            etPassword.setSelection(length);
        }
    }

    private void showSoftKeyboard() {
        if (null != getDialog()) {
            Window window = getDialog().getWindow();
            if (null != window) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    }

    private void hideSoftKeyboard() {
        if (null != getDialog()) {
            Window window = getDialog().getWindow();
            if (null != window) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, once the dialog window exists, and leaves a 30 dp margin on each side.
        fixWidth(30);
    }

    /**
     * 固定弹窗宽，单位dp
     */
    private void fixWidth(float dp) {
        // The width is the screen width minus twice the margin in pixels. For example, at density
        // 3 and 1080 px, 30 dp becomes 90 px and the window is 1080 - 180 = 900 px wide, centred.
        // Any exception, such as a missing activity or dialog, is printed and the size is left
        // unchanged.
        try {
            Resources resources = requireActivity().getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Window window = getDialog().getWindow();
            if (null == window) {
                return;
            }
            WindowManager.LayoutParams wp = window.getAttributes();
            if (wp != null) {
                float dp2pxFactor = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
                wp.width = dm.widthPixels - (int) (dp2pxFactor * 2);
                wp.gravity = Gravity.CENTER;
                window.setAttributes(wp);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }
}
