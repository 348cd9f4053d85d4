package com.garteto.scanner.module.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Switch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.wm.common.WmTestSupport;
import com.wm.common.privacy.WebActivity;
import com.wm.common.user.other.unregister.UnregisterActivity;
import com.wm.common.user.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings at /settings/main/: the ad switch is kept, the policy and unregister rows open their
 * pages, and signing out ends the session and hides the rows that need an account.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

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

    private SettingActivity open() throws InterruptedException {
        ARouter.getInstance().build("/settings/main/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theAdSwitchIsKeptAndSigningOutEndsTheSession() throws Exception {
        WmTestSupport.logIn(host, "13800000081");
        SettingActivity activity = open();

        MineActivityTest.assertShown(activity.findViewById(R.id.ll_ad_set));
        activity.findViewById(R.id.ll_ad_set).performClick();
        WmTestSupport.await(() -> true);
        Switch adSwitch = activity.findViewById(R.id.ad_edit_switch);
        MineActivityTest.assertShown(adSwitch);
        assertTrue(adSwitch.isChecked());
        adSwitch.performClick();
        assertFalse(activity.getSharedPreferences("CXH_AD", Context.MODE_PRIVATE).getBoolean("isShow", true));

        assertEquals(WebActivity.class.getName(), MineActivityTest.screen(activity, R.id.ll_setting_privacy));
        assertEquals(WebActivity.class.getName(), MineActivityTest.screen(activity, R.id.ll_setting_protocol));
        assertEquals(UnregisterActivity.class.getName(), MineActivityTest.screen(activity, R.id.ll_setting_logout));
        MineActivityTest.assertShown(activity.findViewById(R.id.ll_setting_sign_out));
        activity.findViewById(R.id.ll_setting_sign_out).performClick();
        WmTestSupport.await(() -> true);

        assertEquals("您已退出登录！", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_setting_sign_out).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_setting_logout).getVisibility());
    }
}
