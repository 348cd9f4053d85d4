package com.garteto.scanner.module.word_recognition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.old.pref.SPUtils;
import com.garteto.wm_common.utils.FunctionUtils;
import com.garteto.ali_ocr_advanced.HttpsApiClient_lyocr_general_advanced;
import com.garteto.ali_ocr_advanced.impl.AdvancedWordBeanRequestImpl;
import com.garteto.scanner.module.camera.ShadowFrameCamera;
import com.garteto.scanner.module.word_recognition.word_preview.WordPreviewCameraActivity;
import com.garteto.scanner.module.word_recognition.word_preview.WordPreviewCropActivity;
import com.garteto.wm_common.bean.WordBean;
import com.wm.common.WmTestSupport;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge;
import org.opencv.android.OpenCVLoader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.OutsideServer;
import localserver.TestPages;

/**
 * Picture to Word: the camera /word/preview/camera/ takes the page, the crop screen
 * /word/preview/crop/ hands it to /word/preview/main/, whose
 * export writes a .docx through Word1v1ExportHelper. Recognition goes through AliOcrAdvanced, whose
 * secret comes from the native wps_ability check; that check stays in force, so on this host the
 * recognising modes end at it and the recognised layout is tried from behind it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFrameCamera.class)
public class WordPreviewActivityTest {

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
        // The home screen loads OpenCV at start (corner detection on the crop screen).
        OpenCVLoader.initDebug();
        SPUtils.getInstance("function_times").remove("original_style_word_export_no_vip_used");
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

    /** Opens the crop screen as the picture-to-Word camera does and presses Next. */
    private WordPreviewCropActivity cropAndNext(File page, String mode) throws Exception {
        ARouter.getInstance().build("/word/preview/crop/")
                .withString("bitmapFile", page.getAbsolutePath())
                .withString("param_source", "pic_2_word")
                .withBoolean("IS_CROP", true)
                .withString("type", mode)
                .navigation(host);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return cropAndNext(shadowOf(host).getNextStartedActivity());
    }

    /** Opens the camera as home does and takes a picture of the page (in the camera's own mode, general). */
    private WordPreviewCropActivity shootAndNext(File page) throws Exception {
        ARouter.getInstance().build("/word/preview/camera/").navigation(host);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Activity camera = Robolectric.buildActivity(WordPreviewCameraActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowFrameCamera.frame = page;
        camera.findViewById(R.id.take_photo_button).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return cropAndNext(shadowOf(app).getNextStartedActivity());
    }

    private WordPreviewCropActivity cropAndNext(Intent intent) throws Exception {
        assertEquals(WordPreviewCropActivity.class.getName(), intent.getComponent().getClassName());
        WordPreviewCropActivity crop = Robolectric.buildActivity(WordPreviewCropActivity.class, intent).setup().get();
        await(() -> crop.findViewById(R.id.progress_bar).getVisibility() == View.GONE && ReflectionHelpers.getField(crop, "points") != null);
        crop.findViewById(R.id.tv_next_step).performClick();
        return crop;
    }

    private WordPreviewActivity preview(Intent intent) {
        assertEquals(WordPreviewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WordPreviewActivity.class, intent).setup().get();
    }

    /** Export on the preview; returns the .docx once the share chooser is up. */
    private File export(WordPreviewActivity preview) throws Exception {
        await(() -> ReflectionHelpers.getField(preview, "wv") != null);
        preview.findViewById(R.id.ll_export).performClick();
        String name = ((TextView) preview.findViewById(R.id.tv_file_name)).getText().toString();
        await(() -> shadowOf(preview).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(preview).getNextStartedActivity().getAction());
        return new File(preview.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name + ".docx");
    }

    @Test
    public void originalModeExportsThePageAsAPicture() throws Exception {
        WordPreviewCropActivity crop = cropAndNext(TestPages.draw("PICTURE PAGE"), "ORI");
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        WordPreviewActivity preview = preview(shadowOf(app).getNextStartedActivity());
        assertTrue(crop.isFinishing());
        File saved = new File(preview.getIntent().getStringExtra("imagePath"));

        try (FileInputStream in = new FileInputStream(export(preview))) {
            XWPFDocument docx = new XWPFDocument(in);
            assertEquals(1, docx.getAllPictures().size());
            assertArrayEquals(Files.readAllBytes(saved.toPath()), docx.getAllPictures().get(0).getData());
        }
    }

    @Test
    public void recognitionEndsAtTheSignatureCheck() throws Exception {
        shootAndNext(TestPages.draw("GENERAL PAGE"));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNull(intent.getExtras().get("word_bean"));
        WordPreviewActivity preview = preview(intent);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.ll_footer).getVisibility());
        // the trial is spent only once a page was recognised
        assertTrue(FunctionUtils.hasTimesWithOriginalStyleWordExportNoVip());
    }

    @Test
    public void noTrialLeftOpensTheVipPage() throws Exception {
        FunctionUtils.addOneTimeWithOriginalStyleWordExport();
        cropAndNext(TestPages.draw("GENERAL PAGE"), "GENERAL");
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        String next = shadowOf(app).getNextStartedActivity().getComponent().getClassName();
        assertTrue(next, next.endsWith("SubscribeActivity"));
        assertEquals("体验次数已用完", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recognisedLayoutIsExportedWithItsText() throws Exception {
        File page = TestPages.draw("KEPT LAYOUT", "Total 6120");
        // Behind the check: the request the recognition builds, sent to the service's path, and the
        // parse of its answer. (The SDK's Apache transport can't load under Robolectric, whose
        // android-all carries Android's own older org.apache.http.)
        Bitmap bitmap = BitmapFactory.decodeFile(page.getAbsolutePath());
        AdvancedWordBeanRequestImpl request = new AdvancedWordBeanRequestImpl();
        String answer = OutsideServer.post("https://" + HttpsApiClient_lyocr_general_advanced.HOST + "/ocrservice/advanced",
                request.getDefaultRequestJson(bitmap), "application/json; charset=UTF-8");
        WordBean bean = request.convertResponse2WordBean(app, answer, bitmap, page.getAbsolutePath());

        // As the crop screen hands a recognised page on.
        ARouter.getInstance().build("/word/preview/main/")
                .withString("imagePath", page.getAbsolutePath())
                .withParcelable("word_bean", bean)
                .withString("word_file_name", "Word_layout")
                .withString("type", "GENERAL")
                .navigation(host);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        WordPreviewActivity preview = preview(shadowOf(host).getNextStartedActivity());
        try (FileInputStream in = new FileInputStream(export(preview))) {
            String text = new XWPFWordExtractor(new XWPFDocument(in)).getText();
            assertTrue(text, text.contains("KEPT LAYOUT") && text.contains("6120"));
        }
    }

    /** An Ali "advanced" answer with two text lines, a table whose first cell spans two rows, and a figure. */
    private static final String LAYOUT_ANSWER = """
            {"angle": 0, "width": 900, "height": 600, "content": "REPORT TITLE Second line Name Alpha Beta",
             "prism_wordsInfo": [
              {"word": "REPORT TITLE", "height": 50, "paragraphId": 0, "rowId": 0,
               "pos": [{"x": 40, "y": 60}, {"x": 400, "y": 60}, {"x": 400, "y": 110}, {"x": 40, "y": 110}],
               "charInfo": [{"word": "R", "x": 40, "y": 62, "w": 30, "h": 44}]},
              {"word": "Second line", "height": 50, "paragraphId": 1, "rowId": 1,
               "pos": [{"x": 40, "y": 140}, {"x": 330, "y": 140}, {"x": 330, "y": 190}, {"x": 40, "y": 190}],
               "charInfo": [{"word": "S", "x": 40, "y": 142, "w": 26, "h": 40}]},
              {"word": "Name", "height": 40, "tableId": 0, "tableCellId": 0, "rowId": 2,
               "pos": [{"x": 50, "y": 250}, {"x": 150, "y": 250}, {"x": 150, "y": 290}, {"x": 50, "y": 290}],
               "charInfo": [{"word": "N", "x": 50, "y": 252, "w": 24, "h": 30}]},
              {"word": "Alpha", "height": 40, "tableId": 0, "tableCellId": 1, "rowId": 2,
               "pos": [{"x": 250, "y": 250}, {"x": 370, "y": 250}, {"x": 370, "y": 290}, {"x": 250, "y": 290}],
               "charInfo": [{"word": "A", "x": 250, "y": 252, "w": 24, "h": 30}]},
              {"word": "Beta", "height": 40, "tableId": 0, "tableCellId": 2, "rowId": 3,
               "pos": [{"x": 250, "y": 330}, {"x": 350, "y": 330}, {"x": 350, "y": 370}, {"x": 250, "y": 370}],
               "charInfo": [{"word": "B", "x": 250, "y": 332, "w": 24, "h": 30}]}],
             "prism_tablesInfo": [{"tableId": 0, "xCellSize": 2, "yCellSize": 2, "cellInfos": [
              {"tableCellId": 0, "word": "Name", "xsc": 0, "xec": 0, "ysc": 0, "yec": 1,
               "pos": [{"x": 40, "y": 240}, {"x": 240, "y": 240}, {"x": 240, "y": 400}, {"x": 40, "y": 400}]},
              {"tableCellId": 1, "word": "Alpha", "xsc": 1, "xec": 1, "ysc": 0, "yec": 0,
               "pos": [{"x": 240, "y": 240}, {"x": 600, "y": 240}, {"x": 600, "y": 320}, {"x": 240, "y": 320}]},
              {"tableCellId": 2, "word": "Beta", "xsc": 1, "xec": 1, "ysc": 1, "yec": 1,
               "pos": [{"x": 240, "y": 320}, {"x": 600, "y": 320}, {"x": 600, "y": 400}, {"x": 240, "y": 400}]}]}],
             "figure": [{"type": "subject_picture", "x": 640, "y": 240, "w": 220, "h": 160,
               "points": [{"x": 640, "y": 240}, {"x": 860, "y": 240}, {"x": 860, "y": 400}, {"x": 640, "y": 400}]}]}
            """;

    @Test
    public void recognisedTableAndFigureAreExported() throws Exception {
        File page = TestPages.draw("REPORT TITLE", "Second line", "", "", "", "");
        // Behind the check, as above: the app's parse of an answer holding a table and a figure.
        Bitmap bitmap = BitmapFactory.decodeFile(page.getAbsolutePath());
        WordBean bean = new AdvancedWordBeanRequestImpl().convertResponse2WordBean(app, LAYOUT_ANSWER, bitmap, page.getAbsolutePath());

        ARouter.getInstance().build("/word/preview/main/")
                .withString("imagePath", page.getAbsolutePath())
                .withParcelable("word_bean", bean)
                .withString("word_file_name", "Word_table")
                .withString("type", "GENERAL")
                .navigation(host);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        WordPreviewActivity preview = preview(shadowOf(host).getNextStartedActivity());
        try (FileInputStream in = new FileInputStream(export(preview))) {
            XWPFDocument docx = new XWPFDocument(in);
            String text = new XWPFWordExtractor(docx).getText();
            assertTrue(text, text.contains("REPORT TITLE") && text.contains("Second line"));
            XWPFTable table = docx.getTables().get(0);
            assertEquals("Name", table.getRow(0).getCell(0).getText());
            assertEquals("Alpha", table.getRow(0).getCell(1).getText());
            assertEquals("Beta", table.getRow(1).getCell(1).getText());
            assertTrue(table.getRow(0).getCell(0).getParagraphs().get(0).getRuns().get(0).getFontSize() > 0);
            // "Name" spans both rows: it restarts the vertical merge, the cell below continues it.
            assertEquals(STMerge.RESTART, table.getRow(0).getCell(0).getCTTc().getTcPr().getVMerge().getVal());
            assertNotNull(table.getRow(1).getCell(0).getCTTc().getTcPr().getVMerge());
            assertEquals(1, docx.getAllPictures().size());
        }
    }

    @Test
    public void smallTableTextKeepsAReadableFontSize() throws Exception {
        File page = TestPages.draw("REPORT TITLE", "Second line", "", "", "", "");
        // The same answer with the table's characters 8 px high.
        Bitmap bitmap = BitmapFactory.decodeFile(page.getAbsolutePath());
        WordBean bean = new AdvancedWordBeanRequestImpl().convertResponse2WordBean(app, LAYOUT_ANSWER.replace("\"h\": 30", "\"h\": 8"), bitmap, page.getAbsolutePath());

        ARouter.getInstance().build("/word/preview/main/")
                .withString("imagePath", page.getAbsolutePath())
                .withParcelable("word_bean", bean)
                .withString("word_file_name", "Word_small_table")
                .withString("type", "GENERAL")
                .navigation(host);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        WordPreviewActivity preview = preview(shadowOf(host).getNextStartedActivity());
        try (FileInputStream in = new FileInputStream(export(preview))) {
            XWPFTable table = new XWPFDocument(in).getTables().get(0);
            int size = table.getRow(0).getCell(1).getParagraphs().get(0).getRuns().get(0).getFontSize();
            assertTrue("font size " + size, size > 0 && size < 72);
        }
    }
}
