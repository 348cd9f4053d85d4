package com.garteto.wm_common.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.WMCommon;
import com.wm.common.CommonConfig;
import com.wm.common.user.UserManager;
import com.wm.common.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The router interceptor in front of the VIP purchase page: everybody who has not paid reaches it,
 * a paying VIP is sent on to the purchased page instead.
 */
@RunWith(RobolectricTestRunner.class)
public class VipInterceptorTest {

    private final VipInterceptor interceptor = new VipInterceptor();
    private Postcard continued;

    private final InterceptorCallback callback = new InterceptorCallback() {
        @Override
        public void onContinue(Postcard postcard) {
            continued = postcard;
        }

        @Override
        public void onInterrupt(Throwable exception) {
        }
    };

    @Before
    public void setUp() {
        WMCommon.init(RuntimeEnvironment.getApplication());
        CommonConfig.getInstance().setContext(RuntimeEnvironment.getApplication()).setFlavor("tencent");
        ARouter.init(RuntimeEnvironment.getApplication());
        interceptor.init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().logout();
    }

    @Test
    public void theVipPageIsForUsersWhoHaveNotPaid() {
        Postcard vipPage = ARouter.getInstance().build("/vip/main/");
        interceptor.process(vipPage, callback);
        assertSame(vipPage, continued);

        Postcard other = ARouter.getInstance().build("/user_center/main/");
        interceptor.process(other, callback);
        assertSame(other, continued);
    }

    @Test
    public void aPayingVipIsSentToThePurchasedPage() {
        SPUtil.putBoolean("isLogin", true);
        SPUtil.putString("timeExpire", "2099-01-01 00:00:00");

        interceptor.process(ARouter.getInstance().build("/vip/main/"), callback);
        assertNull(continued);

        Postcard other = ARouter.getInstance().build("/user_center/main/");
        interceptor.process(other, callback);
        assertEquals("/user_center/main/", continued.getPath());
    }
}
