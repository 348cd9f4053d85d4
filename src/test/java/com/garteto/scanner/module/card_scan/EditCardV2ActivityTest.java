package com.garteto.scanner.module.card_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.card_scan.R;
import com.garteto.scanner.module.file_scan.ui.ImageHandleActivity;
import com.garteto.wm_common.constants.CardCropContanst;
import com.garteto.wm_common.utils.FilePathUtil;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.opencv.android.OpenCVLoader;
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
 * ID card scan: the camera's two shots (front and back) open /card_scan/edit_v2/, and "next"
 * crops both and puts them on one A4 page for /result/handle/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditCardV2ActivityTest {

    private Activity host;

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        // The home screen loads OpenCV at start (OpenCVHelper.initOpenCVAsync).
        OpenCVLoader.initDebug();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String card(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void putsFrontAndBackOnOneA4Page() throws Exception {
        new File(android.os.Environment.getExternalStorageDirectory(), "mirolix").mkdirs();
        CardCropContanst.path1 = card("front.jpg", Color.rgb(200, 40, 40));
        CardCropContanst.path2 = card("back.jpg", Color.rgb(40, 40, 200));
        CardCropContanst.points1 = null;
        CardCropContanst.points2 = null;
        File page = FilePathUtil.getSaveFile(RuntimeEnvironment.getApplication());
        page.delete();

        ARouter.getInstance().build("/card_scan/edit_v2/")
                .withString("card_select_type", "ID_CARD")
                .withBoolean("auto_crop", false)
                .navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        EditCardV2Activity edit = Robolectric.buildActivity(EditCardV2Activity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        edit.findViewById(R.id.btn_ok).performClick();
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageHandleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromIdCard", false));

        Bitmap a4 = BitmapFactory.decodeFile(page.getAbsolutePath());
        assertEquals("an A4 page", 3307f / 4677f, a4.getWidth() / (float) a4.getHeight(), 0.01f);
        int top = a4.getPixel(a4.getWidth() / 2, a4.getHeight() * 2 / 5);
        int bottom = a4.getPixel(a4.getWidth() / 2, a4.getHeight() * 3 / 5);
        assertTrue("front above: " + Integer.toHexString(top), Color.red(top) > 150 && Color.blue(top) < 100);
        assertTrue("back below: " + Integer.toHexString(bottom), Color.blue(bottom) > 150 && Color.red(bottom) < 100);
    }

    @Test
    public void fourPagesAreCountedAsFour() throws Exception {
        new File(android.os.Environment.getExternalStorageDirectory(), "mirolix").mkdirs();
        CardCropContanst.path1 = card("page1.jpg", Color.rgb(200, 40, 40));
        CardCropContanst.path2 = card("page2.jpg", Color.rgb(40, 200, 40));
        CardCropContanst.path3 = card("page3.jpg", Color.rgb(40, 40, 200));
        CardCropContanst.path4 = card("page4.jpg", Color.rgb(200, 200, 40));
        try {
            ARouter.getInstance().build("/card_scan/edit_v2/")
                    .withString("card_select_type", "HOUSEHOLD_REGISTER_4")
                    .navigation(host);
            WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
            EditCardV2Activity edit = Robolectric.buildActivity(EditCardV2Activity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();

            assertEquals("1/4", ((TextView) edit.findViewById(R.id.currentText)).getText().toString());
        } finally {
            CardCropContanst.path3 = null;
            CardCropContanst.path4 = null;
        }
    }
}
