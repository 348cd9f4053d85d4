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
import android.view.View;
import android.view.ViewGroup;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.ShadowFrameCamera;
import com.garteto.scanner.module.camera.view.CameraViewV2;
import com.garteto.scanner.module.card_scan.EditCardV2Activity;
import com.garteto.scanner.module.file_scan.ui.ImageHandleActivity;
import com.garteto.wm_common.constants.CardCropContanst;
import com.mellario.textscanner.ui.HomeActivity;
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
 * Card scan from home: the ID card tile opens the card camera /camera_card/main_v2/, the user
 * confirms the ID card type and shoots the front and the back; a card that fills the whole frame
 * has no edge to cut, so both shots go to the edit page /card_scan/edit_v2/ to be framed by hand.
 * Pictures picked from the gallery take the place of the shots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowFrameCamera.class)
public class CameraCardV2ActivityTest {

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(CameraCardV2ActivityTest.class.getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        // The home screen loads OpenCV at start (OpenCVHelper.initOpenCVAsync).
        OpenCVLoader.initDebug();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowFrameCamera.installBackCamera();
        new File(Environment.getExternalStorageDirectory(), "mirolix").mkdirs();
    }

    static Intent nextStarted() throws InterruptedException {
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static SurfaceView surfaceIn(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = surfaceIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The home screen's ID card tile opens the card camera. */
    private static CameraCardV2Activity openCardCamera() throws InterruptedException {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(com.mellario.textscanner.R.id.main_id).performClick();
        Intent open = nextStarted();
        assertEquals(CameraCardV2Activity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(CameraCardV2Activity.class, open).setup().get();
    }

    @Test
    public void idCardTileShootsBothSidesIntoTheEditPage() throws Exception {
        Bitmap card = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        new Canvas(card).drawColor(Color.rgb(200, 40, 40));
        File lens = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(lens)) {
            card.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ShadowFrameCamera.frame = lens;

        CameraCardV2Activity camera = openCardCamera();

        // the device gives the preview its surface, and the camera opens on it
        SurfaceView preview = surfaceIn(camera.findViewById(R.id.camera_view));
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Object control = ((CameraViewV2) camera.findViewById(R.id.camera_view)).getCameraControl();
        WmTestSupport.await(() -> ReflectionHelpers.getField(control, "parameters") != null);

        camera.findViewById(R.id.tv_make_now).performClick();
        View shutter = camera.findViewById(R.id.take_photo_button);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.layout_bottom_bar).getVisibility());
        shutter.performClick();
        WmTestSupport.await(() -> CardCropContanst.points1 != null && shutter.isEnabled());
        shutter.performClick();

        Intent edit = nextStarted();
        assertEquals(EditCardV2Activity.class.getName(), edit.getComponent().getClassName());
        assertEquals("ID_CARD", edit.getStringExtra("card_select_type"));
        assertTrue(camera.isFinishing());
        assertTrue("front kept", new File(CardCropContanst.path1).length() > 0);
        assertTrue("back kept", new File(CardCropContanst.path2).length() > 0);
    }

    @Test
    public void picturesFromTheGalleryTakeThePlaceOfBothShots() throws Exception {
        File front = CameraActivityTest.albumPicture("front.jpg");
        CameraActivityTest.setGallery(front, CameraActivityTest.albumPicture("back.jpg"));
        CameraCardV2Activity camera = openCardCamera();

        camera.findViewById(R.id.tv_make_now).performClick();
        camera.findViewById(R.id.iv_import_photo).performClick();
        CameraActivityTest.pickFromGallery(camera, 2);

        Intent next = nextStarted();
        assertEquals(ImageHandleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1000, next.getIntExtra("cardType", 0));
        assertEquals("ID_CARD", next.getStringExtra("card_select_type"));
        Bitmap kept = BitmapFactory.decodeFile(CardCropContanst.path1);
        assertEquals("the first picture is the front", 600, kept.getWidth());
        assertTrue("back kept", new File(CardCropContanst.path2).length() > 0);
    }
}
