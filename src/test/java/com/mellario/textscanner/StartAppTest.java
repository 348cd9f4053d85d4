package com.mellario.textscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.SPUtils;
import com.mellario.textscanner.ui.GuideVideoActivity;
import com.mellario.textscanner.ui.HomeActivity;
import com.mellario.textscanner.ui.SplashActivity;
import com.wm.common.WmTestSupport;
import com.wm.common.util.SPUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import localserver.OutsideServer;

/**
 * The start from the launcher: privacy consent, the phone-state question and permission, the
 * splash, the guide video on the first launch, then the home screen (/app/main_v5/); refusing the
 * consent closes the app, denying the permission does not stop the start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
        // the consent starts the remote switches' fetch from the outside stand-in
        OutsideServer.start();
    }

    /** A fresh install: blankj's SPUtils keeps its preferences across the Applications of one JVM. */
    @Before
    public void freshInstall() {
        SPUtils.getInstance().clear();
    }

    /** Runs the main looper, letting the splash count down, until the activity starts another. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(activity).peekNextStartedActivity() == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.toString();
    }

    /** Agrees to the policy, allows the phone-state permission, returns where the splash goes. */
    private static Intent launchAndAgree() throws InterruptedException {
        return launchAndAgree(true);
    }

    /** Agrees to the policy, allows or denies the phone-state permission, returns where the splash goes. */
    private static Intent launchAndAgree(boolean grant) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(com.wm.common.R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SPUtil.getBoolean("isPrivacyPolicyAgree", false));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        }
        splash.onRequestPermissionsResult(1, asked, new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        return nextStarted(splash);
    }

    @Test
    public void firstLaunchAgreesWatchesTheGuideAndReachesHomeThenTheNextGoesStraightHome() throws Exception {
        Intent guide = launchAndAgree();
        assertEquals(GuideVideoActivity.class.getName(), screen(guide));

        GuideVideoActivity video = Robolectric.buildActivity(GuideVideoActivity.class, guide).setup().get();
        shadowOf((VideoView) video.findViewById(R.id.video_view)).getOnCompletionListener().onCompletion(null);
        video.findViewById(R.id.iv_getting_started).performClick();
        Intent home = nextStarted(video);
        assertEquals(HomeActivity.class.getName(), screen(home));

        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(homeActivity.isFinishing());

        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("the next launch goes straight home", HomeActivity.class.getName(), screen(nextStarted(again)));
        assertEquals("and asks nothing again", dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void denyingThePhonePermissionTellsSoAndStillLeadsOn() throws Exception {
        Intent next = launchAndAgree(false);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.wm.common.R.string.wm_permission_refuse_forever),
                ShadowToast.getTextOfLatestToast());
        assertEquals(GuideVideoActivity.class.getName(), screen(next));
    }

    @Test
    public void refusingConsentAsksTwiceThenCloses() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(com.wm.common.R.id.tv_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(splash.getString(com.wm.common.R.string.wm_privacy_dialog_disagree_title_1, splash.getString(R.string.app_name)),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(splash.getString(com.wm.common.R.string.wm_privacy_dialog_disagree_title_2),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(SPUtil.getBoolean("isPrivacyPolicyAgree", false));
    }

    @Test
    public void eachLinkOfTheConsentOpensThePageItNames() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(com.wm.common.R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(content);
            assertEquals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString(),
                    shadowOf(splash).getNextStartedActivity().getStringExtra("title"));
        }
    }
}
