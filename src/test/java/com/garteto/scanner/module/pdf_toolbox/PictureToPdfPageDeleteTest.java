package com.garteto.scanner.module.pdf_toolbox;

import static com.garteto.scanner.module.pdf_toolbox.PictureToPdfActivityTest.picture;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import java.util.ArrayList;

/**
 * Pictures to PDF after a filter and a delete: the exported PDF leaves the deleted picture out. A
 * class of its own, as PdfUtils.ADDRESS keeps the storage of the first test that exports a PDF.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToPdfPageDeleteTest {

    @Before
    public void setUp() {
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        DbOperator.getInstance().getUserDao().deleteAll();
    }

    /** The second tile of the picture grid, once the grid is laid out. */
    private static View secondPicture(RecyclerView grid) throws InterruptedException {
        View[] tile = new View[1];
        WmTestSupport.await(() -> {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(1);
            tile[0] = holder == null ? null : holder.itemView;
            return tile[0] != null;
        });
        return tile[0];
    }

    @Test
    public void aPageDeletedAfterAFilterIsLeftOutOfTheExport() throws Exception {
        OpenCVLoader.initDebug();
        ShareSheet.installMailApp();
        SPStaticUtils.put("mealsrewardvideotimes", 3);
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add(picture("one.jpg"));
        pictures.add(picture("two.jpg"));
        pictures.add(picture("three.jpg"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureToPdfActivity.class)
                .putExtra("bitmapFile", pictures);
        PictureToPdfActivity activity = Robolectric.buildActivity(PictureToPdfActivity.class, intent).setup().get();

        // the lighter filter, applied to every picture
        RecyclerView filters = activity.findViewById(R.id.recycle_view_filter);
        BaseQuickAdapter<ImageFilterBean, ?> filterAdapter = (BaseQuickAdapter<ImageFilterBean, ?>) filters.getAdapter();
        int lighter = 0;
        while (filterAdapter.getData().get(lighter).getFilter() != FilterEnum.LIGHTER) {
            lighter++;
        }
        int lighterPosition = lighter;
        WmTestSupport.await(() -> filters.findViewHolderForAdapterPosition(lighterPosition) != null);
        filters.findViewHolderForAdapterPosition(lighterPosition).itemView.performClick();
        ArrayList<String> filtered = ReflectionHelpers.getField(activity, "listPictureFilterPath");
        WmTestSupport.await(() -> filtered.size() == 3);

        // a long press starts selecting; the second picture is picked and deleted
        RecyclerView grid = activity.findViewById(R.id.recycler_view_picture);
        secondPicture(grid).performLongClick();
        secondPicture(grid).performClick();
        activity.findViewById(R.id.tv_bottom_delete).performClick();
        WmTestSupport.await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_confirm).performClick();

        activity.findViewById(R.id.tv_bottom_export).performClick();
        WmTestSupport.await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.export_dialog_pdf).performClick();
        Intent sent = ShareSheet.shareToMail(activity);
        PdfReader pdf = new PdfReader(ShareSheet.read(sent.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertEquals(2, pdf.getNumberOfPages());
        pdf.close();
    }
}
