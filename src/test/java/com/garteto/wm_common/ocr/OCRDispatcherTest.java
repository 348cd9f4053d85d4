package com.garteto.wm_common.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.garteto.wm_common.api_version.default_config.ApiDefaultDataUtil;
import com.garteto.wm_common.api_version.impl.ApiVersionConstant;
import com.garteto.wm_common.ocr_mixture_api.bean.mixture_ocr_result.ResultBean;
import com.garteto.wm_common.ocr_mixture_api.viewmodel.OCRRecMixtureViewModel;
import com.garteto.wm_common.tencent.TencentHandwritingOCR;
import com.wm.common.CommonConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.function.BooleanSupplier;

import localserver.OutsideServer;
import localserver.TestPages;

/**
 * The OCR engines the recognition screen reaches, answered by the OCR replacement on this machine:
 * the mixture service first, then the engine the published API config picks (Tencent, or Baidu with
 * Huawei behind it), and Tencent handwriting. No Baidu token is fetched here, so Baidu answers an error.
 */
@RunWith(RobolectricTestRunner.class)
public class OCRDispatcherTest {

    private FragmentActivity screen;
    private String text;
    private String paragraph;
    private Integer errorCode;

    @Before
    public void setUp() throws Exception {
        OutsideServer.start();
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ApiVersionConstant.wordOcrPrint = null;
        ApiVersionConstant.wordOcrHandwriting = null;
        ApiVersionConstant.formOcrPrint = null;
        ApiVersionConstant.formOcrHandwriting = null;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** What the recognition screen does for a printed page: its dispatcher, its language. */
    private void recognise(File page) throws InterruptedException {
        text = null;
        errorCode = null;
        new OCRDispatcher(screen.getLifecycle()).generalTextAccurateRecognizeWithLanguage(page.getAbsolutePath(), "CHN_ENG",
                new OCRDispatcher.OCRListener() {
                    @Override
                    public void onResult(String originalText, String paragraphText) {
                        text = String.valueOf(originalText);
                        paragraph = paragraphText;
                    }

                    @Override
                    public void onFailure(String errorMessage, long requestId, int code) {
                        errorCode = code;
                    }
                });
        await(() -> text != null || errorCode != null);
    }

    @Test
    public void theTencentEngineTheConfigPicksReadsThePage() throws Exception {
        // the engine list published for this flavor, which home fetches at start
        CommonConfig.getInstance().setContext(RuntimeEnvironment.getApplication()).setFlavor("tencent");
        OutsideServer.post("https://config.example/oss/config/api_default_config.json", "{\"data\":[{\"flavor\":\"tencent\","
                + "\"word_ocr_print\":{\"api\":\"tencent\",\"url\":\"\"},\"word_ocr_handwriting\":{\"api\":\"tencent\",\"url\":\"\"},"
                + "\"form_ocr_print\":{\"api\":\"tencent\",\"url\":\"\"},\"form_ocr_handwriting\":{\"api\":\"tencent\",\"url\":\"\"}}]}", "application/json");
        ApiDefaultDataUtil.getApiDefaultData();
        await(() -> ApiVersionConstant.wordOcrPrint != null);
        assertEquals(ApiVersionConstant.WordOcrPrint.tencent, ApiVersionConstant.wordOcrPrint);

        recognise(TestPages.draw("Shipping LABEL", "Order 5521"));
        assertEquals("Shipping LABEL\nOrder 5521\n", text);
        // Tencent's own paragraph form: each paragraph indented with two ideographic spaces
        assertTrue(paragraph, paragraph.startsWith("\u3000\u3000Shipping LABEL"));

        // Tencent finds no text, Baidu refuses, Huawei finds none either: the screen says "no text"
        recognise(TestPages.draw());
        assertEquals("", text);
    }

    @Test
    public void aTencentResultThatComesWhileTheUserIsAwayIsGivenOnceOnReturn() throws Exception {
        CommonConfig.getInstance().setContext(RuntimeEnvironment.getApplication()).setFlavor("tencent");
        ApiVersionConstant.wordOcrPrint = ApiVersionConstant.WordOcrPrint.tencent; // the engine the config above picks
        ActivityController<FragmentActivity> away = Robolectric.buildActivity(FragmentActivity.class).setup();
        int[] answers = new int[1];
        OCRDispatcher dispatcher = new OCRDispatcher(away.get().getLifecycle());
        away.pause();
        dispatcher.generalTextAccurateRecognizeWithLanguage(TestPages.draw("Delivery NOTE").getAbsolutePath(), "CHN_ENG",
                new OCRDispatcher.OCRListener() {
                    @Override
                    public void onResult(String originalText, String paragraphText) {
                        answers[0]++;
                        text = originalText;
                    }

                    @Override
                    public void onFailure(String errorMessage, long requestId, int code) {
                        errorCode = code;
                    }
                });
        // the answer reaches the main thread while the screen is paused
        long end = System.currentTimeMillis() + 60000;
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, answers[0]);

        away.resume();
        assertEquals(1, answers[0]);
        assertEquals("Delivery NOTE\n", text);
        away.pause().resume();
        assertEquals("not again on the next return", 1, answers[0]);
    }

    @Test
    public void whenBaiduFailsHuaweiReadsThePage() throws Exception {
        recognise(TestPages.draw("Meeting NOTES", "Room 12"));
        assertEquals("Meeting NOTES\nRoom 12\n", text);
        assertEquals(text, paragraph);

    }

    @Test
    public void theMixtureServiceReadsThePageAndGivesNothingForABlankOne() throws Exception {
        OCRRecMixtureViewModel model = new OCRRecMixtureViewModel(RuntimeEnvironment.getApplication());
        ResultBean[] result = new ResultBean[1];
        boolean[] answered = new boolean[1];
        File page = TestPages.draw("Weekly PLAN", "Step 3");
        model.mixtureRec(page.getAbsolutePath(), page.getName(), "CHN_ENG").observe(screen, r -> {
            result[0] = r;
            answered[0] = true;
        });
        await(() -> answered[0]);
        assertNotNull(result[0]);
        assertEquals("Tencent", result[0].getMode());
        assertEquals("Weekly PLAN\nStep 3", result[0].getTextResult());

        // the screen falls back to the single engines on no result
        answered[0] = false;
        File blank = TestPages.draw();
        model.mixtureRec(blank.getAbsolutePath(), blank.getName(), "CHN_ENG").observe(screen, r -> {
            result[0] = r;
            answered[0] = true;
        });
        await(() -> answered[0]);
        assertNull(result[0]);
    }

    @Test
    public void tencentHandwritingReadsThePage() throws Exception {
        String[] outcome = new String[2];
        TencentHandwritingOCR.main(TestPages.draw("Dear ANNA").getAbsolutePath(), new TencentHandwritingOCR.CallbackResult() {
            @Override
            public void callbackSuccess(String result) {
                outcome[0] = result;
            }

            @Override
            public void callbackFailure(Exception e) {
                outcome[1] = e.getMessage();
            }
        });
        assertEquals("Dear ANNA", outcome[0]);

        // the service refuses a page without text
        TencentHandwritingOCR.main(TestPages.draw().getAbsolutePath(), new TencentHandwritingOCR.CallbackResult() {
            @Override
            public void callbackSuccess(String result) {
                outcome[0] = null;
            }

            @Override
            public void callbackFailure(Exception e) {
                outcome[1] = e.getMessage();
            }
        });
        assertEquals("Dear ANNA", outcome[0]);
        assertEquals("手写识别检测失败，请稍后重试", outcome[1]);
    }
}
