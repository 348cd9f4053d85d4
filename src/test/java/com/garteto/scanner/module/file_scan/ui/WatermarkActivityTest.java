package com.garteto.scanner.module.file_scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.alibaba.android.arouter.launcher.ARouter;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Image tools, watermark: /file_scan/image_watermark/ puts a text watermark in the middle of the
 * page, and save hands back the page with the watermark drawn on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkActivityTest {

    private Activity host;

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void savesThePageWithTheWatermark() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.WHITE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ARouter.getInstance().build("/file_scan/image_watermark/").withString("bitmapFile", file.getAbsolutePath()).navigation(host, 7);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        WatermarkActivity watermark = Robolectric.buildActivity(WatermarkActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        WmTestSupport.await(() -> true);

        watermark.onWatermarkSaveClick(null);
        WmTestSupport.await(watermark::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(watermark).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(watermark).getResultIntent().getStringExtra("bitmapFile"));
        assertEquals("the page keeps its size", 600f, saved.getWidth(), 1f);
        int marked = 0;
        for (int y = 300; y < 500; y += 2) {
            for (int x = 0; x < 600; x += 2) {
                if (Color.red(saved.getPixel(x, y)) < 200) {
                    marked++;
                }
            }
        }
        assertTrue("the watermark text is drawn in the middle: " + marked, marked > 20);
    }
}
