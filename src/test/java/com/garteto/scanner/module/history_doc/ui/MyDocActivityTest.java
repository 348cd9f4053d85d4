package com.garteto.scanner.module.history_doc.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.garteto.scanner.module.file_scan.ui.ImageHandleActivity;
import com.garteto.scanner.module.history_doc.R;
import com.garteto.scanner.module.history_doc.delegate.MyDocDelegate;
import com.garteto.scanner.module.pdf_toolbox.ShareSheet;
import com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.garteto.wm_common.old.pref.SPUtils;
import com.garteto.wm_common.utils.FilePathUtil;
import com.garteto.wm_common.utils.FuncExchangeUtil;
import com.garteto.wm_common.utils.IdGenerator;
import com.itextpdf.text.pdf.PdfReader;
import com.obmeren.lib_base.bean.User;
import com.wm.common.WmTestSupport;

import org.apache.poi.hwpf.HWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import localserver.OutsideServer;
import localserver.TestPages;

/**
 * My documents (/history/document/): the list of saved documents and folders, search, a folder's
 * own screen, merge, delete, rename, move, save to the album, the exports and shares (JPG, PDF, TXT
 * with batch recognition, Word, Excel) and their VIP gate and exchanged free uses.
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
        SPStaticUtils.remove("mealsrewardvideotimes");
        SPUtils.getInstance("func_exchange").clear();
        // FileProvider keeps the roots of the first test's storage in a static cache
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Saves a document the way the app stores one: a container row and one row per page. */
    private static String saveDocument(String name, String parentDirId, int pages) throws Exception {
        String[] texts = new String[pages];
        for (int i = 0; i < pages; i++) {
            texts[i] = name + " page " + (i + 1);
        }
        return saveDocument(name, parentDirId, 1, texts);
    }

    /** A document of the given page type whose pages show the given texts. */
    private static String saveDocument(String name, String parentDirId, int fileType, String... pages) throws Exception {
        String fileId = IdGenerator.getFileId();
        long time = System.currentTimeMillis();
        User doc = new User(null, name, null, fileId, parentDirId, 1, -1, String.valueOf(time));
        for (int i = 0; i < pages.length; i++) {
            String page = TestPages.draw(pages[i]).getPath();
            if (i == 0) {
                doc.setFilePath(page);
                DbOperator.getInstance().insertUser(doc);
            }
            User user = new User(name, null, IdGenerator.getFileId(), fileId, 0, fileType, -1, page, "", String.valueOf(time));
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

    /** Long-presses the row into edit mode and taps an item of the "more" popup. */
    private static void moreMenu(MyDocActivity activity, int row, int item) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_doc);
        list.findViewHolderForAdapterPosition(row).itemView.performLongClick();
        activity.findViewById(R.id.ll_op_more).performClick();
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView);
        WmTestSupport.await(() -> menu.findViewHolderForAdapterPosition(item) != null);
        menu.findViewHolderForAdapterPosition(item).itemView.performClick();
    }

    /** Long-presses the row, opens the export dialog and taps one of its formats. */
    private static void export(MyDocActivity activity, int row, int format) throws InterruptedException {
        ((RecyclerView) activity.findViewById(R.id.rv_doc)).findViewHolderForAdapterPosition(row).itemView.performLongClick();
        activity.findViewById(R.id.tv_export).performClick();
        // The dialog sets its listeners once its window is attached.
        WmTestSupport.await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(format).performClick();
    }

    /** Registers pictures by their path and gives each an address. */
    private static class LegacyMediaStore extends ContentProvider {
        private int lastId;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return new MatrixCursor(projection);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, ++lastId);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static byte[] read(Uri uri) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    /** Opens My documents once the recognition service has given the screen its token. */
    private MyDocActivity openWithOcr(int rows) throws Exception {
        OutsideServer.start();
        // the scan that made the pages also made the app's save folder
        FilePathUtil.getSaveFile(RuntimeEnvironment.getApplication());
        MyDocActivity activity = open(rows);
        MyDocDelegate screen = ReflectionHelpers.getField(activity, "viewDelegate");
        WmTestSupport.await(() -> ReflectionHelpers.<Boolean>getField(screen, "hasGotToken"));
        return activity;
    }

    private static List<User> pages(String fileId) {
        return DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(fileId)).list();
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
    public void aMergeWithAPageMissingOnDiskFailsAndLeavesNoPartialDocument() throws Exception {
        saveDocument("第一份", null, 2);
        String second = saveDocument("第二份", null, 1);
        // the page's picture was removed from storage since it was saved
        new File(pages(second).get(0).getFilePath()).delete();

        MyDocActivity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.rv_doc);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.ll_merge).performClick();

        MergeActivity merge = (MergeActivity) startNext(activity, MergeActivity.class);
        merge.findViewById(R.id.tv_complete).performClick();
        WmTestSupport.await(merge::isFinishing);

        assertNotEquals(8196, shadowOf(merge).getResultCode());
        // only the two documents and their three pages are left
        assertEquals(5, DbOperator.getInstance().getUserDao().count());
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

    @Test
    public void renamesADocumentAndItsPage() throws Exception {
        String fileId = saveDocument("旧名", null, 1);

        MyDocActivity activity = open(1);
        moreMenu(activity, 0, 0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_name)).setText("新名");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_confirm).performClick();

        assertEquals("重命名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新名", DbOperator.getInstance().getUserQueryBuilder()
                .where(UserDao.Properties.FileId.eq(fileId)).unique().getDisplayName());
        assertEquals("新名", pages(fileId).get(0).getName());
        WmTestSupport.await(() -> true);
        assertEquals("新名", rowName(activity.findViewById(R.id.rv_doc), 0, R.id.tv_file_name).getText().toString());
    }

    @Test
    public void aNameAnotherDocumentHasIsRefused() throws Exception {
        String fileId = saveDocument("甲", null, 1);
        saveDocument("乙", null, 1);

        MyDocActivity activity = open(2);
        int row = "甲".equals(rowName(activity.findViewById(R.id.rv_doc), 0, R.id.tv_file_name).getText().toString()) ? 0 : 1;
        moreMenu(activity, row, 0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_name)).setText("乙");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom_confirm).performClick();

        assertEquals("已存在相同名称", ShadowToast.getTextOfLatestToast());
        assertTrue("the dialog stays open", ShadowDialog.getLatestDialog().isShowing());
        assertEquals("甲", DbOperator.getInstance().getUserQueryBuilder()
                .where(UserDao.Properties.FileId.eq(fileId)).unique().getDisplayName());
    }

    @Test
    public void movesADocumentIntoAFolder() throws Exception {
        String folder = saveFolder("归档");
        String fileId = saveDocument("待移动", null, 1);

        MyDocActivity activity = open(2);
        moreMenu(activity, 1, 1);
        WmTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult move = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MoveActivity.class.getName(), move.intent.getComponent().getClassName());
        MoveActivity chooser = Robolectric.buildActivity(MoveActivity.class, move.intent).setup().get();
        RecyclerView dirs = chooser.findViewById(R.id.rv_dir);
        WmTestSupport.await(() -> dirs.findViewHolderForAdapterPosition(0) != null);
        dirs.findViewHolderForAdapterPosition(0).itemView.performClick();
        chooser.findViewById(R.id.tv_confirm).performClick();
        shadowOf(activity).receiveResult(move.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        assertEquals(folder, DbOperator.getInstance().getUserQueryBuilder()
                .where(UserDao.Properties.FileId.eq(fileId)).unique().getParentDirId());
        RecyclerView list = activity.findViewById(R.id.rv_doc);
        WmTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("归档    (1)", rowName(list, 0, R.id.tv_dir_name).getText().toString());
    }

    @Test
    public void savesTheDocumentsPagesToTheAlbum() throws Exception {
        String fileId = saveDocument("相册", null, 2);

        MyDocActivity activity = open(1);
        moreMenu(activity, 0, 2);
        WmTestSupport.await(() -> "已保存至相册".equals(ShadowToast.getTextOfLatestToast()));

        List<byte[]> album = new ArrayList<>();
        try (Cursor pictures = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, null)) {
            while (pictures.moveToNext()) {
                album.add(read(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures.getLong(0))));
            }
        }
        assertEquals(2, album.size());
        for (User page : pages(fileId)) {
            byte[] picture = Files.readAllBytes(new File(page.getFilePath()).toPath());
            assertTrue(album.stream().anyMatch(saved -> Arrays.equals(picture, saved)));
        }
    }

    @Test
    public void exportsTheDocumentsPagesAsJpgToTheChosenApp() throws Exception {
        String fileId = saveDocument("图片", null, 2);
        ShareSheet.installMailApp();
        // the media store as an app of targetSdkVersion 28 sees it: pictures are registered by their path
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new LegacyMediaStore());

        MyDocActivity activity = open(1);
        export(activity, 0, R.id.export_dialog_pic);
        Intent sent = ShareSheet.shareToMail(activity);

        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals("image/*", sent.getType());
        assertEquals(2, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // the pictures go out as copies named after the document, in page order
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        List<User> pages = pages(fileId);
        for (int i = 0; i < 2; i++) {
            File copy = new File(inserts.get(i).getContentValues().getAsString(MediaStore.Images.Media.DATA));
            assertEquals("图片" + (i + 1) + ".png", copy.getName());
            assertArrayEquals(Files.readAllBytes(new File(pages.get(i).getFilePath()).toPath()), Files.readAllBytes(copy.toPath()));
        }
    }

    @Test
    public void sharesTheDocumentAsAPdfOfItsPages() throws Exception {
        saveDocument("合同", null, 2);
        ShareSheet.installMailApp();
        SPStaticUtils.put("mealsrewardvideotimes", 3);

        MyDocActivity activity = open(1);
        export(activity, 0, R.id.export_dialog_image);
        Intent sent = ShareSheet.shareToMail(activity);

        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("application/pdf", sent.getType());
        PdfReader pdf = new PdfReader(ShareSheet.read(sent.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertEquals(2, pdf.getNumberOfPages());
        pdf.close();
    }

    @Test
    public void anExchangedExportLetsANonVipShareOnePdf() throws Exception {
        saveDocument("凭证", null, 1);
        // one "file scan PDF export" use, exchanged for points
        SPUtils.getInstance("func_exchange").put(FuncExchangeUtil.ExchangeType.WJSM_PDF_EXPORT.name(), 1);

        MyDocActivity activity = open(1);
        export(activity, 0, R.id.export_dialog_image);
        WmTestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag("bottomShareDialog") != null);
        assertEquals(0, FuncExchangeUtil.getFuncUseNum(FuncExchangeUtil.ExchangeType.WJSM_PDF_EXPORT));

        export(activity, 0, R.id.export_dialog_image);
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SubscribeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exportsTheRecognisedTextOfAllPagesAsTxt() throws Exception {
        String fileId = saveDocument("会议纪要", null, 1, "HELLO SCANNER", "Invoice total 4821");
        SPStaticUtils.put("mealsrewardvideotimes", 3);

        MyDocActivity activity = openWithOcr(1);
        export(activity, 0, R.id.export_dialog_txt);
        WmTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        String text = new String(ShareSheet.read(send.getParcelableExtra(Intent.EXTRA_STREAM)), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("HELLO SCANNER") && text.contains("4821"));
        assertTrue(text, text.indexOf("HELLO") < text.indexOf("4821"));
        // each page keeps its recognised text
        for (User page : pages(fileId)) {
            assertFalse(TextUtils.isEmpty(page.getTextStr()));
        }
    }

    @Test
    public void exportsThePagesStoredTextAsWord() throws Exception {
        String fileId = saveDocument("周报", null, 1, "WEEKLY");
        User page = pages(fileId).get(0);
        page.setTextStr("Stored text of the page");
        DbOperator.getInstance().updateUser(page);
        SPStaticUtils.put("mealsrewardvideotimes", 3);

        MyDocActivity activity = openWithOcr(1);
        export(activity, 0, R.id.export_dialog_word);
        WmTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/msword", send.getType());
        HWPFDocument word = new HWPFDocument(new ByteArrayInputStream(ShareSheet.read(send.getParcelableExtra(Intent.EXTRA_STREAM))));
        assertTrue(word.getRange().text(), word.getRange().text().contains("Stored text of the page"));
    }

    @Test
    public void sharesTheExcelFileOfARecognisedTable() throws Exception {
        String fileId = saveDocument("表格识别", null, 3, "TABLE");
        File excel = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "表格.xls");
        Files.write(excel.toPath(), "sheet".getBytes(StandardCharsets.UTF_8));
        User page = pages(fileId).get(0);
        page.setExtraData(excel.getPath());
        DbOperator.getInstance().updateUser(page);
        ShareSheet.installMailApp();
        SPStaticUtils.put("mealsrewardvideotimes", 3);

        MyDocActivity activity = open(1);
        export(activity, 0, R.id.export_dialog_excel);
        Intent sent = ShareSheet.shareToMail(activity);

        assertEquals("application/vnd.ms-excel", sent.getType());
        assertEquals("sheet", new String(ShareSheet.read(sent.getParcelableExtra(Intent.EXTRA_STREAM)), StandardCharsets.UTF_8));
    }
}
