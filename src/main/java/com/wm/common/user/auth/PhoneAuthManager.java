package com.wm.common.user.auth;

import android.app.Activity;
import android.text.TextUtils;
import com.wm.common.R;
import com.wm.common.util.ToastUtil;

public class PhoneAuthManager {

    // A phone number must be present and exactly 11 digits long.
    private boolean isValidPhone(Activity activity, String phone) {
        // isEmpty also catches null before length() runs; only the length is tested, not which
        // characters.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.show(activity.getString(R.string.wm_phone));
            return false;
        }
        return true;
    }

    // A password must be present and at least 6 characters long.
    private boolean isValidPwd(Activity activity, String pwd) {
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            ToastUtil.show(activity.getString(R.string.wm_pwd));
            return false;
        }
        return true;
    }

    // Checks phone, password and code in turn, stopping at the first invalid one.
    private boolean isValidRegisterInput(Activity activity, String phone, String pwd, String code) {
        // && stops at the first failing check, so the user sees at most one toast, for the
        // earliest invalid field.
        return isValidPhone(activity, phone)
                && isValidPwd(activity, pwd)
                && isValidCode(activity, code);
    }
}
