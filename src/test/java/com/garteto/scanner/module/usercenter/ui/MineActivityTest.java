package com.garteto.scanner.module.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity;
import com.wm.alipay.AliManager;
import com.wm.common.WmTestSupport;
import com.wm.common.user.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import appserver.AppServer;

/**
 * The mine page at /user_center/main/: the log-in state, the VIP state and the entries that lead
 * to settings, help, the VIP shop and the use counts.
 */
@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

    private Activity host;

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        UserManager.getInstance().logout();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
    }

    private MineActivity open() throws InterruptedException {
        ARouter.getInstance().build("/user_center/main/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MineActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Clicks an entry and returns the screen class that the app then starts. */
    private static String clickAndFollow(Activity activity, int id) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        activity.findViewById(id).performClick();
        WmTestSupport.await(() -> app.peekNextStartedActivity() != null);
        Intent next = app.getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void loggedInShowsThePhoneAndTheEntriesOpenTheirScreens() throws Exception {
        WmTestSupport.logIn(host, "13800000061");
        MineActivity activity = open();

        assertEquals("13800000061", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_user_login_or_register).getVisibility());
        assertEquals("a new account is not VIP", View.GONE, activity.findViewById(R.id.mine_vip).getVisibility());
        assertEquals("nor was it ever: no expiry line", View.GONE, activity.findViewById(R.id.tv_vip_expires).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ltv_renew).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ltv_vetify_vip).getVisibility());

        assertEquals(SettingActivity.class.getName(), clickAndFollow(activity, R.id.ll_center_setting));
        assertEquals(CommonProblemActivity.class.getName(), clickAndFollow(activity, R.id.ll_center_common_problem));
        assertEquals(TimesQueryActivity.class.getName(), clickAndFollow(activity, R.id.ll_center_times_query));
        assertEquals(SubscribeActivity.class.getName(), clickAndFollow(activity, R.id.iv_banner_type));
        assertEquals(GetBackActivity.class.getName(), clickAndFollow(activity, R.id.ltv_vetify_vip));
    }

    @Test
    public void loggedOutTheUseCountsAskForALogInFirst() throws Exception {
        MineActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_user_login_or_register).getVisibility());
        activity.findViewById(R.id.ll_center_times_query).performClick();
        WmTestSupport.await(() -> true);

        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue("login dialog", ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPayingVipSeesItsExpiryAndTheBannerOffersTheLevelUp() throws Exception {
        WmTestSupport.logIn(host, "13800000062");
        final boolean[] done = new boolean[1];
        UserManager.Callback callback = new UserManager.Callback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError() {
                done[0] = true;
            }

            @Override
            public void onCancel() {
                done[0] = true;
            }
        };
        AliManager.getInstance().pay(host, "12", 98.0, callback, "test", null);
        WmTestSupport.await(() -> done[0]);
        AppServer.markPaid(AppServer.orders().get(0).outTradeNo);
        done[0] = false;
        UserManager.getInstance().updateUserInfoWithCallback(callback);
        WmTestSupport.await(() -> done[0]);
        MineActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.mine_vip).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.tv_vip_expires)).getText().toString().endsWith("将到期"));
        activity.findViewById(R.id.iv_banner_type).performClick();
        WmTestSupport.await(() -> true);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("vipLevelUpDialogFragment"));
    }
}
