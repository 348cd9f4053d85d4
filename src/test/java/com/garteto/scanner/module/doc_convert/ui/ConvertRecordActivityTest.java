package com.garteto.scanner.module.doc_convert.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.doc_convert.R;
import com.garteto.scanner.module.history_doc.ui.MyDocActivity;
import com.garteto.wm_common.utils.HDUtil;
import com.wm.common.WmTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The conversion record: converted files in the conversion folder show as the first entry of My
 * documents, which opens the record list (/module/doc_convert/record).
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertRecordActivityTest {

    @Test
    public void myDocumentsOpensTheListOfConvertedFiles() throws Exception {
        File dir = new File(HDUtil.docSaveDir);
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "合同.docx"));
        out.write("converted".getBytes());
        out.close();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/history/document/").navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        MyDocActivity docs = Robolectric.buildActivity(MyDocActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = docs.findViewById(R.id.rv_doc);
        WmTestSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView entry = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_dir_name);
        assertEquals("文档转换记录    (1)", entry.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ConvertRecordActivity record = Robolectric.buildActivity(ConvertRecordActivity.class, open).setup().get();
        RecyclerView files = record.findViewById(R.id.rv_record);
        WmTestSupport.await(() -> files.findViewHolderForAdapterPosition(0) != null);
        assertEquals("合同.docx", ((TextView) files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aConvertedPdfIsPreviewedAndSharedAsAPdf() throws Exception {
        // the conversion folder's path was fixed when the first test loaded it; as on a device, it
        // lies in external storage, which FileProvider shares
        ShadowEnvironment.setExternalStorageDirectory(new File(HDUtil.docSaveDir).getParentFile().getParentFile().toPath());
        // FileProvider keeps the roots of an earlier test's storage in a static cache
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        File dir = new File(HDUtil.docSaveDir);
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        File pdf = new File(dir, "报告.pdf");
        try {
            FileOutputStream out = new FileOutputStream(pdf);
            out.write("%PDF-1.4".getBytes());
            out.close();

            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            ARouter.getInstance().build("/history/document/").navigation(host);
            WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
            MyDocActivity docs = Robolectric.buildActivity(MyDocActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            RecyclerView list = docs.findViewById(R.id.rv_doc);
            WmTestSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ConvertRecordActivity record = Robolectric.buildActivity(ConvertRecordActivity.class, open).setup().get();
            RecyclerView files = record.findViewById(R.id.rv_record);
            WmTestSupport.await(() -> files.findViewHolderForAdapterPosition(0) != null);

            files.findViewHolderForAdapterPosition(0).itemView.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_preview).performClick();
            Intent preview = shadowOf(record).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, preview.getAction());
            assertEquals("application/pdf", preview.getType());

            files.findViewHolderForAdapterPosition(0).itemView.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
            Intent sent = shadowOf(record).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("application/pdf", sent.getType());
        } finally {
            pdf.delete();
        }
    }
}
