package com.garteto.wm_common.dialog.helper;

import static com.wm.common.WmTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.garteto.wm_common.R;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.CommonConfig;
import com.wm.common.WmTestSupport;
import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.auth.PhoneAuthManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/**
 * Pay-or-VIP before a feature: MainBuyByPurchaseHelper lets a user with a bought count through and
 * offers VIP or a count purchase to everyone else; ConsumeBuyCountHelper spends the bought count on
 * the app's server once the feature has run.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyByPurchaseGateTest {

    private static final String PHONE = "13800000002";
    private static final String WORD_RECOGNITION = "WORD_RECOGNITION";
    private static final String WORD_RECOGNITION_PAY_ID = "0011";

    private FragmentActivity activity;
    private int passed;

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start();
    }

    @Before
    public void setUp() {
        AppServer.reset();
        WMCommon.init(RuntimeEnvironment.getApplication());
        CommonConfig.getInstance().setContext(RuntimeEnvironment.getApplication()).setFlavor("tencent");
        UserManager.getInstance().logout();
        ConsumeBuyCountHelper.endConsumeCountLifecycle();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Registers and logs in a new account on the server stand-in; the server then gives the account
     * the bought counts and VIP expiry passed in (the test's own purchase), and the app syncs them.
     */
    private void logInWith(int wordRecognitionCount, String vipExpire) throws Exception {
        final boolean[] done = new boolean[1];
        new PhoneAuthManager().register(activity, PHONE, "secret1", "123456", new AuthAdapter.Callback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String error) {
            }
        });
        await(() -> done[0]);
        AppServer.Account account = AppServer.account(PHONE);
        account.functions.put(WORD_RECOGNITION_PAY_ID, new JSONObject().put("functionId", WORD_RECOGNITION_PAY_ID)
                .put("purchasingType", "times").put("timeStart", "").put("timeExpire", "")
                .put("useNumber", wordRecognitionCount));
        account.timeExpire = vipExpire;
        // an answer to the log-in's own user-info request may still land after the sync: sync until it holds
        for (int i = 0; i < 5; i++) {
            WmTestSupport.syncUserInfo();
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            if (vipExpire.equals(String.valueOf(UserManager.getInstance().getVipTimeExpire())) || vipExpire.isEmpty()) {
                break;
            }
        }
    }


    private void openFeature() {
        MainBuyByPurchaseHelper.invokeNextStepOrShowVipDialog(activity, WORD_RECOGNITION, "wzsb_times", () -> passed++);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutCountsTheVipOrBuyDialogOpensAndBuyingShowsThePayDialog() {
        openFeature();

        assertEquals(0, passed);
        Fragment prompt = activity.getSupportFragmentManager().findFragmentByTag("vipAndBuyCount");
        assertNotNull("VIP / buy-count prompt", prompt);
        prompt.getView().findViewById(R.id.buy_count).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog payDialog = ShadowDialog.getLatestDialog();
        assertTrue(payDialog instanceof UniversalBuyByPurchaseDialog);
        assertTrue(payDialog.isShowing());
        assertFalse(ConsumeBuyCountHelper.getConsumeCountLifecycleState());
    }

    @Test
    public void aBoughtCountOpensTheFeatureAndIsSpentOnceOnTheServer() throws Exception {
        logInWith(2, "");
        assertFalse(VipUtils.isCanUseVip());

        openFeature();

        assertEquals(1, passed);
        assertEquals(WORD_RECOGNITION, ConsumeBuyCountHelper.getTypeFromLocal());
        assertTrue(ConsumeBuyCountHelper.whetherAllowUseVip(false));

        ConsumeBuyCountHelper.whetherConsumeBuyCount();
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("还剩可用次数"));
        assertEquals(1, AppServer.account(PHONE).functions.get(WORD_RECOGNITION_PAY_ID).optInt("useNumber"));
        ConsumeBuyCountHelper.whetherConsumeBuyCount();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("spent once per use", 1, AppServer.account(PHONE).functions.get(WORD_RECOGNITION_PAY_ID).optInt("useNumber"));

        ConsumeBuyCountHelper.endConsumeCountLifecycle();
        assertFalse(ConsumeBuyCountHelper.whetherAllowUseVip(false));
    }

    @Test
    public void aVipUsesTheFeatureWithoutSpendingTheCount() throws Exception {
        logInWith(2, "2099-01-01 00:00:00");
        assertTrue(VipUtils.isPayVip());

        ConsumeBuyCountHelper.saveTypeToLocal(WORD_RECOGNITION);
        ConsumeBuyCountHelper.whetherConsumeBuyCount(WORD_RECOGNITION);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppServer.requests().contains("appPay/api/user/number/reduceUserNumber"));
        assertEquals(2, AppServer.account(PHONE).functions.get(WORD_RECOGNITION_PAY_ID).optInt("useNumber"));
    }
}
