package com.garteto.book_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.book_scan.adapter.BookPagePreviewAdapter;
import com.garteto.book_scan.bean.BookPageSplitBean;
import com.garteto.book_scan.helper.BookSplitHelper;
import com.garteto.wm_common.bean.BookPageBean;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.opencv.android.OpenCVLoader;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Book mode: a photo of an open book is split into its two pages as the camera does, the preview
 * lists both, and the page editor splits the spread again and hands it back to the preview.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookScanTest {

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

    /** Two white pages side by side (a spine at x=400) with dark text lines, on a darker ground. */
    private static File openBook() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(60, 60, 60));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(60, 80, 740, 540, paint);
        paint.setColor(Color.BLACK);
        for (int y = 130; y < 500; y += 40) {
            canvas.drawRect(100, y, 360, y + 12, paint);
            canvas.drawRect(440, y, 700, y + 12, paint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawRect(398, 80, 402, 540, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "book.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Opens the preview with the spreads, as the book scan camera does. */
    private BookScanPreviewActivity openPreview(ArrayList<BookPageBean> pages) throws Exception {
        ARouter.getInstance().build("/book_scan/preview/").withParcelableArrayList("book_scan_preview_params", pages).navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BookScanPreviewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void splitsAnOpenBookIntoTwoPagesAndEditsTheSplit() throws Exception {
        BookPageBean spread = BookSplitHelper.processBook(openBook().getAbsolutePath());
        Bitmap left = BitmapFactory.decodeFile(spread.getLeftImagePath());
        Bitmap right = BitmapFactory.decodeFile(spread.getRightImagePath());
        assertTrue("each page is taller than wide: " + left.getWidth() + "x" + left.getHeight(), left.getHeight() > left.getWidth());
        assertTrue("each page is taller than wide: " + right.getWidth() + "x" + right.getHeight(), right.getHeight() > right.getWidth());

        ArrayList<BookPageBean> pages = new ArrayList<>();
        pages.add(spread);
        BookScanPreviewActivity preview = openPreview(pages);
        assertEquals("two pages from one spread", 2, ((android.support.v7.widget.RecyclerView) preview.findViewById(R.id.book_scan_preview_recycler_view)).getAdapter().getItemCount());

        preview.onBookScanEditClick(null);
        Intent editIntent = shadowOf(preview).getNextStartedActivityForResult().intent;
        BookScanPageEditActivity edit = Robolectric.buildActivity(BookScanPageEditActivity.class, editIntent).setup().get();
        edit.findViewById(R.id.book_scan_edit_done).performClick();
        WmTestSupport.await(edit::isFinishing);

        Intent result = shadowOf(edit).getResultIntent();
        BookPageBean edited = result.getParcelableExtra("1");
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertTrue(new File(edited.getLeftImagePath()).length() > 0);
        assertTrue(new File(edited.getRightImagePath()).length() > 0);
    }

    @Test
    public void deleteRemovesThePageDraggedSlowlyIntoView() throws Exception {
        BookPageBean spread = BookSplitHelper.processBook(openBook().getAbsolutePath());
        ArrayList<BookPageBean> pages = new ArrayList<>();
        pages.add(spread);
        BookScanPreviewActivity preview = openPreview(pages);
        RecyclerView list = preview.findViewById(R.id.book_scan_preview_recycler_view);
        TextView index = preview.findViewById(R.id.book_scan_tv_index);
        assertEquals("opens on the right page", "2/2", index.getText().toString());

        dragToPreviousPage(list);
        assertEquals("1/2", index.getText().toString());

        preview.onBookScanDeleteClick(null);
        ShadowDialog.getLatestDialog().findViewById(com.garteto.wm_common.R.id.tv_bottom_confirm).performClick();
        List<BookPageSplitBean> left = ((BookPagePreviewAdapter) list.getAdapter()).getData();
        assertEquals(1, left.size());
        assertEquals("the right page stays", spread.getRightImagePath(), left.get(0).getPageImagePath());
    }

    @Test
    public void closingAfterADeleteHandsBackTheSpreadWithoutTheDeletedPage() throws Exception {
        BookPageBean spread = BookSplitHelper.processBook(openBook().getAbsolutePath());
        String leftPath = spread.getLeftImagePath();
        ArrayList<BookPageBean> pages = new ArrayList<>();
        pages.add(spread);
        BookScanPreviewActivity preview = openPreview(pages);

        // the preview opens on the right page; delete it, then close
        preview.onBookScanDeleteClick(null);
        ShadowDialog.getLatestDialog().findViewById(com.garteto.wm_common.R.id.tv_bottom_confirm).performClick();
        preview.onBookScanPreviewCloseClick(null);

        List<BookPageBean> back = shadowOf(preview).getResultIntent().getParcelableArrayListExtra(String.valueOf(Activity.RESULT_OK));
        assertEquals(1, back.size());
        assertEquals(leftPath, back.get(0).getLeftImagePath());
        assertEquals("the deleted right page is not handed back", null, back.get(0).getRightImagePath());
    }

    /** Drags the previous page in slowly, past half the width, and lets go without a fling. */
    private static void dragToPreviousPage(RecyclerView list) {
        long down = SystemClock.uptimeMillis();
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, y, 0));
        long time = down;
        for (float x = 20; x <= 20 + list.getWidth() * 0.7f; x += 4) {
            time += 200;
            list.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, time + 500, MotionEvent.ACTION_UP, 20 + list.getWidth() * 0.7f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void editAfterDeletingAPageOfAnEarlierSpreadLeavesThatSpreadAlone() throws Exception {
        BookPageBean first = BookSplitHelper.processBook(openBook().getAbsolutePath());
        String firstLeft = first.getLeftImagePath();
        ArrayList<BookPageBean> pages = new ArrayList<>();
        pages.add(first);
        pages.add(BookSplitHelper.processBook(openBook().getAbsolutePath()));
        BookScanPreviewActivity preview = openPreview(pages);
        RecyclerView list = preview.findViewById(R.id.book_scan_preview_recycler_view);
        dragToPreviousPage(list);
        dragToPreviousPage(list);
        assertEquals("2/4", ((TextView) preview.findViewById(R.id.book_scan_tv_index)).getText().toString());

        // delete the first spread's right page; the second spread's left page moves into view
        preview.onBookScanDeleteClick(null);
        ShadowDialog.getLatestDialog().findViewById(com.garteto.wm_common.R.id.tv_bottom_confirm).performClick();
        preview.onBookScanEditClick(null);
        Intent editIntent = shadowOf(preview).getNextStartedActivityForResult().intent;
        BookScanPageEditActivity edit = Robolectric.buildActivity(BookScanPageEditActivity.class, editIntent).setup().get();
        edit.findViewById(R.id.book_scan_edit_done).performClick();
        WmTestSupport.await(edit::isFinishing);
        BookPageBean edited = shadowOf(edit).getResultIntent().getParcelableExtra("1");
        shadowOf(preview).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());

        List<BookPageSplitBean> shown = ((BookPagePreviewAdapter) list.getAdapter()).getData();
        assertEquals(3, shown.size());
        assertEquals("the first spread's left page stays", firstLeft, shown.get(0).getPageImagePath());
        assertEquals(edited.getLeftImagePath(), shown.get(1).getPageImagePath());
        assertEquals(edited.getRightImagePath(), shown.get(2).getPageImagePath());
    }
}
