package com.garteto.scanner.module.form_recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.ShadowFrameCamera;
import com.garteto.scanner.module.camera.ui.CameraFormActivity;
import com.garteto.scanner.module.camera.ui.FormPicCropActivity;
import com.garteto.scanner.module.camera.view.crop_filter_animation.FixedCropImageView;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.mellario.textscanner.ShadowSafeFileUtil;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import localserver.OutsideServer;
import localserver.TestPages;

/**
 * Table recognition: the form camera /camera_form/main/ takes the table, the form crop screen
 * /form_crop/main/ crops it, /form/ocr/result/ sends the picture to the table
 * OCR replacement on this machine, writes the sheet as .xlsx, exports it behind the VIP gate and
 * finishes on /form/ocr/complete/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSafeFileUtil.class, ShadowFrameCamera.class}, instrumentedPackages = "com.garteto.tensorflow_safe_support")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CharacterFormActivityTest {

    private Application app;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        OutsideServer.start();
        app = RuntimeEnvironment.getApplication();
        SPStaticUtils.remove("mealsrewardvideotimes");
        // FileProvider keeps the roots of the first test's storage in a static cache
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        shadowOf(app).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ShadowFrameCamera.installBackCamera();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // the screens lay out and post on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts the page where the form crop screen leaves it and routes on as it does. */
    private CharacterFormActivity open(File page) throws Exception {
        File cropped = new File(Environment.getExternalStorageDirectory(), "mirolix/pic.jpg");
        cropped.getParentFile().mkdirs();
        Files.copy(page.toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ARouter.getInstance().build("/form/ocr/result/").withBoolean("novice_guidance", false).navigation(host);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return result(shadowOf(host).getNextStartedActivity());
    }

    /** Opens the form camera as home does, takes a picture of the page and crops it on the form crop screen. */
    private CharacterFormActivity shoot(File page) throws Exception {
        ARouter.getInstance().build("/camera_form/main/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(app).getAbsolutePath())
                .withString("contentType", "general")
                .navigation(host);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        CameraFormActivity camera = Robolectric.buildActivity(CameraFormActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowFrameCamera.frame = page;
        camera.findViewById(com.garteto.scanner.module.camera.R.id.take_photo_button).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        FormPicCropActivity crop = Robolectric.buildActivity(FormPicCropActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        FixedCropImageView picture = crop.findViewById(com.garteto.scanner.module.camera.R.id.iv_crop);
        await(() -> picture.getBitmap() != null);
        crop.findViewById(com.garteto.scanner.module.camera.R.id.btn_ok).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return result(shadowOf(app).getNextStartedActivity());
    }

    private CharacterFormActivity result(Intent intent) throws Exception {
        assertEquals(CharacterFormActivity.class.getName(), intent.getComponent().getClassName());
        CharacterFormActivity activity = Robolectric.buildActivity(CharacterFormActivity.class, intent).setup().get();
        await(() -> activity.findViewById(R.id.layout_loading).getVisibility() == View.GONE);
        return activity;
    }

    private static String sheetText(File xlsx) throws Exception {
        StringBuilder sb = new StringBuilder();
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(xlsx))) {
            for (Row row : book.getSheetAt(0)) {
                for (Cell cell : row) {
                    sb.append(cell.getStringCellValue()).append('\n');
                }
            }
        }
        return sb.toString();
    }

    @Test
    public void tableIsWrittenToExcelExportedAndSaved() throws Exception {
        CharacterFormActivity activity = shoot(TestPages.draw("NAME PRICE", "APPLE 4821"));
        File dir = new File(Environment.getExternalStorageDirectory(), "mirolix");
        File[] sheets = dir.listFiles((d, name) -> name.endsWith(".xlsx"));
        assertEquals(1, sheets.length);
        String text = sheetText(sheets[0]);
        assertTrue(text, text.contains("NAME PRICE"));
        assertTrue(text, text.contains("4821"));

        // no VIP: export leads to the VIP page
        activity.findViewById(R.id.layout_bottom_export).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("SubscribeActivity"));

        // reward uses open the VIP features: the sheet is shared
        SPStaticUtils.put("mealsrewardvideotimes", 2);
        activity.findViewById(R.id.layout_bottom_export).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        activity.findViewById(R.id.layout_bottom_done).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent complete = shadowOf(app).getNextStartedActivity();
        assertEquals(FormRecCompleteActivity.class.getName(), complete.getComponent().getClassName());
        Robolectric.buildActivity(FormRecCompleteActivity.class, complete).setup();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDemoTakesItsSampleTableToTheCropScreen() throws Exception {
        // a first-time user's table tile opens the camera in demo mode
        ARouter.getInstance().build("/camera_form/main/")
                .withString("outputFilePath", FilePathUtil.getSaveFile(app).getAbsolutePath())
                .withString("contentType", "general")
                .withBoolean("novice_guidance", true)
                .withBoolean("novice_guidance_animation", true)
                .navigation(host);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        CameraFormActivity camera = Robolectric.buildActivity(CameraFormActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View demo = camera.findViewById(com.garteto.scanner.module.camera.R.id.iv_demo_file);
        assertEquals(View.GONE, demo.getVisibility());
        View tryIt = camera.findViewById(com.garteto.scanner.module.camera.R.id.tv_demo_try);
        View shutter = camera.findViewById(com.garteto.scanner.module.camera.R.id.take_photo_button);
        // both lie on the screen, where the user taps them
        assertTrue(tryIt.getGlobalVisibleRect(new Rect()) && shutter.getGlobalVisibleRect(new Rect()));
        tryIt.performClick();
        assertEquals(View.VISIBLE, demo.getVisibility());
        shutter.performClick();
        View progress = camera.findViewById(com.garteto.scanner.module.camera.R.id.progress_bar_demo_mode);
        await(() -> progress.getVisibility() == View.GONE);
        assertNotEquals("环境异常，演示失败!", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FormPicCropActivity.class.getName(), intent.getComponent().getClassName());
        FormPicCropActivity crop = Robolectric.buildActivity(FormPicCropActivity.class, intent).setup().get();
        FixedCropImageView picture = crop.findViewById(com.garteto.scanner.module.camera.R.id.iv_crop);
        await(() -> picture.getBitmap() != null);
    }

    @Test
    public void serverErrorEndsLoadingWithoutASheet() throws Exception {
        String server = System.getProperty(OutsideServer.PROPERTY);
        System.setProperty(OutsideServer.PROPERTY, "http://127.0.0.1:1");
        try {
            CharacterFormActivity activity = open(TestPages.draw("NO SERVER"));
            File[] sheets = new File(Environment.getExternalStorageDirectory(), "mirolix").listFiles((d, name) -> name.endsWith(".xlsx"));
            assertEquals(0, sheets.length);
            activity.findViewById(R.id.layout_bottom_export).performClick();
            assertEquals(null, shadowOf(app).getNextStartedActivity());
        } finally {
            System.setProperty(OutsideServer.PROPERTY, server);
        }
    }
}
