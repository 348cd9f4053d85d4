package com.mellario.textscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.garteto.scanner.module.usercenter.dialog.NewPeopleActivityDialog2;
import com.garteto.scanner.module.word_recognition.CharacterRecognitionActivity;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.SPUtil;
import com.mellario.textscanner.ui.HomeActivity;
import com.mellario.textscanner.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wm.common.WmTestSupport;
import com.wm.common.ad.AdManager;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.user.UserManager;
import com.wm.weixin.WxManager;

import appserver.AppServer;
import localserver.OutsideServer;
import localserver.TestPages;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Predicate;

/**
 * What the home screen (/app/main_v5/) does besides its tiles: it preloads the reward video, offers
 * new users the VIP once after their first use, offers a monthly member the upgrade, asks a VIP
 * without phone to bind one, resets the daily counters on a new day and asks before it closes
 * (QuicDiaLog); the ID card tile's permission tips and refusal dialogs (permission_lib); the
 * provider /common_ser/max_free_count/ as the recognition page uses it; WeChat's log-in answer
 * (WXEntryActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
        // the consent starts the remote switches' fetch from the outside stand-in
        OutsideServer.start();
    }

    @Before
    public void freshInstall() {
        SPUtils.getInstance().clear();
        SPStaticUtils.remove("mealsrewardvideotimes");
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
    }

    private static Activity home() throws Exception {
        return StartApp.AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    /** Lets the ARouter navigation run; returns what the app started. */
    private static Intent nextStarted() throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            StartApp.AppDriver.idle();
            Thread.sleep(20);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return started;
    }

    /** How many of the dialogs shown in this test are such. */
    private static long shown(Predicate<Dialog> such) {
        return ShadowDialog.getShownDialogs().stream().filter(such).count();
    }

    @Test
    public void homePreloadsTheRewardVideoForUsersWithoutVip() throws Exception {
        // the user agreed at the splash, which then loads the remote configuration and the ad networks
        com.wm.common.util.SPUtil.putBoolean("isPrivacyPolicyAgree", true);
        PrivacyManager.getInstance().privacyPolicyCheckAndInitThirdSdk(new SDKInitListenerImpl(), 1);
        WmTestSupport.await(() -> AdManager.adManagers != null && !AdManager.adManagers.isEmpty());

        Activity home = home();
        Dialog before = ShadowDialog.getLatestDialog();
        // a reward prompt shows the video that home loaded
        AdManager.getInstance().showRewardVideo(home);
        Dialog video = ShadowDialog.getLatestDialog();
        assertNotSame(before, video);
        assertTrue(video.isShowing());
        assertEquals("[AD]", StartApp.AppDriver.visibleTexts(video.getWindow().getDecorView(), new ArrayList<>()).toString());
        video.dismiss();
    }

    @Test
    public void backOnHomeAsksAndOnlyTheExitButtonCloses() throws Exception {
        Activity home = home();
        home.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        quit.findViewById(R.id.ok_btn).performClick();
        assertFalse(quit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aNewDayResetsTheDailyCountersTheSameDayKeepsThem() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        int today = Integer.parseInt(day.format(new Date()));
        int yesterday = Integer.parseInt(day.format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L)));
        Preferences pref = Preferences.getSharedPreference();
        // yesterday's uses, as the pages stored them
        pref.putValue("lastTime", yesterday);
        pref.putValue("currentCropCount", 3);
        pref.putValue("form_free_count", 0);
        home();
        assertEquals(0, (int) pref.getValue("currentCropCount", -1));
        assertEquals(1, (int) pref.getValue("form_free_count", -1));
        assertEquals(today, (int) pref.getValue("lastTime", 0));

        pref.putValue("currentCropCount", 2);
        home();
        assertEquals(2, (int) pref.getValue("currentCropCount", -1));
    }

    /**
     * Home up to onResume, without running the main looper: the new-user offer's countdown re-posts
     * itself at once, the upgrade dialog's button pulses on every frame.
     */
    private static Activity homeUpToResume() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class))
                .create().start().postCreate(null).resume().get();
    }

    @Test
    public void afterTheFirstUseHomeOffersNewUsersTheVipOnce() throws Exception {
        // what the recognition and scan pages store after the first use
        SPUtil.putOnce(true);
        homeUpToResume();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof NewPeopleActivityDialog2);
        assertTrue(offer.isShowing());
        offer.findViewById(com.garteto.scanner.module.usercenter.R.id.iv_flash_sale).performClick();
        assertFalse(offer.isShowing());
        // the window's detach, which stops the countdown: Robolectric skips it for a window that
        // never laid out (the looper has not run)
        offer.onDetachedFromWindow();
        Intent vip = nextStarted();
        assertTrue(vip.getComponent().getClassName(), vip.getComponent().getClassName().endsWith("SubscribeActivity"));
        assertTrue(vip.getBooleanExtra("auto_buy", false));
        assertEquals("13", vip.getStringExtra("vip_type"));

        homeUpToResume();
        assertEquals("only once", 1, shown(dialog -> dialog instanceof NewPeopleActivityDialog2));
    }

    @Test
    public void theRecognitionPageCountsTodaysUsesThroughTheHomeProvider() throws Exception {
        // two recognitions earlier today, as stored then
        Preferences.getSharedPreference().putValue("currentCropCount", 2);
        Activity home = home();

        // the crop screen leaves the picture and routes on to the recognition page
        File cropped = FilePathUtil.getSaveFile(RuntimeEnvironment.getApplication());
        cropped.getParentFile().mkdirs();
        Files.copy(TestPages.draw("COUNT").toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ARouter.getInstance().build("/word/ocr/result/").withString("lang_type", "CHN_ENG")
                .withBoolean("IS_WORD_REC", true).navigation(home);
        Intent page = null;
        for (int i = 0; i < 200 && page == null; i++) {
            StartApp.AppDriver.idle();
            Thread.sleep(20);
            page = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(CharacterRecognitionActivity.class.getName(), page.getComponent().getClassName());
        Robolectric.buildActivity(CharacterRecognitionActivity.class, page).create();
        assertEquals(3, (int) Preferences.getSharedPreference().getValue("currentCropCount", 0));
    }

    @Test
    public void theIdCardTileExplainsThePermissionsAndSendsARefusalToTheSettings() throws Exception {
        FragmentActivity home = (FragmentActivity) home();
        home.findViewById(R.id.main_id).performClick();
        StartApp.AppDriver.idle();
        DialogFragment tips = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("permissionTipsDialog");
        assertTrue(tips.getDialog().isShowing());
        assertEquals(View.VISIBLE, tips.getDialog().findViewById(com.garteto.permission_lib.R.id.ll_camera).getVisibility());
        assertEquals(View.VISIBLE, tips.getDialog().findViewById(com.garteto.permission_lib.R.id.ll_storage).getVisibility());
        tips.getDialog().findViewById(com.garteto.permission_lib.R.id.tv_ok).performClick();
        StartApp.AppDriver.idle();

        // the system asks; the user refuses both and asks not to be asked again
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(asked.requestedPermissions));
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        StartApp.AppDriver.idle();
        DialogFragment denied = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("PermissionFragment")
                .getChildFragmentManager().findFragmentByTag("permanentDeniedDialog");
        String message = ((TextView) denied.getDialog().findViewById(com.garteto.permission_lib.R.id.tv_msg)).getText().toString();
        assertTrue(message, message.contains("相机权限") && message.contains("存储空间权限"));
        denied.getDialog().findViewById(com.garteto.permission_lib.R.id.tv_settings).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }

    @Test
    public void aMonthlyMemberOfOverAWeekIsOfferedTheUpgradeOnceADay() throws Exception {
        String phone = "13800000131";
        WmTestSupport.logIn(Robolectric.buildActivity(Activity.class).setup().get(), phone);
        // the server's record: a one-month membership bought 8 days ago (the offer comes on day 3 and from day 7)
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long day = 24 * 3600 * 1000L;
        long start = System.currentTimeMillis() - 8 * day;
        AppServer.account(phone).timeStart = time.format(new Date(start));
        AppServer.account(phone).timeExpire = time.format(new Date(start + 30 * day));
        // the log-in's own user-info answer may land after a refresh: refresh until the start is stored
        for (int i = 0; i < 5 && !AppServer.account(phone).timeStart.equals(com.wm.common.user.UserInfoManager.getTimeStart()); i++) {
            WmTestSupport.syncUserInfo();
            Thread.sleep(100);
        }

        Activity home = homeUpToResume();
        home.getFragmentManager().executePendingTransactions();
        android.app.DialogFragment upgrade = (android.app.DialogFragment) home.getFragmentManager()
                .findFragmentByTag("vipUpLevelDialogFragment");
        assertTrue(upgrade.getDialog().isShowing());
        // closing stops the pulse (onDismiss)
        upgrade.getDialog().findViewById(R.id.iv_close).performClick();
        StartApp.AppDriver.idle();
        assertFalse(upgrade.getDialog() != null && upgrade.getDialog().isShowing());

        home = homeUpToResume();
        home.getFragmentManager().executePendingTransactions();
        assertNull("once a day", home.getFragmentManager().findFragmentByTag("vipUpLevelDialogFragment"));
    }

    /** Logs in with WeChat as the log-in dialog does: WeChat (installed) asks the user and answers the app. */
    private static void logInWithWeChat(Activity host, String code) throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000D00);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        final boolean[] loggedIn = new boolean[1];
        WxManager.getInstance().login(host, new UserManager.Callback() {
            @Override
            public void onSuccess() {
                loggedIn[0] = true;
            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancel() {
            }
        });
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());

        // the user allows it: WeChat answers through the SDK's own message channel
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = code;
        Bundle bundle = new Bundle();
        answer.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent callback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get();
        assertTrue(entry.isFinishing());
        WmTestSupport.await(() -> loggedIn[0]);
    }

    @Test
    public void weChatsLogInAnswerLogsTheUserIn() throws Exception {
        logInWithWeChat(Robolectric.buildActivity(Activity.class).setup().get(), "code131");
        assertTrue(UserManager.getInstance().isLogin());
        assertTrue(AppServer.requests().toString(), AppServer.requests().contains("sns/oauth2/access_token"));
    }

    @Test
    public void homeAsksAVipWithoutPhoneOnceToBindOne() throws Exception {
        logInWithWeChat(Robolectric.buildActivity(Activity.class).setup().get(), "code132");
        // reward uses from the points task make the user VIP
        SPStaticUtils.put("mealsrewardvideotimes", 3);
        home();
        // UserManager's bind-phone dialog, at the step where the number and its SMS code are typed
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(com.wm.common.R.id.et_bind_phone));
        ShadowDialog.getLatestDialog().dismiss();

        home();
        assertEquals("once", 1, shown(dialog -> dialog.findViewById(com.wm.common.R.id.et_bind_phone) != null));
    }
}
