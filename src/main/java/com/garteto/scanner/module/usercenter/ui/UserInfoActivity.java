/*
 * Shows the logged-in user's name and phone number, and lets the user bind a phone, change a bound
 * one, or log out. onBindPhoneClick asks hadBind which path to take. Binding runs UserManager's
 * bind dialog, reloads user info, and refreshes the views 500 ms later from UserInfoManager.
 * Changing runs ModifyPhoneNumberDialog, stores the new number, updates the views at once, and
 * then reloads user info. Every refresh is posted through tvPhoneNumber.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.dialog.BindPhoneNumberDialog;
import com.garteto.scanner.module.usercenter.dialog.ModifyPhoneNumberDialog;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.tracker.TrackHelper;
import com.wm.common.user.UserManager;
import com.wm.common.user.info.UserInfoManager;

/**
 * 人员信息编辑界面 绑定手机号
 */
public class UserInfoActivity extends AppCompatActivity {

    TextView tvUserName;

    TextView tvPhoneNumber;


    TextView tvModifyTitle;

    /**
     * 判断当前登录的用户是否已经绑定手机号
     *
     * @return true 已绑定 false 未绑定
     */
    private boolean hadBind() {
        // All three must hold, and the checks short-circuit. A logged-out user is reported unbound
        // without the phone being read, and even when hasBindPhone is true, an empty stored phone
        // makes the result false.
        return UserInfoManager.getInstance().isLogin()
            && BindPhoneNumberDialog.hasBindPhone()
            && !TextUtils.isEmpty(UserInfoManager.getInstance().getPhone());
    }

    /**
     * 发起手机绑定操作
     */
    private void handleBind() {
        // Cancel and error only record a tracking event and leave the screen as it is. Only
        // success goes on to reload user info.
        UserManager.getInstance()
            .getBindPhoneDialog(this, new UserManager.Callback() {
                @Override
                public void onCancel() {
                    TrackHelper.track("bind_p_c", "user_info");
                }

                @Override
                public void onError() {
                    TrackHelper.track("bind_p_e", "user_info");
                }

                @Override
                public void onSuccess() {
                    handleBindSuccess();
                }
            })
            .setStep(2).show();
    }

    /**
     * 手机绑定成功
     */
    private void handleBindSuccess() {
        // On success, a refresh is scheduled 500 ms later that reads the phone from
        // UserInfoManager at that time. Cancel and error change nothing.
        UserManager.getInstance().updateUserInfoWithCallback(new UserManager.Callback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess() {
                refreshInfo(500);
            }
        });
    }

    /**
     * 修改手机号码
     */
    private void modifyPhoneNumber() {
        ModifyPhoneNumberDialog.show(UserInfoActivity.this,
            new ModifyPhoneNumberDialog.OnModifyListener() {
                @Override
                public void onFailure(String msg) {
                    Toast.makeText(WMCommon.getApp(), "修改失败，" + msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String phoneNumber) {
                    Toast.makeText(WMCommon.getApp(), "修改成功", Toast.LENGTH_SHORT).show();
                    // The number is stored locally before the server reload, so it shows without
                    // waiting on that reload, whose outcome is ignored.
                    UserInfoManager.getInstance().setPhone(phoneNumber);
                    // A delay of 0 still posts the update, so the text changes on a later pass of
                    // the UI message loop.
                    refreshInfo(phoneNumber, 0);
                    // 立即更新用户信息
                    UserManager.getInstance().updateUserInfoWithCallback(new UserManager.Callback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                }
            });
    }

    public void onBindPhoneClick(View view) {
        if (hadBind()) {
            modifyPhoneNumber();
        } else {
            handleBind();
        }
    }

    public void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        tvUserName = findViewById(R.id.tv_user_name);
        tvPhoneNumber = findViewById(R.id.tv_phone_number);
        tvModifyTitle = findViewById(R.id.tv_bind_phone_title);

        // The name line falls back to the user ID when no phone is stored; for example, an empty
        // phone with user ID u1 shows u1.
        String phone = UserInfoManager.getInstance().getPhone();
        tvUserName.setText(TextUtils.isEmpty(phone)
            ? UserInfoManager.getInstance().getUserId() : phone);
        if (hadBind()) {
            tvPhoneNumber.setText(TextUtils.isEmpty(phone) ? "" : phone);
            tvModifyTitle.setText("点击修改手机号");
        } else {
            tvPhoneNumber.setText("点击绑定手机号");
        }
    }

    public void onLoginOutClick(View view) {
        UserManager.getInstance().logout();
        StudentCertAccountManager.setStudentAccount(false);
        Toast.makeText(WMCommon.getApp(), "您已退出登录！", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 延时更新用户信息
     *
     * @param delay 延时
     */
    public void refreshInfo(long delay) {
        // The phone is read inside the posted task rather than at call time, so data loaded during
        // the delay is what gets shown. The null check skips the refresh if the views were never
        // looked up.
        if (tvPhoneNumber != null) {
            tvPhoneNumber.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshInfo(UserInfoManager.getInstance().getPhone(), 0);
                }
            }, delay);
        }
    }

    /**
     * 延时更新用户信息
     *
     * @param theNewPhoneNumber 新的手机号
     * @param delay             延时
     */
    public void refreshInfo(final String theNewPhoneNumber, long delay) {
        if (tvPhoneNumber != null) {
            tvPhoneNumber.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Both lines take the new number, so after any refresh the name line shows the
                    // phone instead of the user ID.
                    tvPhoneNumber.setText(theNewPhoneNumber);
                    tvUserName.setText(theNewPhoneNumber);
                }
            }, delay);
        }
    }
}
