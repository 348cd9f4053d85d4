package com.garteto.scanner.module.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.view.crop_filter_animation.FixedCropImageView;
import com.garteto.scanner.module.word_recognition.CharacterRecognitionActivity;
import com.garteto.wm_common.dialog.UniversalBuyByPurchaseDialog1;
import com.garteto.wm_common.old.pref.Preferences;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import appserver.AppServer;
import localserver.OutsideServer;
import localserver.TestPages;

/**
 * The crop screen refuses a frame the user has dragged into a crossed shape: OK shows the
 * "cannot crop" tip and goes nowhere. A user without VIP whose free try is spent is sent to the VIP
 * page and, back on the crop screen, offered the feature by count.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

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


    /** Presses OK and returns the screen that the crop screen starts. */
    private static Intent ok(CropActivity crop) throws InterruptedException {
        crop.findViewById(R.id.btn_ok).performClick();
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pastTheFreeTryTheCountOfferSellsCountsThatOneUseSpends() throws Exception {
        WmTestSupport.logIn(host, "13800000221");
        // handwriting's one free try is spent
        Preferences.getSharedPreference().putValue("h_hand_writing", CropActivity.MAX_FREE_COUNT);
        // as HandWritingCameraActivity hands its photo on
        ARouter.getInstance().build("/crop/common/")
                .withBoolean("fromHome_sxsb", true)
                .withString("bitmapFile", TestPages.draw("HAND NOTE", "Page 2048").getAbsolutePath())
                .withInt("scanType", 0)
                .withBoolean("key_hand_writing", true)
                .withBoolean("IS_CROP", true)
                .navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        ActivityController<CropActivity> screen = Robolectric.buildActivity(CropActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        CropActivity crop = screen.get();
        WmTestSupport.await(() -> crop.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        View offer = crop.findViewById(R.id.layout_buy_count_tips);
        assertEquals(View.GONE, offer.getVisibility());

        assertTrue(ok(crop).getComponent().getClassName().endsWith("SubscribeActivity"));
        screen.pause().resume(); // back from the VIP page without buying
        assertEquals(View.VISIBLE, offer.getVisibility());
        assertEquals("手写识别可按次购买，低至2.5元/次", ((TextView) crop.findViewById(R.id.tv_buy_count_tips)).getText().toString());

        crop.findViewById(R.id.tv_view_detail).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy instanceof UniversalBuyByPurchaseDialog1);
        assertTrue(buy.isShowing());
        ((RadioButton) buy.findViewById(com.garteto.wm_common.R.id.rb_pay_alipay)).setChecked(true);
        buy.findViewById(com.garteto.wm_common.R.id.tv_just_buy).performClick();
        WmTestSupport.await(() -> !AppServer.orders().isEmpty());
        AppServer.Order order = AppServer.orders().get(0);
        String functionId = order.functions.getJSONObject(0).getString("functionId");
        int bought = Integer.parseInt(order.functions.getJSONObject(0).getString("buyCount"));
        assertTrue(bought > 0);
        assertFalse("the billing stand-in answers unpaid", order.paid);
        WmTestSupport.syncUserInfo();
        assertTrue("unpaid, the count is not the user's", ok(crop).getComponent().getClassName().endsWith("SubscribeActivity"));

        AppServer.markPaid(order.outTradeNo); // the test's own call: the payment is booked
        WmTestSupport.syncUserInfo();
        Intent next = ok(crop);
        assertEquals(CharacterRecognitionActivity.class.getName(), next.getComponent().getClassName());
        CharacterRecognitionActivity result = Robolectric.buildActivity(CharacterRecognitionActivity.class, next).setup().get();
        RecyclerView list = result.findViewById(com.garteto.scanner.module.word_recognition.R.id.rv_result_text);
        WmTestSupport.await(() -> list.getChildCount() > 0 && ((EditText) list.getChildAt(0)).getText().length() > 0);
        WmTestSupport.await(() -> AppServer.account("13800000221").functions.get(functionId).optInt("useNumber") == bought - 1);
    }
}
