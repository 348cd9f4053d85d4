package com.wm.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wm.common.WmTestSupport;
import com.wm.common.pay.PayAdapter;
import com.wm.common.pay.PayInfoBean;
import com.wm.common.user.ConsumeUseNumCallback;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import appserver.AppServer;

/**
 * Buying use counts of a function with Alipay, and spending them.
 */
@RunWith(RobolectricTestRunner.class)
public class AliPayManagerTest {

    private Activity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        WmTestSupport.setUp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private int consume() throws InterruptedException {
        final int[] result = new int[1];
        UserManager.getInstance().consumeUseNum("0001", new ConsumeUseNumCallback() {
            @Override
            public void onSuccess() {
                result[0] = 1;
            }

            @Override
            public void onError() {
                result[0] = -1;
            }
        });
        WmTestSupport.await(() -> result[0] != 0);
        return result[0];
    }

    @Test
    public void boughtCountsCountOnlyOncePaidAndAreSpentOneByOne() throws Exception {
        WmTestSupport.logIn(activity, "13800000003");
        final int[] outcome = new int[3];
        AliPayManager.getInstance().pay(activity, Collections.singletonList(new PayInfoBean("0001", 5, 3.0)), 3.0,
                "counts", new PayAdapter.Callback() {
                    @Override
                    public void onSuccess() {
                        outcome[0]++;
                    }

                    @Override
                    public void onCancel() {
                        outcome[2]++;
                    }

                    @Override
                    public void onError() {
                        outcome[1]++;
                    }
                }, "test", null);
        WmTestSupport.await(() -> outcome[0] + outcome[1] + outcome[2] > 0);
        assertEquals(1, outcome[1]);
        AppServer.Order order = AppServer.orders().get(0);
        assertFalse(order.paid);
        assertEquals("0001", order.functions.getJSONObject(0).getString("functionId"));
        assertNull(UserInfoManager.getFunction("0001"));
        assertEquals("nothing bought, nothing to spend", -1, consume());

        AppServer.markPaid(order.outTradeNo);
        assertEquals(1, consume());
        assertEquals(4, UserInfoManager.getFunction("0001").getUseNumber());
        assertTrue(UserInfoManager.getFunction("0001").hasUseNum());
    }
}
