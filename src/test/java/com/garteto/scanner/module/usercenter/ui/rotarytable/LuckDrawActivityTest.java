package com.garteto.scanner.module.usercenter.ui.rotarytable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.usercenter.R;
import com.garteto.wm_common.utils.PointsUtil;
import com.garteto.wm_common.utils.RewardPointUtil;
import com.garteto.wm_common.utils.RewardPrefHelper;
import com.wm.common.WmTestSupport;
import com.wm.common.util.RemoteConfigUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The lottery at /lucy_draw/main/: a spin uses one of the day's draws and offers a reward, which
 * is granted once the reward video has been watched through.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckDrawActivityTest {

    private Activity host;

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        RemoteConfigUtil.initConfig(RuntimeEnvironment.getApplication());
        RemoteConfigUtil.initSdk(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Moves the clock frame by frame, so the wheel's animation runs to its end. */
    private static void runFrames(Duration time) {
        for (long ms = 0; ms < time.toMillis(); ms += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void aSpinOffersARewardThatTheWatchedVideoGrants() throws Exception {
        // The wheel's animations never end: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        ARouter.getInstance().build("/lucy_draw/main/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        LuckDrawActivity activity = Robolectric.buildActivity(LuckDrawActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        int draws = RewardPointUtil.totalUseNum();

        activity.findViewById(R.id.iv_rotary_table_btn).performClick();
        runFrames(Duration.ofSeconds(4));

        assertEquals(draws - 1, RewardPointUtil.totalUseNum());
        assertEquals("剩余" + (draws - 1) + "次", ((TextView) activity.findViewById(R.id.tv_left_times)).getText().toString());
        DialogFragment offer = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RewardDialogFragment");
        assertNotNull("reward offered", offer);
        String desc = ((TextView) offer.getView().findViewById(R.id.tv_info)).getText().toString();
        RewardType reward = null;
        for (RewardType type : RewardType.values()) {
            if (type.desc.equals(desc)) {
                reward = type;
            }
        }
        assertNotNull(desc, reward);

        offer.getView().findViewById(R.id.tv_action_get).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        if (reward == RewardType.VIP_DAY_7) {
            assertEquals(7, RewardPrefHelper.localUnusedVipDays());
        } else {
            assertEquals(reward.pointCoupon, PointsUtil.getPoints());
        }
    }
}
