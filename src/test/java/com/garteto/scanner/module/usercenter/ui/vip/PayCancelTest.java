package com.garteto.scanner.module.usercenter.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.dialog.PayCancelDialog;
import com.garteto.wm_common.dialog.PayCancelRandomPreferentialDialog;
import com.garteto.wm_common.vip.VipUtils;
import com.mellario.textscanner.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.wm.common.CommonConfig;
import com.wm.common.WmTestSupport;
import com.wm.common.user.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import appserver.AppServer;

/**
 * A WeChat payment cancelled on the VIP page (/vip/main/): on an OPPO build the 4.2 yuan discount
 * is offered once (paying on orders again at the lower price), the next cancel asks for the reason;
 * on a Huawei build the price test's group asks for the reason at once. The reason is one of six;
 * submitting needs one chosen, closing ends it without. WeChat (installed) answers through the
 * app's WXPayEntryActivity; the pay stand-in answers unpaid throughout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayCancelTest {

    private Activity host;

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        SPUtils.getInstance().clear();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        UserManager.getInstance().logout();
        // WeChat is installed on the device
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000D00);
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        // signed with WeChat's certificate, which the SDK checks before it pays
        weChat.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(
                getClass().getClassLoader(), "com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** On a build of the given flavor (set as the Application sets it), the VIP page orders by WeChat Pay. */
    private void orderByWeChat(String flavor, String phone) throws InterruptedException {
        CommonConfig.getInstance().setFlavor(flavor);
        WmTestSupport.logIn(host, phone);
        ARouter.getInstance().build("/vip/main/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        SubscribeActivity activity = Robolectric.buildActivity(SubscribeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.ll_wx_pay_way).performClick();
        activity.findViewById(R.id.tv_bottom_buy).performClick();
        WmTestSupport.await(() -> AppServer.orders().size() == 1);
        assertEquals("wechat", AppServer.orders().get(0).payWay);
    }

    /** WeChat gets the pay request, the user backs out: WeChat answers through the SDK's own channel. */
    private static void weChatCancels() throws Exception {
        Intent[] request = new Intent[1];
        WmTestSupport.await(() -> (request[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", request[0].getComponent().getPackageName());

        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        answer.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent callback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, callback).setup().get().isFinishing());
        WmTestSupport.await(() -> true);
    }

    @Test
    public void aCancelledWeChatPaymentOffersTheDiscountOnceThenAsksWhy() throws Exception {
        orderByWeChat("oppo", "13800000181");
        weChatCancels();

        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof PayCancelRandomPreferentialDialog);
        assertTrue(offer.isShowing());
        // paying on orders the same plan again, 4.2 yuan less
        offer.findViewById(com.garteto.wm_common.R.id.tv_confirm).performClick();
        WmTestSupport.await(() -> AppServer.orders().size() == 2);
        assertEquals(AppServer.orders().get(0).vipType, AppServer.orders().get(1).vipType);
        assertEquals(Double.parseDouble(AppServer.orders().get(0).price) - 4.2,
                Double.parseDouble(AppServer.orders().get(1).price), 0.001);
        weChatCancels();

        // the offer came once: now the reason is asked among six, and submitting needs one chosen
        Dialog why = ShadowDialog.getLatestDialog();
        assertTrue(why instanceof PayCancelDialog);
        assertTrue(why.isShowing());
        RecyclerView reasons = why.findViewById(com.garteto.wm_common.R.id.recyclerview);
        layOut(reasons);
        assertEquals(6, reasons.getChildCount());
        assertEquals("价格有点贵", reason(reasons, 0).getText().toString());
        // beside its icon, the whole reason shows on one line
        assertEquals(1, reason(reasons, 0).getLineCount());
        assertEquals("其它", reason(reasons, 5).getText().toString());
        why.findViewById(com.garteto.wm_common.R.id.tv_submit).performClick();
        assertTrue(why.isShowing());
        assertEquals("请选择取消原因！", ShadowToast.getTextOfLatestToast());

        reasons.getChildAt(2).findViewById(com.garteto.wm_common.R.id.v_item_layout).performClick();
        layOut(reasons);
        assertEquals(com.garteto.wm_common.R.drawable.ic_select, shadowOf(((ImageView) reasons.getChildAt(2)
                .findViewById(com.garteto.wm_common.R.id.iv_select)).getDrawable()).getCreatedFromResId());
        assertEquals("暂时不需要了", reason(reasons, 2).getText().toString());
        why.findViewById(com.garteto.wm_common.R.id.tv_submit).performClick();
        assertFalse(why.isShowing());

        assertFalse(AppServer.orders().get(0).paid || AppServer.orders().get(1).paid);
        assertFalse(UserManager.getInstance().isVip());
        assertFalse(VipUtils.isPayVip());
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static TextView reason(RecyclerView list, int position) {
        return list.getChildAt(position).findViewById(com.garteto.wm_common.R.id.tv_text);
    }

    @Test
    public void onAHuaweiBuildThePriceTestGroupAsksWhyAtOnce() throws Exception {
        // the A/B price test's group (1) offers no discount on a cancel
        orderByWeChat("huawei", "13800000182");
        weChatCancels();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayCancelDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PayCancelRandomPreferentialDialog));
        // closing ends it without a reason
        ShadowDialog.getLatestDialog().findViewById(com.garteto.wm_common.R.id.iv_dialog_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(AppServer.orders().get(0).paid);
    }
}
