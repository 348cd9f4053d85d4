package com.wm.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wm.common.R;
import com.wm.common.WmTestSupport;
import com.wm.common.user.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/**
 * Buying VIP time with WeChat Pay on a device without WeChat: nothing is ordered or paid.
 */
@RunWith(RobolectricTestRunner.class)
public class WxManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
    }

    @Test
    public void withoutWeChatTheVipIsNotBought() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WmTestSupport.logIn(activity, "13800000004");
        AppServer.failNext(0);
        WxManager.getInstance().pay(activity, "1", 28.0, null, "test", null);
        WmTestSupport.await(() -> true);

        assertEquals(activity.getString(R.string.wm_wx_auth_not_support), ShadowToast.getTextOfLatestToast());
        assertTrue(AppServer.orders().isEmpty());
        assertTrue(UserManager.getInstance().isLogin());
        assertFalse(UserManager.getInstance().isVip());
    }
}
