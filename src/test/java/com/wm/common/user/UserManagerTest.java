package com.wm.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wm.common.R;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

/**
 * Refreshing the user and VIP information from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    private Activity activity;
    private final int[] outcome = new int[2];

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void refresh() throws InterruptedException {
        outcome[0] = outcome[1] = 0;
        UserManager.getInstance().updateUserInfoWithCallback(new UserManager.Callback() {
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
            }
        });
        WmTestSupport.await(() -> outcome[0] + outcome[1] > 0);
    }

    @Test
    public void aFreshUserIsNotVipUntilTheServerSaysSo() throws Exception {
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(UserManager.getInstance().isVip());
        WmTestSupport.logIn(activity, "13800000005");
        refresh();
        assertEquals(1, outcome[0]);
        assertFalse(UserManager.getInstance().isVip());

        AppServer.account("13800000005").timeExpire = "2099-01-01 00:00:00";
        refresh();
        assertTrue(UserManager.getInstance().isVip());
        assertTrue(UserManager.getInstance().isPermanentVip());
        assertTrue(UserInfoManager.getUserInfo(activity).contains(activity.getString(R.string.wm_vip_timeExpire_permanent)));
    }

    @Test
    public void aServerErrorKeepsTheStoredState() throws Exception {
        WmTestSupport.logIn(activity, "13800000006");
        AppServer.failNext(1);
        refresh();
        assertEquals(0, outcome[0]);
        assertTrue(outcome[1] > 0);
        assertTrue(UserManager.getInstance().isLogin());
        assertFalse(UserManager.getInstance().isVip());
    }
}
