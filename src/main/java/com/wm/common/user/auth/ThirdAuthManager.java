package com.wm.common.user.auth;

import android.app.Activity;

import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.user.Api;
import com.wm.common.user.auth.bean.LoginBean;
import com.wm.common.user.auth.util.AuthUtil;
import com.wm.common.user.info.InfoUtil;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.NetUtil;
import com.wm.common.util.SPUtil;
import com.wm.common.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in on the app's server with a third-party account (1 Alipay, 2 WeChat).
 */
public class ThirdAuthManager {

    public static final String TAG = "ThirdAuthManager";

    private ThirdAuthManager() {
    }

    private static final class ThirdAuthManagerHolder {
        private static final ThirdAuthManager INSTANCE = new ThirdAuthManager();
    }

    public static ThirdAuthManager getInstance() {
        return ThirdAuthManagerHolder.INSTANCE;
    }

    public void login(final Activity activity, String openId, int loginPlatform, final String nickname,
                      final AuthAdapter.Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("openId", openId);
        params.put("loginPlatform", loginPlatform);
        params.put("nickname", nickname);
        params.put("packageName", activity.getPackageName());
        params.put("platformType", CommonConfig.getInstance().getFlavor());
        NetUtil.post(Api.THIRD_LOGIN, null, params, new NetUtil.Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String json) {
                LogUtil.e(TAG, json);
                LoadingUtil.dismissLoading();
                LoginBean loginBean = AuthUtil.parseLoginResult(json);
                if (!loginBean.isSucc()) {
                    ToastUtil.show(loginBean.getMsg());
                    if (callback != null) {
                        callback.onError(loginBean.getMsg());
                    }
                    return;
                }
                SPUtil.putString("nickname", nickname);
                UserInfoManager.getInstance().saveLoginInfo(loginBean, false);
                UserInfoManager.getInstance().saveFunctions(InfoUtil.getFunctions(json));
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String error) {
                LoadingUtil.dismissLoading();
                ToastUtil.show(activity.getString(R.string.wm_network_error));
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }
}
