package com.garteto.scanner.module.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.wm.alipay.AliManager;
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
 * Recover a purchase at /select_order/main/: a paid order's number names the account that bought
 * it; the number must be filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectOrderActivityTest {

    private static final String BUYER = "13800000101";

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

    @Test
    public void aPaidOrderNumberNamesItsBuyer() throws Exception {
        WmTestSupport.logIn(host, BUYER);
        final boolean[] answered = new boolean[1];
        AliManager.getInstance().pay(host, "12", 98.0, new UserManager.Callback() {
            @Override
            public void onSuccess() {
                answered[0] = true;
            }

            @Override
            public void onError() {
                answered[0] = true;
            }

            @Override
            public void onCancel() {
                answered[0] = true;
            }
        }, "test", null);
        WmTestSupport.await(() -> answered[0]);
        String orderNo = AppServer.orders().get(0).outTradeNo;
        AppServer.markPaid(orderNo);

        ARouter.getInstance().build("/select_order/main/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        SelectOrderActivity activity = Robolectric.buildActivity(SelectOrderActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入订单号！", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_order)).setText(orderNo);
        activity.findViewById(R.id.btn_submit).performClick();
        TextView result = activity.findViewById(R.id.tv_result);
        WmTestSupport.await(() -> result.getText().toString().startsWith("订单号属于 " + BUYER + " 登录购买的VIP"));
        assertTrue(AppServer.requests().contains("appPay/api/user/info/getUserByOrderId"));
    }
}
