package com.garteto.wm_common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;

import com.garteto.wm_common.R;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.dialog.helper.MainBuyByPurchaseHelper;
import com.wm.common.WmTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;

/**
 * Buying counts from the gate's purchase dialog: the order for the feature's counts goes to the
 * app's server by Alipay; until the server books the payment the feature stays closed.
 */
@RunWith(RobolectricTestRunner.class)
public class UniversalBuyByPurchaseDialogTest {

    private FragmentActivity activity;
    private int passed;

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    /** What a feature screen does before word recognition. */
    private Fragment openFeature() {
        MainBuyByPurchaseHelper.invokeNextStepOrShowVipDialog(activity, "WORD_RECOGNITION", "wzsb_times", () -> passed++);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("vipAndBuyCount");
    }


    @Test
    public void boughtCountsOpenTheFeatureOnlyOnceTheServerBooksThePayment() throws Exception {
        WmTestSupport.setUp();
        WMCommon.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WmTestSupport.logIn(activity, "13800000031");

        Fragment prompt = openFeature();
        assertNotNull(prompt);
        prompt.getView().findViewById(R.id.buy_count).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy instanceof UniversalBuyByPurchaseDialog);
        ((RadioButton) buy.findViewById(R.id.rb_pay_alipay)).setChecked(true);
        buy.findViewById(R.id.tv_just_buy).performClick();

        WmTestSupport.await(() -> !AppServer.orders().isEmpty());
        AppServer.Order order = AppServer.orders().get(0);
        assertEquals("alipay", order.payWay);
        assertEquals("0011", order.functions.getJSONObject(0).getString("functionId"));
        int bought = Integer.parseInt(order.functions.getJSONObject(0).getString("buyCount"));
        assertTrue(bought > 0);
        assertFalse("the billing stand-in answers unpaid", order.paid);
        WmTestSupport.syncUserInfo();
        assertNotNull(openFeature());
        assertEquals(0, passed);

        AppServer.markPaid(order.outTradeNo); // the test's own call: the payment is booked
        WmTestSupport.syncUserInfo();
        openFeature();
        assertEquals(1, passed);
    }
}
