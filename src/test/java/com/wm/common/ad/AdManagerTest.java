package com.wm.common.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.wm.common.CommonConfig;
import com.wm.common.WmTestSupport;
import com.wm.common.ad.banner.BannerAdapter;
import com.wm.common.ad.banner.BannerLayout;
import com.wm.common.ad.nativead.NativeAdapter;
import com.wm.common.ad.nativead.NativeLayout;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.util.RemoteConfigUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Ads of the configured network: the reward video pays out only when watched through; a banner
 * goes into its container.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        RemoteConfigUtil.initConfig(RuntimeEnvironment.getApplication());
        RemoteConfigUtil.initSdk(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private RewardVideoAdapter.RewardVideoListener listener() {
        return new RewardVideoAdapter.RewardVideoListener() {
            @Override
            public void onLoaded() {
                events.add("loaded");
            }

            @Override
            public void onShow() {
                events.add("show");
            }

            @Override
            public void onClick() {
                events.add("click");
            }

            @Override
            public void onClose() {
                events.add("close");
            }

            @Override
            public void onError(String code, String message) {
                events.add("error");
            }

            @Override
            public void onReward() {
                events.add("reward");
            }
        };
    }

    @Test
    public void theRewardComesAfterTheVideoWasWatched() throws Exception {
        assertFalse(CommonConfig.getInstance().getAdBeans().isEmpty());
        AdManager.getInstance().preloadRewardVideo(activity, "reward", listener(), "test");
        WmTestSupport.await(() -> events.contains("loaded"));
        AdManager.getInstance().showRewardVideo(activity);
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        video.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "show", "reward", "close"), events);
    }

    @Test
    public void closingTheVideoEarlyGivesNoReward() throws Exception {
        AdManager.getInstance().preloadRewardVideo(activity, "reward", listener(), "test");
        WmTestSupport.await(() -> events.contains("loaded"));
        AdManager.getInstance().showRewardVideo(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(List.of("loaded", "show", "close"), events);
    }

    @Test
    public void aBannerGoesIntoItsContainer() {
        BannerLayout container = new BannerLayout(activity);
        final List<String> banner = new ArrayList<>();
        AdManager.getInstance().showBanner(activity, "banner", container, new BannerAdapter.BannerListener() {
            @Override
            public void onLoaded() {
                banner.add("loaded");
            }

            @Override
            public void onShow() {
                banner.add("show");
            }

            @Override
            public void onClick() {
                banner.add("click");
            }

            @Override
            public void onClose() {
                banner.add("close");
            }

            @Override
            public void onError(String code, String message) {
                banner.add("error");
            }
        }, null);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        AdManager.getInstance().destroyBanner();
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("loaded", "show", "click", "close"), banner);
    }

    @Test
    public void anInterstitialShowsAfterAFeatureUnlessVipFeaturesAreOpen() {
        WMCommon.init(RuntimeEnvironment.getApplication());
        final int[] closed = new int[1];
        WMCommon.showInterstitial(activity, "func_done", () -> closed[0]++);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed[0]);

        SPStaticUtils.put("mealsrewardvideotimes", 1);
        WMCommon.showInterstitial(activity, "func_done", () -> closed[0]++);
        assertSame(ad, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNativeAdGoesIntoItsContainer() {
        NativeLayout container = new NativeLayout(activity);
        final List<String> ad = new ArrayList<>();
        AdManager.getInstance().showNative(activity, "native", 300, container, new NativeAdapter.NativeListener() {
            @Override
            public void onLoaded() {
                ad.add("loaded");
            }

            @Override
            public void onShow() {
                ad.add("show");
            }

            @Override
            public void onClick() {
                ad.add("click");
            }

            @Override
            public void onClose() {
                ad.add("close");
            }

            @Override
            public void onError(String code, String message) {
                ad.add("error");
            }
        }, null);
        assertEquals(1, container.getChildCount());
        AdManager.getInstance().destroyNativeByContainer(container);
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("loaded", "show", "close"), ad);
    }
}
