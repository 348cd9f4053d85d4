package com.wm.common.user.view.loginDialog.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wm.common.R;
import com.wm.common.user.view.loginDialog.mvp.LoginInterface;
import com.wm.common.user.view.loginDialog.mvp.LoginPresenter;

/**
 * Phone-number login form; it binds the layout's widgets and sends most taps to the shared
 * onClickListener.
 */
public class LoginDialog2 extends ThirdLoginDialog implements LoginInterface.ILoginView {

    public LoginPresenter loginPresenter;
    public LinearLayout llOneKeyLogin;
    public TextView tvLoginTypeOne;
    public LinearLayout llInputPhoneNumber;
    public View dividerPhoneNumber;
    public LinearLayout llPhoneInput/*输入手机号码登录*/;
    public TextView tvPrePhoneNumber;
    public View localPhoneNumberDivider;
    public TextView tvLocalPhoneNumber;
    public EditText etInputPhoneNumber;
    public EditText etSecondValueInput;
    public TextView tvSendVerificationCode;
    public TextView tvSecondValueInput;
    public View secondValueDivider;
    public Button btnLogin;
    public TextView tvLoginTypeTwo;
    public View.OnClickListener onClickListener;

    /**
     * A null view returns early and leaves every field unset. loginPresenter must be assigned
     * before this call, and so must onClickListener.
     */
    private void initPhoneNumberLoginView(View view) {
        if (view == null) {
            return;
        }
        llOneKeyLogin = (LinearLayout) view.findViewById(R.id.ll_one_key_login);
        tvLoginTypeOne = (TextView) view.findViewById(R.id.tv_login_type_one);
        // The listener is captured when it is bound, so reassigning onClickListener later does not
        // reach views that are already bound.
        tvLoginTypeOne.setOnClickListener(onClickListener);
        llInputPhoneNumber = (LinearLayout) view.findViewById(R.id.ll_input_phone_number);
        dividerPhoneNumber = view.findViewById(R.id.divider_phone_number);
        llPhoneInput = (LinearLayout) view.findViewById(R.id.ll_phone_input);
        tvPrePhoneNumber = (TextView) view.findViewById(R.id.tv_pre_phone_number);
        localPhoneNumberDivider = view.findViewById(R.id.local_phone_number_divider);
        tvLocalPhoneNumber = (TextView) view.findViewById(R.id.tv_local_phone_number);
        etInputPhoneNumber = (EditText) view.findViewById(R.id.et_input_phone_number);
        // Final so the anonymous TextWatcher below can capture it.
        final ImageView ivClearPhoneNumber = (ImageView) view.findViewById(R.id.iv_clear_phone_number);
        ivClearPhoneNumber.setOnClickListener(onClickListener);
        etInputPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // the clear button is only shown while there is text to clear
                ivClearPhoneNumber.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        etSecondValueInput = (EditText) view.findViewById(R.id.et_second_value_input);
        tvSendVerificationCode = (TextView) view.findViewById(R.id.tv_send_verification_code);
        tvSendVerificationCode.setOnClickListener(onClickListener);
        // The presenter receives the send-code view itself to drive its countdown, so the view
        // must be found first.
        loginPresenter.initCountDownTime(tvSendVerificationCode);
        tvSecondValueInput = (TextView) view.findViewById(R.id.tv_second_value_input);
        secondValueDivider = view.findViewById(R.id.second_value_divider);
        tvPrivateProtocolTips = (TextView) view.findViewById(R.id.tv_private_protocol_tips);
        // The presenter styles the protocol text before this dialog adds its own click handler.
        loginPresenter.initProtocolClickAndTextColor(tvPrivateProtocolTips);
        tvPrivateProtocolTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the selected state, which stands for whether the agreement is
                // accepted.
                tvPrivateProtocolTips.setSelected(!tvPrivateProtocolTips.isSelected());
                // a toggle of the agreement clears the pending "not accepted" state
                if (LoginDialog2.access$000(LoginDialog2.this).isInvalidate) {
                    LoginDialog2.access$000(LoginDialog2.this).isInvalidate = false;
                }
            }
        });

        btnLogin = (Button) view.findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(onClickListener);
        tvLoginTypeTwo = (TextView) view.findViewById(R.id.tv_login_type_two);
        tvLoginTypeTwo.setOnClickListener(onClickListener);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(onClickListener);
        tvThirdProtocol = (TextView) view.findViewById(R.id.tv_third_protocol);
        tvThirdProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the privacy tips, and it clears the same isInvalidate flag, so
                // accepting either agreement resets it.
                tvThirdProtocol.setSelected(!tvThirdProtocol.isSelected());
                if (LoginDialog2.access$000(LoginDialog2.this).isInvalidate) {
                    LoginDialog2.access$000(LoginDialog2.this).isInvalidate = false;
                }
            }
        });
    }

}
