package com.garteto.scanner.module.file_scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.file_scan.R;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Image tools, annotation and palette: /file_scan/image_annotation/ draws strokes on the page and
 * saves the page with them; its colour picker opens /file_scan/image_palette/, which hands back the
 * colour of the page under the picker's dot as the new brush colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnnotationActivityTest {

    private static final int BLUE = Color.rgb(20, 60, 220);

    private Activity host;

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A 300x400 white page with black text and a blue stamp in its lower right, on a darker ground. */
    private static String page() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(90, 90, 90));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(10, 10, 290, 390, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(24);
        canvas.drawText("Annotate me", 30, 60, paint);
        paint.setColor(BLUE);
        canvas.drawRect(200, 300, 280, 380, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private AnnotationActivity openAnnotation() throws Exception {
        ARouter.getInstance().build("/file_scan/image_annotation/").withString("bitmapFile", page()).navigation(host, 8);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        AnnotationActivity annotation = Robolectric.buildActivity(AnnotationActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        WmTestSupport.await(() -> true);
        return annotation;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A horizontal stroke across the middle of the page as shown in the view. */
    private static void strokeAcrossTheMiddle(View view) {
        float y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() * 0.25f, y);
        touch(view, MotionEvent.ACTION_MOVE, view.getWidth() * 0.5f, y);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() * 0.75f, y);
    }

    /** Saves and gives the saved page's pixel at the middle of the page (where the stroke runs). */
    private int saveAndReadTheMiddle(AnnotationActivity annotation) throws Exception {
        annotation.findViewById(R.id.fs_tv_save).performClick();
        WmTestSupport.await(annotation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(annotation).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(annotation).getResultIntent().getStringExtra("bitmapFile"));
        assertEquals("the page keeps its size", 300, saved.getWidth());
        return saved.getPixel(150, 200);
    }

    @Test
    public void drawsAStrokeAndSavesThePageWithIt() throws Exception {
        AnnotationActivity annotation = openAnnotation();
        View canvas = annotation.findViewById(R.id.fs_annotation_view);
        strokeAcrossTheMiddle(canvas);
        assertTrue(annotation.findViewById(R.id.fs_iv_undo).isSelected());

        int middle = saveAndReadTheMiddle(annotation);
        assertTrue("the red stroke is on the saved page: " + Integer.toHexString(middle),
                Color.red(middle) > 180 && Color.green(middle) < 80);
    }

    @Test
    public void thePaletteTakesTheBrushColourFromThePage() throws Exception {
        AnnotationActivity annotation = openAnnotation();
        annotation.findViewById(R.id.fs_iv_color_pick).performClick();
        WmTestSupport.await(() -> shadowOf(annotation).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult pick = shadowOf(annotation).getNextStartedActivityForResult();
        PaletteActivity palette = Robolectric.buildActivity(PaletteActivity.class, pick.intent).setup().get();

        // The picker's dot starts on the middle of the page; drag it onto the blue stamp.
        View board = palette.findViewById(R.id.palette_view);
        board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
        // the page is fitted inside a margin of the dot's size (45 dp) on every side
        float margin = 2 * 45f * board.getResources().getDisplayMetrics().density;
        float scale = Math.min((board.getWidth() - margin) / 300f, (board.getHeight() - margin) / 400f);
        float left = (board.getWidth() - 300 * scale) / 2;
        float top = (board.getHeight() - 400 * scale) / 2;
        touch(board, MotionEvent.ACTION_DOWN, board.getWidth() / 2f, board.getHeight() / 2f);
        touch(board, MotionEvent.ACTION_MOVE, left + 240 * scale, top + 340 * scale);
        touch(board, MotionEvent.ACTION_UP, left + 240 * scale, top + 340 * scale);
        palette.findViewById(R.id.fs_tv_palette_save).performClick();
        assertTrue(palette.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(palette).getResultCode());
        Intent picked = shadowOf(palette).getResultIntent();
        shadowOf(annotation).receiveResult(pick.intent, shadowOf(palette).getResultCode(), picked);

        strokeAcrossTheMiddle(annotation.findViewById(R.id.fs_annotation_view));
        int middle = saveAndReadTheMiddle(annotation);
        assertTrue("the stroke has the stamp's blue: " + Integer.toHexString(middle),
                Color.blue(middle) > 180 && Color.red(middle) < 80);
    }

    @Test
    public void leavingWithUnsavedStrokesAsksFirst() throws Exception {
        AnnotationActivity annotation = openAnnotation();
        strokeAcrossTheMiddle(annotation.findViewById(R.id.fs_annotation_view));

        annotation.onBackPressed();
        assertFalse(annotation.isFinishing());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue("asks before the strokes are lost", ask.isShowing());
        ask.dismiss();

        // with the stroke undone nothing is lost: back leaves at once, without a page
        annotation.findViewById(R.id.fs_iv_undo).performClick();
        annotation.onBackPressed();
        assertTrue(annotation.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(annotation).getResultCode());
    }
}
