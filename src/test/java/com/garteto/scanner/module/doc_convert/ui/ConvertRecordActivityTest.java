package com.garteto.scanner.module.doc_convert.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
}
