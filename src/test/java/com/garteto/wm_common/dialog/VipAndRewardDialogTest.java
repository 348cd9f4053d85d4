package com.garteto.wm_common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.garteto.wm_common.R;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.translation.TranslationActivity;
import com.garteto.scanner.module.word_recognition.CharacterRecognitionActivity;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.utils.FilePathUtil;
import com.wm.common.WmTestSupport;
import com.wm.common.util.RemoteConfigUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import localserver.OutsideServer;
import localserver.TestPages;

/**
 * The VIP-or-reward prompt: a user without VIP may watch the reward video instead, and the feature
 * is granted once the video has been watched through. The recognition screen's translate prompt
 * (V2) works the same way.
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

    @Test
    public void onTheRecognitionScreenAWatchedVideoOpensTheTranslation() throws Exception {
        WmTestSupport.setUp();
        OutsideServer.start();
        Application app = RuntimeEnvironment.getApplication();
        WMCommon.init(app);
        RemoteConfigUtil.initConfig(app);
        RemoteConfigUtil.initSdk(app);
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        // the cropped page where the crop screen leaves it, then the route it takes
        File cropped = FilePathUtil.getSaveFile(app);
        cropped.getParentFile().mkdirs();
        Files.copy(TestPages.draw("Bonjour TOUT").toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/word/ocr/result/").withString("lang_type", "CHN_ENG")
                .withBoolean("IS_WORD_REC", true).navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        CharacterRecognitionActivity screen = Robolectric.buildActivity(CharacterRecognitionActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        android.support.v7.widget.RecyclerView result = screen.findViewById(com.garteto.scanner.module.word_recognition.R.id.rv_result_text);
        WmTestSupport.await(() -> result.getChildCount() > 0);

        screen.findViewById(com.garteto.scanner.module.word_recognition.R.id.ll_translation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VipAndRewardV2Dialog prompt = (VipAndRewardV2Dialog) screen.getSupportFragmentManager().findFragmentByTag("vipAndRewardWhenTranslate");
        assertTrue("the VIP-or-video prompt", prompt != null && prompt.getDialog().isShowing());
        assertFalse(shadowOf(app).peekNextStartedActivity() != null);

        prompt.getView().findViewById(R.id.reward).performClick();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        video.dismiss();
        WmTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Bonjour TOUT", next.getStringExtra("original").trim());
    }
}
