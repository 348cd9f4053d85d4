package com.wm.common.user.view.loginDialog.mvp;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.wm.common.R;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.auth.bean.LocalPhoneBean;
import com.wm.common.user.auth.view.GetCodeCountDown2;
import com.wm.common.user.view.loginDialog.LocalPhoneInfoSP;
import com.wm.common.user.view.loginDialog.dialog.AbstractLoginDialog;
import com.wm.common.user.view.loginDialog.phoneAdapter.PhoneLogin;
import com.wm.common.util.ToastUtil;
import com.wm.phoneLogin.PhoneLoginManager;

/**
 * Phone log-in of the login dialog: sends the SMS code, logs in by code, password or one-key, and
 * reports the outcome to the caller of the dialog.
 */
public class LoginPresenter {

    public static final long CODE_COUNT_DOWN_MILLIS = 60000L;

    /**
     * The SIM's number as the one-key service told it last.
     */
    public static LocalPhoneBean localPhoneBean;

    /**
     * Set when a log-in was tried before the user accepted the protocols; cleared when they tick.
     */
    public boolean isInvalidate;

    public final Activity mActivity;
    public final LoginInterface.ILoginView loginView;
    public final LastLoginPresenter lastLoginPresenter;
    public final AbstractLoginDialog dialog;
    public final UserManager.Callback callback;
    public final PhoneLogin phoneLogin = PhoneLoginManager.getInstance();
    public TextView tvProtocolTips;
    public GetCodeCountDown2 countDown;

    public LoginPresenter(Activity activity, LoginInterface.ILoginView loginView, LastLoginPresenter lastLoginPresenter,
                          AbstractLoginDialog dialog, UserManager.Callback callback) {
        this.mActivity = activity;
        this.loginView = loginView;
        this.lastLoginPresenter = lastLoginPresenter;
        this.dialog = dialog;
        this.callback = callback;
    }

    public void initCountDownTime(TextView tvSendCode) {
        countDown = new GetCodeCountDown2(mActivity, CODE_COUNT_DOWN_MILLIS, tvSendCode);
    }

    /**
     * Links the names of the user protocol and the privacy policy in the tips to their pages.
     */
    public void initProtocolClickAndTextColor(TextView tvTips) {
        tvProtocolTips = tvTips;
        String protocol = mActivity.getString(R.string.wm_user_protocol);
        String policy = mActivity.getString(R.string.wm_privacy_policy);
        String text = mActivity.getString(R.string.wm_login_protocol_tips, protocol, policy);
        SpannableString span = new SpannableString(text);
        span.setSpan(new LinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyManager.getInstance().toUserProtocolWeb(mActivity);
            }
        }, text.indexOf(protocol), text.indexOf(protocol) + protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new LinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyManager.getInstance().toPrivacyPolicyWeb(mActivity);
            }
        }, text.lastIndexOf(policy), text.lastIndexOf(policy) + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(span);
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setHighlightColor(Color.TRANSPARENT);
    }

    private abstract static class LinkSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(0xFF0099CC);
            ds.setUnderlineText(false);
        }
    }

    public boolean isProtocolAccepted() {
        if (tvProtocolTips != null && tvProtocolTips.isSelected()) {
            return true;
        }
        isInvalidate = true;
        ToastUtil.show(mActivity.getString(R.string.wm_auth_tips));
        return false;
    }

    public void sendVerificationCode(String phone) {
        phoneLogin.getCode(mActivity, phone, new AuthAdapter.Callback() {
            @Override
            public void onSuccess() {
                if (countDown != null) {
                    countDown.start();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String error) {
            }
        }, AbstractLoginDialog.LoginType.VERIFICATION_LOGIN);
    }

    /**
     * loginType: AbstractLoginDialog.LoginType VERIFICATION_LOGIN (secondValue is the SMS code),
     * PASSWORD_LOGIN (the password) or ONE_KEY_LOGIN (the SIM's number, checked by the carrier).
     */
    public void phoneNumberLogin(String phone, String secondValue, int loginType) {
        if (!isProtocolAccepted()) {
            return;
        }
        if (loginType == AbstractLoginDialog.LoginType.ONE_KEY_LOGIN) {
            phoneLogin.oneKeyLogin(mActivity, phone, loginCallback(loginType, phone));
        } else {
            phoneLogin.login(mActivity, phone, secondValue, loginCallback(loginType, phone), loginType);
        }
    }

    /**
     * Asks the carrier for the SIM's number and logs in with it.
     */
    public void changeToOneKeyLogin() {
        phoneLogin.getSimTypeAndLocalPhoneNumber(mActivity, new PhoneLogin.Callback() {
            @Override
            public void onGetSimTypeAndPhoneNumber(String simType, String prePhoneNumber, String phoneNumber) {
                localPhoneBean = LocalPhoneInfoSP.getPhoneInfo();
                phoneNumberLogin(phoneNumber, null, AbstractLoginDialog.LoginType.ONE_KEY_LOGIN);
            }

            @Override
            public void onGetSimTypeAndPhoneNumberError(int code, String msg) {
            }
        }, 0);
    }

    public UserManager.Callback loginCallback(final int loginType, final String phone) {
        return new UserManager.Callback() {
            @Override
            public void onSuccess() {
                loginView.saveLoginType(loginType);
                lastLoginPresenter.saveLoginPhoneNumber(phone);
                dialog.dismiss();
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
                if (callback != null) {
                    callback.onCancel();
                }
            }
        };
    }

    public void onDestroy() {
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
