package com.garteto.scanner.module.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.scanner.module.usercenter.ui.pointsexchange.PointsExchangeActivity;
import com.garteto.scanner.module.usercenter.ui.rotarytable.LuckDrawActivity;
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

    /**
     * Checks that an entry is shown with a tappable size and (unless it is a picture) a word, clicks
     * it and returns what the app then starts.
     */
    static Intent clickAndFollow(Activity activity, int id) throws InterruptedException {
        View entry = activity.findViewById(id);
        assertShown(entry);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        entry.performClick();
        WmTestSupport.await(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    static void assertShown(View entry) {
        assertTrue("shown", entry.isShown());
        assertTrue("48dp high", entry.getHeight() >= 48 * entry.getResources().getDisplayMetrics().density);
        assertTrue("has a word", entry instanceof ImageView || !texts(entry).isEmpty());
    }

    static String screen(Activity activity, int id) throws InterruptedException {
        return clickAndFollow(activity, id).getComponent().getClassName();
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                texts.append(texts(child));
            }
        }
        return texts.toString();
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

        assertEquals(UserInfoActivity.class.getName(), screen(activity, R.id.ll_user_info));
        assertEquals(StudentCertificationActivity.class.getName(), screen(activity, R.id.ll_center_student_cert));
        assertEquals(QuestionnaireSurveyActivity.class.getName(), screen(activity, R.id.ll_center_questionnaire));
        assertEquals(CommonProblemActivity.class.getName(), screen(activity, R.id.ll_product_service));
        assertEquals(LuckDrawActivity.class.getName(), screen(activity, R.id.ll_center_lottery));
        assertEquals(PointsExchangeActivity.class.getName(), screen(activity, R.id.ll_center_coupon_exchange));
        assertEquals(TimesQueryActivity.class.getName(), screen(activity, R.id.ll_center_times_query));
        assertEquals("market://details?id=" + activity.getPackageName(),
                String.valueOf(clickAndFollow(activity, R.id.ll_center_evaluation).getData()));
        assertShown(activity.findViewById(R.id.ll_center_feedback));
        assertEquals(CommonProblemActivity.class.getName(), screen(activity, R.id.ll_center_common_problem));
        assertEquals(Intent.ACTION_CHOOSER, clickAndFollow(activity, R.id.ll_hezuo).getAction());
        assertEquals(SettingActivity.class.getName(), screen(activity, R.id.ll_center_setting));
        assertEquals(TxcFeedbackActivity.class.getName(), screen(activity, R.id.iv_txc_feedback));
        assertEquals(SubscribeActivity.class.getName(), screen(activity, R.id.iv_banner_type));
        assertEquals(GetBackActivity.class.getName(), screen(activity, R.id.ltv_vetify_vip));
    }

    @Test
    public void loggedOutTheUseCountsAskForALogInFirst() throws Exception {
        MineActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_user_login_or_register).getVisibility());
        assertShown(activity.findViewById(R.id.ll_center_times_query));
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
