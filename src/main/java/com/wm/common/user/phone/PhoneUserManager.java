/*
 * Sends phone-number registration and password-reset requests to the user service after checking
 * the input locally. Each request fills a form map, posts it through HttpUtil, shows a loading
 * dialog in onStart and dismisses it on success or error, parses the reply into a bean, toasts its
 * message and reports the outcome through the optional Callback. A successful registration also
 * stores the returned account data and the phone number in UserInfoManager. The manager keeps no
 * fields of its own, so the single shared instance can serve any number of calls.
 */
package com.wm.common.user.phone;

import android.app.Activity;
import android.text.TextUtils;

import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.user.Api;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.bean.RegisterBean;
import com.wm.common.user.bean.ResetPwdBean;
import com.wm.common.user.util.UserJsonUtil;
import com.wm.common.util.HttpUtil;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.ToastUtil;

import java.util.HashMap;

@Deprecated
public final class PhoneUserManager {

    public static final String TAG = "PhoneUserManager";

    private PhoneUserManager() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE only when getInstance first touches this class, and
     * class initialization runs once.
     */
    private static final class PhoneUserManagerHolder {
        private static final PhoneUserManager INSTANCE = new PhoneUserManager();
    }

    public static PhoneUserManager getInstance() {
        return PhoneUserManagerHolder.INSTANCE;
    }

    /**
     * 手机号注册回调
     */
    public interface Callback {

        /**
         * 注册成功
         */
        void onSuccess();

        /**
         * 注册失败
         */
        void onFail();

    }

    /**
     * 手机号注册
     *
     * @param activity 当前Activity
     * @param phone    手机号
     * @param password 密码
     */
    public void register(final Activity activity, final String phone, final String password, String smsCode, final Callback callback) {
        // The map is filled before validation and simply dropped if a check fails, so nothing is
        // posted; mobile is added only once every check has passed.
        final HashMap<String, String> map = new HashMap<>();
        map.put("platformType", CommonConfig.getInstance().getFlavor());
        map.put("packageName", activity.getPackageName());
        map.put("password", password);

        // The checks short-circuit left to right, so only the first failure is toasted: a
        // 10-character phone shows wm_phone and the password and code are never examined.
        if (!isValidRegisterInput(activity, phone, password, smsCode)) {
            return;
        }
        map.put("mobile", phone);
        HttpUtil.post(Api.REGISTER, null, map, new HttpUtil.Callback() {
            @Override
            public void onStart() {
                LoadingUtil.showLoading(activity, activity.getString(R.string.wm_progress_dialog_register_loading));
            }

            @Override
            public void onSuccess(String result) {
                // The reply is parsed while the loading dialog is still up; the dialog closes
                // before the message toast appears.
                RegisterBean bean = UserJsonUtil.parseRegisterResult(result);
                LoadingUtil.dismissLoading();
                LogUtil.e(TAG, result);
                ToastUtil.show(bean.getMsg());
                // A reply whose isSucc is false shows its message and then runs onFail.
                if (bean.isSucc()) {
                    // 注册成功
                    UserInfoManager.saveRegisterInfo(bean);
                    UserInfoManager.setPhone(phone);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onError() {
                // A transport failure shows the generic network-error text instead of a server
                // message and is reported to the caller as onFail, the same as a rejected reply.
                LoadingUtil.dismissLoading();
                ToastUtil.show(activity.getString(R.string.wm_network_error));
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    private boolean isValidRegisterInput(Activity activity, String phone, String password, String smsCode) {
        return isValidPhone(activity, phone) && isValidPwd(activity, password) && isValidCode(activity, smsCode);
    }

    /**
     * Only emptiness and an exact length of 11 are checked, not the characters, so any
     * 11-character string passes.
     */
    private boolean isValidPhone(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.show(activity.getString(R.string.wm_phone));
            return false;
        }
        return true;
    }

    private boolean isValidPwd(Activity activity, String password) {
        // Six characters is the minimum; there is no upper limit and no character rule.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastUtil.show(activity.getString(R.string.wm_pwd));
            return false;
        }
        return true;
    }

    private boolean isValidCode(Activity activity, String code) {
        // The code must be exactly 6 characters long; its content is not checked.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            ToastUtil.show(activity.getString(R.string.wm_code));
            return false;
        }
        return true;
    }

    /**
     * Sets a new password for the account of a phone number whose SMS code was confirmed.
     */
    public void resetPwd(final Activity activity, String phone, String password, String confirmPassword, final Callback callback) {
        // The password rule runs before the comparison, so a 4-character password shows wm_pwd
        // even if the confirmation differs.
        if (!isValidPwd(activity, password)) {
            return;
        }
        if (!TextUtils.equals(password, confirmPassword)) {
            ToastUtil.show(activity.getString(R.string.wm_pwd_not_same));
            return;
        }
        // Unlike register, this map sends no platformType and no SMS code; only mobile, password
        // and packageName are posted.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", password);
        map.put("packageName", activity.getPackageName());
        HttpUtil.post(Api.RESET_PWD, null, map, new HttpUtil.Callback() {
            @Override
            public void onStart() {
                LoadingUtil.showLoading(activity, activity.getString(R.string.wm_loading));
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtil.dismissLoading();
                LogUtil.e(TAG, result);
                // Here the dialog is dismissed before parsing; a null callback still gets the
                // toast but no outcome.
                ResetPwdBean bean = UserJsonUtil.parseResetPwdResult(result);
                ToastUtil.show(bean.getMsg());
                if (callback != null) {
                    if (bean.isSucc()) {
                        callback.onSuccess();
                    } else {
                        callback.onFail();
                    }
                }
            }

            @Override
            public void onError() {
                LoadingUtil.dismissLoading();
                ToastUtil.show(activity.getString(R.string.wm_network_error));
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }
}
