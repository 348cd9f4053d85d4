package com.wm.common.user;

import android.app.Activity;

import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.auth.ThirdAuthManager;

/**
 * Third-party log-in for the callers that report through UserManager.Callback.
 */
public final class AuthManager {

    public static void login(Activity activity, String openId, int loginPlatform, String nickname,
                             final UserManager.Callback callback) {
        ThirdAuthManager.getInstance().login(activity, openId, loginPlatform, nickname, new AuthAdapter.Callback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }
}
