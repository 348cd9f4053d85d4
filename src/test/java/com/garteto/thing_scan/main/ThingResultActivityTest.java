package com.garteto.thing_scan.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.ui.CropActivity;
import com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity;
import com.garteto.thing_scan.R;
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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import localserver.OutsideServer;

/**
 * Thing identification: the camera screen's photo goes through /crop/common/ to
 * /camera_thing_result/main/, which sends it to the identification service and shows what it is,
 * with a link to learn more. One use is free; then the crop screen sends a non-VIP user to the shop.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThingResultActivityTest {

    private Activity host;

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
        OutsideServer.start();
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

    /** A big yellow flower head on a white ground. */
    private static File flowerPhoto() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(250, 200, 20));
        canvas.drawCircle(200, 200, 180, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "flower.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Opens the crop screen as CameraThingActivity does for a photo and taps OK. */
    private Intent cropAndGo(File photo) throws InterruptedException {
        ARouter.getInstance().build("/crop/common/").withInt("scanType", 11).withInt("thingScan_type", 1)
                .withString("bitmapFile", photo.getAbsolutePath()).withBoolean("isThingScan", true)
                .withBoolean("IS_CROP", false).navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WmTestSupport.await(() -> crop.findViewById(com.garteto.scanner.module.camera.R.id.progress_bar).getVisibility() == View.GONE);
        crop.findViewById(com.garteto.scanner.module.camera.R.id.btn_ok).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        WmTestSupport.await(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    @Test
    public void identifiesAPlantAndTheNextOneNeedsVip() throws Exception {
        File photo = flowerPhoto();
        Intent result = cropAndGo(photo);
        assertEquals(ThingResultActivity.class.getName(), result.getComponent().getClassName());
        ThingResultActivity activity = Robolectric.buildActivity(ThingResultActivity.class, result).setup().get();

        TextView know = activity.findViewById(R.id.knowInfoTv);
        WmTestSupport.await(() -> know.getText().toString().endsWith("：怎么养？"));
        assertEquals("向日葵：怎么养？", know.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tjCl).getVisibility());

        activity.findViewById(R.id.goLookInfoTv).performClick();
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("thingScan_result_url").endsWith("向日葵怎么养"));

        // the free use is spent: without VIP the next photo leads to the VIP shop
        assertEquals(SubscribeActivity.class.getName(), cropAndGo(photo).getComponent().getClassName());
    }

    @Test
    public void aPhotoThatCannotBeCopiedShowsTheFailureTip() throws Exception {
        Intent result = cropAndGo(flowerPhoto());
        // the cropped photo is gone before the result screen copies it
        assertTrue(new File(result.getStringExtra("thingScan_result_path")).delete());
        Robolectric.buildActivity(ThingResultActivity.class, result).setup();
        WmTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("未知错误，识别失败!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theShareButtonTextIsCentredAndSettles() throws Exception {
        Intent intent = new Intent(host, ThingResultActivity.class).putExtra("thingScan_result_path",
                new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.jpg").getAbsolutePath());
        ThingResultActivity activity = Robolectric.buildActivity(ThingResultActivity.class, intent).setup().get();
        TextView share = activity.findViewById(R.id.shareTv);
        int width = 300;
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, 100, Bitmap.Config.ARGB_8888));
        // A few frames: each measures, lays out and draws the button at the same width.
        for (int frame = 0; frame < 3; frame++) {
            share.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            share.layout(0, 0, width, share.getMeasuredHeight());
            share.draw(canvas);
        }

        assertFalse(share.isLayoutRequested());
        assertEquals(share.getPaddingLeft(), share.getPaddingRight());
        float textWidth = share.getPaint().measureText(share.getText().toString());
        assertEquals(width - textWidth, share.getPaddingLeft() + share.getPaddingRight(), 2f);
    }
}
