package com.wm.common.user.view.loginDialog.mvp;

import android.view.View;

public interface LoginInterface {

    interface ILoginView {
        /** No usable last log-in: show the phone log-in. */
        void onLastOneKeyLoginWay();

        /** 0 code, 1 password, 2 one-key. */
        void changePhoneLoginLayout(int type);

        /** Log in again the way (AbstractLoginDialog.LoginType) and with the phone used last time. */
        void onLastLogin(int loginWay, String phoneNumber);

        void saveLoginType(int loginType);
    }

    interface ILastLoginPresenter {
        boolean initLastLoginView(View view);

        String lastLoginPhoneNumber();

        int lastLoginWay();

        void saveLastLoginWay(int loginWay);

        void saveLoginPhoneNumber(String phoneNumber);

        void setOneKeyLoginVisible(boolean visible);

        void onDestroy();
    }
}
