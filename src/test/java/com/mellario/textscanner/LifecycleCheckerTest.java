package com.mellario.textscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;
import android.content.Intent;
import android.os.Looper;

import com.garteto.wm_common.ad.AdActivity;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.garteto.wm_common.upload_and_share.custom_share.ShareHelper;
import com.mellario.textscanner.ui.Splash2Activity;
import com.wm.common.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 * The Application's LifecycleChecker: back from the system share sheet that the PDF page opened,
 * the app shows the splash ad (/splash_ad/show/) once; back from the background after 5 minutes or
 * more it shows the ad screen (/ad_custom/main/), at most twice a day and never for VIP.
 * LifecycleChecker is instrumented so that its System.currentTimeMillis() follows the looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.mellario.textscanner.LifecycleChecker")
public class LifecycleCheckerTest {

    private ActivityController<Activity> screen;

    @Before
    public void setUp() {
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
    }

    /** The screen is covered (by the share sheet) and comes back; returns what the app opens. */
    private String coveredAndBack() throws InterruptedException {
        return awayFor(Duration.ZERO);
    }

    /** The app stays in the background for the given time and comes back; returns what it opens. */
    private String awayFor(Duration time) throws InterruptedException {
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(time);
        screen.restart().resume();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // ProcessLifecycleOwner is one per JVM: an earlier test's Application may have registered
        // its own checker there too, so the same screen can be asked for more than once.
        Set<String> started = new TreeSet<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(next.getComponent().getClassName());
        }
        return started.isEmpty() ? null : String.join(",", started);
    }

    @Test
    public void backFromThePdfShareTheSplashAdShowsOnce() throws Exception {
        screen = Robolectric.buildActivity(Activity.class).setup();
        assertNull("an ordinary return shows nothing", coveredAndBack());

        // what PreviewPdfActivity's share button sets before it opens the system share sheet
        ShareHelper.pdfClickShare = true;
        assertEquals(Splash2Activity.class.getName(), coveredAndBack());
        assertFalse(ShareHelper.pdfClickShare);
        assertNull("only once", coveredAndBack());
    }

    @Test
    public void backAfterFiveMinutesAwayTheAdShowsTwiceADayAndNeverForVip() throws Exception {
        // as the consent dialog stores it
        SPUtil.putBoolean("isPrivacyPolicyAgree", true);
        // yesterday's two shows, as the checker stored them then
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_pref_control", 0).edit()
                .putInt("key_ad_show_times", 2)
                .putString("key_ad_show_day", new SimpleDateFormat("yyyyMMdd", Locale.US)
                        .format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L)))
                .commit();
        // the manifest's ProcessLifecycleOwnerInitializer (Robolectric creates providers on first use)
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        screen = Robolectric.buildActivity(Activity.class).setup();
        String ad = AdActivity.class.getName();

        assertNull("4 minutes away", awayFor(Duration.ofMinutes(4)));
        assertEquals(ad, awayFor(Duration.ofMinutes(6)));

        // reward uses from the points task make the user VIP
        SPStaticUtils.put("mealsrewardvideotimes", 3);
        assertNull("VIP", awayFor(Duration.ofMinutes(6)));
        SPStaticUtils.remove("mealsrewardvideotimes");

        assertEquals(ad, awayFor(Duration.ofMinutes(6)));
        assertNull("a third time today", awayFor(Duration.ofMinutes(6)));
    }
}
