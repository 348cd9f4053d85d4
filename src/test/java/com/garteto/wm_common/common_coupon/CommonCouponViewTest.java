package com.garteto.wm_common.common_coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.history_doc.ui.MyDocActivity;
import com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity;
import com.garteto.wm_common.R;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.wm.common.CommonConfig;
import com.wm.common.WmTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The coupon banner (vivo and oppo builds): the documents screen shows it to a user without VIP,
 * and its button opens the VIP page with the banner's pay source; with VIP there is none.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonCouponViewTest {

    private MyDocActivity openDocuments(Application app) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/history/document/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return (MyDocActivity) Robolectric.buildActivity(MyDocActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theDocumentsScreenOffersTheCouponToUsersWithoutVip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonConfig.getInstance().setContext(app).setFlavor("vivo");
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);

        ViewGroup banner = openDocuments(app).findViewById(com.garteto.scanner.module.history_doc.R.id.doc_coupon_banner);
        assertEquals(1, banner.getChildCount());
        assertEquals("您有一张20元的限时优惠券已到账", ((TextView) banner.findViewById(R.id.tv_content)).getText().toString());
        banner.findViewById(R.id.tv_function_btn).performClick();
        WmTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("source_coupon_banner_mydoc", PaySourceConstants.source_pay);

        SPStaticUtils.put("mealsrewardvideotimes", 1); // VIP features open (reward use)
        banner = openDocuments(app).findViewById(com.garteto.scanner.module.history_doc.R.id.doc_coupon_banner);
        assertEquals(0, banner.getChildCount());
    }
}
