package com.garteto.scanner.module.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.ShadowFrameCamera;
import com.garteto.scanner.module.file_scan.ui.ScanAnimationCropActivity;
import com.garteto.wm_common.utils.FilePathUtil;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Document camera: the shutter takes the frame in front of the lens into the output file and a
 * single shot in scan mode opens the crop screen /animation_crop/main/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFrameCamera.class)
public class CameraActivityTest {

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
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void shutterSavesTheFrameAndOpensTheCropScreen() throws Exception {
        Bitmap frame = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawColor(Color.WHITE);
        File lens = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lens.jpg");
        try (FileOutputStream out = new FileOutputStream(lens)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ShadowFrameCamera.frame = lens;
        File output = FilePathUtil.getSaveFile(RuntimeEnvironment.getApplication());
        output.delete();

        ARouter.getInstance().build("/camera_com/main/")
                .withString("outputFilePath", output.getAbsolutePath())
                .withBoolean("isScan", true)
                .navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        camera.findViewById(R.id.take_photo_button).performClick();
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScanAnimationCropActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("from_album", true));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(output.getAbsolutePath(), options);
        assertEquals("the frame is saved upright", 800, Math.max(options.outWidth, options.outHeight));
    }
}
