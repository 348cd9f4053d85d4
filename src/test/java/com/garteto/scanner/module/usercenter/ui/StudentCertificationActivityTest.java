package com.garteto.scanner.module.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.dialog.CheckVerifyCodeDialog;
import com.garteto.scanner.module.usercenter.view.PasswordInputView;
import com.garteto.student_cert.manager.StudentCertAccountManager;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/**
 * Student certification at /student_cert/main/: an .edu.cn address gets a code by e-mail, and the
 * code binds the address and tags the account as a student.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentCertificationActivityTest {

    private Activity host;

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private StudentCertificationActivity open() throws InterruptedException {
        ARouter.getInstance().build("/student_cert/main/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(StudentCertificationActivity.class, intent).setup().get();
    }

    @Test
    public void emailCodeMakesTheAccountAStudent() throws Exception {
        WmTestSupport.logIn(host, "13800000041");
        assertFalse(StudentCertAccountManager.isStudentAccount());
        StudentCertificationActivity activity = open();

        ((EditText) activity.findViewById(R.id.et_user_email)).setText("li@school.edu.cn");
        activity.findViewById(R.id.iv_student_cert_send_email).performClick();
        WmTestSupport.await(() -> activity.findViewById(R.id.layout_check_container).getVisibility() == View.VISIBLE);
        String code = AppServer.emailCodeFor("li@school.edu.cn");
        assertNotNull(code);

        ((PasswordInputView) activity.findViewById(R.id.password_input_view)).setText(code);
        activity.findViewById(R.id.tv_check_verify_code).performClick();
        WmTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof CheckVerifyCodeDialog);
        WmTestSupport.await(StudentCertAccountManager::isStudentAccount);
        assertTrue(AppServer.account("13800000041").student);
    }

    @Test
    public void emptyOrNonStudentAddressSendsNothing() throws Exception {
        WmTestSupport.logIn(host, "13800000042");
        StudentCertificationActivity activity = open();
        View send = activity.findViewById(R.id.iv_student_cert_send_email);

        send.performClick();
        assertEquals("请输入邮箱地址", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_user_email)).setText("li@mail.example");
        send.performClick();
        assertEquals("输入的邮箱不是edu学生邮箱", ShadowToast.getTextOfLatestToast());

        assertTrue(send.isEnabled());
        assertNull(AppServer.emailCodeFor("li@mail.example"));
        assertFalse(AppServer.requests().contains("appPay/api/user/email/sendMail"));
    }
}
