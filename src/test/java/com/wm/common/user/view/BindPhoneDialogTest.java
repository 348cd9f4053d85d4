package com.wm.common.user.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.wm.common.R;
import com.wm.common.WmTestSupport;
import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.auth.ThirdAuthManager;
import com.wm.common.user.info.UserInfoManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/**
 * Binding a phone number to an account that logged in without one (a WeChat account).
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneDialogTest {

    private static final String PHONE = "13800000007";
    private Activity activity;
    private final int[] outcome = new int[3];

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        WmTestSupport.setUp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] done = new boolean[1];
        ThirdAuthManager.getInstance().login(activity, "wx_union_1", 2, "Tester", new AuthAdapter.Callback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String error) {
            }
        });
        WmTestSupport.await(() -> done[0]);
    }

    private AlertDialog openStep2() {
        UserManager.getInstance().getBindPhoneDialog(activity, new UserManager.Callback() {
            @Override
            public void onSuccess() {
                outcome[0]++;
            }

            @Override
            public void onError() {
                outcome[1]++;
            }

            @Override
            public void onCancel() {
                outcome[2]++;
            }
        }).setStep(2).show();
        return (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    private void requestCode(AlertDialog dialog) throws InterruptedException {
        ((EditText) dialog.findViewById(R.id.et_bind_phone)).setText(PHONE);
        int toasts = ShadowToast.shownToastCount();
        dialog.findViewById(R.id.tv_bind_get_code).performClick();
        // the send's answer shows its toast, which must come before the bind's own
        WmTestSupport.await(() -> ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void bindsThePhoneWithItsCode() throws Exception {
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("", UserInfoManager.getInstance().getPhone());
        AlertDialog dialog = openStep2();
        requestCode(dialog);
        ((EditText) dialog.findViewById(R.id.et_bind_code)).setText(AppServer.codeFor(PHONE));
        dialog.findViewById(R.id.btn_bind).performClick();
        WmTestSupport.await(() -> outcome[0] + outcome[1] > 0);

        assertEquals(1, outcome[0]);
        assertEquals(PHONE, UserInfoManager.getInstance().getPhone());
        assertEquals("Tester", AppServer.account(PHONE).nickname);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aWrongCodeDoesNotBind() throws Exception {
        AlertDialog dialog = openStep2();
        requestCode(dialog);
        String wrong = AppServer.codeFor(PHONE).equals("000000") ? "111111" : "000000";
        ((EditText) dialog.findViewById(R.id.et_bind_code)).setText(wrong);
        dialog.findViewById(R.id.btn_bind).performClick();
        WmTestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(0, outcome[0]);
        assertEquals(null, AppServer.account(PHONE));
        assertTrue(dialog.isShowing());
    }
}
