package com.garteto.wm_common.ocr.ali.hand_writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import localserver.OutsideServer;
import localserver.TestPages;

/**
 * Handwriting recognition through the Aliyun market call, answered on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class AliHandwritingOCRTest {

    private static class Outcome implements AliHandwritingOCR.CallbackResult {
        final CountDownLatch done = new CountDownLatch(1);
        String content;
        Exception failure;

        @Override
        public void callbackSuccess(String content) {
            this.content = content;
            done.countDown();
        }

        @Override
        public void callbackFailure(Exception e) {
            failure = e;
            done.countDown();
        }
    }

    private static Outcome recognize(File image) throws Exception {
        Outcome outcome = new Outcome();
        AliHandwritingOCR.main(image.getAbsolutePath(), outcome);
        assertTrue(outcome.done.await(60, TimeUnit.SECONDS));
        return outcome;
    }

    @Before
    public void setUp() throws Exception {
        OutsideServer.start();
    }

    @Test
    public void recognizesTheLinesOfADrawnPage() throws Exception {
        Outcome outcome = recognize(TestPages.draw("Meeting at NOON", "Bring 12 copies"));
        assertNotNull(outcome.content);
        assertTrue(outcome.content, outcome.content.contains("NOON"));
        assertTrue(outcome.content, outcome.content.contains("\nBring 12 copies"));
    }

    @Test
    public void blankPageAndServerErrorAreFailures() throws Exception {
        assertEquals("没有检测到手写字体，请确保手写体笔画清晰完整！", recognize(TestPages.draw()).failure.getMessage());

        String server = System.getProperty(OutsideServer.PROPERTY);
        System.setProperty(OutsideServer.PROPERTY, "http://127.0.0.1:1");
        try {
            assertEquals("手写识别检测失败，请稍后重试", recognize(TestPages.draw("NO SERVER")).failure.getMessage());
        } finally {
            System.setProperty(OutsideServer.PROPERTY, server);
        }
    }
}
