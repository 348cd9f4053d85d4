package com.garteto.scanner.module.history_doc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.garteto.scanner.module.file_scan.ui.ImageHandleActivity;
import com.garteto.scanner.module.history_doc.R;
import com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.utils.IdGenerator;
import com.obmeren.lib_base.bean.User;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import localserver.TestPages;

/**
 * My documents (/history/document/): the list of saved documents and folders, search, a folder's
 * own screen, merge, delete and the VIP gate of the text export.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDocActivityTest {

    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        // The database helper is a process-wide singleton: start each test from an empty table.
        DbOperator.getInstance().getUserDao().deleteAll();
    }

    /** Saves a document the way the app stores one: a container row and one row per page. */
    private static String saveDocument(String name, String parentDirId, int pages) throws Exception {
        String fileId = IdGenerator.getFileId();
        long time = System.currentTimeMillis();
        User doc = new User(null, name, null, fileId, parentDirId, 1, -1, String.valueOf(time));
        for (int i = 0; i < pages; i++) {
            String page = TestPages.draw(name + " page " + (i + 1)).getPath();
            if (i == 0) {
                doc.setFilePath(page);
                DbOperator.getInstance().insertUser(doc);
            }
            User user = new User(name, null, IdGenerator.getFileId(), fileId, 0, 1, -1, page, "", String.valueOf(time));
            DbOperator.getInstance().insertUser(user);
        }
        return fileId;
    }

    private static String saveFolder(String name) {
        String fileId = IdGenerator.getFileId();
        DbOperator.getInstance().insertUser(new User(null, name, null, fileId, null, 1, -2, String.valueOf(System.currentTimeMillis())));
        return fileId;
    }

    private Activity startNext(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        WmTestSupport.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private MyDocActivity open(int rows) throws InterruptedException {
        ARouter.getInstance().build("/history/document/").navigation(host);
        MyDocActivity activity = (MyDocActivity) startNext(host, MyDocActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_doc);
        WmTestSupport.await(() -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(rows - 1) != null);
        return activity;
    }

    private static TextView rowName(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsFoldersFirstSearchesAndOpensAFolder() throws Exception {
        String folder = saveFolder("合同");
        saveDocument("合同扫描", folder, 1);
        saveDocument("发票", null, 2);
        saveDocument("收据", null, 1);

        MyDocActivity activity = open(3);
        RecyclerView list = activity.findViewById(R.id.rv_doc);
        assertEquals("合同    (1)", rowName(list, 0, R.id.tv_dir_name).getText().toString());

        ((EditText) activity.findViewById(R.id.et_search)).setText("发票");
        WmTestSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("发票", rowName(list, 0, R.id.tv_file_name).getText().toString());
        assertEquals("2张", rowName(list, 0, R.id.tv_pic_count).getText().toString());

        activity.getWindow().getDecorView().clearFocus();
        ((EditText) activity.findViewById(R.id.et_search)).setText("");
        activity.onResume();
        WmTestSupport.await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DirDetailActivity dir = (DirDetailActivity) startNext(activity, DirDetailActivity.class);
        RecyclerView dirList = dir.findViewById(R.id.rv_doc);
        WmTestSupport.await(() -> dirList.findViewHolderForAdapterPosition(0) != null);
        assertEquals("合同", ((TextView) dir.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, dirList.getAdapter().getItemCount());
        assertEquals("合同扫描", rowName(dirList, 0, R.id.tv_file_name).getText().toString());
    }

    @Test
    public void mergesTwoDocumentsIntoOneWithAllTheirPages() throws Exception {
        saveDocument("第一份", null, 2);
        saveDocument("第二份", null, 1);

        MyDocActivity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.rv_doc);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.ll_merge).performClick();

        MergeActivity merge = (MergeActivity) startNext(activity, MergeActivity.class);
        merge.findViewById(R.id.tv_complete).performClick();
        WmTestSupport.await(merge::isFinishing);

        assertEquals(8196, shadowOf(merge).getResultCode());
        String mergedId = shadowOf(merge).getResultIntent().getStringExtra("dir_id");
        assertEquals(3, DbOperator.getInstance().getUserQueryBuilder()
                .where(UserDao.Properties.ParentDirId.eq(mergedId)).count());
    }

    @Test
    public void deletesTheSelectedDocumentWithItsPages() throws Exception {
        String kept = saveDocument("保留", null, 1);
        String gone = saveDocument("删除我", null, 2);

        MyDocActivity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.rv_doc);
        int row = "删除我".equals(rowName(list, 0, R.id.tv_file_name).getText().toString()) ? 0 : 1;
        list.findViewHolderForAdapterPosition(row).itemView.performLongClick();
        activity.findViewById(R.id.ll_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_confirm).performClick();
        WmTestSupport.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, DbOperator.getInstance().getUserQueryBuilder().whereOr(
                UserDao.Properties.FileId.eq(gone), UserDao.Properties.ParentDirId.eq(gone)).count());
        assertTrue(DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(kept)).count() > 0);
    }

    @Test
    public void theTextPdfExportIsForVipsOnly() throws Exception {
        saveDocument("报告", null, 1);

        MyDocActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.rv_doc);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        activity.findViewById(R.id.tv_export).performClick();
        // The dialog sets its listeners once its window is attached.
        WmTestSupport.await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.export_dialog_pdf).performClick();

        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SubscribeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScannedDocumentReopensInItsResultScreen() throws Exception {
        String fileId = saveDocument("扫描件", null, 1);

        MyDocActivity activity = open(1);
        ((RecyclerView) activity.findViewById(R.id.rv_doc)).findViewHolderForAdapterPosition(0).itemView.performClick();

        WmTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageHandleActivity.class.getName(), result.getComponent().getClassName());
        User page = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(fileId)).list().get(0);
        assertEquals(page.getFilePath(), result.getStringExtra("bitmapFile"));
        assertEquals("扫描件", result.getStringExtra("source"));
    }
}
