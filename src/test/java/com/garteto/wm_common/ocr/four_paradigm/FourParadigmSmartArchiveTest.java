package com.garteto.wm_common.ocr.four_paradigm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garteto.wm_common.api_version.impl.ApiVersionConstant;
import com.garteto.wm_common.ocr.four_paradigm.api.FourParadigmApi;
import com.garteto.wm_common.ocr.four_paradigm.bean.FourParadigmOcrGeneralBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import localserver.OutsideServer;
import localserver.TestPages;

/**
 * FourParadigm recognition: picked by the API config, answered on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class FourParadigmSmartArchiveTest {

    private FourParadigmOcrGeneralBean bean;
    private Exception failure;

    @Before
    public void setUp() throws Exception {
        OutsideServer.start();
    }

    @After
    public void tearDown() {
        ApiVersionConstant.wordOcrPrint = null;
        ApiVersionConstant.wordOcrHandwriting = null;
        FourParadigmApi.boolGetRemoteConfig = false;
        FourParadigmApi.OCR_GENERAL_HANDWRITING = "";
    }

    private void recognize(File image, boolean handwriting) throws Exception {
        bean = null;
        failure = null;
        FourParadigmSmartArchive.ocrGeneral(image.getAbsolutePath(), handwriting, new FourParadigmSmartArchive.OcrGeneralCallbackResult() {
            @Override
            public void callbackFailure(Exception e) {
                failure = e;
            }

            @Override
            public void callbackSuccess(FourParadigmOcrGeneralBean result) {
                bean = result;
            }
        });
        for (int i = 0; i < 600 && bean == null && failure == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void usedOnlyWhenTheConfigPicksItWithAnEndpoint() {
        ApiVersionConstant.wordOcrPrint = ApiVersionConstant.WordOcrPrint.newInstance("baidu", "");
        assertFalse(FourParadigmSmartArchive.boolUseFourParadigm(FourParadigmSmartArchive.OcrType.OCR_GENERAL, false));

        ApiVersionConstant.wordOcrPrint = ApiVersionConstant.WordOcrPrint.newInstance("four_paradigm", "https://ocr.vendor.example/fp/general");
        assertTrue(FourParadigmSmartArchive.boolUseFourParadigm(FourParadigmSmartArchive.OcrType.OCR_GENERAL, false));
        assertFalse(FourParadigmSmartArchive.boolUseFourParadigm(FourParadigmSmartArchive.OcrType.OCR_GENERAL, true));

        ApiVersionConstant.wordOcrHandwriting = ApiVersionConstant.WordOcrHandwriting.newInstance("four_paradigm", "");
        assertFalse(FourParadigmSmartArchive.boolUseFourParadigm(FourParadigmSmartArchive.OcrType.OCR_GENERAL, true));
        FourParadigmApi.OCR_GENERAL_HANDWRITING = "https://ocr.vendor.example/fp/handwriting";
        FourParadigmApi.boolGetRemoteConfig = true;
        assertTrue(FourParadigmSmartArchive.boolUseFourParadigm(FourParadigmSmartArchive.OcrType.OCR_GENERAL, true));
    }

    @Test
    public void recognizesADrawnPageAndReportsAnUnreadableOne() throws Exception {
        ApiVersionConstant.wordOcrPrint = ApiVersionConstant.WordOcrPrint.newInstance("four_paradigm", "https://ocr.vendor.example/fp/general");
        recognize(TestPages.draw("Delivery NOTE", "Box 31"), false);
        assertNotNull(failure == null ? "" : failure.getMessage(), bean);
        assertEquals("Delivery NOTE", bean.data.json.general_ocr_res.texts.get(0));
        assertEquals("Box 31", bean.data.json.general_ocr_res.texts.get(1));

        File notAnImage = File.createTempFile("page", ".png");
        java.nio.file.Files.write(notAnImage.toPath(), new byte[]{9, 9, 9});
        recognize(notAnImage, false);
        assertNotNull(failure);
    }
}
