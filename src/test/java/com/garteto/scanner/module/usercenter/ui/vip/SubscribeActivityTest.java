package com.garteto.scanner.module.usercenter.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.vip.VipUtils;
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
 * Buying VIP at /vip/main/: the chosen plan less the received coupon is ordered through the pay
 * way chosen; the pay stand-in answers unpaid, so the account stays without VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscribeActivityTest {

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
    }

    private static double yuan(CharSequence text) {
        return Double.parseDouble(text.toString().replaceAll("[^0-9.]", ""));
    }

    private SubscribeActivity open() throws InterruptedException {
        ARouter.getInstance().build("/vip/main/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(SubscribeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theYearPlanLessTheCouponIsOrderedByAlipayAndStaysUnpaid() throws Exception {
        WmTestSupport.logIn(host, "13800000071");
        SubscribeActivity activity = open();

        activity.findViewById(R.id.ll_two_type).performClick();
        double yearPrice = yuan(((TextView) activity.findViewById(R.id.tv_vip_two_type_price)).getText());
        double finalPrice = yuan(((TextView) activity.findViewById(R.id.tv_bottom_price)).getText());
        assertEquals("the 20 yuan coupon applies to the year plan", yearPrice - 20, finalPrice, 0.001);

        activity.findViewById(R.id.ll_ali_pay_way).performClick();
        activity.findViewById(R.id.tv_bottom_buy).performClick();
        WmTestSupport.await(() -> !AppServer.orders().isEmpty());
        WmTestSupport.await(() -> true);

        AppServer.Order order = AppServer.orders().get(0);
        assertEquals("alipay", order.payWay);
        assertEquals("12", order.vipType);
        assertEquals(finalPrice, Double.parseDouble(order.price), 0.001);
        assertFalse(order.paid);
        assertFalse(UserManager.getInstance().isVip());
        assertFalse(VipUtils.isPayVip());
    }

    @Test
    public void buyingWithoutAnAccountAsksForAWeChatLogInAndOrdersNothing() throws Exception {
        SubscribeActivity activity = open();

        activity.findViewById(R.id.tv_bottom_buy).performClick();
        WmTestSupport.await(() -> true);

        assertEquals("WeChat log-in comes first; no WeChat here",
                activity.getString(R.string.wm_wx_auth_not_support), ShadowToast.getTextOfLatestToast());
        assertTrue(AppServer.orders().isEmpty());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
