package com.garteto.wm_common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.garteto.wm_common.R;
import com.garteto.wm_common.WMCommon;
import com.wm.common.WmTestSupport;
import com.wm.common.util.RemoteConfigUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The VIP-or-reward prompt: a user without VIP may watch the reward video instead, and the feature
 * is granted once the video has been watched through.
 */
@RunWith(RobolectricTestRunner.class)
public class VipAndRewardDialogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Test
    public void aWatchedRewardVideoGrantsTheFeature() throws Exception {
        WmTestSupport.setUp();
        WMCommon.init(RuntimeEnvironment.getApplication());
        RemoteConfigUtil.initConfig(RuntimeEnvironment.getApplication());
        RemoteConfigUtil.initSdk(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final int[] outcome = new int[2];
        VipAndRewardDialog prompt = VipAndRewardDialog.newInstance("test");
        prompt.setCallback(new VipAndRewardDialog.Callback() {
            @Override
            public void onReward() {
                outcome[0]++;
            }

            @Override
            public void onDismiss() {
                outcome[1]++;
            }
        });
        prompt.show(activity.getSupportFragmentManager(), "vipAndReward");
        shadowOf(Looper.getMainLooper()).idle();
        View reward = prompt.getView().findViewById(R.id.reward);
        assertEquals(View.VISIBLE, reward.getVisibility());

        reward.performClick();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        video.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, outcome[0]);
        assertEquals(0, outcome[1]);
    }
}
