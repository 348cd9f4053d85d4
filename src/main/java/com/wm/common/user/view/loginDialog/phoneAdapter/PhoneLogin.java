package com.wm.common.user.view.loginDialog.phoneAdapter;

import android.app.Activity;

import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;

import java.util.Map;

/**
 * Log-in by phone number: SMS code, password or the carrier's one-key check.
 */
public interface PhoneLogin {

    interface Callback {
        void onGetSimTypeAndPhoneNumber(String simType, String prePhoneNumber, String phoneNumber);

        void onGetSimTypeAndPhoneNumberError(int code, String msg);
    }

    void login(Activity activity, String phoneNumber, String captcha, UserManager.Callback callback, int loginType);

    void oneKeyLogin(Activity activity, String phoneNumber, UserManager.Callback callback);

    void oneKeyVerify(Activity activity, String phoneNumber, UserManager.Callback callback);

    void verificationCodeAndOneKeyLogin(Activity activity, String phoneNumber, String securityCode, UserManager.Callback callback);

    void verifyPhoneAndSecurityCode(Activity activity, String phone, String securityCode, UserManager.Callback callback);

    void getSimTypeAndLocalPhoneNumber(Activity activity, Callback callback, int type);

    void bindPhoneNumber(Activity activity, Map<String, Object> params, UserManager.Callback callback);

    void getCode(Activity activity, String phone, AuthAdapter.Callback callback, int type);
}
