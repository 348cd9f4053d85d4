/*
 * Runs a login dialog that adds phone login to the third-party login it extends: by SMS code, by
 * password, or one-key with the device number. create inflates the layout and hands it to
 * initView, which builds the two presenters, wires the buttons to one shared click listener, and
 * wraps the view in a non-cancelable AlertDialog. The static AbstractLoginDialog.loginWayType
 * holds the current way: showPhoneLogin writes it, and the login button and the switch link read
 * it, so every dialog instance shares it. Input goes to LoginPresenter to send codes and log in,
 * while LastLoginPresenter decides whether a remembered last login replaces the phone form;
 * results come back through the view callbacks at the end of the class.
 */
package com.wm.common.user.view.loginDialog.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wm.common.R;
import com.wm.common.user.AccountAdapter;
import com.wm.common.user.UserManager;
import com.wm.common.user.view.loginDialog.mvp.LastLoginPresenter;
import com.wm.common.user.view.loginDialog.mvp.LoginInterface;
import com.wm.common.user.view.loginDialog.mvp.LoginPresenter;
import com.wm.common.util.LogUtil;
import com.wm.common.util.ToastUtil;
import java.util.Map;

/**
 * Acts both as the dialog and as the ILoginView that initView passes as this to LoginPresenter and
 * LastLoginPresenter, so presenter results arrive through the overrides near the end of the class.
 */
public class LoginDialog2 extends ThirdLoginDialog implements LoginInterface.ILoginView {


	// Refreshes the phone login layout for the current login way type.
	private void changePhoneLoginLayout() {
		changePhoneLoginLayout(AbstractLoginDialog.loginWayType);
	}

    /**
     * Created in initView and null before it; the phone view setup and the click handlers call it
     * directly, so initView must run first, while dismiss checks it for null.
     */
    public LoginPresenter loginPresenter;
    /**
     * View references filled by initPhoneNumberLoginView from the inflated layout;
     * changePhoneLoginLayout switches their visibility and text, so calling it before that setup
     * throws on null fields.
     */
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
    /**
     * One listener shared by the switch links, clear icon, send-code text, login button and close
     * icon; it dispatches on the view id and must be assigned before initPhoneNumberLoginView
     * attaches it.
     */
    public View.OnClickListener onClickListener;

    /**
     * Finds the phone login widgets and attaches listeners, doing nothing for a null view;
     * loginPresenter and onClickListener must already be set, because both are passed on right
     * away.
     */
    private void initPhoneNumberLoginView(View view) {
        if (view == null) {
            return;
        }
        llOneKeyLogin = (LinearLayout) view.findViewById(R.id.ll_one_key_login);
        tvLoginTypeOne = (TextView) view.findViewById(R.id.tv_login_type_one);
        tvLoginTypeOne.setOnClickListener(onClickListener);
        llInputPhoneNumber = (LinearLayout) view.findViewById(R.id.ll_input_phone_number);
        dividerPhoneNumber = view.findViewById(R.id.divider_phone_number);
        llPhoneInput = (LinearLayout) view.findViewById(R.id.ll_phone_input);
        tvPrePhoneNumber = (TextView) view.findViewById(R.id.tv_pre_phone_number);
        localPhoneNumberDivider = view.findViewById(R.id.local_phone_number_divider);
        tvLocalPhoneNumber = (TextView) view.findViewById(R.id.tv_local_phone_number);
        etInputPhoneNumber = (EditText) view.findViewById(R.id.et_input_phone_number);
        // Kept in a local final so the TextWatcher below can toggle it; INVISIBLE rather than GONE
        // keeps its layout space, so the row does not reflow as text comes and goes.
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
        // The send-code view must be found before it is handed to the presenter here.
        loginPresenter.initCountDownTime(tvSendVerificationCode);
        tvSecondValueInput = (TextView) view.findViewById(R.id.tv_second_value_input);
        secondValueDivider = view.findViewById(R.id.second_value_divider);
        // This view's selected state serves as the agreement flag that changePhoneLoginLayout
        // checks before allowing one-key login.
        tvPrivateProtocolTips = (TextView) view.findViewById(R.id.tv_private_protocol_tips);
        loginPresenter.initProtocolClickAndTextColor(tvPrivateProtocolTips);
        tvPrivateProtocolTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips selection, so the text acts like a checkbox: two taps return it
                // to where it started.
                tvPrivateProtocolTips.setSelected(!tvPrivateProtocolTips.isSelected());
                // a toggle of the agreement clears the pending "not accepted" state
                if (loginPresenter.isInvalidate) {
                    loginPresenter.isInvalidate = false;
                }
            }
        });

        btnLogin = (Button) view.findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(onClickListener);
        tvLoginTypeTwo = (TextView) view.findViewById(R.id.tv_login_type_two);
        tvLoginTypeTwo.setOnClickListener(onClickListener);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(onClickListener);
        // A second agreement toggle with the same selection and isInvalidate handling;
        // changePhoneLoginLayout hides it for types 0 and 1.
        tvThirdProtocol = (TextView) view.findViewById(R.id.tv_third_protocol);
        tvThirdProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvThirdProtocol.setSelected(!tvThirdProtocol.isSelected());
                if (loginPresenter.isInvalidate) {
                    loginPresenter.isInvalidate = false;
                }
            }
        });
    }

    /**
     * Container of the whole phone form; initView hides it when the last-login view is shown
     * instead, and every changePhoneLoginLayout call makes it visible again.
     */
    public View rootAccountLoginView;

    /*
     * type:
     *        0: phone + verification code
     *        1: phone + password
     *        2: one-key login, only when the privacy protocol is accepted
     */
    public void changePhoneLoginLayout(int type) {
        // Runs for any type, so a value other than 0, 1 or 2 only reveals the container and
        // changes nothing else.
        rootAccountLoginView.setVisibility(View.VISIBLE);

        // Code mode: the second field is labelled and hinted for the code, and the send-code text
        // is shown; tvLoginTypeOne then offers the password way and tvLoginTypeTwo the one-key
        // way.
        if (type == 0) {
            llInputPhoneNumber.setVisibility(View.VISIBLE);
            llPhoneInput.setVisibility(View.VISIBLE);
            tvSecondValueInput.setText(mActivity.getString(R.string.wm_login_verification_code));
            etSecondValueInput.setHint(mActivity.getString(R.string.wm_login_fill_verification_code));
            tvSendVerificationCode.setVisibility(View.VISIBLE);
            dividerPhoneNumber.setVisibility(View.VISIBLE);
            secondValueDivider.setVisibility(View.VISIBLE);
            tvThirdProtocol.setVisibility(View.GONE);
            llOneKeyLogin.setVisibility(View.GONE);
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
            if (tvPrivateProtocolTips.isSelected()) {
                loginPresenter.changeToOneKeyLogin();
            } else {
                ToastUtil.show(mActivity.getString(R.string.wm_auth_tips));
            }
        }
    }


    /**
     * Builds the dialog and returns this for chaining. The loop dispatches on a value derived from
     * the state string's hashCode; each case runs one step and picks the next state string, and
     * the method leaves only through the case that returns this. The cases inflate
     * getDialogLayout, pass the result to initView, wrap it in an AlertDialog, store that in
     * loginDialog, make it non-cancelable and set a transparent window background.
     */
    public LoginDialog2 create(Activity activity, Map<String, AccountAdapter> t_account_type, UserManager.Callback callback) {
        AlertDialog dialog = null;
        String state = "\u06e0\u06e5\u06dc\u06da\u06e6\u06e5\u06da\u06eb\u06d9\u06e1\u06e6\u06d8\u06e6\u06eb\u06e5\u06e2\u06df\u06e6\u06d8\u06da\u06e4\u06e8\u06e4\u06dc\u06ec\u06eb\u06e0\u06d6\u06d8";
        View dialogView = null;
        outer:
        while (true) {
            switch (state.hashCode() ^ 0x34A ^ 0x209AE6E6) {
                case -1395578601:
                    state = "\u06e8\u06d7\u06e6\u06d8\u06e5\u06e1\u06e5\u06e0\u06e5\u06dc\u06d8\u06da\u06d8\u06e7\u06d8\u06dc\u06dc\u06e6\u06dc\u06dc\u06e7\u06d8";
                    break;
                case -1374489053:
                    state = "\u06dc\u06eb\u06e7\u06dc\u06dc\u06e7\u06e6\u06d6\u06e8\u06e7\u06e2\u06d8\u06e5\u06eb\u06e2\u06e6\u06e4\u06e5\u06d8\u06dc\u06d8\u06d8";
                    break;
                case -1160434360:
                    initView(activity, dialogView, t_account_type, callback);
                    state = "\u06eb\u06e4\u06d6\u06df\u06df\u06e5\u06db\u06e2\u06e6\u06e7\u06da\u06d9\u06e4\u06e8\u06dc\u06d9\u06df\u06d7\u06e1\u06e5\u06e2\u06e2\u06d6\u06d8\u06e4\u06e7\u06e6\u06d8";
                    break;
                case -807351629:
                    // Inflated with a null root, so the view has no parent and can be given to the
                    // AlertDialog builder as its content.
                    dialogView = LayoutInflater.from(activity)
                            .inflate(getDialogLayout(), null);
                    state = "\u06eb\u06e8\u06d9\u06e6\u06eb\u06e6\u06ec\u06e5\u06e5\u06d6\u06e5\u06d8\u06d9\u06dc\u06e6\u06e4\u06e7\u06dc";
                    break;
                case -780149117:
                    // Non-cancelable, so the back key and outside taps do not close it; the close
                    // icon's handler dismisses it and reports onCancel.
                    dialog.setCancelable(false);
                    state = "\u06e2\u06d6\u06e5\u06ec\u06e0\u06e5\u06e8\u06d6\u06d7\u06d9\u06ec\u06e6\u06d8\u06e1\u06e8\u06e4";
                    break;
                case -599579825:
                    return this;
                case -499217718:
                    // Kept in the inherited loginDialog field, which the window steps below read
                    // through getWindow.
                    loginDialog = dialog;
                    state = "\u06dc\u06e5\u06e0\u06ec\u06d9\u06e8\u06d8\u06e0\u06df\u06d8\u06d8\u06ec\u06d9\u06d8\u06d9\u06df\u06e5\u06d8\u06d7\u06d6\u06df";
                    break;
                case 487619002:
                    state = "\u06df\u06d6\u06e7\u06d8\u06e1\u06e5\u06dc\u06d8\u06e6\u06da\u06ec\u06df\u06da\u06e5\u06e6\u06e7\u06d8\u06d8";
                    break;
                case 492937684:
                    dialog = new AlertDialog.Builder(activity)
                            .setView(dialogView)
                            .create();
                    state = "\u06d8\u06d7\u06da\u06e1\u06e7\u06ec\u06e8\u06e1\u06db\u06eb\u06df\u06e2\u06e1\u06e8\u06e4\u06db\u06df\u06dc\u06e8\u06ec\u06e8\u06d8";
                    break;
                case 591915951:
                    state = "\u06e1\u06e4\u06d6\u06e6\u06e2\u06e1\u06d8\u06e4\u06eb\u06e0\u06dc\u06db\u06e6\u06e8\u06d7\u06e5\u06d8";
                    break;
                case 795058691:
                    // Only set the transparent background when the dialog has a window
                    String innerState = "\u06e6\u06e1\u06e8\u06d8\u06e0\u06e7\u06d6\u06e7\u06dc\u06e1\u06d8\u06d8\u06df\u06e7\u06e8\u06db\u06e6\u06df\u06e2\u06e1";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x38936F5D) {
                            case -1697834742:
                                state = "\u06e2\u06df\u06e8\u06d8\u06e4\u06e1\u06e6\u06e7\u06d9\u06e1\u06ec\u06db\u06dc\u06d8\u06da\u06da\u06d6\u06d8";
                                continue outer;
                            case 288436135:
                                innerState = "\u06e6\u06d7\u06e7\u06d8\u06d6\u06d8\u06e5\u06e8\u06e4\u06dc\u06ec\u06d9\u06e2\u06d8\u06d9";
                                break;
                            case 386397284:
                                state = "\u06e7\u06e1\u06e4\u06e4\u06df\u06e4\u06df\u06e8\u06e5\u06d8\u06df\u06d6\u06e8\u06e7\u06e5\u06d8";
                                continue outer;
                            case 398034182:
                                innerState = loginDialog.getWindow() != null
                                        ? "\u06d8\u06d7\u06e1\u06d8\u06e1\u06da\u06ec\u06e5\u06e1\u06e8\u06d8\u06e1\u06d8\u06d9\u06e0\u06d7\u06d9\u06e4\u06ec\u06dc\u06e8\u06d9\u06e6\u06e8\u06d8"
                                        : "\u06dc\u06d8\u06d6\u06d8\u06d6\u06e6\u06e1\u06df\u06e1\u06d6\u06d8\u06e6\u06d7\u06e0\u06da\u06dc\u06db\u06ec\u06dc\u06e8\u06e6\u06d9\u06d8\u06d6\u06e1";
                                break;
                        }
                    }
                case 2016570668:
                    // Replaces the window's default background with wm_bg_transparent, so only
                    // what the inflated layout draws is seen.
                    loginDialog.getWindow().setBackgroundDrawableResource(R.drawable.wm_bg_transparent);
                    state = "\u06e7\u06e1\u06e4\u06e4\u06df\u06e4\u06df\u06e8\u06e5\u06d8\u06df\u06d6\u06e8\u06e7\u06e5\u06d8";
                    break;
            }
        }
    }

    /**
     * Supplies the layout that create inflates; the loop's only exit returns
     * R.layout.wm_dialog_login2.
     */
    @Override
    public int getDialogLayout() {
        String state = "\u06d6\u06e5\u06d9\u06df\u06d7\u06e1\u06da\u06e4\u06e7\u06d6\u06d9\u06e1\u06d8\u06e4\u06e6\u06dc\u06d8\u06e7";
        while (true) {
            switch (state.hashCode() ^ 0x2BD ^ 0xE9824DA8) {
                case -954471068:
                    state = "\u06d7\u06df\u06e1\u06e4\u06db\u06e6\u06e4\u06e6\u06e5\u06da\u06e7\u06e1\u06e5\u06e5\u06d7\u06d7\u06d6\u06e8\u06ec\u06e7\u06d7";
                    break;
                case 109034294:
                    return R.layout.wm_dialog_login2;
            }
        }
    }

    /**
     * Calls onDestroy on loginPresenter, skipping it when none was created, and closes the dialog
     * through super.dismiss; the close icon's handler calls this before reporting onCancel.
     */
    @Override
    public void dismiss() {
        LoginPresenter presenter = null;
        String state = "\u06eb\u06d9\u06d9\u06e7\u06d9\u06dc\u06e4\u06e7\u06ec\u06e5\u06d6\u06da\u06e5\u06ec\u06e2";
        outer:
        while (true) {
            switch (state.hashCode() ^ 0x1E9 ^ 0x4D586F46) {
                case -1778398861:
                    state = "\u06d8\u06d6\u06e1\u06d6\u06db\u06e6\u06d8\u06df\u06dc\u06d7\u06e1\u06db\u06d6\u06eb\u06e5\u06e6";
                    break;
                case -701875776:
                    return;
                case -382832997:
                    presenter.onDestroy();
                    state = "\u06ec\u06e5\u06e5\u06e1\u06e6\u06df\u06eb\u06eb\u06e5\u06d8\u06e4\u06e5\u06da\u06e4\u06df\u06eb\u06e0\u06e6\u06ec\u06dc\u06e6\u06da\u06e4\u06d8\u06e7\u06d8";
                    break;
                case 1767565311:
                    // Copied into a local, so the null check and onDestroy act on the same
                    // reference.
                    presenter = loginPresenter;
                    state = "\u06e1\u06d6\u06e8\u06ec\u06dc\u06e6\u06e5\u06eb\u06dc\u06d8\u06db\u06d6\u06df\u06d7\u06e7\u06e7\u06e1\u06e8\u06db\u06e6\u06e2\u06d8\u06e4\u06e2\u06d6";
                    break;
                case 1935901143:
                    // Only destroy the presenter when one is set
                    String innerState = "\u06db\u06e5\u06dc\u06da\u06e6\u06e6\u06e6\u06dc\u06e7\u06da\u06d6\u06e8\u06d8\u06d8\u06eb\u06d8\u06d8\u06d8\u06e4\u06e8\u06d8\u06e5\u06e6\u06dc\u06d8";
                    while (true) {
                        switch (innerState.hashCode() ^ 0xE396B00B) {
                            case -583108248:
                                state = "\u06ec\u06e5\u06e5\u06e1\u06e6\u06df\u06eb\u06eb\u06e5\u06d8\u06e4\u06e5\u06da\u06e4\u06df\u06eb\u06e0\u06e6\u06ec\u06dc\u06e6\u06da\u06e4\u06d8\u06e7\u06d8";
                                continue outer;
                            case -268421098:
                                state = "\u06e6\u06d8\u06e8\u06e0\u06da\u06e8\u06e4\u06d6\u06e1\u06d8\u06df\u06dc\u06dc\u06d6\u06da\u06e2\u06d7\u06d8\u06e7\u06da\u06d7\u06d7";
                                continue outer;
                            case 682013482:
                                innerState = presenter != null
                                        ? "\u06ec\u06ec\u06e6\u06d8\u06e4\u06d7\u06e8\u06eb\u06d6\u06da\u06d6\u06d9\u06ec\u06e0\u06df\u06e5\u06db\u06ec\u06eb\u06e8\u06ec\u06d6\u06d8\u06e8\u06e5\u06e6\u06e4\u06e4\u06e7"
                                        : "\u06d9\u06e0\u06dc\u06d8\u06d6\u06d7\u06e8\u06d8\u06dc\u06eb\u06d8\u06d9\u06d8\u06d8\u06da\u06dc\u06e0\u06e0\u06e4\u06e1";
                                break;
                            case 1642015486:
                                innerState = "\u06e5\u06da\u06d8\u06e5\u06d6\u06e2\u06d8\u06d8\u06e8\u06e8\u06ec\u06d7\u06e5\u06eb\u06d6\u06e8\u06e5\u06e6\u06e4\u06ec\u06d6\u06e2\u06df\u06d6";
                                break;
                        }
                    }
                case 2147243016:
                    super.dismiss();
                    state = "\u06e1\u06da\u06e6\u06ec\u06dc\u06d8\u06ec\u06df\u06df\u06dc\u06e1\u06df\u06db\u06df\u06d6\u06d8";
                    break;
            }
        }
    }

    /**
     * Created in initView before loginPresenter, which receives it; showPhoneLogin and
     * saveLoginType use it without a null check, so they need initView to have run.
     */
    public LastLoginPresenter lastLoginPresenter;

    /**
     * 手机号登录
     * @param loginType 登录方式
     */
    public void phoneLogin(int loginType){
        // Values 0, 1 and 2 are the phone ways that changePhoneLoginLayout knows. All three read
        // both fields and pass the second value, even for way 2, and leave it to phoneNumberLogin
        // to use it or not.
        if (loginType == 0 || loginType == 1 || loginType == 2) {
            // Trimming strips surrounding spaces, so a typed " abc " reaches the presenter as
            // "abc".
            String inputPhone = etInputPhoneNumber.getText().toString().trim();
            String secondValue = etSecondValueInput.getText().toString().trim();
            String localPhone = tvLocalPhoneNumber.getText().toString().trim();
            //方式2使用本机号码，其余方式使用输入的号码
            String phone = loginType == 2 ? localPhone : inputPhone;
            loginPresenter.phoneNumberLogin(phone,secondValue,loginType);
        } else {
            LogUtil.e("phone_login","您的登录方式不是手机号登录");
        }
    }

    //保存当前登录方式
    @Override
    public void saveLoginType(int loginType){
        // Delegates to lastLoginPresenter, which stays null until initView runs.
        lastLoginPresenter.saveLastLoginWay(loginType);
    }


    /**
     * 设置是否展示支付宝登录入口
     */
    public LoginDialog2 setAlipayVisible(boolean visible) {
        // Shows or hides the inherited ivAliLogin and returns this for chaining. Through the state
        // loop, visible decides whether v ends as 0, which is View.VISIBLE, or as goneValue 8,
        // which is View.GONE, before it is applied with setVisibility.
        ImageView view = null;
        String str = "\u06e4\u06df\u06ec\u06e6\u06d6\u06e5\u06ec\u06e1\u06e0\u06eb\u06e6\u06d7\u06d9\u06d8\u06d6\u06d8\u06e1\u06d6\u06e4\u06e2\u06db\u06dc\u06da\u06da\u06df\u06dc\u06eb\u06e7";
        int goneValue = 0;
        int v = 0;
        loop: while (true) {
            switch (str.hashCode() ^ 0x2a7 ^ 0xcfb9eff) {
                case -1390148841:
                    return this;
                case -1040592832:
                    str = "\u06d8\u06e1\u06da\u06d6\u06df\u06e5\u06e4\u06dc\u06df\u06eb\u06eb\u06d7\u06d9\u06e4\u06d8\u06db\u06eb\u06e8\u06e1\u06e1\u06d6\u06e8\u06da\u06e0\u06d6\u06ec\u06df";
                    continue;
                case -963152724:
                    view = ivAliLogin;
                    str = "\u06d6\u06d6\u06d7\u06d8\u06da\u06e5\u06d9\u06eb\u06dc\u06d8\u06d9\u06ec\u06d9\u06db\u06df\u06e8\u06e8\u06d6\u06ec\u06e0\u06e6\u06da";
                    continue;
                case -745916094:
                    str = "\u06dc\u06e8\u06e5\u06d8\u06e1\u06ec\u06e7\u06e8\u06e7\u06e8\u06d7\u06e8\u06e2\u06e1\u06e5\u06da";
                    continue;
                case -707551945:
                    // 8 is the value of View.GONE, so a view given it also gives up its layout
                    // space.
                    goneValue = 8;
                    str = "\u06eb\u06da\u06d6\u06eb\u06e4\u06eb\u06d9\u06e4\u06e1\u06d8\u06e8\u06db\u06dc\u06d8\u06e6\u06e4\u06e2";
                    continue;
                case 57723290:
                    str = "\u06e7\u06d8\u06e7\u06df\u06db\u06e8\u06d6\u06e6\u06df\u06e7\u06d8\u06e1\u06e6\u06e6\u06eb";
                    continue;
                case 567298064:
                    str = "\u06d8\u06e1\u06da\u06d6\u06df\u06e5\u06e4\u06dc\u06df\u06eb\u06eb\u06d7\u06d9\u06e4\u06d8\u06db\u06eb\u06e8\u06e1\u06e1\u06d6\u06e8\u06da\u06e0\u06d6\u06ec\u06df";
                    v = goneValue;
                    continue;
                case 1014375158:
                    {
                        String newString = "\u06e4\u06e0\u06e6\u06d8\u06df\u06d9\u06e5\u06eb\u06e2\u06d6\u06e7\u06e0\u06d6\u06d8\u06e6\u06e0\u06e8\u06d8\u06e6\u06d9\u06df\u06df\u06e6\u06dc\u06ec\u06e0\u06e7";
                        while (true) {
                            switch (newString.hashCode() ^ 0xb2023004) {
                                case -1251481528:
                                    newString = "\u06e6\u06d9\u06e8\u06d7\u06e7\u06e6\u06e4\u06e6\u06eb\u06d9\u06d6\u06e2\u06e8\u06e6\u06e2\u06eb\u06df\u06d8\u06df\u06e6\u06ec\u06e8\u06e7\u06d8";
                                    continue;
                                case -980940665:
                                    if (visible) {
                                        newString = "\u06e5\u06eb\u06d8\u06e2\u06e4\u06d8\u06e2\u06e4\u06da\u06e5\u06e7\u06e5\u06db\u06d7\u06d7";
                                    } else {
                                        newString = "\u06ec\u06ec\u06eb\u06e1\u06e6\u06df\u06ec\u06e7\u06e1\u06d8\u06e6\u06e6\u06e4\u06df\u06e5\u06d6\u06d8\u06e2\u06d9\u06d8\u06eb\u06db\u06e2\u06e1\u06da\u06d8\u06d8\u06db\u06e7\u06e5";
                                    }
                                    continue;
                                case -227533056:
                                    str = "\u06e7\u06e1\u06e1\u06d8\u06ec\u06df\u06dc\u06e5\u06e4\u06e7\u06e6\u06da\u06d6\u06e6\u06e7\u06ec\u06e7\u06e6\u06e7";
                                    continue loop;
                                case 1569165493:
                                    str = "\u06d8\u06df\u06d7\u06d7\u06e8\u06e6\u06d8\u06eb\u06eb\u06ec\u06e4\u06e7\u06df\u06eb\u06dc\u06d8\u06e6\u06da\u06ec\u06da\u06ec\u06df\u06e8\u06d9\u06db\u06da\u06db\u06ec";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1460886259:
                    // view holds ivAliLogin; if that field is still null, this call throws
                    // NullPointerException.
                    view.setVisibility(v);
                    str = "\u06e7\u06eb\u06dc\u06da\u06e7\u06d9\u06e2\u06e8\u06d6\u06eb\u06e4\u06d7\u06e0\u06d6\u06e0\u06d6\u06eb\u06ec";
                    continue;
                case 1894297801:
                    str = "\u06da\u06eb\u06d6\u06d8\u06e6\u06e7\u06e8\u06e7\u06d6\u06d8\u06d6\u06e5\u06db\u06dc\u06df\u06d8\u06e7\u06e8\u06d8\u06d8\u06e7\u06e0";
                    // 0 is the value of View.VISIBLE.
                    v = 0;
                    continue;
                case 2074075611:
                    str = "\u06d9\u06d7\u06ec\u06d8\u06d6\u06e8\u06d8\u06e2\u06e4\u06e2\u06dc\u06d6\u06e6\u06d8\u06e2\u06d6\u06e7\u06d8\u06d9\u06e8\u06e1\u06d8\u06e1\u06e5\u06da\u06df\u06e6\u06e4";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * 设置一键登录是否展示
     */
    public LoginDialog2 setOneKeyLoginVisible(boolean visible) {
        // Shows or hides the one-key switch link tvLoginTypeTwo and, when lastLoginPresenter
        // exists, passes visible on to its setOneKeyLoginVisible, then returns this for chaining.
        // As in setAlipayVisible, visible decides whether v is 0 (View.VISIBLE) or 8 (View.GONE)
        // before it is applied.
        String str = "\u06e4\u06e7\u06e4\u06e7\u06d7\u06eb\u06df\u06e5\u06dc\u06e1\u06e8\u06d6\u06d6\u06e7\u06e1\u06e2\u06ec\u06db\u06dc\u06e1\u06dc";
        LastLoginPresenter presenter = null;
        int goneValue = 0;
        int v = 0;
        TextView textView = null;
        loop: while (true) {
            switch (str.hashCode() ^ 0x7f ^ 0xcc68296e) {
                case -2087027281:
                    str = "\u06e4\u06e4\u06e4\u06ec\u06e8\u06d9\u06ec\u06d6\u06ec\u06df\u06da\u06ec\u06d7\u06e7\u06d8\u06e0\u06da\u06eb\u06e8\u06e8\u06d7\u06e1\u06e4\u06e6\u06d8";
                    v = 0;
                    continue;
                case -1811911999:
                    str = "\u06dc\u06d9\u06e2\u06d8\u06e2\u06e6\u06d8\u06e4\u06d9\u06e1\u06d8\u06e1\u06ec\u06d7\u06e8\u06e5\u06e6\u06db\u06d6\u06e1\u06dc\u06e2\u06e8\u06d8\u06e1\u06d6\u06e1\u06d8";
                    continue;
                case -1761671204:
                    {
                        String newString = "\u06dc\u06dc\u06e5\u06d8\u06df\u06e0\u06d8\u06dc\u06e5\u06e1\u06e6\u06e8\u06e7\u06e7\u06e5\u06e6\u06d8\u06df\u06e1\u06d8\u06d6\u06e8\u06d8\u06e1\u06d8\u06d7\u06d8\u06dc\u06d8";
                        while (true) {
                            switch (newString.hashCode() ^ 0x2672296b) {
                                case -1946464946:
                                    if (visible) {
                                        newString = "\u06d6\u06eb\u06e4\u06d6\u06e8\u06e5\u06e0\u06d8\u06d8\u06d8\u06df\u06dc\u06db\u06e4\u06e7\u06d6\u06d8\u06d9\u06d7\u06dc";
                                    } else {
                                        newString = "\u06e7\u06d6\u06d8\u06e8\u06e7\u06d8\u06d8\u06db\u06db\u06da\u06db\u06d9\u06df\u06d9\u06e5\u06d6";
                                    }
                                    continue;
                                case -1182114084:
                                    newString = "\u06ec\u06d8\u06d7\u06da\u06e1\u06e2\u06e7\u06d8\u06e8\u06d6\u06e0\u06e4\u06d6\u06d9\u06d6";
                                    continue;
                                case 201422155:
                                    str = "\u06e0\u06e0\u06d7\u06d7\u06dc\u06e0\u06dc\u06e5\u06ec\u06e0\u06e5\u06d9\u06ec\u06e1\u06da\u06e0\u06ec\u06e5\u06e6\u06e7\u06d8\u06da\u06e5\u06dc\u06e6\u06e0\u06e5\u06d8";
                                    continue loop;
                                case 1699156720:
                                    str = "\u06d9\u06dc\u06d8\u06d7\u06db\u06dc\u06d8\u06e0\u06e5\u06d6\u06d8\u06db\u06db\u06dc\u06d8\u06e2\u06dc\u06e1\u06db\u06db\u06e5";
                                    continue loop;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1306944694:
                    str = "\u06eb\u06d6\u06d6\u06e6\u06df\u06e8\u06e1\u06d6\u06e6\u06d8\u06e7\u06e5\u06e5\u06d8\u06d7\u06e7\u06eb\u06dc\u06dc\u06eb\u06dc\u06db\u06e0";
                    continue;
                case -1264963789:
                    {
                        String newString = "\u06e6\u06ec\u06e6\u06d8\u06e8\u06e7\u06e7\u06e4\u06d8\u06d9\u06e0\u06df\u06db\u06e0\u06e2\u06e1";
                        while (true) {
                            switch (newString.hashCode() ^ 0x41db8983) {
                                case -1935899355:
                                    newString = "\u06ec\u06e6\u06d6\u06d8\u06e0\u06ec\u06da\u06ec\u06eb\u06d8\u06d8\u06da\u06db\u06d6\u06d8\u06e2\u06e5\u06d6\u06db\u06eb\u06e8\u06dc\u06ec\u06e5\u06e2\u06db\u06d6";
                                    continue;
                                case -1113255610:
                                    str = "\u06e5\u06d6\u06e7\u06ec\u06d8\u06df\u06e0\u06e7\u06dc\u06d8\u06e2\u06d6\u06e7\u06d8\u06d9\u06d6\u06ec\u06e2\u06dc\u06e2\u06ec\u06e4\u06d7\u06df\u06d6\u06d7\u06d7\u06eb\u06da";
                                    continue loop;
                                case -821364798:
                                    str = "\u06e8\u06eb\u06df\u06eb\u06eb\u06e7\u06eb\u06d7\u06dc\u06d7\u06e4\u06e2\u06dc\u06dc\u06d8\u06d7\u06e6\u06ec\u06d9\u06eb\u06df\u06d7\u06d8\u06e7\u06d8\u06e5";
                                    continue loop;
                                case 827693755:
                                    // A null presenter, as before initView, takes the other
                                    // branch, so setOneKeyLoginVisible is never called on null.
                                    if (presenter != null) {
                                        newString = "\u06e7\u06df\u06eb\u06e7\u06e6\u06e0\u06e7\u06db\u06d8\u06d8\u06e7\u06e4\u06d8\u06da\u06ec\u06ec\u06dc\u06e8\u06d6\u06da\u06ec\u06e1";
                                    } else {
                                        newString = "\u06df\u06db\u06e8\u06d8\u06e6\u06db\u06d7\u06e7\u06d7\u06d8\u06dc\u06ec\u06e0\u06d6\u06da\u06d6\u06d7\u06d9\u06d8\u06e1\u06ec\u06e2\u06e1\u06e8\u06df\u06ec\u06ec\u06e8";
                                    }
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1017237497:
                    str = "\u06ec\u06d6\u06e0\u06e7\u06dc\u06df\u06e1\u06da\u06db\u06d9\u06e6\u06e7\u06dc\u06e2\u06da\u06eb\u06e1\u06e0\u06d6\u06e5\u06d6\u06d8\u06df\u06e5\u06db\u06df\u06e6\u06e6\u06d8";
                    goneValue = 8;
                    continue;
                case -99209046:
                    str = "\u06eb\u06d6\u06d6\u06e6\u06df\u06e8\u06e1\u06d6\u06e6\u06d8\u06e7\u06e5\u06e5\u06d8\u06d7\u06e7\u06eb\u06dc\u06dc\u06eb\u06dc\u06db\u06e0";
                    v = goneValue;
                    continue;
                case -81179950:
                    str = "\u06dc\u06e2\u06d7\u06d9\u06e7\u06da\u06e2\u06e0\u06d9\u06db\u06e1\u06d8\u06d8\u06d6\u06e2\u06ec\u06ec\u06e8\u06e7\u06dc\u06e6\u06dc\u06e8\u06d6\u06d6\u06d8";
                    continue;
                case 306617229:
                    presenter = this.lastLoginPresenter;
                    str = "\u06da\u06e0\u06e1\u06d8\u06d9\u06d8\u06d8\u06d8\u06e6\u06db\u06ec\u06e1\u06db\u06db\u06e2\u06e7\u06d7\u06e5\u06d7\u06e0";
                    continue;
                case 868312484:
                    // tvLoginTypeTwo is null until initPhoneNumberLoginView runs, so this call
                    // throws if the method is used before the dialog is created.
                    textView.setVisibility(v);
                    str = "\u06e6\u06dc\u06db\u06e1\u06e4\u06db\u06e8\u06d8\u06e2\u06ec\u06e7\u06e1\u06d8\u06e0\u06e8\u06ec\u06e0\u06e6\u06e7\u06e0\u06eb\u06e2\u06e2\u06e5\u06e8\u06d8";
                    continue;
                case 1032453482:
                    presenter.setOneKeyLoginVisible(visible);
                    str = "\u06e5\u06d6\u06e7\u06ec\u06d8\u06df\u06e0\u06e7\u06dc\u06d8\u06e2\u06d6\u06e7\u06d8\u06d9\u06d6\u06ec\u06e2\u06dc\u06e2\u06ec\u06e4\u06d7\u06df\u06d6\u06d7\u06d7\u06eb\u06da";
                    continue;
                case 1192185125:
                    textView = tvLoginTypeTwo;
                    str = "\u06d6\u06dc\u06e6\u06d8\u06da\u06d9\u06dc\u06d8\u06e0\u06da\u06d8\u06e2\u06e1\u06d6\u06df\u06e6\u06e0\u06d8\u06d9\u06db";
                    continue;
                case 1734989846:
                    return this;
                case 2132581152:
                    str = "\u06df\u06e8\u06eb\u06e6\u06ec\u06db\u06e7\u06eb\u06d6\u06e8\u06eb\u06e7\u06e4\u06e2\u06d7";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Builds on the base setup, then the phone form. lastLoginPresenter is created first because
     * LoginPresenter receives it, and this dialog is passed to both as the view. After the wiring,
     * initLastLoginView picks the first screen: when it returns true, the phone form is hidden in
     * favour of the last-login view; otherwise the SMS code form is shown.
     */
    @Override
    public void initView(Activity context, View view, Map<String, AccountAdapter> accountConfigMap, UserManager.Callback callback) {
        super.initView(context, view, accountConfigMap, callback);
        rootAccountLoginView = view.findViewById(R.id.ll_account_login);
        lastLoginPresenter = new LastLoginPresenter(context, this);
        loginPresenter = new LoginPresenter(context, this, lastLoginPresenter, this, callback);
        // Must exist before initPhoneNumberLoginView below, which attaches this same instance to
        // several views; if it were built later, those views would keep a null listener.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Switches between the two form modes: from PASSWORD_LOGIN it goes to
                // VERIFICATION_LOGIN, and from any other way, one-key included, to PASSWORD_LOGIN.
                // For example, right after initView shows VERIFICATION_LOGIN, one tap shows the
                // password form and a second tap returns to the code form.
                if (id == R.id.tv_login_type_one) {
                    showPhoneLogin(AbstractLoginDialog.loginWayType == LoginType.PASSWORD_LOGIN
                            ? LoginType.VERIFICATION_LOGIN : LoginType.PASSWORD_LOGIN);
                } else if (id == R.id.tv_login_type_two) {
                    // Calls changePhoneLoginLayout directly instead of showPhoneLogin, so
                    // loginWayType keeps its old value, and the one-key step depends on the
                    // agreement check there.
                    changePhoneLoginLayout(LoginType.ONE_KEY_LOGIN);
                } else if (id == R.id.iv_clear_phone_number) {
                    // Clearing the text fires the TextWatcher, which hides the clear icon again.
                    etInputPhoneNumber.setText("");
                } else if (id == R.id.tv_send_verification_code) {
                    // Only the trimmed phone text is passed; any check of its format is up to the
                    // presenter.
                    loginPresenter.sendVerificationCode(etInputPhoneNumber.getText().toString().trim());
                } else if (id == R.id.btn_login) {
                    // Logs in with the way last stored by showPhoneLogin, so the fields that are
                    // read match the form on screen.
                    phoneLogin(AbstractLoginDialog.loginWayType);
                } else if (id == R.id.iv_close) {
                    // dismiss runs before onCancel, so the presenter has already been destroyed
                    // when the callback is told.
                    dismiss();
                    if (LoginDialog2.this.callback != null) {
                        LoginDialog2.this.callback.onCancel();
                    }
                }
            }
        };
        initPhoneNumberLoginView(view);
        // initLastLoginView receives the root view to set up its own part, and its result picks
        // the first screen.
        if (lastLoginPresenter.initLastLoginView(view)) {
            rootAccountLoginView.setVisibility(View.GONE);
        } else {
            showPhoneLogin(LoginType.VERIFICATION_LOGIN);
        }
    }

    /**
     * Shows the phone log-in by SMS code or by password.
     */
    public void showPhoneLogin(int type) {
        // Static and shared by every instance of the dialog, so a new dialog's login button and
        // switch link see the way last stored by any instance until showPhoneLogin runs again.
        AbstractLoginDialog.loginWayType = type;
        // lastLogin can be null when no last-login view exists; when present, it is hidden so the
        // phone form replaces it.
        if (lastLoginPresenter.lastLogin != null) {
            lastLoginPresenter.lastLogin.setVisibility(View.GONE);
        }
        changePhoneLoginLayout(type);
    }

    /**
     * Falls back to the SMS code form rather than starting one-key login.
     */
    @Override
    public void onLastOneKeyLoginWay() {
        showPhoneLogin(LoginType.VERIFICATION_LOGIN);
    }

    /**
     * Resumes the remembered way. For code and password it shows that way's form with the
     * remembered phone filled in, so the user still has to fill the second field and tap login.
     */
    @Override
    public void onLastLogin(int loginWay, String phoneNumber) {
        if (loginWay == LoginType.VERIFICATION_LOGIN || loginWay == LoginType.PASSWORD_LOGIN) {
            showPhoneLogin(loginWay);
            etInputPhoneNumber.setText(phoneNumber);
        } else if (loginWay == LoginType.ONE_KEY_LOGIN) {
            // Set before phoneLogin, because for way 2 phoneLogin reads the phone from
            // tvLocalPhoneNumber; with these two lines swapped, the old text would be sent.
            tvLocalPhoneNumber.setText(phoneNumber);
            phoneLogin(LoginType.ONE_KEY_LOGIN);
        } else if (loginWay == LoginType.WEIXIN_LOGIN) {
            // Third-party ways go to thirdLogin with the matching UserManager account key; any
            // other way value is ignored.
            thirdLogin(UserManager.ACCOUNT_WEIXIN, loginWay);
        } else if (loginWay == LoginType.ZHIFUBAO_LOGIN) {
            thirdLogin(UserManager.ACCOUNT_ALIPAY, loginWay);
        }
    }
}
