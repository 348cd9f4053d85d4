package com.wm.common.user.auth;

import android.app.Activity;

/**
 * Authorization with a third-party account, which then logs in on the app's server.
 */
public interface AuthAdapter {

    interface Callback {
        void onSuccess();

        void onCancel();

        void onError(String error);
    }

    void login(Activity activity, Callback callback);
}
