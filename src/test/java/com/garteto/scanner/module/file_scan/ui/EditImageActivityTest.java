package com.garteto.scanner.module.file_scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.history_doc.ui.MyDocActivity;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.FilterEnum;
import com.obmeren.lib_base.bean.User;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.opencv.android.OpenCVLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Multi-page document preview (EditImageActivity, opened with the scanned pages): the "gentle
 * sharpen" filter makes a filtered copy of every page, and done saves the document with its pages
 * pointing at their copies, then opens My documents.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {

    @Before
    public void setUp() {
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        DbOperator.getInstance().getUserDao().deleteAll();
        // The home screen loads OpenCV at start (OpenCVHelper.initOpenCVAsync).
        OpenCVLoader.initDebug();
    }

    /** A white page with black text, photographed on a grey ground. */
    private static String photo(String name) throws Exception {
        Bitmap page = Bitmap.createBitmap(400, 560, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.rgb(150, 150, 150));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(60, 60, 340, 500, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(28);
        canvas.drawText("scanned page", 90, 200, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            page.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void sharpenFilterIsSavedWithTheDocument() throws Exception {
        ArrayList<String> pages = new ArrayList<>();
        pages.add(photo("p1.jpg"));
        pages.add(photo("p2.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("bitmap", pages)
                .putExtra("isScan", true);
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();

        RecyclerView filters = activity.findViewById(R.id.rv_filter);
        WmTestSupport.await(() -> filters.findViewHolderForAdapterPosition(3) != null);
        filters.findViewHolderForAdapterPosition(3).itemView.performClick();
        List<String> filtered = ReflectionHelpers.getField(activity, "filterList");
        WmTestSupport.await(() -> filtered.size() == 2);
        activity.findViewById(R.id.rl_complete).performClick();

        WmTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null || activity.isFinishing());
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MyDocActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        List<User> rows = DbOperator.getInstance().getUserQueryBuilder()
                .where(UserDao.Properties.ParentDirId.isNotNull()).list();
        assertEquals(2, rows.size());
        for (User row : rows) {
            assertEquals(FilterEnum.SHARPEN.dbFilerType, (int) row.getFilterType());
            Bitmap copy = BitmapFactory.decodeFile(row.getFilterFilePath());
            Bitmap original = BitmapFactory.decodeFile(row.getFilePath());
            int ground = Color.red(original.getPixel(10, 10));
            int groundAfter = Color.red(copy.getPixel(copy.getWidth() / 40, copy.getHeight() / 40));
            assertTrue("the grey ground is evened out towards white: " + ground + " -> " + groundAfter,
                    groundAfter > ground + 50);
        }
    }

    private static void layOut(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
    }

    @Test
    public void aPageDeletedAfterAFilterLeavesEachOtherPageWithItsCopy() throws Exception {
        ArrayList<String> pages = new ArrayList<>();
        pages.add(photo("p1.jpg"));
        pages.add(photo("p2.jpg"));
        pages.add(photo("p3.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("bitmap", pages)
                .putExtra("isScan", true);
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();

        RecyclerView filters = activity.findViewById(R.id.rv_filter);
        WmTestSupport.await(() -> filters.findViewHolderForAdapterPosition(3) != null);
        filters.findViewHolderForAdapterPosition(3).itemView.performClick();
        List<String> filtered = ReflectionHelpers.getField(activity, "filterList");
        WmTestSupport.await(() -> filtered.size() == 3);

        // long press a page, select the first one, delete it, leave the selection
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        layOut(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        layOut(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // two pages and the stitch cell
        WmTestSupport.await(() -> grid.getAdapter().getItemCount() == 3);
        activity.findViewById(R.id.tv_cancel).performClick();
        activity.findViewById(R.id.rl_complete).performClick();

        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        List<User> rows = DbOperator.getInstance().getUserQueryBuilder()
                .where(UserDao.Properties.ParentDirId.isNotNull()).list();
        assertEquals(2, rows.size());
        for (User row : rows) {
            assertEquals(FilterEnum.SHARPEN.dbFilerType, (int) row.getFilterType());
            assertTrue("the page keeps its filtered copy: " + row.getFilePath(),
                    row.getFilterFilePath() != null && new File(row.getFilterFilePath()).isFile());
        }
    }
}
