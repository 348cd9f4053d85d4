package com.garteto.ppt_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.file_scan.ui.images_filter.MultiImageFilterActivity;
import com.garteto.wm_common.bean.PPTPageBean;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * PPT mode: the camera's slide shots with their frames open /ppt_scan/preview/, and save cuts each
 * slide out and hands the slides to the multi-page result screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PPTScanPreviewActivityTest {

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
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
    }

    @Test
    public void savesTheFramedSlides() throws Exception {
        // A bright 4:3 slide (480x360 at 60,250) on a dark wall, shot upright at 600x800.
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(30, 30, 30));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(60, 250, 540, 610, paint);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "slide.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // As the camera leaves the page: image size and frame in the saved image's pixels.
        PPTPageBean page = new PPTPageBean(file.getAbsolutePath());
        page.setWidth(600);
        page.setHeight(800);
        page.setCropPoints(new Point[]{new Point(60, 250), new Point(540, 250), new Point(540, 610), new Point(60, 610)});
        ArrayList<PPTPageBean> pages = new ArrayList<>();
        pages.add(page);

        ARouter.getInstance().build("/ppt_scan/preview/").withParcelableArrayList("ppt_scan_preview_params", pages).navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        PPTScanPreviewActivity preview = Robolectric.buildActivity(PPTScanPreviewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        preview.findViewById(R.id.bt_save).performClick();
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MultiImageFilterActivity.class.getName(), result.getComponent().getClassName());
        ArrayList<String> slides = result.getStringArrayListExtra("bitmap");
        assertEquals(1, slides.size());
        Bitmap slide = BitmapFactory.decodeFile(slides.get(0));
        assertEquals("the slide is cut to its frame", 480f / 360f, slide.getWidth() / (float) slide.getHeight(), 0.03f);
    }

    @Test
    public void afterDeletingTheLastPageEditOpensThePageShown() throws Exception {
        File first = new File(RuntimeEnvironment.getApplication().getFilesDir(), "first.jpg");
        File second = new File(RuntimeEnvironment.getApplication().getFilesDir(), "second.jpg");
        for (File file : new File[]{first, second}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
        ArrayList<PPTPageBean> pages = new ArrayList<>();
        pages.add(new PPTPageBean(first.getAbsolutePath()));
        pages.add(new PPTPageBean(second.getAbsolutePath()));
        ARouter.getInstance().build("/ppt_scan/preview/").withParcelableArrayList("ppt_scan_preview_params", pages).navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        PPTScanPreviewActivity preview = Robolectric.buildActivity(PPTScanPreviewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // The screen opens on the last page; delete it and confirm.
        withText(preview, "删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_confirm).performClick();
        withText(preview, "裁剪").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent crop = shadowOf(preview).getNextStartedActivity();
        assertNotNull("edit opens the crop screen", crop);
        PPTPageBean edited = crop.getParcelableExtra("cropBean");
        assertEquals(first.getAbsolutePath(), edited.getImagePath());
    }

    private static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }
}
