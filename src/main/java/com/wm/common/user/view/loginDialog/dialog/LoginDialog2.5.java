package com.wm.common.user.view.loginDialog.dialog;
import android.widget.EditText;
import android.widget.TextView;
import com.wm.common.user.view.loginDialog.mvp.LastLoginPresenter;
import com.wm.common.user.view.loginDialog.mvp.LoginInterface;
import com.wm.common.user.view.loginDialog.mvp.LoginPresenter;
import com.wm.common.util.LogUtil;

public class LoginDialog2 extends ThirdLoginDialog implements
        LoginInterface.ILoginView {

    public LoginPresenter loginPresenter;
    public LastLoginPresenter lastLoginPresenter;

    public TextView tvLocalPhoneNumber;
    public EditText etInputPhoneNumber;
    public EditText etSecondValueInput;

    /**
     * 手机号登录
     * @param loginType 登录方式
     */
    public void phoneLogin(int loginType){
        // Only types 0, 1 and 2 reach the presenter; any other value is only logged and no login
        // request is sent.
        if (loginType == 0 || loginType == 1 || loginType == 2) {
            // All three fields are read and trimmed for every accepted type, so none of these
            // views may be null here.
            String inputPhone = etInputPhoneNumber.getText().toString().trim();
            String secondValue = etSecondValueInput.getText().toString().trim();
            String localPhone = tvLocalPhoneNumber.getText().toString().trim();
            //方式2使用本机号码，其余方式使用输入的号码
            String phone = loginType == 2 ? localPhone : inputPhone;
            // The login type is passed on unchanged with the chosen number.
            loginPresenter.phoneNumberLogin(phone,secondValue,loginType);
        } else {
            LogUtil.e("phone_login","您的登录方式不是手机号登录");
        }
    }

    //保存当前登录方式
    @Override
    public void saveLoginType(int loginType){
        lastLoginPresenter.saveLastLoginWay(loginType);
    }
}
