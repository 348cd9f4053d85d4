package com.wm.common.user.view.loginDialog.dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wm.common.R;
import com.wm.common.user.view.loginDialog.mvp.LoginInterface;
import com.wm.common.user.view.loginDialog.mvp.LoginPresenter;
import com.wm.common.util.ToastUtil;

/**
 * Login dialog view that switches between phone-code, phone-password and one-key layouts;
 * mActivity, tvThirdProtocol and tvPrivateProtocolTips come from ThirdLoginDialog.
 */
public class LoginDialog2 extends ThirdLoginDialog implements LoginInterface.ILoginView {
    public LoginPresenter loginPresenter;

    public LinearLayout llOneKeyLogin;
    public View dividerPhoneNumber;
    public Button btnLogin;
    public LinearLayout llInputPhoneNumber;
    public LinearLayout llPhoneInput;
    public TextView tvSecondValueInput;
    public View secondValueDivider;
    public TextView tvLoginTypeOne, tvLoginTypeTwo;
    public EditText etSecondValueInput;
    public TextView tvSendVerificationCode;
    public View rootAccountLoginView;

    /*
     * type:
     *        0: phone + verification code
     *        1: phone + password
     *        2: one-key login, only when the privacy protocol is accepted
     */
    public void changePhoneLoginLayout(int type) {
        // Runs for every type, including 2 and any unknown value, so the account area is shown
        // even when no branch below changes anything.
        rootAccountLoginView.setVisibility(View.VISIBLE);

        if (type == 0) {
            llInputPhoneNumber.setVisibility(View.VISIBLE);
            llPhoneInput.setVisibility(View.VISIBLE);
            tvSecondValueInput.setText(mActivity.getString(R.string.wm_login_verification_code));
            etSecondValueInput.setHint(mActivity.getString(R.string.wm_login_fill_verification_code));
            // Only the code mode shows the send-code button; mode 1 hides it.
            tvSendVerificationCode.setVisibility(View.VISIBLE);
            dividerPhoneNumber.setVisibility(View.VISIBLE);
            secondValueDivider.setVisibility(View.VISIBLE);
            // Both phone modes hide the third-party protocol text and the one-key block.
            tvThirdProtocol.setVisibility(View.GONE);
            llOneKeyLogin.setVisibility(View.GONE);
            // The first switch label names the other phone mode; the second always offers one-key.
            tvLoginTypeOne.setText(mActivity.getString(R.string.wm_login_password));
            tvLoginTypeTwo.setText(mActivity.getString(R.string.wm_login_one_key));
            btnLogin.setText(mActivity.getString(R.string.wm_login));
        } else if (type == 1) {
            llInputPhoneNumber.setVisibility(View.VISIBLE);
            llPhoneInput.setVisibility(View.VISIBLE);
            tvSecondValueInput.setText(mActivity.getString(R.string.wm_password));
            etSecondValueInput.setHint(mActivity.getString(R.string.wm_input_pwd_hint));
            tvSendVerificationCode.setVisibility(View.GONE);
            dividerPhoneNumber.setVisibility(View.VISIBLE);
            secondValueDivider.setVisibility(View.VISIBLE);
            tvThirdProtocol.setVisibility(View.GONE);
            llOneKeyLogin.setVisibility(View.GONE);
            tvLoginTypeOne.setText(mActivity.getString(R.string.wm_login_sms));
            tvLoginTypeTwo.setText(mActivity.getString(R.string.wm_login_one_key));
            btnLogin.setText(mActivity.getString(R.string.wm_login));
        } else if (type == 2) {
            // The selected privacy tip counts as acceptance; otherwise only a toast appears and
            // the layout is left unchanged.
            if (tvPrivateProtocolTips.isSelected()) {
                loginPresenter.changeToOneKeyLogin();
            } else {
                ToastUtil.show(mActivity.getString(R.string.wm_auth_tips));
            }
        }
    }
}
