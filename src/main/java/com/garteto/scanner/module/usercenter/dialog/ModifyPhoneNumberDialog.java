/*
 * A non-cancelable dialog fragment lets the user change their phone number: they type a number,
 * request an SMS code, enter the code and submit. Clicks on the close, send, clear and submit
 * views all go through onClick. Sending first refreshes a token through the view model; 300 ms
 * after that result arrives, it requests the code and then runs a countdown on the send button.
 * Submitting sends the number and code, dismisses on any reply and reports success or failure to
 * the optional listener. The phoneNumber field is shared: the text watchers, the send path and the
 * submit path all rewrite it.
 */
package com.garteto.scanner.module.usercenter.dialog;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.DialogInterface;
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
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.adapter.TextWatcherAdapter;

import java.util.Locale;

public class ModifyPhoneNumberDialog extends DialogFragment implements View.OnClickListener {

    public interface OnModifyListener {
        void onFailure(String msg);
        void onSuccess(String phoneNumber);
    }

    /**
     * Last trimmed text read from the number input. invalidPhoneNumber reads this field rather
     * than the view, so every caller assigns it first.
     */
    String phoneNumber;
    ImageView ivClose;
    TextView tvTitle;
    EditText etPhoneNumber;
    ImageView ivClearPhoneNumber;
    TextView tvSendMsgCode;
    EditText etVerifyCode;
    TextView tvSubmit;
    /**
     * Optional receiver of the final result; publishSuccess and publishFailure skip it when it is
     * null.
     */
    private OnModifyListener onModifyListener;
    /**
     * Created in onCreate and scoped to this fragment, so its LiveData results are observed with
     * this fragment as the lifecycle owner.
     */
    BindPhoneNumberViewModel viewModel;

    /**
     * Makes the dialog window the screen width minus dpValue on each side and centres it. For
     * example, 30 dp at density 3 on a 1080 px screen gives 1080 - 180 = 900 px. Any exception is
     * printed and the window keeps its current size.
     */
    private void fixWidth(float dpValue) {
        try {
            DisplayMetrics metrics = requireActivity().getResources().getDisplayMetrics();
            Window window = getDialog().getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes == null) {
                return;
            }
            float dpToPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics);
            int screenWidth = metrics.widthPixels;
            attributes.width = screenWidth - (int) (dpToPx * 2);
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh dialog, attaches the listener before showing it, and adds it to the
     * activity's support fragment manager under a fixed tag.
     */
    public static void show(AppCompatActivity activity, OnModifyListener onModifyListener) {
        ModifyPhoneNumberDialog dialog = new ModifyPhoneNumberDialog();
        dialog.setOnModifyListener(onModifyListener);
        dialog.show(activity.getSupportFragmentManager(), "modifyPhoneNumberDialog");
    }

    public void setOnModifyListener(OnModifyListener onModifyListener) {
        this.onModifyListener = onModifyListener;
    }
    
    /**
     * Only changes the dialog window's soft input mode. It does nothing while there is no dialog
     * or window.
     */
    private void showSoftKeyboard() {
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }
    }

    private void hideSoftKeyboard() {
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_bind_close) {
            dismissAllowingStateLoss();
        } else if (viewId == R.id.tv_bind_send_msg_code) {
            sendMsgCode(v);
        } else if (viewId == R.id.tv_bind_phone_submit) {
            modifyPhoneNumber(v);
        } else if (viewId == R.id.iv_clear_phone_number) {
            // Clearing the number also clears the code, so both text watchers leave submit
            // disabled until both fields are filled again.
            etVerifyCode.setText("");
            etPhoneNumber.setText("");
            etPhoneNumber.requestFocus();
            showSoftKeyboard();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme);
        // Back presses and outside touches do not close the dialog. It closes only through the
        // close icon or after a modify reply.
        setCancelable(false);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(BindPhoneNumberViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.modify_phone_number_layout, container, false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        hideSoftKeyboard();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog's window exists by then. Each start recomputes the
        // width from the current screen metrics.
        fixWidth(30);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivClose = (ImageView) view.findViewById(R.id.iv_bind_close);
        tvTitle = (TextView) view.findViewById(R.id.tv_bind_phone_title);
        etPhoneNumber = (EditText) view.findViewById(R.id.et_bind_phone_number);
        tvSendMsgCode = (TextView) view.findViewById(R.id.tv_bind_send_msg_code);
        etVerifyCode = (EditText) view.findViewById(R.id.et_bind_phone_verify_code);
        tvSubmit = (TextView) view.findViewById(R.id.tv_bind_phone_submit);
        ivClearPhoneNumber = (ImageView) view.findViewById(R.id.iv_clear_phone_number);
        ivClose.setOnClickListener(this);
        tvSendMsgCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        ivClearPhoneNumber.setOnClickListener(this);
        etPhoneNumber.requestFocus();
        showSoftKeyboard();
        // Submit starts disabled. The two watchers below enable it only when the number has 11
        // characters and the code field is not empty.
        tvSubmit.setEnabled(false);
        etPhoneNumber.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                super.onTextChanged(charSequence, i, i2, i3);
                refreshSubmitButtonStatus();
            }
        });
        etVerifyCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                super.onTextChanged(charSequence, i, i2, i3);
                refreshSubmitButtonStatus();
            }
        });
    }

    
    /**
     * Validates the typed number, disables the send button, refreshes the token and only then
     * sends the code. The button is re-enabled on a failed send or when the countdown ends.
     */
    private void sendMsgCode(View view) {
        phoneNumber = etPhoneNumber.getText().toString().trim();
        if (invalidPhoneNumber()) {
            Toast.makeText(WMCommon.getApp(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled before any request so repeated taps cannot start a second send while one is in
        // flight.
        refreshSendVerifyCodeStatus(false);
        // The number is captured because the text watchers may overwrite phoneNumber during the
        // token refresh and the 300 ms delay. It is restored just before the real send.
        final String number = phoneNumber;
        viewModel.refreshToken().observe(this, new Observer<BindStatus>() {
            @Override
            public void onChanged(BindStatus bindStatus) {
                // The token result is not inspected; the code request follows any result after a
                // 300 ms post on the clicked view.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        phoneNumber = number;
                        realSendMsgCode(view);
                    }
                }, 300);
            }
        });
    }

    /**
     * On success it starts the countdown; on failure it re-enables the send button. Either way the
     * status message is shown as a toast.
     */
    private void realSendMsgCode(View view) {
        viewModel.sendMsgCode(phoneNumber).observe(this, new Observer<BindStatus>() {
            @Override
            public void onChanged(BindStatus bindStatus) {
                if (bindStatus.isSuccess()) {
                    countdown(view);
                } else {
                    refreshSendVerifyCodeStatus(true);
                }
                Toast.makeText(WMCommon.getApp(), bindStatus.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void countdown(View view) {
        // A null status or a completed one re-enables the button and restores its label. Any other
        // status writes the remaining number into the label.
        viewModel.countdown(60L).observe(this, new Observer<CountdownStatus>() {
            @Override
            public void onChanged(CountdownStatus countdownStatus) {
                if (countdownStatus == null) {
                    refreshSendVerifyCodeStatus(true);
                } else if (!countdownStatus.isComplete()) {
                    tvSendMsgCode.setText(String.format(Locale.getDefault(), "重发(%ds)", countdownStatus.getNumber()));
                } else {
                    refreshSendVerifyCodeStatus(true);
                }
            }
        });
    }

    private void refreshSendVerifyCodeStatus(boolean enabled) {
        // Enabling resets the label. Disabling leaves the text alone, since the countdown writes
        // its own label.
        if (enabled) {
            tvSendMsgCode.setEnabled(true);
            tvSendMsgCode.setText("发送验证码");
        } else {
            tvSendMsgCode.setEnabled(false);
        }
    }

    /**
     * Checks run in order: empty number, then empty code, then wrong length. The first failing
     * check shows a toast and stops, so only valid input reaches doModify.
     */
    private void modifyPhoneNumber(View v) {
        phoneNumber = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(WMCommon.getApp(), "输入手机号码为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String verifyCode = etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            Toast.makeText(WMCommon.getApp(), "输入的验证码为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (invalidPhoneNumber()) {
            Toast.makeText(WMCommon.getApp(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        doModify(verifyCode);
    }

    private boolean invalidPhoneNumber() {
        // True for null, empty or any length other than 11. For example, a 10-character number is
        // rejected, and any 11-character trimmed text passes.
        return TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11;
    }

    private void refreshSubmitButtonStatus() {
        // Re-reads the number on every keystroke in either field, which is why phoneNumber can
        // change while a send is pending.
        phoneNumber = etPhoneNumber.getText().toString().trim();
        boolean b1 = !invalidPhoneNumber();
        boolean b2 = !TextUtils.isEmpty(etVerifyCode.getText().toString());
        if (b1 && b2) {
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setEnabled(false);
        }
    }

    private void doModify(String verifyCode) {
        final String submittedNumber = phoneNumber;
        viewModel.modifyPhoneNumber(submittedNumber, verifyCode).observe(this, new Observer<BindStatus>() {
            @Override
            public void onChanged(BindStatus bindStatus) {
                // The dialog closes before the listener is notified, whatever the reply.
                dismissAllowingStateLoss();
                if (bindStatus.isSuccess()) {
                    // Passes the number that was submitted, captured when the request was made.
                    publishSuccess(submittedNumber);
                } else {
                    publishFailure(bindStatus.getMsg());
                    Toast.makeText(WMCommon.getApp(), bindStatus.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void publishFailure(String msg) {
        if (onModifyListener != null) {
            onModifyListener.onFailure(msg);
        }
    }

    /**
     * Forwards the phone number it receives to onSuccess. Nothing happens when no listener is set.
     */
    private void publishSuccess(String msg) {
        if (onModifyListener != null) {
            onModifyListener.onSuccess(msg);
        }
    }

}
