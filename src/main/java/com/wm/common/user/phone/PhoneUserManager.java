package com.wm.common.user.phone;

import android.app.Activity;

import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.user.Api;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.bean.RegisterBean;
import com.wm.common.user.util.UserJsonUtil;
import com.wm.common.util.HttpUtil;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.ToastUtil;

import java.util.HashMap;

@Deprecated
public final class PhoneUserManager {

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
        final HashMap<String, String> map = new HashMap<>();
        map.put("platformType", CommonConfig.getInstance().getFlavor());
        map.put("packageName", activity.getPackageName());
        map.put("password", password);

        // When validation fails the method returns here, sends no request and calls neither
        // callback method.
        if (!isValidRegisterInput(activity, phone, password, smsCode)) {
            return;
        }
        // The phone number is added only after validation passes.
        map.put("mobile", phone);
        HttpUtil.post(Api.REGISTER, null, map, new HttpUtil.Callback() {
            @Override
            public void onStart() {
                LoadingUtil.showLoading(activity, activity.getString(R.string.wm_progress_dialog_register_loading));
            }

            @Override
            public void onSuccess(String result) {
                RegisterBean bean = UserJsonUtil.parseRegisterResult(result);
                LoadingUtil.dismissLoading();
                LogUtil.e(PhoneUserManager.access$200(), result);
                ToastUtil.show(bean.getMsg());
                // A reply whose isSucc is false only shows its message; neither onSuccess nor
                // onFail runs, so callers get no result.
                if (bean.isSucc()) {
                    // 注册成功
                    UserInfoManager.saveRegisterInfo(bean);
                    UserInfoManager.setPhone(phone);
                    // The callback is optional; null is accepted for both outcomes.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }

            @Override
            public void onError() {
                // Closes the loading dialog shown in onStart before the network error toast.
                LoadingUtil.dismissLoading();
                ToastUtil.show(activity.getString(R.string.wm_network_error));
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

}
