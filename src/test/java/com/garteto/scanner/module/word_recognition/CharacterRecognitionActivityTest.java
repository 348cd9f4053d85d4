package com.garteto.scanner.module.word_recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.garteto.scanner.baidu_ocr.OCR;
import com.garteto.scanner.module.translation.TranslationActivity;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.garteto.wm_common.utils.FilePathUtil;

import org.apache.poi.hwpf.HWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import localserver.OutsideServer;
import localserver.TestPages;

/**
 * Text recognition from the crop screen on: /word/ocr/result/ recognises the cropped picture through
 * the OCR replacement on this machine and shows the text, which can be edited, copied and exported.
 */
@RunWith(RobolectricTestRunner.class)
public class CharacterRecognitionActivityTest {

    private Application app;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        OutsideServer.start();
        app = RuntimeEnvironment.getApplication();
        prepare(app);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * What the recognition screens find when the home screen has run: the OCR token, taken from the
     * SDK and handed to the scanner's client, no reward uses, and this test's Application in the
     * statics that keep the first one.
     */
    static void prepare(Application app) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        com.baidu.ocr.sdk.OCR.getInstance(app).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                OCR.getInstance(app).init(app);
                com.garteto.scanner.baidu_ocr.model.AccessToken token = new com.garteto.scanner.baidu_ocr.model.AccessToken();
                token.setAccessToken(result.getAccessToken());
                token.setExpiresIn(result.getExpiresIn());
                token.setExpireTime(result.getExpiresTime());
                OCR.getInstance(app).setAccessToken(token);
                done.countDown();
            }

            @Override
            public void onError(OCRError error) {
                done.countDown();
            }
        }, "aip.license", app);
        assertTrue(done.await(30, TimeUnit.SECONDS));
        SPStaticUtils.remove("mealsrewardvideotimes");
        // FileProvider keeps the roots of the first test's storage in a static cache
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(CharacterRecognitionActivityTest.class.getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // the screens lay out and post on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts the page where the crop screen leaves it and routes on as the crop screen does. */
    private CharacterRecognitionActivity open(File page) throws Exception {
        return open(page, false);
    }

    private CharacterRecognitionActivity open(File page, boolean webImage) throws Exception {
        File cropped = FilePathUtil.getSaveFile(app);
        cropped.getParentFile().mkdirs();
        Files.copy(page.toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ARouter.getInstance().build("/word/ocr/result/")
                .withBoolean("key_hand_writing", false)
                .withString("lang_type", "CHN_ENG")
                .withBoolean("key_web_image", webImage)
                .withInt("scanType", 0)
                .withBoolean("IS_WORD_REC", true)
                .navigation(host);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CharacterRecognitionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CharacterRecognitionActivity.class, intent).setup().get();
    }

    private static EditText resultText(CharacterRecognitionActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_result_text);
        return list.getChildCount() == 0 ? null : (EditText) list.getChildAt(0);
    }

    private static String awaitText(CharacterRecognitionActivity activity) throws InterruptedException {
        await(() -> resultText(activity) != null && resultText(activity).getText().length() > 0);
        return resultText(activity).getText().toString();
    }

    @Test
    public void recognisedTextIsShownEditedCopiedAndExportedAsTxt() throws Exception {
        CharacterRecognitionActivity activity = open(TestPages.draw("HELLO SCANNER", "Invoice total 4821"));
        String text = awaitText(activity);
        assertTrue(text, text.contains("HELLO SCANNER"));
        assertTrue(text, text.contains("4821"));

        EditText edit = resultText(activity);
        edit.setText(text.trim() + "\nchecked");
        activity.findViewById(R.id.ll_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("HELLO SCANNER") && copied.endsWith("checked"));

        activity.findViewById(R.id.ll_export).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(com.garteto.wm_common.R.id.ll_text2Txt).performClick();
        String title = ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString();
        File txt = new File(Environment.getExternalStorageDirectory(), "mirolix/" + title + ".txt");
        assertTrue(txt.getPath(), txt.exists());
        String saved = new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("HELLO SCANNER") && saved.endsWith("checked"));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void wordExportWithoutVipOpensTheVipPage() throws Exception {
        CharacterRecognitionActivity activity = open(TestPages.draw("EXPORT GATE"));
        awaitText(activity);
        activity.findViewById(R.id.ll_export).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.garteto.wm_common.R.id.ll_text2Word).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("SubscribeActivity"));
    }

    @Test
    public void vipExportsWordAndTranslatesTheRecognisedText() throws Exception {
        CharacterRecognitionActivity activity = open(TestPages.draw("WORD EXPORT", "Line 4821"));
        awaitText(activity);
        // reward uses from the points task open the VIP features
        SPStaticUtils.put("mealsrewardvideotimes", 3);

        activity.findViewById(R.id.ll_export).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.garteto.wm_common.R.id.ll_text2Word).performClick();
        String title = ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString();
        File doc = new File(Environment.getExternalStorageDirectory(), "mirolix/" + title + ".doc");
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        try (FileInputStream in = new FileInputStream(doc)) {
            String saved = new HWPFDocument(in).getRange().text();
            assertTrue(saved, saved.contains("WORD EXPORT") && saved.contains("4821"));
        }

        TranslationActivity translation = openTranslation(activity);
        EditText translated = translation.findViewById(com.garteto.scanner.module.translation.R.id.translation_textview);
        await(() -> translated.getText().length() > 0);
        // into English (taken as from Spanish): English words stay
        assertTrue(translated.getText().toString(), translated.getText().toString().contains("WORD EXPORT"));

        // into Spanish (apertium), line by line
        translation.findViewById(com.garteto.scanner.module.translation.R.id.layout_top_lang).performClick();
        pickLanguage(6, "西班牙语");
        await(() -> translated.getText().toString().contains("4821"));
        assertTrue(translated.getText().toString(), translated.getText().toString().contains("EXPORTACIÓN de palabra\nLínea 4821"));
    }

    @Test
    public void spanishTextIsTranslatedIntoEnglish() throws Exception {
        CharacterRecognitionActivity activity = open(TestPages.draw("MUCHAS GRACIAS AMIGO", "La casa es grande"));
        awaitText(activity);
        SPStaticUtils.put("mealsrewardvideotimes", 3);
        TranslationActivity translation = openTranslation(activity);
        EditText translated = translation.findViewById(com.garteto.scanner.module.translation.R.id.translation_textview);
        translation.findViewById(com.garteto.scanner.module.translation.R.id.layout_top_lang).performClick();
        pickLanguage(1, "英文");
        await(() -> translated.getText().toString().contains("house"));
        assertTrue(translated.getText().toString(), translated.getText().toString().contains("The house is big"));
    }

    @Test
    public void aPickedSourceLanguageKeepsTheTargetLanguage() throws Exception {
        CharacterRecognitionActivity activity = open(TestPages.draw("MUCHAS GRACIAS AMIGO", "La casa es grande"));
        awaitText(activity);
        SPStaticUtils.put("mealsrewardvideotimes", 3);
        TranslationActivity translation = openTranslation(activity);
        EditText translated = translation.findViewById(com.garteto.scanner.module.translation.R.id.translation_textview);
        await(() -> translated.getText().length() > 0);
        // 西班牙语 picked as the source; the text is still put into English
        ((android.widget.Spinner) translation.findViewById(com.garteto.scanner.module.translation.R.id.spinner_from)).setSelection(6);
        await(() -> translated.getText().length() > 0);
        assertTrue(translated.getText().toString(), translated.getText().toString().contains("The house is big"));
        assertEquals("西班牙语", ((TextView) translation.findViewById(com.garteto.scanner.module.translation.R.id.tv_lang_from)).getText().toString());
        assertEquals("英文", ((TextView) translation.findViewById(com.garteto.scanner.module.translation.R.id.tv_lang_to)).getText().toString());
    }

    /** Taps 翻译 on the result screen and opens the translation screen that it starts. */
    private TranslationActivity openTranslation(CharacterRecognitionActivity activity) throws InterruptedException {
        activity.findViewById(R.id.ll_translation).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TranslationActivity.class, intent).setup().get();
    }

    /** Taps a row of the open language list (LanguageTypePopupWindow), scrolled to as the user does. */
    static void pickLanguage(int position, String language) throws InterruptedException {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(com.garteto.wm_common.R.id.rv_lang_type);
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(language, ((TextView) row.findViewById(com.garteto.wm_common.R.id.tv_lang)).getText().toString());
        row.performClick();
        // the list closes and hands the choice on 100 ms after the tap
        await(() -> !popup.isShowing());
    }

    @Test
    public void emptyTextIsNotTranslated() throws Exception {
        CharacterRecognitionActivity activity = open(TestPages.draw("CLEARED"));
        awaitText(activity);
        SPStaticUtils.put("mealsrewardvideotimes", 3);
        resultText(activity).setText("");
        activity.findViewById(R.id.ll_translation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("翻译内容为空，无法翻译", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void blankPageSaysNoTextWasFound() throws Exception {
        CharacterRecognitionActivity activity = open(TestPages.draw());
        assertEquals("没有检测到文字", awaitText(activity));
    }

    @Test
    public void blankWebImageSaysNoPictureTextWasFound() throws Exception {
        CharacterRecognitionActivity activity = open(TestPages.draw(), true);
        assertEquals("没有网络图片！", awaitText(activity));
    }
}
