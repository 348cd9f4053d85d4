package com.garteto.scanner.module.file_scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.view.crop_filter_animation.SceneContainer;
import com.garteto.scanner.module.file_scan.R;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import localserver.TestPages;

/**
 * Single-page scan: the camera's picture opens /animation_crop/main/, edge detection puts the crop
 * frame on the page, OK crops it, a filter is chosen, and save hands the page to /scan_complete/main/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanAnimationCropActivityTest {

    private Activity host;

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A white page with black text (400x560 at 100,120) on a darker ground of 600x800. */
    private static File photo() throws Exception {
        Bitmap page = BitmapFactory.decodeFile(TestPages.draw("Scanner test page", "line two", "line three").getAbsolutePath());
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(70, 70, 70));
        android.graphics.Paint white = new android.graphics.Paint();
        white.setColor(Color.WHITE);
        canvas.drawRect(100, 120, 500, 680, white);
        canvas.drawBitmap(page, null, new android.graphics.Rect(110, 200, 490, 340), null);
        // A mid-grey band low on the page.
        white.setColor(Color.rgb(128, 128, 128));
        canvas.drawRect(150, 450, 450, 600, white);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Opens the crop screen on the camera's photo and waits for the detected frame. */
    private ScanAnimationCropActivity openCrop(boolean autoCrop) throws Exception {
        File photo = photo();
        ARouter.getInstance().build("/animation_crop/main/")
                .withString("bitmapFile", photo.getAbsolutePath())
                .withBoolean("isScan", true)
                .withBoolean("auto_crop", autoCrop)
                .navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ScanAnimationCropActivity crop = Robolectric.buildActivity(ScanAnimationCropActivity.class, intent).setup().get();
        WmTestSupport.await(() -> crop.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return crop;
    }

    /** OK crops the page; the filter bar and the cropped page show when the animation ends. */
    private static void cropIt(ScanAnimationCropActivity crop) throws Exception {
        SceneContainer scene = crop.findViewById(R.id.crop_scene_container);
        crop.findViewById(R.id.btn_ok).performClick();
        WmTestSupport.await(() -> crop.findViewById(R.id.ac_buttom_save) != null && crop.findViewById(R.id.ac_buttom_save).isShown()
                && scene.getFilterAnimationImageView().getBitmap() != null);
        waitForProcessing();
    }

    /** Filters run behind a wait dialog, which keeps the user's taps off the screen until done. */
    private static void waitForProcessing() throws Exception {
        WmTestSupport.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Save hands the page to /scan_complete/main/; gives the saved page. */
    private static Bitmap save(ScanAnimationCropActivity crop) throws Exception {
        crop.findViewById(R.id.ac_buttom_save).performClick();
        WmTestSupport.await(() -> shadowOf(crop).peekNextStartedActivity() != null);
        Intent complete = shadowOf(crop).getNextStartedActivity();
        assertEquals(ScanCompleteActivity.class.getName(), complete.getComponent().getClassName());
        return BitmapFactory.decodeFile(complete.getStringExtra("bitmapFile"));
    }

    @Test
    public void cropsThePageFiltersItAndSavesItToScanComplete() throws Exception {
        ScanAnimationCropActivity crop = openCrop(true);
        SceneContainer scene = crop.findViewById(R.id.crop_scene_container);
        Point[] points = scene.getCropPoints();
        assertNotNull(points);
        float w = scene.getBitmap().getWidth() / 600f;
        float h = scene.getBitmap().getHeight() / 800f;
        assertTrue("left-top on the page corner: " + points[0], Math.abs(points[0].x / w - 100) < 20 && Math.abs(points[0].y / h - 120) < 20);
        assertTrue("right-bottom on the page corner: " + points[2], Math.abs(points[2].x / w - 500) < 20 && Math.abs(points[2].y / h - 680) < 20);

        cropIt(crop);
        // The black-and-white filter (slot 5).
        RecyclerView filters = crop.findViewById(R.id.rv_filter);
        filters.scrollToPosition(5);
        WmTestSupport.await(() -> filters.findViewHolderForAdapterPosition(5) != null);
        filters.findViewHolderForAdapterPosition(5).itemView.performClick();
        waitForProcessing();

        Bitmap saved = save(crop);
        assertEquals("the saved page has the page's shape", 400f / 560f, saved.getWidth() / (float) saved.getHeight(), 0.05f);
        int band = Color.red(saved.getPixel(saved.getWidth() / 2, saved.getHeight() * 72 / 100));
        assertTrue("black and white turns the grey band black or white: " + band, band < 50 || band > 205);
    }

    @Test
    public void theFilterRevealEndsOnce() throws Exception {
        ScanAnimationCropActivity crop = openCrop(true);
        SceneContainer scene = crop.findViewById(R.id.crop_scene_container);
        crop.findViewById(R.id.btn_ok).performClick();
        // OK hands the screen's listener to the scene; count its calls on the way through.
        SceneContainer.AnimationStateListener screen = ReflectionHelpers.getField(scene, "animationStateListener");
        Map<String, Integer> calls = new HashMap<>();
        scene.setAnimationStateListener((SceneContainer.AnimationStateListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SceneContainer.AnimationStateListener.class}, (proxy, method, args) -> {
                    calls.merge(method.getName(), 1, Integer::sum);
                    return method.invoke(screen, args);
                }));
        WmTestSupport.await(() -> calls.containsKey("onAnimationEnd"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(Integer.valueOf(1), calls.get("onFilterAnimationEnd"));
        assertEquals(Integer.valueOf(1), calls.get("onAnimationEnd"));
    }

    @Test
    public void withoutAutoCropTheFrameHoldsTheWholePicture() throws Exception {
        ScanAnimationCropActivity crop = openCrop(false);
        SceneContainer scene = crop.findViewById(R.id.crop_scene_container);
        Point[] points = scene.getCropPoints();
        int w = scene.getBitmap().getWidth();
        int h = scene.getBitmap().getHeight();
        assertTrue("left-top on the picture's corner: " + points[0], points[0].x <= 1 && points[0].y <= 1);
        assertTrue("right-bottom on the picture's corner: " + points[2], points[2].x >= w - 1 && points[2].y >= h - 1);

        cropIt(crop);
        Bitmap cut = scene.getFilterAnimationImageView().getBitmap();
        assertEquals("the whole picture is kept", 600f / 800f, cut.getWidth() / (float) cut.getHeight(), 0.03f);
    }
}
