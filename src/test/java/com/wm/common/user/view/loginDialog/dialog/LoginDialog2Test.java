package com.wm.common.user.view.loginDialog.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.auth.PhoneAuthManager;
import com.wm.common.user.view.loginDialog.mvp.LastLoginPresenter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * Log-in through the login dialog (SMS code, password) against the stand-in of the app's server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDialog2Test {

    private static final String PHONE = "13800000001";

    private Activity activity;
    private final Result result = new Result();

    static final class Result implements UserManager.Callback {
        int success;
        int error;
        int cancel;

        @Override
        public void onSuccess() {
            success++;
        }

        @Override
        public void onError() {
            error++;
        }

        @Override
        public void onCancel() {
            cancel++;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
        CommonConfig.getInstance().setContext(RuntimeEnvironment.getApplication()).setFlavor("tencent");
        AbstractLoginDialog.loginWayType = AbstractLoginDialog.LoginType.VERIFICATION_LOGIN;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LoginDialog2 openDialog() {
        LoginDialog2 dialog = UserManager.getInstance().getLoginDialogV2(activity, result);
        dialog.show();
        return dialog;
    }

    private static void type(LoginDialog2 dialog, int id, String text) {
        ((EditText) dialog.loginDialog.findViewById(id)).setText(text);
    }

    private static void click(LoginDialog2 dialog, int id) {
        dialog.loginDialog.findViewById(id).performClick();
    }

    @Test
    public void logsInWithTheSmsCode() throws Exception {
        LoginDialog2 dialog = openDialog();
        assertEquals(View.VISIBLE, dialog.loginDialog.findViewById(R.id.tv_send_verification_code).getVisibility());
        type(dialog, R.id.et_input_phone_number, PHONE);
        click(dialog, R.id.tv_send_verification_code);
        await(() -> AppServer.codeFor(PHONE) != null);
        assertFalse(dialog.loginDialog.findViewById(R.id.tv_send_verification_code).isEnabled());

        type(dialog, R.id.et_second_value_input, AppServer.codeFor(PHONE));
        click(dialog, R.id.tv_private_protocol_tips);
        click(dialog, R.id.btn_login);
        await(() -> result.success + result.error > 0);

        assertEquals(1, result.success);
        assertTrue(UserManager.getInstance().isLogin());
        assertFalse("a new account is not VIP", UserManager.getInstance().isVip());
        assertEquals(PHONE, com.wm.common.user.info.UserInfoManager.getInstance().getPhone());
        assertEquals(AppServer.account(PHONE).userId, com.wm.common.user.info.UserInfoManager.getInstance().getUserId());
        assertFalse(dialog.loginDialog.isShowing());
        assertEquals(AbstractLoginDialog.LoginType.VERIFICATION_LOGIN, LastLoginPresenter.getLastLoginway());
    }

    @Test
    public void aWrongCodeDoesNotLogIn() throws Exception {
        LoginDialog2 dialog = openDialog();
        type(dialog, R.id.et_input_phone_number, PHONE);
        int toasts = ShadowToast.shownToastCount();
        click(dialog, R.id.tv_send_verification_code);
        // the send's answer shows its toast, which must come before the log-in's own
        await(() -> ShadowToast.shownToastCount() > toasts);
        String wrong = AppServer.codeFor(PHONE).equals("000000") ? "111111" : "000000";

        type(dialog, R.id.et_second_value_input, wrong);
        click(dialog, R.id.tv_private_protocol_tips);
        click(dialog, R.id.btn_login);
        await(() -> result.success + result.error > 0);

        assertEquals(1, result.error);
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(dialog.loginDialog.isShowing());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyPhoneIsRefusedBeforeAnyRequest() throws Exception {
        LoginDialog2 dialog = openDialog();
        click(dialog, R.id.tv_send_verification_code);
        type(dialog, R.id.et_second_value_input, "123456");
        click(dialog, R.id.tv_private_protocol_tips);
        click(dialog, R.id.btn_login);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(com.wm.common.R.string.wm_phone), ShadowToast.getTextOfLatestToast());
        assertTrue(AppServer.requests().isEmpty());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void theProtocolsMustBeAccepted() throws Exception {
        LoginDialog2 dialog = openDialog();
        type(dialog, R.id.et_input_phone_number, PHONE);
        type(dialog, R.id.et_second_value_input, "123456");
        click(dialog, R.id.btn_login);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.wm_auth_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.loginPresenter.isInvalidate);
        assertTrue(AppServer.requests().isEmpty());
    }

    @Test
    public void registersThenLogsInWithThePassword() throws Exception {
        final boolean[] registered = new boolean[1];
        new PhoneAuthManager().register(activity, PHONE, "secret1", "123456", new AuthAdapter.Callback() {
            @Override
            public void onSuccess() {
                registered[0] = true;
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String error) {
            }
        });
        await(() -> registered[0] && AppServer.requests().contains("appPay/api/user/info/syncUserInfo"));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UserManager.getInstance().isLogin());
        assertNotNull(AppServer.account(PHONE));
        UserManager.getInstance().logout();

        LoginDialog2 dialog = openDialog();
        click(dialog, R.id.tv_login_type_one);
        assertEquals(View.GONE, dialog.loginDialog.findViewById(R.id.tv_send_verification_code).getVisibility());
        type(dialog, R.id.et_input_phone_number, PHONE);
        type(dialog, R.id.et_second_value_input, "wrong-password");
        click(dialog, R.id.tv_private_protocol_tips);
        click(dialog, R.id.btn_login);
        await(() -> result.error > 0);
        assertFalse(UserManager.getInstance().isLogin());

        type(dialog, R.id.et_second_value_input, "secret1");
        click(dialog, R.id.btn_login);
        await(() -> result.success > 0);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(AbstractLoginDialog.LoginType.PASSWORD_LOGIN, LastLoginPresenter.getLastLoginway());
    }

    @Test
    public void aServerErrorLeavesTheUserLoggedOut() throws Exception {
        LoginDialog2 dialog = openDialog();
        type(dialog, R.id.et_input_phone_number, PHONE);
        type(dialog, R.id.et_second_value_input, "123456");
        click(dialog, R.id.tv_private_protocol_tips);
        AppServer.failNext(1);
        click(dialog, R.id.btn_login);
        await(() -> result.error > 0);

        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(activity.getString(R.string.wm_network_error), ShadowToast.getTextOfLatestToast());
        assertNull(AppServer.account(PHONE));
    }

    @Test
    public void oneKeyLogInWithoutTheCarrierFallsBackToTheCode() throws Exception {
        LoginDialog2 dialog = openDialog();
        click(dialog, R.id.tv_private_protocol_tips);
        click(dialog, R.id.tv_login_type_two);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.wm_network_env_not_support), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.loginDialog.isShowing());
        assertTrue(AppServer.requests().isEmpty());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void weChatLogInNeedsWeChat() throws Exception {
        LoginDialog2 dialog = openDialog();
        click(dialog, R.id.iv_wx_login);
        assertEquals(activity.getString(R.string.wm_auth_tips), ShadowToast.getTextOfLatestToast());

        click(dialog, R.id.tv_private_protocol_tips);
        click(dialog, R.id.iv_wx_login);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.wm_wx_auth_not_support), ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(dialog.loginDialog.isShowing());
    }

    @Test
    public void anAlipayLogInWithoutAlipayFails() throws Exception {
        LoginDialog2 dialog = openDialog();
        click(dialog, R.id.tv_private_protocol_tips);
        click(dialog, R.id.iv_ali_login);
        String failed = activity.getString(R.string.wm_ali_login_fail);
        await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(dialog.loginDialog.isShowing());
        assertTrue(AppServer.requests().isEmpty());
    }
}
