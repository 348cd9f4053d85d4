package com.garteto.scanner.module.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.wm.common.WmTestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/**
 * Remaining uses at /user_center/times_query/: each function shows the uses the account bought.
 */
@RunWith(RobolectricTestRunner.class)
public class TimesQueryActivityTest {

    private static final String PHONE = "13800000091";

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
    public void theBoughtWordRecognitionUsesAreShown() throws Exception {
        WmTestSupport.logIn(host, PHONE);
        AppServer.account(PHONE).functions.put("0011", new JSONObject().put("functionId", "0011")
                .put("purchasingType", "times").put("timeStart", "").put("timeExpire", "").put("useNumber", 2));
        WmTestSupport.syncUserInfo();

        ARouter.getInstance().build("/user_center/times_query/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        TimesQueryActivity activity = Robolectric.buildActivity(TimesQueryActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_type);
        WmTestSupport.await(() -> list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);

        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_type_name);
        TextView left = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_type_left_times);
        assertEquals("文字识别", name.getText().toString());
        assertEquals("（剩余2次）", left.getText().toString());
    }

    @Test
    public void aSessionEndedElsewhereClosesTheLoadingDialog() throws Exception {
        WmTestSupport.logIn(host, "13800000092");
        // the account logged in on another phone since, so the server refuses this session
        AppServer.account("13800000092").accessToken = "another-session";

        ARouter.getInstance().build("/user_center/times_query/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Robolectric.buildActivity(TimesQueryActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        WmTestSupport.await(() -> "状态异常，次数查询暂不可用".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse("the loading dialog is closed", ShadowDialog.getLatestDialog().isShowing());
    }
}
