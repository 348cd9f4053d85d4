package com.garteto.old_photo_fix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.ShadowFrameCamera;
import com.garteto.scanner.module.camera.ui.CropActivity;
import com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity;
import com.garteto.wm_common.utils.HDUtil;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import localserver.OutsideServer;

/**
 * Old photo restore: the camera /camera_old_photo_fix/main/ takes the photo and has it cropped,
 * /old_restore/process/ with HD and scratch repair chosen sends the photo to the
 * restore service, and /old_restore/preview/ shows the result; saving it needs VIP or a bought use.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFrameCamera.class)
public class OldPhotoFixActivityTest {

    private Activity host;

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
        OutsideServer.start();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        new File(HDUtil.oldRestoreDir).mkdirs();
        // the home screen loads OpenCV at start (corner detection on the crop screen)
        OpenCVLoader.initDebug();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ShadowFrameCamera.installBackCamera();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A grey 300x200 photo with a white scratch across it. */
    private static File oldPhoto() throws Exception {
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(110, 110, 110));
        g.fillRect(0, 0, 300, 200);
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(2));
        g.drawLine(20, 100, 280, 110);
        g.dispose();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    @Test
    public void restoresAScratchedPhotoAndSavingAsksForVip() throws Exception {
        ARouter.getInstance().build("/camera_old_photo_fix/main/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        OldPhotoCameraActivity camera = Robolectric.buildActivity(OldPhotoCameraActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowFrameCamera.frame = oldPhoto();
        camera.findViewById(R.id.take_photo_button).performClick();
        WmTestSupport.await(() -> shadowOf(camera).peekNextStartedActivity() != null);
        // the crop screen hands the cropped photo back to the camera
        ShadowActivity.IntentForResult cropping = shadowOf(camera).getNextStartedActivityForResult();
        shadowOf(camera).getNextStartedActivity();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropping.intent).setup().get();
        WmTestSupport.await(() -> crop.findViewById(com.garteto.scanner.module.camera.R.id.progress_bar).getVisibility() == View.GONE);
        crop.findViewById(com.garteto.scanner.module.camera.R.id.btn_ok).performClick();
        WmTestSupport.await(crop::isFinishing);
        shadowOf(camera).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OldPhotoFixActivity fix = Robolectric.buildActivity(OldPhotoFixActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        fix.findViewById(R.id.tv_scratch_fix).performClick();
        assertTrue("scratch repair turns HD on", fix.findViewById(R.id.tv_hd_fix).isSelected());
        fix.findViewById(R.id.tv_old_photo_fix).performClick();
        WmTestSupport.await(() -> shadowOf(fix).peekNextStartedActivity() != null);

        Intent preview = shadowOf(fix).getNextStartedActivity();
        assertEquals(OldPhotoFixPreviewActivity.class.getName(), preview.getComponent().getClassName());
        BufferedImage restored = ImageIO.read(new File(preview.getStringExtra("restore_path")));
        File cropped = new File(shadowOf(crop).getResultIntent().getStringExtra("bitmapFile"));
        assertEquals("HD doubles the size", 2 * ImageIO.read(cropped).getWidth(), restored.getWidth());
        int onScratch = new Color(restored.getRGB(300, 210)).getRed();
        assertTrue("the scratch is gone: " + onScratch, onScratch < 170);

        OldPhotoFixPreviewActivity previewActivity = Robolectric.buildActivity(OldPhotoFixPreviewActivity.class, preview).setup().get();
        previewActivity.findViewById(R.id.tv_fix_preview_save).performClick();
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SubscribeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theShutterTakesThePhotoAfterAPromptCoveredTheCamera() throws Exception {
        ARouter.getInstance().build("/camera_old_photo_fix/main/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        ActivityController<OldPhotoCameraActivity> controller =
                Robolectric.buildActivity(OldPhotoCameraActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        OldPhotoCameraActivity camera = controller.get();
        // A prompt over the screen pauses it without stopping it.
        controller.pause().resume();
        ShadowFrameCamera.frame = oldPhoto();

        camera.findViewById(R.id.take_photo_button).performClick();
        WmTestSupport.await(() -> shadowOf(camera).peekNextStartedActivity() != null);
        assertEquals(CropActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
    }
}
