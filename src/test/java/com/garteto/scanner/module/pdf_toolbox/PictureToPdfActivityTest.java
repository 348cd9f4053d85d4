package com.garteto.scanner.module.pdf_toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteto.scanner.module.file_scan.bean.ImageFilterBean;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.helper.FilterEnum;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.itextpdf.text.pdf.PdfReader;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Pictures to PDF (PictureToPdfActivity, opened with the pictures): export as PDF shares one PDF
 * with a page per picture to the app the user picks; each of the eight filters shows its preview;
 * a filtered picture is stored on the main thread, which also clears and deletes from the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToPdfActivityTest {

    @Before
    public void setUp() {
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        DbOperator.getInstance().getUserDao().deleteAll();
    }

    static String picture(String name) throws Exception {
        Bitmap page = Bitmap.createBitmap(300, 420, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(24);
        canvas.drawText(name, 40, 100, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            page.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    /** Opens the screen with a picture drawn for each name. */
    private static PictureToPdfActivity open(String... names) throws Exception {
        ArrayList<String> pictures = new ArrayList<>();
        for (String name : names) {
            pictures.add(picture(name));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureToPdfActivity.class)
                .putExtra("bitmapFile", pictures);
        return Robolectric.buildActivity(PictureToPdfActivity.class, intent).setup().get();
    }

    @Test
    public void exportSharesAPdfWithAPagePerPicture() throws Exception {
        ShareSheet.installMailApp();
        // The PDF export is for VIPs: a reward use stands for it.
        SPStaticUtils.put("mealsrewardvideotimes", 3);
        PictureToPdfActivity activity = open("one.jpg", "two.jpg", "three.jpg");

        activity.findViewById(R.id.tv_bottom_export).performClick();
        WmTestSupport.await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.export_dialog_pdf).performClick();
        Intent sent = ShareSheet.shareToMail(activity);
        assertEquals("application/pdf", sent.getType());
        PdfReader pdf = new PdfReader(ShareSheet.read(sent.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertEquals(3, pdf.getNumberOfPages());
        pdf.close();
    }

    @Test
    public void everyFilterShowsItsPreview() throws Exception {
        // The home screen loads OpenCV at start (OpenCVHelper.initOpenCVAsync).
        OpenCVLoader.initDebug();
        PictureToPdfActivity activity = open("one.jpg");

        RecyclerView filters = activity.findViewById(R.id.recycle_view_filter);
        BaseQuickAdapter<ImageFilterBean, ?> adapter = (BaseQuickAdapter<ImageFilterBean, ?>) filters.getAdapter();
        assertEquals(8, adapter.getData().size());
        WmTestSupport.await(() -> adapter.getData().get(7).getBitmap() != null);
        for (ImageFilterBean filter : adapter.getData()) {
            assertNotNull(filter.getFilter().name(), filter.getBitmap());
        }
    }

    @Test
    public void aFilterResultIsStoredOnTheMainThread() throws Exception {
        OpenCVLoader.initDebug();
        PictureToPdfActivity activity = open("one.jpg");
        RecyclerView filters = activity.findViewById(R.id.recycle_view_filter);
        BaseQuickAdapter<ImageFilterBean, ?> adapter = (BaseQuickAdapter<ImageFilterBean, ?>) filters.getAdapter();
        int lighter = 0;
        while (adapter.getData().get(lighter).getFilter() != FilterEnum.LIGHTER) {
            lighter++;
        }
        int lighterPosition = lighter;
        WmTestSupport.await(() -> filters.findViewHolderForAdapterPosition(lighterPosition) != null);

        // the worker filters the picture; the screen may clear or delete from the list meanwhile
        filters.findViewHolderForAdapterPosition(lighterPosition).itemView.performClick();
        ((Thread) ReflectionHelpers.getField(activity, "filterThread")).join();
        ArrayList<String> filtered = ReflectionHelpers.getField(activity, "listPictureFilterPath");
        assertTrue(filtered.isEmpty());
        WmTestSupport.await(() -> filtered.size() == 1);
        assertTrue(new File(filtered.get(0)).exists());
    }
}
