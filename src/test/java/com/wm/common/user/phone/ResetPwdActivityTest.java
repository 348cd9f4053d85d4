package com.wm.common.user.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.wm.common.R;
import com.wm.common.WmTestSupport;
import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.phoneLogin.PhoneLoginManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/**
 * Setting a new password for a phone number whose SMS code was confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {

    private static final String PHONE = "13800000009";
    private Activity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        WmTestSupport.setUp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        WmTestSupport.logIn(activity, PHONE);
        UserManager.getInstance().logout();
    }

    private void confirmCode() throws InterruptedException {
        final boolean[] sent = new boolean[1];
        PhoneLoginManager.getInstance().getCode(activity, PHONE, new AuthAdapter.Callback() {
            @Override
            public void onSuccess() {
                sent[0] = true;
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String error) {
            }
        }, 2);
        WmTestSupport.await(() -> sent[0]);
        final boolean[] verified = new boolean[1];
        PhoneLoginManager.getInstance().verifyPhoneAndSecurityCode(activity, PHONE, AppServer.codeFor(PHONE), new UserManager.Callback() {
            @Override
            public void onSuccess() {
                verified[0] = true;
            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancel() {
            }
        });
        WmTestSupport.await(() -> verified[0]);
    }

    private ResetPwdActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class).putExtra("mobile", PHONE);
        return Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
    }

    @Test
    public void setsTheNewPassword() throws Exception {
        confirmCode();
        ResetPwdActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText("newpass1");
        ((EditText) screen.findViewById(R.id.et_new_pwd_1)).setText("newpass1");
        screen.findViewById(R.id.tv_reset_pwd).performClick();
        WmTestSupport.await(screen::isFinishing);
        assertEquals("newpass1", AppServer.account(PHONE).password);
    }

    @Test
    public void twoDifferentPasswordsAreRefused() throws Exception {
        ResetPwdActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText("newpass1");
        ((EditText) screen.findViewById(R.id.et_new_pwd_1)).setText("newpass2");
        screen.findViewById(R.id.tv_reset_pwd).performClick();
        WmTestSupport.await(() -> true);
        assertEquals(screen.getString(R.string.wm_pwd_not_same), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertFalse(AppServer.requests().contains("appPay/api/user/info/resetPassword"));
    }

    @Test
    public void withoutAConfirmedCodeTheServerRefuses() throws Exception {
        ResetPwdActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText("newpass1");
        ((EditText) screen.findViewById(R.id.et_new_pwd_1)).setText("newpass1");
        screen.findViewById(R.id.tv_reset_pwd).performClick();
        WmTestSupport.await(() -> AppServer.requests().contains("appPay/api/user/info/resetPassword"));
        WmTestSupport.await(() -> "请先验证手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(AppServer.account(PHONE).password.isEmpty());
    }
}
