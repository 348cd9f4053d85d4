package com.wm.common.user.phone;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.wm.common.user.UserManager;

/**
 * 手机号登录页面: opens the app's log-in dialog and closes once the user has logged in or left it.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserManager.getInstance().getLoginDialog(this, new UserManager.Callback() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancel() {
                finish();
            }
        }).show();
    }
}
