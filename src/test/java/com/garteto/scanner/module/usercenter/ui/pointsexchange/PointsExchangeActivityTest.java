package com.garteto.scanner.module.usercenter.ui.pointsexchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.PointsUtil;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Points exchange at /points_exchange/main/: after the confirmation, the points buy one use of a
 * function; too few points buy nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsExchangeActivityTest {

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

    private static void exchangeFirstItem(PointsExchangeActivity activity) {
        RecyclerView list = activity.findViewById(R.id.exchangeRecyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_action_exchange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment tip = (DialogFragment) activity.getFragmentManager().findFragmentByTag("pointsExchangeTipDialogFragment");
        tip.getView().findViewById(R.id.tv_exchange_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast; utilcode's ToastUtils shows it in its own view. */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void pointsBuyAUseAndTooFewPointsBuyNothing() throws Exception {
        PointsUtil.addPoints(FuncExchangeUtil.ExchangeType.SXSB.pointCoupon);
        ARouter.getInstance().build("/points_exchange/main/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        PointsExchangeActivity activity = Robolectric.buildActivity(PointsExchangeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView points = activity.findViewById(R.id.tv_points_num);
        assertEquals("10", points.getText().toString());

        exchangeFirstItem(activity);
        assertEquals("兑换成功", latestToast());
        assertEquals("0", points.getText().toString());
        assertEquals(1, FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.SXSB));

        exchangeFirstItem(activity);
        assertEquals("点券不足", latestToast());
        assertEquals(1, FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.SXSB));
    }
}
