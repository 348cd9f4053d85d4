package com.garteto.scanner.module.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The check-in of the points mall at /integra_mall/main/: the day's check-in pays coins once.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralMallActivityTest {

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
    public void theDaysCheckInPaysCoinsOnce() throws Exception {
        ARouter.getInstance().build("/integra_mall/main/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        IntegralMallActivity activity = Robolectric.buildActivity(IntegralMallActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView coins = activity.findViewById(R.id.gold_currency);
        int before = Integer.parseInt(coins.getText().toString());

        activity.findViewById(R.id.rl_qiandao).performClick();
        int after = Integer.parseInt(coins.getText().toString());
        assertTrue(after > before);
        assertEquals("已签到", ((TextView) activity.findViewById(R.id.tt_qiandao)).getText().toString());

        activity.findViewById(R.id.rl_qiandao).performClick();
        assertEquals(after, Integer.parseInt(coins.getText().toString()));
    }
}
