package com.garteto.id_photo_maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.garteto.id_photo_maker.bean.PhotoTypeBean;
import com.garteto.id_photo_maker.ui.IdPhotoAdjustBgActivity;
import com.garteto.id_photo_maker.ui.IdPhotoCameraActivity;
import com.garteto.id_photo_maker.ui.IdPhotoImageEditActivity;
import com.garteto.id_photo_maker.ui.IdPhotoPreviewPurchaseActivity;
import com.garteto.id_photo_maker.ui.IdPhotoSavePurchaseActivity;
import com.garteto.id_photo_maker.ui.IdPhotoTypeSearchActivity;
import com.garteto.id_photo_maker.utils.DataHolder;
import com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity;
import com.garteto.wm_common.utils.FilePathUtil;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import appserver.AppServer;
import localserver.OutsideServer;

/**
 * The ID photo maker from the size search to the saved photo: search a size, pick a photo of a
 * figure on a plain ground, cut the person out, set the background colour, and save behind the
 * purchase gate.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdPhotoMakerTest {

    private Application app;
    private Activity host;

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
        OutsideServer.start();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
    }

    private PhotoTypeBean.PhotoTypeSizeBean size(String name) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(app.getAssets().open("id_photo_type_size.json"))) {
            for (PhotoTypeBean.PhotoTypeSizeBean bean : GsonUtils.fromJson(reader, PhotoTypeBean.class).getPhotoTypeList()) {
                if (bean.getName().equals(name)) {
                    return bean;
                }
            }
        }
        return null;
    }

    /** A dark figure (head and shoulders) on a plain light ground; transparent ground for a cut-out. */
    private File figure(boolean cutOut) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(cutOut ? Color.TRANSPARENT : Color.rgb(230, 236, 242));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(60, 45, 40));
        canvas.drawOval(220, 160, 380, 370, paint);
        canvas.drawRect(270, 360, 330, 430, paint);
        canvas.drawRoundRect(110, 420, 490, 760, 80, 80, paint);
        File file = new File(app.getCacheDir(), cutOut ? "figure.png" : "figure.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(cutOut ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private Intent nextStarted() throws InterruptedException {
        try {
            WmTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError("nothing started; last toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void searchingASizeOpensTheCameraWithIt() throws Exception {
        ARouter.getInstance().build("/id_photo/choose_size/").navigation();
        Intent intent = nextStarted();
        assertEquals(IdPhotoTypeSearchActivity.class.getName(), intent.getComponent().getClassName());
        IdPhotoTypeSearchActivity search = Robolectric.buildActivity(IdPhotoTypeSearchActivity.class, intent).setup().get();
        WmTestSupport.await(() -> search.getSupportFragmentManager().findFragmentByTag("search") != null);

        EditText et = search.findViewById(R.id.et_search_photo_type);
        et.setText("护照");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        WmTestSupport.await(() -> search.getSupportFragmentManager().findFragmentByTag("result") != null);
        RecyclerView result = search.findViewById(R.id.search_result_rv);
        WmTestSupport.await(() -> result.getAdapter().getItemCount() > 0);
        layout(result);
        assertEquals(1, result.getAdapter().getItemCount());
        result.getChildAt(0).performClick();

        Intent camera = shadowOf(search).getNextStartedActivity();
        assertEquals(IdPhotoCameraActivity.class.getName(), camera.getComponent().getClassName());
        PhotoTypeBean.PhotoTypeSizeBean chosen = camera.getParcelableExtra("key_photo_type");
        assertEquals("护照", chosen.getName());
        assertEquals(390, chosen.getPhotoWidthPx());
    }

    @Test
    public void aSearchThatFindsNothingEmptiesTheResults() throws Exception {
        ARouter.getInstance().build("/id_photo/choose_size/").navigation();
        IdPhotoTypeSearchActivity search = Robolectric.buildActivity(IdPhotoTypeSearchActivity.class, nextStarted()).setup().get();
        WmTestSupport.await(() -> search.getSupportFragmentManager().findFragmentByTag("search") != null);
        EditText et = search.findViewById(R.id.et_search_photo_type);
        et.setText("护照");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        WmTestSupport.await(() -> search.getSupportFragmentManager().findFragmentByTag("result") != null);
        RecyclerView result = search.findViewById(R.id.search_result_rv);
        WmTestSupport.await(() -> result.getAdapter().getItemCount() > 0);

        et.setText("没有这种尺寸");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        WmTestSupport.await(() -> ShadowToast.showedToast("没有找到“没有这种尺寸”的尺寸"));
        assertEquals("the earlier results are gone", 0, result.getAdapter().getItemCount());
    }

    @Test
    public void aPickedPhotoIsCutOutAndGetsANewBackground() throws Exception {
        Intent start = new Intent(app, IdPhotoCameraActivity.class).putExtra("key_photo_type", size("一寸"));
        IdPhotoCameraActivity camera = Robolectric.buildActivity(IdPhotoCameraActivity.class, start).setup().get();
        camera.findViewById(R.id.tv_camera_album).performClick();
        Intent picker = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(app).clearNextStartedActivities();
        Intent picked = new Intent().putStringArrayListExtra("1", new ArrayList<>(Arrays.asList(figure(false).getAbsolutePath())));
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, picked);

        Intent adjust = nextStarted();
        assertEquals(IdPhotoAdjustBgActivity.class.getName(), adjust.getComponent().getClassName());
        Bitmap person = BitmapFactory.decodeFile(adjust.getStringExtra("foreground_image_path"));
        assertEquals("the ground is cut away", 0, Color.alpha(person.getPixel(2, 2)));
        int opaque = 0;
        for (int y = 0; y < person.getHeight(); y += 4) {
            for (int x = 0; x < person.getWidth(); x += 4) {
                opaque += Color.alpha(person.getPixel(x, y)) > 200 ? 1 : 0;
            }
        }
        int cells = (person.getHeight() / 4) * (person.getWidth() / 4);
        assertTrue("the person stays: " + opaque + " of " + cells + " in " + person.getWidth() + "x" + person.getHeight(),
                opaque > cells / 5);

        IdPhotoAdjustBgActivity bg = Robolectric.buildActivity(IdPhotoAdjustBgActivity.class, adjust).setup().get();
        RecyclerView colors = bg.findViewById(R.id.bg_color_recycler_view);
        layout(colors);
        colors.getChildAt(1).performClick();
        bg.findViewById(R.id.tv_edit_navigate).performClick();
        Intent preview = nextStarted();
        assertEquals(IdPhotoPreviewPurchaseActivity.class.getName(), preview.getComponent().getClassName());
        int[] array = app.getResources().getIntArray(R.array.id_photo_bg_color_array);
        assertEquals(Arrays.asList(array[2], array[3]), preview.getIntegerArrayListExtra("selected_bg_color"));
    }

    private ActivityController<IdPhotoPreviewPurchaseActivity> preview() throws Exception {
        Intent intent = new Intent(app, IdPhotoPreviewPurchaseActivity.class)
                .putExtra("id_photo_info", size("一寸"))
                .putExtra("foreground_image_path", figure(true).getAbsolutePath())
                .putIntegerArrayListExtra("selected_bg_color", new ArrayList<>(Arrays.asList(Color.RED, Color.RED)));
        return Robolectric.buildActivity(IdPhotoPreviewPurchaseActivity.class, intent).setup();
    }

    /** Taps save and, in the use-count dialog, pays with Alipay. */
    private Dialog buyWithAlipay(Activity activity) {
        activity.findViewById(R.id.ll_purchase_save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("立即购买", ((TextView) dialog.findViewById(R.id.tv_confirm)).getText().toString());
        ((RadioButton) dialog.findViewById(R.id.dialog_rb_pay_ali)).setChecked(true);
        dialog.findViewById(R.id.ll_confirm).performClick();
        return dialog;
    }

    /**
     * Waits for the order to reach the server without running the main looper: the user is still
     * in the pay app, whose answer comes after the screen is back.
     */
    private static void waitForOrder() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (AppServer.orders().isEmpty()) {
            assertTrue("no order", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private static File[] saved() {
        File[] files = FilePathUtil.getIdPhotoDir().listFiles((dir, name) -> name.startsWith("证件照_"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void savingUnpaidShowsTheGate() throws Exception {
        ActivityController<IdPhotoPreviewPurchaseActivity> controller = preview();
        Dialog useCount = buyWithAlipay(controller.get());
        assertFalse(useCount.isShowing());
        assertTrue("logged out: the login dialog comes first", ShadowDialog.getLatestDialog() != useCount);

        WmTestSupport.logIn(host, "13800000111");
        buyWithAlipay(controller.get());
        waitForOrder();
        assertFalse(AppServer.orders().get(0).paid);
        controller.pause().resume();
        WmTestSupport.await(() -> ShadowToast.showedToast("您还未支付"));
        assertEquals(0, saved().length);
    }

    @Test
    public void aPaidSaveWritesThePhotoAtItsSize() throws Exception {
        WmTestSupport.logIn(host, "13800000112");
        ActivityController<IdPhotoPreviewPurchaseActivity> controller = preview();
        buyWithAlipay(controller.get());
        waitForOrder();
        controller.pause();
        AppServer.markPaid(AppServer.orders().get(0).outTradeNo);
        controller.resume();
        try {
            WmTestSupport.await(() -> saved().length > 0 && controller.get().isFinishing());
        } catch (AssertionError e) {
            throw new AssertionError("not saved; last toast: " + ShadowToast.getTextOfLatestToast() + " files "
                    + Arrays.toString(FilePathUtil.getIdPhotoDir().list()), e);
        }

        Bitmap photo = BitmapFactory.decodeFile(saved()[0].getAbsolutePath());
        assertEquals(295, photo.getWidth());
        assertEquals(413, photo.getHeight());
        int corner = photo.getPixel(3, 3);
        assertTrue("the background is the chosen red", Color.red(corner) > 200 && Color.green(corner) < 60);
        assertNotNull("then on to My documents", nextStarted());
    }

    @Test
    public void anEditedPhotoIsSavedOncePaid() throws Exception {
        WmTestSupport.logIn(host, "13800000113");
        ARouter.getInstance().build("/id_photo/image_edit/").withParcelable("id_photo_info", size("二寸"))
                .withString("foreground_image_path", figure(true).getAbsolutePath()).navigation();
        IdPhotoImageEditActivity edit = Robolectric.buildActivity(IdPhotoImageEditActivity.class, nextStarted()).setup().get();
        WmTestSupport.await(() -> edit.findViewById(R.id.tv_save) != null);
        edit.findViewById(R.id.tv_save).performClick();

        Intent intent = nextStarted();
        assertEquals(IdPhotoSavePurchaseActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<IdPhotoSavePurchaseActivity> controller = Robolectric.buildActivity(IdPhotoSavePurchaseActivity.class, intent).setup();
        buyWithAlipay(controller.get());
        waitForOrder();
        controller.pause();
        AppServer.markPaid(AppServer.orders().get(0).outTradeNo);
        controller.resume();
        try {
            WmTestSupport.await(() -> saved().length > 0 && controller.get().isFinishing());
        } catch (AssertionError e) {
            throw new AssertionError("not saved; last toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
        Bitmap photo = BitmapFactory.decodeFile(saved()[0].getAbsolutePath());
        assertEquals(413, photo.getWidth());
        assertEquals(579, photo.getHeight());
    }

    @Test
    public void makeUpAsksForVip() throws Exception {
        ARouter.getInstance().build("/id_photo/image_edit/").withParcelable("id_photo_info", size("一寸"))
                .withString("foreground_image_path", figure(true).getAbsolutePath()).navigation();
        IdPhotoImageEditActivity edit = Robolectric.buildActivity(IdPhotoImageEditActivity.class, nextStarted()).setup().get();
        WmTestSupport.await(() -> edit.findViewById(R.id.rb_choose_makeup) != null);
        edit.findViewById(R.id.rb_choose_makeup).performClick();
        RecyclerView makeups = edit.findViewById(R.id.rv_change_image_makeup);
        layout(makeups);
        makeups.getChildAt(1).performClick();
        assertEquals(SubscribeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(DataHolder.getInstance().isUseMakeup());
    }
}
