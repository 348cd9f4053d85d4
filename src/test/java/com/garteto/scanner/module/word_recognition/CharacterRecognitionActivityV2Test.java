package com.garteto.scanner.module.word_recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.garteto.wm_common.utils.FilePathUtil;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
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
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import localserver.OutsideServer;
import localserver.TestPages;

/**
 * The V2 result screen (/word/ocr/result/v2, the A/B twin of /word/ocr/result/): it recognises the
 * cropped page with word positions, lays the words out, and exports them as a Word .docx through
 * Word1v1ExportHelper.
 */
@RunWith(RobolectricTestRunner.class)
public class CharacterRecognitionActivityV2Test {

    private Application app;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        OutsideServer.start();
        app = RuntimeEnvironment.getApplication();
        CharacterRecognitionActivityTest.prepare(app);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Leaves the page where the crop screen leaves it and routes on as the crop screen does. */
    private CharacterRecognitionActivityV2 open(File page) throws Exception {
        return open(page, false);
    }

    private CharacterRecognitionActivityV2 open(File page, boolean handWriting) throws Exception {
        File cropped = FilePathUtil.getSaveFile(app);
        cropped.getParentFile().mkdirs();
        Files.copy(page.toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ARouter.getInstance().build("/word/ocr/result/v2")
                .withBoolean("key_hand_writing", handWriting)
                .withString("lang_type", "CHN_ENG")
                .withBoolean("key_web_image", false)
                .withInt("scanType", 0)
                .withBoolean("IS_WORD_REC", true)
                .navigation(host);
        CharacterRecognitionActivityTest.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CharacterRecognitionActivityV2.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CharacterRecognitionActivityV2.class, intent).setup().get();
    }

    private void clickWordExport(CharacterRecognitionActivityV2 activity) {
        activity.findViewById(R.id.ll_export).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.garteto.wm_common.R.id.ll_text2Word).performClick();
    }

    @Test
    public void recognisedPageIsExportedAsDocx() throws Exception {
        CharacterRecognitionActivityV2 activity = open(TestPages.draw("LAYOUT KEPT", "Amount 7350"));
        CharacterRecognitionActivityTest.await(() -> ReflectionHelpers.getField(activity, "wordBean") != null);
        SPStaticUtils.put("mealsrewardvideotimes", 3);

        clickWordExport(activity);
        String title = ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
        File docx = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), title + ".docx");
        CharacterRecognitionActivityTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        try (FileInputStream in = new FileInputStream(docx)) {
            String text = new XWPFWordExtractor(new XWPFDocument(in)).getText();
            assertTrue(text, text.contains("LAYOUT KEPT") && text.contains("7350"));
        }
    }

    @Test
    public void handwritingIsShownAndExportedAsTxt() throws Exception {
        CharacterRecognitionActivityV2 activity = open(TestPages.draw("HAND LINES", "Note 8191"), true);
        RecyclerView list = activity.findViewById(R.id.rv_result_text);
        CharacterRecognitionActivityTest.await(() -> list.getChildCount() > 0 && ((EditText) list.findViewById(R.id.et_result)).getText().length() > 0);

        activity.findViewById(R.id.ll_export).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.garteto.wm_common.R.id.ll_text2Txt).performClick();
        String title = ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
        File txt = new File(Environment.getExternalStorageDirectory(), "mirolix/" + title + ".txt");
        CharacterRecognitionActivityTest.await(() -> txt.exists());
        String saved = new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("HAND LINES") && saved.contains("8191"));
    }

    @Test
    public void blankPageHasNoWordToExport() throws Exception {
        CharacterRecognitionActivityV2 activity = open(TestPages.draw());
        CharacterRecognitionActivityTest.await(() -> "没有检测到文字".equals(ShadowToast.getTextOfLatestToast()));
        clickWordExport(activity);
        assertEquals("识别文字为空，无法导出Word", ShadowToast.getTextOfLatestToast());
        CharacterRecognitionActivityTest.await(() -> true);
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null && shadowOf(app).peekNextStartedActivity() == null);
    }
}
