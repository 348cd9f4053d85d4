package com.garteto.scanner.module.file_scan.ui.images_filter;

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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.file_scan.ui.PicToPdfCompleteActivity;
import com.garteto.scanner.module.history_doc.ui.MyDocActivity;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.FilterEnum;
import com.obmeren.lib_base.bean.User;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Multi-page result (/file_scan/multi/result/): the scanned pages are reordered, renamed, deleted,
 * filtered and added to, and "done" stores the document and opens where the flow ends; delete
 * needs a selection, and deleting every page closes the document.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiImageFilterActivityTest {

    private Activity host;

    @BeforeClass
    public static void startServers() throws Exception {
        WmTestSupport.startServer();
    }

    @Before
    public void setUp() {
        WmTestSupport.setUp();
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        OpenCVLoader.initDebug();
        DbOperator.getInstance().getUserDao().deleteAll();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A scanned page: white with black text lines on a darker ground; saved as name.jpg. */
    private static String page(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(90, 90, 90));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(20, 20, 280, 380, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(28);
        for (int y = 80; y < 360; y += 50) {
            canvas.drawText(name + " text", 40, y, paint);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    private MultiImageFilterActivity open(ArrayList<String> pages, String from) throws Exception {
        ARouter.getInstance().build("/file_scan/multi/result/")
                .withStringArrayList("bitmap", pages)
                .withBoolean("isScan", true)
                .withString("from", from)
                .navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        MultiImageFilterActivity activity = Robolectric.buildActivity(MultiImageFilterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView grid = activity.findViewById(R.id.image_recycler_view);
        // the "take photo" tile, the pages, the "stitch" tile
        WmTestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == pages.size() + 2);
        layOut(grid);
        return activity;
    }

    private static void layOut(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
    }

    private static View cell(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static MotionEvent touch(int action, View cell, float dx, float dy) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
                cell.getLeft() + cell.getWidth() / 2f + dx, cell.getTop() + cell.getHeight() / 2f + dy, 0);
    }

    /** Drags the page at from onto the cell at to, as a finger does after the long press. */
    private static void drag(RecyclerView grid, int from, int to) {
        ItemTouchHelper helper = null;
        for (int i = 0; i < grid.getItemDecorationCount(); i++) {
            if (grid.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) grid.getItemDecorationAt(i);
            }
        }
        View source = cell(grid, from);
        View target = cell(grid, to);
        // a page drops on a cell once it is dragged a little past it
        float dx = Math.signum(target.getLeft() - source.getLeft()) * 10;
        float dy = Math.signum(target.getTop() - source.getTop()) * 10;
        grid.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, source, 0, 0));
        helper.startDrag(grid.findViewHolderForAdapterPosition(from));
        // the first move hands the gesture from the cell to the list, the next moves the page
        grid.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, target, dx, dy));
        grid.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, target, dx, dy));
        grid.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, target, dx, dy));
    }

    private static List<User> pagesOf(String folderId) {
        return DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(folderId)).list();
    }

    private static List<User> folders() {
        return DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.IsDir.eq(1)).list();
    }

    @Test
    public void reorderRenameDeleteThenDoneStoresTheDocument() throws Exception {
        ArrayList<String> pages = new ArrayList<>();
        pages.add(page("one"));
        pages.add(page("two"));
        pages.add(page("three"));
        MultiImageFilterActivity activity = open(pages, null);
        RecyclerView grid = activity.findViewById(R.id.image_recycler_view);
        assertEquals("the scan is stored at once", 3, pagesOf(folders().get(0).getFileId()).size());

        drag(grid, 3, 1);
        assertEquals(pages.get(2), ((MultiImageFilterAdapter) grid.getAdapter()).getMultiImageItems().get(1).getOriginImagePath());

        activity.findViewById(R.id.tv_title).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_input_name)).setText("合同");
        rename.findViewById(R.id.tv_bottom_confirm).performClick();
        assertEquals("合同", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // now "three", "one", "two": select "two" and delete it
        cell(grid, 3).performLongClick();
        layOut(grid);
        cell(grid, 3).findViewById(R.id.iv_item_check).performClick();
        ((LinearLayout) activity.findViewById(R.id.ll_bottom_edit_container)).getChildAt(0).performClick();
        AlertDialog sure = (AlertDialog) ShadowDialog.getLatestDialog();
        sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        WmTestSupport.await(() -> grid.getAdapter().getItemCount() == 4);

        activity.onCancelSelectModeClick(null);
        activity.findViewById(R.id.tv_complete).performClick();
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyDocActivity.class.getName(), next.getComponent().getClassName());
        List<User> folders = folders();
        assertEquals("the old copy of the document is gone", 1, folders.size());
        assertEquals("合同", folders.get(0).getDisplayName());
        List<User> saved = pagesOf(folders.get(0).getFileId());
        assertEquals(2, saved.size());
        assertEquals("the third page was moved first", pages.get(2), saved.get(0).getFilePath());
        assertEquals("the first page follows, the second is deleted", pages.get(0), saved.get(1).getFilePath());
    }

    @Test
    public void filterAllAddAPageThenDoneOpensTheCompletePage() throws Exception {
        ArrayList<String> pages = new ArrayList<>();
        pages.add(page("one"));
        pages.add(page("two"));
        MultiImageFilterActivity activity = open(pages, "pic2pdf");
        RecyclerView grid = activity.findViewById(R.id.image_recycler_view);
        MultiImageFilterAdapter adapter = (MultiImageFilterAdapter) grid.getAdapter();

        // the black-and-white filter for all pages (slot 5 of the filter bar)
        ((LinearLayout) activity.findViewById(R.id.ll_bottom_normal_container)).getChildAt(0).performClick();
        RecyclerView filters = activity.findViewById(R.id.rv_filter);
        layOut(filters);
        filters.findViewHolderForAdapterPosition(5).itemView.performClick();
        WmTestSupport.await(() -> !adapter.getMultiImageItems().get(1).getImagePath().equals(pages.get(0))
                && !adapter.getMultiImageItems().get(2).getImagePath().equals(pages.get(1))
                && !adapter.getMultiImageItems().get(2).isLoading());
        Bitmap filtered = BitmapFactory.decodeFile(adapter.getMultiImageItems().get(1).getImagePath());
        int ground = Color.red(filtered.getPixel(2, 2));
        assertTrue("black and white leaves no grey ground: " + ground, ground < 50 || ground > 205);
        // filters never stack: "original" gives the pages back as scanned
        MultiImageFilterViewModel filtering = ReflectionHelpers.getField(activity, "viewModel");
        WmTestSupport.await(() -> !filtering.isFilterProcessing());
        layOut(filters);
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        WmTestSupport.await(() -> adapter.getMultiImageItems().get(1).getImagePath().equals(pages.get(0))
                && adapter.getMultiImageItems().get(2).getImagePath().equals(pages.get(1)));
        WmTestSupport.await(() -> !filtering.isFilterProcessing());
        layOut(filters);
        filters.findViewHolderForAdapterPosition(5).itemView.performClick();
        WmTestSupport.await(() -> !adapter.getMultiImageItems().get(2).getImagePath().equals(pages.get(1))
                && !adapter.getMultiImageItems().get(2).isLoading());

        // "take photo" tile: the capture camera hands back one more page
        cell(grid, 0).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CaptureImageCameraActivity.class.getName(), capture.getComponent().getClassName());
        ArrayList<String> added = new ArrayList<>();
        added.add(page("three"));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putStringArrayListExtra("bitmapFile", added));
        WmTestSupport.await(() -> adapter.getItemCount() == 5);
        assertEquals(3, adapter.getImageList().size());

        activity.findViewById(R.id.tv_complete).performClick();
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PicToPdfCompleteActivity.class.getName(), next.getComponent().getClassName());
        List<User> saved = pagesOf(folders().get(0).getFileId());
        assertEquals(3, saved.size());
        assertEquals("every page keeps the chosen filter", FilterEnum.BLACK_WHITE.dbFilerType, (int) saved.get(0).getFilterType());
        assertTrue(new File(saved.get(0).getFilterFilePath()).isFile());
    }

    @Test
    public void aPageDeletedAfterAFilterLeavesTheStoredDocument() throws Exception {
        ArrayList<String> pages = new ArrayList<>();
        pages.add(page("one"));
        pages.add(page("two"));
        MultiImageFilterActivity activity = open(pages, null);
        RecyclerView grid = activity.findViewById(R.id.image_recycler_view);
        MultiImageFilterAdapter adapter = (MultiImageFilterAdapter) grid.getAdapter();
        String folderId = folders().get(0).getFileId();

        // the black-and-white filter for all pages
        ((LinearLayout) activity.findViewById(R.id.ll_bottom_normal_container)).getChildAt(0).performClick();
        RecyclerView filters = activity.findViewById(R.id.rv_filter);
        layOut(filters);
        filters.findViewHolderForAdapterPosition(5).itemView.performClick();
        MultiImageFilterViewModel filtering = ReflectionHelpers.getField(activity, "viewModel");
        WmTestSupport.await(() -> !adapter.getMultiImageItems().get(2).getImagePath().equals(pages.get(1))
                && !filtering.isFilterProcessing());

        // select the second page and delete it
        layOut(grid);
        cell(grid, 2).performLongClick();
        layOut(grid);
        cell(grid, 2).findViewById(R.id.iv_item_check).performClick();
        ((LinearLayout) activity.findViewById(R.id.ll_bottom_edit_container)).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        WmTestSupport.await(() -> grid.getAdapter().getItemCount() == 3);

        List<User> stored = pagesOf(folderId);
        assertEquals("the deleted page is gone from the stored document", 1, stored.size());
        assertEquals(pages.get(0), stored.get(0).getFilePath());
    }

    @Test
    public void deleteNeedsASelectionAndDeletingEveryPageClosesTheDocument() throws Exception {
        ArrayList<String> pages = new ArrayList<>();
        pages.add(page("one"));
        pages.add(page("two"));
        MultiImageFilterActivity activity = open(pages, null);
        RecyclerView grid = activity.findViewById(R.id.image_recycler_view);
        View delete = ((LinearLayout) activity.findViewById(R.id.ll_bottom_edit_container)).getChildAt(0);

        cell(grid, 1).performLongClick();
        delete.performClick();
        assertEquals("请先选择要删除的文件", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_select_all).performClick();
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        WmTestSupport.await(activity::isFinishing);
        assertEquals(0, pagesOf(folders().get(0).getFileId()).size());
    }
}
