package com.garteto.scanner.module.camera.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Size;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.imageselector.SelectorActivity;
import com.garteto.ppt_scan.PPTScanPreviewActivity;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.ShadowFrameCamera;
import com.garteto.scanner.module.camera.view.camera_indicator.LineIndicatorView;
import com.garteto.scanner.module.file_scan.ui.ScanAnimationCropActivity;
import com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.garteto.wm_common.utils.FilePathUtil;
import com.mellario.textscanner.HomeTilesTest.Gallery;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Document camera: the shutter takes the frame in front of the lens into the output file and a
 * single shot in scan mode opens the crop screen /animation_crop/main/; a picture imported from the
 * gallery in place of the camera takes the same way; in multi mode (VIP only) the picked pictures
 * become the pages of /multi_crop/main/, whose "next" saves each cropped; in PPT mode each shot is
 * saved as the slide alone, upright.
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
        SPStaticUtils.remove("mealsrewardvideotimes");
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ShadowFrameCamera.installBackCamera();
        // The home screen loads OpenCV at start (OpenCVHelper.initOpenCVAsync).
        OpenCVLoader.initDebug();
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

    @Test
    public void aPictureFromTheGalleryTakesThePlaceOfTheShot() throws Exception {
        File picture = albumPicture("album.jpg");
        setGallery(picture);
        File output = FilePathUtil.getSaveFile(RuntimeEnvironment.getApplication());
        output.delete();

        CameraActivity camera = openCamera(output, false);
        camera.findViewById(R.id.iv_import_photo).performClick();
        pickFromGallery(camera, 1);

        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScanAnimationCropActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("from_album", false));
        assertArrayEquals("the picture is the page to crop", Files.readAllBytes(picture.toPath()), Files.readAllBytes(output.toPath()));
    }

    @Test
    public void withVipThreeGalleryPicturesAreSavedAsThreeCroppedPages() throws Exception {
        File first = albumPicture("album1.jpg");
        setGallery(first, albumPicture("album2.jpg"), albumPicture("album3.jpg"));
        // a reward use opens the VIP features (home's batch scan opens the camera in multi mode then)
        SPStaticUtils.put("mealsrewardvideotimes", 1);

        CameraActivity camera = openCamera(FilePathUtil.getSaveFile(RuntimeEnvironment.getApplication()), true);
        camera.findViewById(R.id.iv_import_photo).performClick();
        pickFromGallery(camera, 3);

        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MultiImageCropActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getStringArrayListExtra("bitmap").size());
        assertArrayEquals("the first picture is the first page", Files.readAllBytes(first.toPath()),
                Files.readAllBytes(new File(next.getStringArrayListExtra("bitmap").get(0)).toPath()));

        // "next" at once, without paging through the pages
        MultiImageCropActivity crop = Robolectric.buildActivity(MultiImageCropActivity.class, next).setup().get();
        crop.findViewById(R.id.tv_next).performClick();
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ArrayList<String> pages = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringArrayListExtra("bitmap");
        assertEquals(3, pages.size());
        for (String path : pages) {
            Bitmap page = BitmapFactory.decodeFile(path);
            assertEquals("each page is cut to the white page (400x560)", 400f / 560f, page.getWidth() / (float) page.getHeight(), 0.02f);
            assertTrue("no dark ground is left at the corner", Color.red(page.getPixel(page.getWidth() / 20, page.getHeight() * 19 / 20)) > 200);
        }
    }

    @Test
    public void pptShotsAreSavedAsTheSlidesAloneUpright() throws Exception {
        CameraActivity camera = openCamera(FilePathUtil.getSaveFile(RuntimeEnvironment.getApplication()), false);
        // a tap on "PPT", the first mode in the strip
        ViewGroup strip = camera.findViewById(R.id.scroll_linear_layout);
        View ppt = strip.getChildAt(0);
        float x = (ppt.getLeft() + ppt.getRight()) / 2f - strip.getScrollX();
        float y = (ppt.getTop() + ppt.getBottom()) / 2f;
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue("PPT mode", ((LineIndicatorView) camera.findViewById(R.id.line_indicator_view)).isPPTMode());

        // two slides seen from below and from the side, each somewhere else on the wall
        float[][] slides = {{150, 230, 450, 230, 530, 530, 70, 530}, {60, 140, 520, 200, 520, 460, 60, 540}};
        for (int i = 0; i < slides.length; i++) {
            ShadowFrameCamera.frame = slidePhoto("slide" + i + ".jpg", slides[i]);
            camera.findViewById(R.id.take_photo_button).performClick();
            int shots = i + 1;
            WmTestSupport.await(() -> camera.pptPageBeans != null && camera.pptPageBeans.size() == shots
                    && camera.findViewById(R.id.take_photo_button).isEnabled());
        }
        camera.findViewById(R.id.rl_photo).performClick();
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PPTScanPreviewActivity preview = Robolectric.buildActivity(PPTScanPreviewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        preview.findViewById(com.garteto.ppt_scan.R.id.bt_save).performClick();

        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ArrayList<String> saved = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringArrayListExtra("bitmap");
        assertEquals(2, saved.size());
        for (String path : saved) {
            Bitmap slide = BitmapFactory.decodeFile(path);
            int w = slide.getWidth();
            int h = slide.getHeight();
            assertTrue("a wide slide, not the tall photo", w > h);
            assertTrue("the title bar is on top", Color.red(slide.getPixel(w / 2, h / 10)) < 80);
            for (int[] at : new int[][]{{w / 20, h / 3}, {w * 19 / 20, h / 3}, {w / 20, h * 19 / 20}, {w * 19 / 20, h * 19 / 20}}) {
                assertTrue("no wall left at the edges", Color.red(slide.getPixel(at[0], at[1])) > 200);
            }
        }
    }

    @Test
    public void withoutVipTheMultiPageModeOpensTheVipPage() throws Exception {
        CameraActivity camera = openCamera(FilePathUtil.getSaveFile(RuntimeEnvironment.getApplication()), false);
        // a swipe to the left moves from single to multi mode
        camera.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 800, 1000, 0));
        camera.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 200, 1000, 0));

        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SubscribeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onACamera2PhoneWithTwoLargeSizesTheScanTakesTheSmallerOne() throws Exception {
        // a camera2 back camera listing a small 16:9 size first, then 4:3 sizes of 12 MP and 8 MP
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics lens = Shadow.extract(back);
        lens.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        lens.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        int jpeg = 0x21; // JPEG as the camera lists it
        lens.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(jpeg, new Size(1024, 576)).addOutputSize(jpeg, new Size(4000, 3000))
                .addOutputSize(jpeg, new Size(3264, 2448)).build());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", back);

        ARouter.getInstance().build("/camera_com/main/").withBoolean("isScan", true).navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        ActivityController<CameraActivity> screen = Robolectric.buildActivity(CameraActivity.class,
                shadowOf(host).getNextStartedActivity()).create().start();
        // Robolectric draws no TextureView: the preview surface is handed over as the display would.
        ViewGroup preview = (ViewGroup) ((ViewGroup) screen.get().findViewById(R.id.camera_view)).getChildAt(0);
        ((TextureView) preview.getChildAt(0)).setSurfaceTexture(new SurfaceTexture(0));
        screen.postCreate(null).resume().visible();

        screen.get().findViewById(R.id.iv_hd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sizes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycler_view_size);
        View taken = sizes.getChildAt(1);
        assertEquals("800万（3264x2448）", ((TextView) taken.findViewById(R.id.tv_item_text)).getText().toString());
        assertTrue("the 8 MP size is the one in use", taken.findViewById(R.id.iv_item_check).isSelected());
    }

    /** Opens the scan camera as the app does, in multi mode as home's batch scan opens it. */
    private CameraActivity openCamera(File output, boolean multiple) throws Exception {
        ARouter.getInstance().build("/camera_com/main/")
                .withString("outputFilePath", output.getAbsolutePath())
                .withBoolean("isScan", true)
                .withBoolean("select_multiple_mode", multiple)
                .navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(CameraActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** A photo of a white page with text on a darker ground, in the phone's album. */
    static File albumPicture(String name) throws Exception {
        Bitmap photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.rgb(70, 70, 70));
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(100, 120, 500, 680, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(30);
        canvas.drawText("from the album " + name, 140, 300, paint);
        // the grain of a real photo on the ground (the picker lists pictures over 10 KB only)
        java.util.Random grain = new java.util.Random(7);
        for (int i = 0; i < 20000; i++) {
            int x = grain.nextInt(600);
            int y = grain.nextInt(100);
            photo.setPixel(x, y, Color.rgb(60 + grain.nextInt(20), 60 + grain.nextInt(20), 60 + grain.nextInt(20)));
        }
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/" + name);
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return picture;
    }

    /**
     * A photo of a white slide with a dark title bar, keystoned to the given corners (left-top,
     * right-top, right-bottom, left-bottom) on a dark wall.
     */
    private static File slidePhoto(String name, float[] corners) throws Exception {
        Bitmap photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.rgb(30, 30, 30));
        android.graphics.Matrix keystone = new android.graphics.Matrix();
        keystone.setPolyToPoly(new float[]{0, 0, 400, 0, 400, 300, 0, 300}, 0, corners, 0, 4);
        canvas.concat(keystone);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, 400, 300, paint);
        paint.setColor(Color.rgb(20, 40, 120));
        canvas.drawRect(40, 20, 360, 70, paint);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return picture;
    }

    /** The phone's gallery (home's MediaStore image table) with the given pictures. */
    static void setGallery(File... pictures) {
        Gallery.pictures.clear();
        java.util.Collections.addAll(Gallery.pictures, pictures);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** In the image selector the screen opened: ticks the first count pictures and hands them back. */
    static void pickFromGallery(Activity screen, int count) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SelectorActivity picker = Robolectric.buildActivity(SelectorActivity.class, pick.intent).setup().get();
        RecyclerView pictures = picker.findViewById(com.garteto.imageselector.R.id.selector_recycler_view);
        WmTestSupport.await(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == Gallery.pictures.size());
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 2000);
        for (int i = 0; i < count; i++) {
            pictures.getLayoutManager().findViewByPosition(i).findViewById(com.garteto.imageselector.R.id.tv_num_check).performClick();
        }
        picker.findViewById(com.garteto.imageselector.R.id.tv_complete_and_size).performClick();
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
