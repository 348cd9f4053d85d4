package com.wm.alipay;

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

import java.util.Calendar;

import appserver.AppServer;

/**
 * Buying VIP time with Alipay: the order stays unpaid, so the user does not become VIP; only an
 * order the server books as paid (the test's own call) does that.
 */
@RunWith(RobolectricTestRunner.class)
public class AliManagerTest {

    private Activity activity;
    private final int[] outcome = new int[3];
    private final UserManager.Callback callback = new UserManager.Callback() {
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
    };

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        WmTestSupport.setUp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void buyingVipAnswersUnpaidUntilTheServerBooksThePayment() throws Exception {
        WmTestSupport.logIn(activity, "13800000002");
        assertFalse(UserManager.getInstance().isVip());

        AliManager.getInstance().pay(activity, "12", 98.0, callback, "test", null);
        WmTestSupport.await(() -> outcome[0] + outcome[1] + outcome[2] > 0);

        assertEquals(1, outcome[1]);
        assertEquals(activity.getString(R.string.wm_pay_dialog_pay_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppServer.orders().size());
        AppServer.Order order = AppServer.orders().get(0);
        assertFalse(order.paid);
        assertEquals("12", order.vipType);
        assertFalse(UserManager.getInstance().isVip());

        AppServer.markPaid(order.outTradeNo);
        final boolean[] refreshed = new boolean[1];
        UserManager.getInstance().updateUserInfoWithCallback(new UserManager.Callback() {
            @Override
            public void onSuccess() {
                refreshed[0] = true;
            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancel() {
            }
        });
        WmTestSupport.await(() -> refreshed[0]);
        assertTrue(UserManager.getInstance().isVip());
        assertFalse(UserManager.getInstance().isPermanentVip());
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(UserManager.getInstance().getVipTimeExpire().startsWith(String.valueOf(year + 1)));
    }
}
