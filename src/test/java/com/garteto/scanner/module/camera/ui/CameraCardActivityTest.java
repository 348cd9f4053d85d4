package com.garteto.scanner.module.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.ShadowFrameCamera;
import com.garteto.scanner.module.camera.view.CameraView;
import com.garteto.scanner.module.file_scan.ui.ImageHandleActivity;
import com.garteto.wm_common.constants.CardCropContanst;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The old card camera /camera_card/main/ (as the older home screens open it, for an ID card front
 * first): the shutter shoots the front, then the back, and both sides go on one page for the
 * card page /result/handle/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFrameCamera.class)
public class CameraCardActivityTest {

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        // The home screen loads OpenCV at start (OpenCVHelper.initOpenCVAsync).
        OpenCVLoader.initDebug();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowFrameCamera.installBackCamera();
        new File(Environment.getExternalStorageDirectory(), "mirolix").mkdirs();
    }

    @Test
    public void shootsFrontAndBackOntoOnePage() throws Exception {
        Bitmap card = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        new Canvas(card).drawColor(Color.rgb(200, 40, 40));
        File lens = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(lens)) {
            card.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ShadowFrameCamera.frame = lens;
        File page = FilePathUtil.getSaveFile(RuntimeEnvironment.getApplication());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/camera_card/main/")
                .withString("outputFilePath", page.getAbsolutePath())
                .withString("contentType", "IDCardFront").navigation(host, 1);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        CameraCardActivity camera = Robolectric.buildActivity(CameraCardActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // the device gives the preview its surface, and the camera opens on it
        SurfaceView preview = CameraCardV2ActivityTest.surfaceIn(camera.findViewById(R.id.camera_view));
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Object control = ((CameraView) camera.findViewById(R.id.camera_view)).getCameraControl();
        WmTestSupport.await(() -> ReflectionHelpers.getField(control, "parameters") != null);

        camera.findViewById(R.id.take_photo_button).performClick();
        WmTestSupport.await(() -> CardCropContanst.points1 != null);
        page.delete();
        camera.findViewById(R.id.take_photo_button).performClick();

        Intent handle = CameraCardV2ActivityTest.nextStarted();
        assertEquals(ImageHandleActivity.class.getName(), handle.getComponent().getClassName());
        assertEquals(1000, handle.getIntExtra("cardType", 0));
        assertTrue(camera.isFinishing());
        Bitmap a4 = BitmapFactory.decodeFile(page.getAbsolutePath());
        assertTrue("one page, portrait", a4.getHeight() > a4.getWidth());
        int front = a4.getPixel(a4.getWidth() / 2, a4.getHeight() * 2 / 5);
        assertTrue("the card on it: " + Integer.toHexString(front), Color.red(front) > 150 && Color.blue(front) < 100);
    }
}
