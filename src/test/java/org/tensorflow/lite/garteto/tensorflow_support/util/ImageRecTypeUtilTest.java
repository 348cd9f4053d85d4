package org.tensorflow.lite.garteto.tensorflow_support.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.tensorflow.lite.garteto.tensorflow_support.constant.ImageRecType;

import java.io.File;
import java.util.concurrent.Executors;

import localserver.TestPages;

/**
 * The page classifier picks the OCR engine. Its encrypted models and the native key library are
 * not in the app here, so the classifier can't load and the caller gets the default: printed
 * text, no form or formula.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageRecTypeUtilTest {

    @Test
    public void withoutTheModelsAPageCountsAsPrintedOther() throws Exception {
        File page = TestPages.draw("x = 1 + 2", "Name ____ Class ____");
        ImageRecType type = Executors.newSingleThreadExecutor()
                .submit(() -> ImageRecTypeUtil.syncRecImageType(page.getAbsolutePath())).get();
        assertEquals(ImageRecType.PRINT_OTHER, type);
        assertEquals("PRINT_OTHER", ImageRecTypeUtil.strImageRecType);
    }
}
