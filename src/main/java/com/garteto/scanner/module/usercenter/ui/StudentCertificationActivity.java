/*
 * Walks the user through student certification by email in two steps. Step one validates the typed
 * address and asks StudentCertViewModel to send a code. On success it hides the email form and
 * shows the code form and its check button. Step two sends the stored email, the typed code and
 * the user's access token to bind the account; success shows a dialog whose OK button closes the
 * screen. The shared `email` field carries the address from step one to step two, and each button
 * is disabled while its request runs.
 */
package com.garteto.scanner.module.usercenter.ui;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.RegexUtils;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.StudentCertViewModel;
import com.garteto.scanner.module.usercenter.dialog.CheckVerifyCodeDialog;
import com.garteto.scanner.module.usercenter.dialog.StudentCertTipsDialog;
import com.garteto.scanner.module.usercenter.view.PasswordInputView;
import com.garteto.student_cert.bean.BindEmailReq;
import com.garteto.student_cert.bean.BindStudentAccountResp;
import com.garteto.student_cert.bean.SendEmailReq;
import com.garteto.student_cert.bean.SendEmailResp;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.dialog.LoadingDialog;
import com.garteto.wm_common.utils.StatusBarHelper;
import com.wm.common.user.info.UserInfoManager;

public class StudentCertificationActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivSendEmail;
    PasswordInputView passwordInputView;
    TextView tvCheckVerifyCode;
    ViewGroup inputEmailContainer;
    ViewGroup inputVerifyCodeContainer;
    TextView tvEmailAddress;
    TextView tvUserId;
    EditText etUserEmail;
    EditText etUserSchool;
    StudentCertViewModel studentCertViewModel;

    /**
     * Created lazily by showLoadingDialog and reused by both requests; onDestroy dismisses it if
     * it was ever created.
     */
    private LoadingDialog loadingDialog;

    /**
     * Set by sendEmail and sent again by bindEmailWidthVerCode. The check button stays hidden
     * until a send succeeds, so the bind step always has an address from step one.
     */
    String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.translateStatusBarAndNavigationBar(this, true);
        setContentView(R.layout.activity_student_certification);
        // The ViewModel is scoped to this activity and built with an AndroidViewModelFactory over
        // the application returned by WMCommon.getApp().
        studentCertViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(WMCommon.getApp())).get(StudentCertViewModel.class);
        ivSendEmail = findViewById(R.id.iv_student_cert_send_email);
        passwordInputView = findViewById(R.id.password_input_view);
        tvCheckVerifyCode = findViewById(R.id.tv_check_verify_code);
        etUserEmail = findViewById(R.id.et_user_email);
        etUserSchool = findViewById(R.id.et_user_school);
        inputEmailContainer = findViewById(R.id.layout_input_container);
        inputVerifyCodeContainer = findViewById(R.id.layout_check_container);
        tvEmailAddress = findViewById(R.id.tv_email_address);
        tvUserId = findViewById(R.id.tv_user_id);
        // Starts on step one: the email form is visible, and the code form and its check button
        // stay hidden until a send succeeds.
        inputEmailContainer.setVisibility(View.VISIBLE);
        inputVerifyCodeContainer.setVisibility(View.GONE);
        tvCheckVerifyCode.setVisibility(View.GONE);
        // Both listeners route into onClick, which dispatches on the view id.
        ivSendEmail.setOnClickListener(this::onClick);
        tvCheckVerifyCode.setOnClickListener(this::onClick);
        tvUserId.setText(UserInfoManager.getInstance().getUserId());

        // On entry the tips dialog appears only when canShow allows it; onStudentCertTipsClick
        // shows it without that check.
        if (StudentCertTipsDialog.canShow()){
            StudentCertTipsDialog.show(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog so it is not left showing over a destroyed activity.
        dismissDialog();
    }

    private void dismissDialog(){
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_student_cert_send_email) {
            // An account that is already certified gets a toast and the button stays enabled,
            // because it was never disabled.
            if (StudentCertAccountManager.isStudentAccount()){
                Toast.makeText(WMCommon.getApp(), "已经是学生认证账户", Toast.LENGTH_SHORT).show();
                return;
            }
            // Disabling the button blocks repeated taps while a request runs; every exit path in
            // sendEmail and its observer enables it again.
            v.setEnabled(false);
            sendEmail(v);
        } else if (id == R.id.tv_check_verify_code) {
            v.setEnabled(false);
            bindEmailWidthVerCode(v);
        }
    }

    private void sendEmail(View v) {
        email = etUserEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)){
            Toast.makeText(WMCommon.getApp(), "请输入邮箱地址", Toast.LENGTH_SHORT).show();
            v.setEnabled(true);
            return;
        }
        if (!RegexUtils.isEmail(email)){
            Toast.makeText(WMCommon.getApp(), "邮箱地址格式不正确", Toast.LENGTH_SHORT).show();
            v.setEnabled(true);
            return;
        }
        if (!email.endsWith(".edu.cn")){
            Toast.makeText(WMCommon.getApp(), "输入的邮箱不是edu学生邮箱", Toast.LENGTH_SHORT).show();
            v.setEnabled(true);
            return;
        }
        LoadingDialog loadingDialog = showLoadingDialog("正在发送邮件");
        SendEmailReq req = new SendEmailReq(email);
        // The observer is tied to this activity's lifecycle, so LiveData stops delivering results
        // once the activity is destroyed.
        studentCertViewModel.sendEmail(req).observe(this, new Observer<SendEmailResp>() {
            @Override
            public void onChanged(SendEmailResp sendEmailResp) {
                loadingDialog.dismiss();
                v.setEnabled(true);
                // On success the screen switches to step two and shows the address the code was
                // sent to.
                if (sendEmailResp.isSucc()){
                    tvEmailAddress.setText(email);
                    inputEmailContainer.setVisibility(View.GONE);
                    inputVerifyCodeContainer.setVisibility(View.VISIBLE);
                    tvCheckVerifyCode.setVisibility(View.VISIBLE);
                    Toast toast = Toast.makeText(WMCommon.getApp(), "发送成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0, 0);
                    toast.show();
                } else {
                    Toast.makeText(WMCommon.getApp(), "发送失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void bindEmailWidthVerCode(View v) {
        String verCode = passwordInputView.getText().toString().trim();
        // Codes shorter than six characters are rejected, for example "12345"; this method does
        // not check for digits or an upper length.
        if (TextUtils.isEmpty(verCode) || verCode.length() < 6) {
            Toast.makeText(WMCommon.getApp(), "请输入6位数字验证码", Toast.LENGTH_SHORT).show();
            v.setEnabled(true);
            return;
        }
        LoadingDialog loadingDialog = showLoadingDialog("正在验证...");
        // Combines the current access token, the address saved in step one and the entered code.
        BindEmailReq req = new BindEmailReq(UserInfoManager.getInstance().getAccessToken(), email, verCode);
        studentCertViewModel.bindEmailWidthVerCode(req).observe(this, new Observer<BindStudentAccountResp>() {
            @Override
            public void onChanged(BindStudentAccountResp bindStudentAccountResp) {
                loadingDialog.dismiss();
                v.setEnabled(true);
                if (bindStudentAccountResp.isSucc()){
                    // The success dialog's OK button finishes the activity; failure shows the
                    // server's message and leaves the code form open.
                    CheckVerifyCodeDialog.show(StudentCertificationActivity.this, new CheckVerifyCodeDialog.OnItemClickListener() {
                        @Override
                        public void onOkClick(Dialog dialog) {
                            finish();
                        }
                    });
                } else {
                    Toast.makeText(WMCommon.getApp(), bindStudentAccountResp.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reuses one dialog instance and replaces its message on each call, so the send step and the
     * verify step share the same dialog.
     */
    private LoadingDialog showLoadingDialog(String hint){
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(hint);
        loadingDialog.show();
        return loadingDialog;
    }

    public void onCloseClick(View v) {
        finish();
    }

    /**
     * Shows the tips dialog on demand without the canShow check used in onCreate.
     */
    public void onStudentCertTipsClick(View v){
        StudentCertTipsDialog.show(this);
    }
}
