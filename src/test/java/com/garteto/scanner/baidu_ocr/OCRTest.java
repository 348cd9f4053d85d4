package com.garteto.scanner.baidu_ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.garteto.scanner.baidu_ocr.model.AccessToken;
import com.garteto.scanner.baidu_ocr.model.GeneralParams;
import com.garteto.scanner.baidu_ocr.model.GeneralResult;
import com.garteto.scanner.baidu_ocr.model.WordSimple;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import localserver.OutsideServer;
import localserver.TestPages;

/**
 * The app's Baidu OCR client against the OCR replacement on this machine: the token from the SDK
 * at start, then recognition of a drawn image.
 */
@RunWith(RobolectricTestRunner.class)
public class OCRTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        OutsideServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** The token as FirstPage takes it from the SDK and hands it to the app's client. */
    private void initToken() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        com.baidu.ocr.sdk.OCR.getInstance(app).initAccessToken(new com.baidu.ocr.sdk.OnResultListener<com.baidu.ocr.sdk.model.AccessToken>() {
            @Override
            public void onResult(com.baidu.ocr.sdk.model.AccessToken result) {
                OCR.getInstance(app).init(app);
                AccessToken token = new AccessToken();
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
    }

    private static class Outcome implements OnResultListener<GeneralResult> {
        final CountDownLatch done = new CountDownLatch(1);
        GeneralResult result;
        OCRError error;

        @Override
        public void onResult(GeneralResult result) {
            this.result = result;
            done.countDown();
        }

        @Override
        public void onError(OCRError error) {
            this.error = error;
            done.countDown();
        }

        /** The client answers on the main thread: run its looper while waiting. */
        Outcome await() throws Exception {
            long end = System.currentTimeMillis() + 60000;
            while (!done.await(20, TimeUnit.MILLISECONDS)) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }

        String text() {
            assertNotNull("error: " + (error == null ? null : error.getMessage()), result);
            StringBuilder sb = new StringBuilder();
            for (WordSimple word : result.getWordList()) {
                sb.append(word.getWords()).append('\n');
            }
            return sb.toString();
        }
    }

    private Outcome recognize(File image) throws Exception {
        GeneralParams params = new GeneralParams();
        params.setDetectDirection(true);
        params.setLanguageType("CHN_ENG");
        params.setImageFile(image);
        params.getStringParams().put("paragraph", "true");
        Outcome outcome = new Outcome();
        OCR.getInstance(app).recognizeAccurateBasic(params, outcome);
        return outcome.await();
    }

    @Test
    public void recognizesTheWordsOfADrawnPage() throws Exception {
        initToken();
        Outcome outcome = recognize(TestPages.draw("HELLO SCANNER", "Invoice total 4821"));
        String text = outcome.text();
        assertTrue(text, text.contains("HELLO SCANNER"));
        assertTrue(text, text.contains("4821"));
        assertTrue(outcome.result.getJsonRes().contains("paragraphs_result"));
    }

    @Test
    public void blankPageGivesNoLines() throws Exception {
        initToken();
        assertEquals("", recognize(TestPages.draw()).text());
    }

    @Test
    public void serviceErrorsComeBackAsOcrErrors() throws Exception {
        initToken();
        File notAnImage = File.createTempFile("ocr", ".png");
        Files.write(notAnImage.toPath(), "not an image".getBytes("UTF-8"));
        assertEquals(216201, recognize(notAnImage).error.getErrorCode());

        OCR.getInstance(app).setAccessToken(null);
        assertEquals(110, recognize(TestPages.draw("NO TOKEN")).error.getErrorCode());

        String server = System.getProperty(OutsideServer.PROPERTY);
        System.setProperty(OutsideServer.PROPERTY, "http://127.0.0.1:1");
        try {
            assertEquals(283504, recognize(TestPages.draw("NO SERVER")).error.getErrorCode());
        } finally {
            System.setProperty(OutsideServer.PROPERTY, server);
        }
    }
}
