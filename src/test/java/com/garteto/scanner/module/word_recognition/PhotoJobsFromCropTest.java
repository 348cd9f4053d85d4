package com.garteto.scanner.module.word_recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.garteto.scanner.module.camera.ShadowFrameCamera;
import com.garteto.scanner.module.camera.ui.CropActivity;
import com.garteto.scanner.module.translation.PhotoTranslationPreviewActivity;
import com.garteto.scanner.module.translation.bean.TranslateInfo;
import com.garteto.scanner.module.translation.dialog.ResultBottomSheetDialog;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import localserver.OutsideServer;
import localserver.TestPages;

/**
 * The photo jobs that the camera screens hand to the crop screen /crop/common/: handwriting
 * recognition, question search and photo translation, each from the crop screen as its camera opens
 * it (handwriting, web image and translation from a picture taken in the camera as home opens it)
 * to the screen the crop screen routes on to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFrameCamera.class)
public class PhotoJobsFromCropTest {

    private Application app;
    private Activity host;

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
        OutsideServer.start();
    }

    @Before
    public void setUp() throws Exception {
        WmTestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        OpenCVLoader.initDebug();
        SPStaticUtils.remove("mealsrewardvideotimes");
        // the free uses live in one Preferences for the whole JVM
        Preferences.getSharedPreference().putValue("h_hand_writing", 0);
        Preferences.getSharedPreference().putValue("h_web_image", 0);
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        shadowOf(app).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ShadowFrameCamera.installBackCamera();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the camera, takes a picture of the page and returns the crop screen that the camera opens. */
    private Intent shoot(Postcard camera, File page, int shutter) throws Exception {
        camera.navigation(host);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
        ShadowFrameCamera.frame = page;
        screen.findViewById(shutter).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the crop screen with the camera's extras, presses OK and returns where it routes. */
    private Intent cropAndOk(Postcard crop) throws Exception {
        crop.navigation(host);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return cropAndOk(shadowOf(host).getNextStartedActivity());
    }

    private Intent cropAndOk(Intent crop) throws Exception {
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        await(() -> activity.findViewById(com.garteto.scanner.module.camera.R.id.progress_bar).getVisibility() == View.GONE);
        activity.findViewById(com.garteto.scanner.module.camera.R.id.btn_ok).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void handwritingIsRecognised() throws Exception {
        File page = TestPages.draw("HAND NOTE", "Page 2048");
        Intent next = cropAndOk(shoot(ARouter.getInstance().build("/hand_writing/camera/").withString("jump_from_page", "type_hand_writing"),
                page, R.id.take_photo_button));
        assertEquals(CharacterRecognitionActivity.class.getName(), next.getComponent().getClassName());
        String text = awaitResultText(Robolectric.buildActivity(CharacterRecognitionActivity.class, next).setup().get());
        assertTrue(text, text.contains("HAND NOTE") && text.contains("2048"));
    }

    private static String awaitResultText(CharacterRecognitionActivity result) throws InterruptedException {
        RecyclerView list = result.findViewById(R.id.rv_result_text);
        await(() -> list.getChildCount() > 0 && ((EditText) list.getChildAt(0)).getText().length() > 0);
        return ((EditText) list.getChildAt(0)).getText().toString();
    }

    @Test
    public void webImageTextIsRecognised() throws Exception {
        // the Baidu SDK's token, as the home screen takes it
        CountDownLatch token = new CountDownLatch(1);
        com.baidu.ocr.sdk.OCR.getInstance(app).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                token.countDown();
            }

            @Override
            public void onError(OCRError error) {
            }
        }, "aip.license", app);
        assertTrue(token.await(30, TimeUnit.SECONDS));
        File page = TestPages.draw("WEB PICTURE", "Code 3141");
        Intent next = cropAndOk(shoot(ARouter.getInstance().build("/hand_writing/camera/").withString("jump_from_page", "type_web_image"),
                page, R.id.take_photo_button));
        assertEquals(CharacterRecognitionActivity.class.getName(), next.getComponent().getClassName());
        String text = awaitResultText(Robolectric.buildActivity(CharacterRecognitionActivity.class, next).setup().get());
        assertTrue(text, text.contains("WEB PICTURE") && text.contains("3141"));
    }

    @Test
    public void handwritingWithoutAFreeUseOpensTheVipPage() throws Exception {
        Preferences.getSharedPreference().putValue("h_hand_writing", CropActivity.MAX_FREE_COUNT);
        Intent next = cropAndOk(ARouter.getInstance().build("/crop/common/")
                .withBoolean("fromHome_sxsb", true)
                .withString("bitmapFile", TestPages.draw("HAND NOTE", "Page 2").getAbsolutePath())
                .withInt("scanType", 0)
                .withBoolean("key_hand_writing", true)
                .withBoolean("IS_CROP", true));
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("SubscribeActivity"));
    }

    @Test
    public void questionSearchFindsNoQuestionWithoutABank() throws Exception {
        File page = TestPages.draw("1 + 1 = ?");
        Intent next = cropAndOk(ARouter.getInstance().build("/crop/common/")
                .withString("bitmapFile", page.getAbsolutePath())
                .withInt("scanType", 5)
                .withBoolean("is_search_question", true)
                .withBoolean("IS_CROP", true));
        assertEquals(SearchQuestionsActivity.class.getName(), next.getComponent().getClassName());
        SearchQuestionsActivity search = Robolectric.buildActivity(SearchQuestionsActivity.class, next).setup().get();
        await(() -> "对不起，没有搜到这道题".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, search.findViewById(R.id.web_view).getVisibility());
    }

    @Test
    public void photoTranslationShowsTheTranslatedText() throws Exception {
        // photo translation is a VIP feature: reward uses from the points task open it
        SPStaticUtils.put("mealsrewardvideotimes", 3);
        Intent next = cropAndOk(shoot(ARouter.getInstance().build("/trans_new/photo/main/"), TestPages.draw("GOOD MORNING", "Room 512"),
                com.garteto.scanner.module.translation.R.id.iv_take_photo));
        assertEquals(PhotoTranslationPreviewActivity.class.getName(), next.getComponent().getClassName());
        PhotoTranslationPreviewActivity preview = Robolectric.buildActivity(PhotoTranslationPreviewActivity.class, next).setup().get();
        await(() -> ReflectionHelpers.getField(preview, "translateInfo") != null);

        // Chinese into English: no translation engine here has the pair, each line comes back as it is
        String copied = copiedTranslation(preview);
        assertTrue(copied, copied.contains("GOOD MORNING") && copied.contains("512"));

        // English into Spanish (apertium), line by line
        preview.findViewById(com.garteto.scanner.module.translation.R.id.tv_top_src_lang).performClick();
        CharacterRecognitionActivityTest.pickLanguage(1, "英文");
        await(() -> translated(preview, "en", "en"));
        preview.findViewById(com.garteto.scanner.module.translation.R.id.tv_top_dst_lang).performClick();
        CharacterRecognitionActivityTest.pickLanguage(8, "西班牙语");
        await(() -> translated(preview, "en", "spa"));
        copied = copiedTranslation(preview);
        assertTrue(copied, copied.contains("BUENOS DÍAS\nSala 512"));
    }

    @Test
    public void photoTranslationBannerCloseAndResultTipRespond() throws Exception {
        SPStaticUtils.put("mealsrewardvideotimes", 3);
        Intent next = cropAndOk(shoot(ARouter.getInstance().build("/trans_new/photo/main/"), TestPages.draw("GOOD MORNING", "Room 512"),
                com.garteto.scanner.module.translation.R.id.iv_take_photo));
        PhotoTranslationPreviewActivity preview = Robolectric.buildActivity(PhotoTranslationPreviewActivity.class, next).setup().get();
        await(() -> ReflectionHelpers.getField(preview, "translateInfo") != null);
        View banner = preview.findViewById(com.garteto.scanner.module.translation.R.id.layout_banner_satisfaction);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // closing the satisfaction banner hides it and keeps it closed on later launches
        preview.findViewById(com.garteto.scanner.module.translation.R.id.iv_close_frame).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(false, SharedPreferencesUtils.get(preview, "type_photo_translation", true));

        // the switch tip opens the recognition result
        preview.findViewById(com.garteto.scanner.module.translation.R.id.tv_tip_switch_image).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ResultBottomSheetDialog);
    }

    private static boolean translated(PhotoTranslationPreviewActivity preview, String from, String to) {
        TranslateInfo info = ReflectionHelpers.getField(preview, "translateInfo");
        return info != null && from.equals(info.strFromLang) && to.equals(info.strToLang);
    }

    /** The translation as the copy button puts it on the clipboard. */
    private String copiedTranslation(PhotoTranslationPreviewActivity preview) {
        preview.findViewById(com.garteto.scanner.module.translation.R.id.layout_bottom_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void photoWithoutTextHasNothingToTranslate() throws Exception {
        File saved = FilePathUtil.getSaveFile(app);
        saved.getParentFile().mkdirs();
        Files.copy(TestPages.draw().toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
        SPStaticUtils.put("mealsrewardvideotimes", 3);
        Intent next = cropAndOk(ARouter.getInstance().build("/crop/common/")
                .withString("lang_type", "CHN_ENG")
                .withBoolean("key_photo_translation", true)
                .withBoolean("IS_CROP", true));
        PhotoTranslationPreviewActivity preview = Robolectric.buildActivity(PhotoTranslationPreviewActivity.class, next).setup().get();
        // the translation service's "no text" answer (69004), told as the app words it
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("没有检测到您要翻译的文字"));
        assertNull(ReflectionHelpers.getField(preview, "translateInfo"));
    }
}
