package com.garteto.scanner.module.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.view.crop_filter_animation.FixedCropImageView;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The crop screen refuses a frame the user has dragged into a crossed shape: OK shows the
 * "cannot crop" tip and goes nowhere.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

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

    private static void touch(View view, int action, Point p) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, p.x, p.y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void refusesACrossedFrame() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(70, 70, 70));
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        canvas.drawRect(100, 120, 500, 680, white);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "word.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ARouter.getInstance().build("/crop/common/")
                .withString("bitmapFile", file.getAbsolutePath())
                .withBoolean("IS_WORD_REC", true)
                .withBoolean("IS_CROP", true)
                .navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        FixedCropImageView ivCrop = crop.findViewById(R.id.iv_crop);
        WmTestSupport.await(() -> crop.findViewById(R.id.progress_bar).getVisibility() == View.GONE);

        // Drags the left-top corner past the right-bottom one, so the frame's sides cross.
        Point[] inView = ivCrop.getCropPointsInView();
        Point beyond = new Point(inView[2].x - 5, inView[2].y - 5);
        touch(ivCrop, MotionEvent.ACTION_DOWN, inView[0]);
        touch(ivCrop, MotionEvent.ACTION_MOVE, beyond);
        touch(ivCrop, MotionEvent.ACTION_UP, beyond);
        assertTrue("the frame was dragged", ivCrop.getCropPoints()[0].x > ivCrop.getBitmap().getWidth() / 2);

        crop.findViewById(R.id.btn_ok).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("无法裁剪所选区域，请重新选择!", shadowOf(dialog).getMessage().toString());
        WmTestSupport.await(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
