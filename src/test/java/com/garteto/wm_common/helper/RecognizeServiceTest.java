package com.garteto.wm_common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import localserver.OutsideServer;
import localserver.TestPages;

/**
 * The Baidu SDK calls the scan and card screens make, against the OCR replacement on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognizeServiceTest {

    private Application app;

    private static class Outcome implements RecognizeService.ServiceListener {
        final CountDownLatch done = new CountDownLatch(1);
        String result;
        String error;

        @Override
        public void onResult(String result) {
            this.result = result;
            done.countDown();
        }

        @Override
        public void onError(String message) {
            error = message;
            done.countDown();
        }

        Outcome await() throws Exception {
            assertTrue(done.await(60, TimeUnit.SECONDS));
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        OutsideServer.start();
        app = RuntimeEnvironment.getApplication();
        CountDownLatch token = new CountDownLatch(1);
        OCR.getInstance(app).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                token.countDown();
            }

            @Override
            public void onError(OCRError error) {
                token.countDown();
            }
        }, "aip.license", app);
        assertTrue(token.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void generalBasicGivesTheWordsJson() throws Exception {
        Outcome outcome = new Outcome();
        RecognizeService.recGeneralBasic(app, TestPages.draw("Quarterly REPORT", "Page 7").getAbsolutePath(), outcome);
        JSONObject json = new JSONObject(outcome.await().result);
        assertEquals(2, json.getJSONArray("words_result").length());
        assertEquals("Quarterly REPORT", json.getJSONArray("words_result").getJSONObject(0).getString("words"));
    }

    @Test
    public void bankCardGivesItsNumber() throws Exception {
        Outcome outcome = new Outcome();
        RecognizeService.recBankCard(app, TestPages.draw("6222 0212 3456 7890").getAbsolutePath(), outcome);
        assertTrue(outcome.await().result, outcome.result.startsWith("卡号：6222 0212 3456 7890\n"));
    }

    @Test
    public void unreadableImageReportsTheErrorCode() throws Exception {
        java.io.File notAnImage = java.io.File.createTempFile("scan", ".jpg");
        java.nio.file.Files.write(notAnImage.toPath(), new byte[]{1, 2, 3});
        Outcome outcome = new Outcome();
        RecognizeService.recGeneralBasic(app, notAnImage.getAbsolutePath(), outcome);
        assertEquals("216201", outcome.await().error);
    }
}
