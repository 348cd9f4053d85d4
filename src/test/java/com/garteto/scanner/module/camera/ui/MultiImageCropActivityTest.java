package com.garteto.scanner.module.camera.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.adapter.MultiCropAdapter;
import com.garteto.scanner.module.camera.bean.CropItem;
import com.garteto.scanner.module.file_scan.ui.images_filter.MultiImageFilterActivity;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Multi-page scan: the camera's photos open /multi_crop/main/, each page gets its detected frame,
 * and "next" hands the cropped pages to the multi-page result screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiImageCropActivityTest {

    private Activity host;

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        // The home screen loads OpenCV at start (OpenCVHelper.initOpenCVAsync).
        OpenCVLoader.initDebug();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A white page (300x420 at 150,190) with dark text lines on a darker 600x800 ground. */
    private static String photo(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(70, 70, 70));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(150, 190, 450, 610, paint);
        paint.setColor(Color.BLACK);
        for (int y = 230; y < 580; y += 40) {
            canvas.drawRect(180, y, 420, y + 10, paint);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    /** The same photo as the camera stores a portrait shot: sideways, with EXIF "rotate 90". */
    private static String sidewaysPhoto(String name) throws Exception {
        String path = photo(name);
        Matrix matrix = new Matrix();
        matrix.postRotate(270);
        Bitmap upright = BitmapFactory.decodeFile(path);
        Bitmap sideways = Bitmap.createBitmap(upright, 0, 0, upright.getWidth(), upright.getHeight(), matrix, true);
        try (FileOutputStream out = new FileOutputStream(path)) {
            sideways.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(path);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return path;
    }

    /** Opens /multi_crop/main/ on the photos and waits for the first page's frame. */
    private MultiImageCropActivity openCrop(ArrayList<String> photos) throws Exception {
        ARouter.getInstance().build("/multi_crop/main/")
                .withStringArrayList("bitmap", photos)
                .withBoolean("isScan", true)
                .withBoolean("IS_CROP", true)
                .navigation(host, 1001);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        MultiImageCropActivity crop = Robolectric.buildActivity(MultiImageCropActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rv = crop.findViewById(R.id.rv_crop);
        CropItem first = ((MultiCropAdapter) rv.getAdapter()).getData().get(0);
        WmTestSupport.await(() -> first.getCropPoints() != null);
        return crop;
    }

    /** Next: gives the pages handed to the multi-page result. */
    private static ArrayList<String> next(MultiImageCropActivity crop) throws Exception {
        crop.findViewById(R.id.tv_next).performClick();
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MultiImageFilterActivity.class.getName(), result.getComponent().getClassName());
        return result.getStringArrayListExtra("bitmap");
    }

    @Test
    public void cropsEveryPageAndOpensTheMultiPageResult() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("p1.jpg"));
        photos.add(photo("p2.jpg"));
        ArrayList<String> pages = next(openCrop(photos));
        assertEquals(2, pages.size());
        Bitmap page = BitmapFactory.decodeFile(pages.get(0));
        assertEquals("the first page is cut to the page's shape", 300f / 420f, page.getWidth() / (float) page.getHeight(), 0.05f);
    }

    @Test
    public void aPhotoStoredSidewaysIsCutUpright() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(sidewaysPhoto("p1.jpg"));
        Bitmap page = BitmapFactory.decodeFile(next(openCrop(photos)).get(0));
        assertEquals("the page upright, cut to its shape", 300f / 420f, page.getWidth() / (float) page.getHeight(), 0.05f);
    }

    @Test
    public void theWholePageSwitchKeepsThePhotoAndRotateTurnsIt() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("p1.jpg"));
        MultiImageCropActivity crop = openCrop(photos);

        crop.findViewById(R.id.ll_full).performClick();
        crop.findViewById(R.id.ll_rotate).performClick();
        Bitmap page = BitmapFactory.decodeFile(next(crop).get(0));
        assertEquals("the whole photo, turned a quarter", 800, page.getWidth());
        assertEquals(600, page.getHeight());
    }
}
