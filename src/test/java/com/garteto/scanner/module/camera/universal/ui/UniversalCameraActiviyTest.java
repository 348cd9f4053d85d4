package com.garteto.scanner.module.camera.universal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.ShadowFrameCamera;
import com.garteto.scanner.module.camera.ui.FormPicCropActivity;
import com.garteto.scanner.module.camera.ui.MultiImageCropActivity;
import com.garteto.scanner.module.file_scan.ui.ImageHandleActivity;
import com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity;
import com.garteto.wm_common.constants.CardCropContanst;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.garteto.wm_common.utils.FilePathUtil;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Universal camera (/universal/camera/main/): in its default mode (file scan, one page) the
 * shutter takes the frame in front of the lens into a file and opens the result screen with it;
 * the several-pages mode (VIP) keeps each shot and hands them all to the multi-page crop; the card
 * mode puts the front and back of an ID card on one A4 page for the result screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFrameCamera.class)
public class UniversalCameraActiviyTest {

    private Activity host;

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ShadowFrameCamera.installBackCamera();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        SPStaticUtils.remove("mealsrewardvideotimes");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void putPageInFrontOfTheLens() throws Exception {
        Bitmap frame = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawColor(Color.WHITE);
        File lens = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lens.jpg");
        try (FileOutputStream out = new FileOutputStream(lens)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ShadowFrameCamera.frame = lens;
    }

    private UniversalCameraActiviy open() throws InterruptedException {
        ARouter.getInstance().build("/universal/camera/main/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(UniversalCameraActiviy.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Taps the mode tab of the indicator strip (5 = several pages). */
    private static void chooseMode(UniversalCameraActiviy camera, int tab) {
        ViewGroup tabs = camera.findViewById(R.id.indicator);
        tabs.getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void shutterTakesThePageToTheResultScreen() throws Exception {
        putPageInFrontOfTheLens();
        UniversalCameraActiviy camera = open();

        camera.findViewById(R.id.bt_take_photo).performClick();
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageHandleActivity.class.getName(), next.getComponent().getClassName());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(next.getStringExtra("bitmapFile"), options);
        assertEquals("the shot is the frame, upright", 800, options.outHeight);
        assertEquals(600, options.outWidth);
    }

    @Test
    public void severalPagesModeTakesEveryShotToTheMultiCrop() throws Exception {
        putPageInFrontOfTheLens();
        // Several pages is a VIP mode: a reward use stands for it.
        SPStaticUtils.put("mealsrewardvideotimes", 3);
        UniversalCameraActiviy camera = open();
        chooseMode(camera, 5);

        TextView count = camera.findViewById(R.id.tv_dot);
        camera.findViewById(R.id.bt_take_photo).performClick();
        WmTestSupport.await(() -> "1".contentEquals(count.getText()));
        camera.findViewById(R.id.bt_take_photo).performClick();
        WmTestSupport.await(() -> "2".contentEquals(count.getText()));
        camera.findViewById(R.id.cl_photo).performClick();

        WmTestSupport.await(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(MultiImageCropActivity.class.getName(), next.getComponent().getClassName());
        List<String> shots = next.getStringArrayListExtra("bitmap");
        assertEquals(2, shots.size());
        assertNotEquals("each shot keeps its own file", shots.get(0), shots.get(1));
        for (String shot : shots) {
            assertEquals(800, BitmapFactory.decodeFile(shot).getHeight());
        }
    }

    @Test
    public void severalPagesModeOpensTheVipPageForOthers() throws Exception {
        UniversalCameraActiviy camera = open();
        chooseMode(camera, 5);

        WmTestSupport.await(() -> shadowOf(camera).peekNextStartedActivity() != null);
        assertEquals(SubscribeActivity.class.getName(),
                shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFromTheVipPageWithoutAResultKeepsTheCameraOpen() throws Exception {
        ARouter.getInstance().build("/universal/camera/main/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        ActivityController<UniversalCameraActiviy> screen = Robolectric.buildActivity(
                UniversalCameraActiviy.class, shadowOf(host).getNextStartedActivity()).setup();
        UniversalCameraActiviy camera = screen.get();
        chooseMode(camera, 5);
        WmTestSupport.await(() -> shadowOf(camera).peekNextStartedActivity() != null);

        // The VIP page closed by back returns no result intent.
        screen.pause();
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        screen.resume();
        assertFalse(camera.isFinishing());
        assertTrue(camera.findViewById(R.id.bt_take_photo).isEnabled());
    }

    @Test
    public void formModeTakesTheNextShotAfterAnUnreadableOne() throws Exception {
        File lens = new File(RuntimeEnvironment.getApplication().getCacheDir(), "unreadable.jpg");
        try (FileOutputStream out = new FileOutputStream(lens)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        ShadowFrameCamera.frame = lens;
        UniversalCameraActiviy camera = open();
        chooseMode(camera, 2);

        View shutter = camera.findViewById(R.id.bt_take_photo);
        View progress = camera.findViewById(R.id.progress_bar_processing);
        shutter.performClick();
        WmTestSupport.await(() -> shutter.isEnabled() && progress.getVisibility() != View.VISIBLE);

        putPageInFrontOfTheLens();
        shutter.performClick();
        WmTestSupport.await(() -> shadowOf(camera).peekNextStartedActivity() != null);
        assertEquals(FormPicCropActivity.class.getName(),
                shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }

    /** Shoots the front and then the back of an ID card in card mode; gives the camera screen. */
    private UniversalCameraActiviy scanBothSidesOfAnIdCard() throws Exception {
        // The home screen loads OpenCV at start (OpenCVHelper.initOpenCVAsync); the card is found with it.
        OpenCVLoader.initDebug();
        CardCropContanst.points1 = null;
        Bitmap frame = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.rgb(60, 60, 60));
        Paint card = new Paint();
        card.setColor(Color.rgb(230, 230, 240));
        canvas.drawRect(86, 265, 514, 535, card);
        File lens = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(lens)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ShadowFrameCamera.frame = lens;
        UniversalCameraActiviy camera = open();
        chooseMode(camera, 6);

        camera.findViewById(R.id.tv_make_now).performClick();
        View shutter = camera.findViewById(R.id.bt_take_photo);
        shutter.performClick();
        WmTestSupport.await(() -> CardCropContanst.points1 != null && shutter.isEnabled());
        shutter.performClick();

        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return camera;
    }

    @Test
    public void cardModePutsBothSidesOfTheIdCardOnOnePage() throws Exception {
        UniversalCameraActiviy camera = scanBothSidesOfAnIdCard();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageHandleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromIdCard", false));
        assertEquals(1000, next.getIntExtra("cardType", 0));
        Bitmap page = BitmapFactory.decodeFile(FilePathUtil.getSaveFile(camera).getAbsolutePath());
        assertEquals("an A4 page", 3307, page.getWidth());
        assertEquals(4677, page.getHeight());
        assertColour("the front above the middle", Color.rgb(230, 230, 240), page.getPixel(3307 / 2, 4677 / 2 - 700), 12);
        assertColour("the back below it", Color.rgb(230, 230, 240), page.getPixel(3307 / 2, 4677 / 2 + 700), 12);
    }

    @Test
    public void cardModeKeepsTheIdCardSidesInTheAppsOwnStorage() throws Exception {
        scanBothSidesOfAnIdCard();

        String own = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + File.separator;
        for (String side : new String[]{CardCropContanst.path1, CardCropContanst.path2}) {
            assertTrue("out of shared storage: " + side, side.startsWith(own));
            assertTrue("the side is kept: " + side, new File(side).length() > 0);
        }
    }

    private static void assertColour(String message, int expected, int actual, int tolerance) {
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
                && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance);
    }
}
