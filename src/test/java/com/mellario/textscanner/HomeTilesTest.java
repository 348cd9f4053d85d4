package com.mellario.textscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.SPUtils;
import com.garteto.imageselector.SelectorActivity;
import com.garteto.scanner.module.file_scan.ui.images_filter.MultiImageFilterActivity;
import com.mellario.textscanner.ui.HomeActivity;
import com.mellario.textscanner.ui.ToolBoxActivity;
import com.wm.common.CommonConfig;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import localserver.OutsideServer;

/**
 * The home screen (/app/main_v5/) and the toolbox (/tool_box/main/): each tile and entry opens its
 * screen through its route, as a first-time user without VIP taps it, and the screen opens; the
 * jinritoutiao flavor's exam paper tile opens its camera; image to PDF picks pictures in
 * the image selector and hands copies of them to /file_scan/multi/result/.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        WmTestSupport.startServer();
        // home takes the OCR token at start
        OutsideServer.start();
    }

    @Before
    public void freshInstall() {
        SPUtils.getInstance().clear();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the view, lets the ARouter navigation run, opens what started and returns its simple name. */
    private static String tap(View view) throws Exception {
        view.performClick();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            StartApp.AppDriver.idle();
            Thread.sleep(20);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (started == null || started.getComponent() == null) {
            return String.valueOf(started);
        }
        StartApp.AppDriver.open(started);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the screen itself starts
        }
        String name = started.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /** Taps each cell of a grid, by its label, into the map. */
    private static void tapCells(RecyclerView grid, Map<String, String> opened) throws Exception {
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // the screen opened before lays the window out anew
            layOut(grid);
            View cell = grid.getLayoutManager().findViewByPosition(i);
            String label = StartApp.AppDriver.visibleTexts(cell, new ArrayList<>()).toString();
            opened.put(label, tap(cell));
        }
    }

    /** Lays the list out tall enough to hold every row (the screen shows only its top). */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    private static Activity home() throws Exception {
        return StartApp.AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    @Test
    public void eachHomeTileOpensItsScreen() throws Exception {
        Activity home = home();
        Map<String, String> opened = new LinkedHashMap<>();
        opened.put("text", tap(home.findViewById(R.id.main_wenzi)));
        opened.put("doc", tap(home.findViewById(R.id.main_file_sm_default)));
        opened.put("form", tap(home.findViewById(R.id.main_bank)));
        opened.put("vip", tap(home.findViewById(R.id.main_vip)));
        opened.put("user", tap(home.findViewById(R.id.main_more)));
        opened.put("files", tap(home.findViewById(R.id.main_historical)));
        tapCells(home.findViewById(R.id.rv_func), opened);

        // batch scan and batch OCR stay gated: without VIP they open the VIP page
        assertEquals("{text=CameraActivity, doc=CameraActivity, form=CameraFormActivity, vip=SubscribeActivity,"
                + " user=MineActivity, files=MyDocActivity, [图片转Word]=WordPreviewCameraActivity,"
                + " [图片转PDF]=SelectorActivity, [批量扫描]=SubscribeActivity, [证件照]=IdPhotoTypeSearchActivity,"
                + " [HOT, 老照片修复]=OldPhotoCameraActivity, [手写识别]=HandWritingCameraActivity,"
                + " [批量识别]=SubscribeActivity, [拍照翻译]=PhotoTranslationActivity, [PDF工具]=PdfToolBoxActivity,"
                + " [更多功能]=ToolBoxActivity}", opened.toString());
    }

    @Test
    public void toolboxListsItsToolsAndEachOpensItsScreen() throws Exception {
        Activity home = home();
        RecyclerView grid = home.findViewById(R.id.rv_func);
        layOut(grid);
        View more = grid.getLayoutManager().findViewByPosition(grid.getAdapter().getItemCount() - 1);
        assertEquals("ToolBoxActivity", tap(more));

        Activity box = StartApp.AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ToolBoxActivity.class));
        RecyclerView sections = box.findViewById(R.id.rv_main);
        layOut(sections);
        // the first section: its title, then its tools, with no other row's views
        List<String> texts = StartApp.AppDriver.visibleTexts(sections.getLayoutManager().findViewByPosition(0), new ArrayList<>());
        assertEquals("[扫描, 普通文件, 证件, 书籍, 制作证件照, 老照片修复, 拍照翻译, 拍照识物]",
                StartApp.AppDriver.visibleTexts(sections.getLayoutManager().findViewByPosition(1), texts).toString());
        Map<String, String> opened = new LinkedHashMap<>();
        for (int row = 1; row <= 7; row += 2) {
            layOut(sections);
            tapCells(sections.getLayoutManager().findViewByPosition(row).findViewById(R.id.rv_content), opened);
        }
        assertEquals("{[普通文件]=CameraActivity, [证件]=CameraCardV2Activity, [书籍]=CameraActivity,"
                + " [制作证件照]=IdPhotoTypeSearchActivity, [老照片修复]=OldPhotoCameraActivity,"
                + " [拍照翻译]=PhotoTranslationActivity, [拍照识物]=CameraThingActivity, [印刷体文字]=CameraActivity,"
                + " [表格]=CameraFormActivity, [手写文字]=HandWritingCameraActivity,"
                + " [网络字识别]=HandWritingCameraActivity, [图片转PDF]=SelectorActivity,"
                + " [PDF输出长图]=PdfToolBoxActivity, [PDF提取图片]=PdfToolBoxActivity, [PDF加签名]=PdfToolBoxActivity,"
                + " [加水印]=PdfToolBoxActivity, [页面调整]=PdfToolBoxActivity, [瘦身]=PdfToolBoxActivity,"
                + " [加密]=PdfToolBoxActivity}", opened.toString());
    }

    @Test
    public void theJinritoutiaoFlavorsFirstTileOpensTheExamPaperCamera() throws Exception {
        CommonConfig.getInstance().setFlavor("jinritoutiao");
        RecyclerView grid = home().findViewById(R.id.rv_func);
        Map<String, String> opened = new LinkedHashMap<>();
        tapCells(grid, opened);
        assertEquals("ExamPaperCameraActivity", opened.get("[试卷去手写]"));
    }

    /** The phone's gallery: MediaStore's image table, one row per file. */
    public static class Gallery extends ContentProvider {
        public static final List<File> pictures = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DATE_MODIFIED});
            for (int i = 0; i < pictures.size(); i++) {
                File file = pictures.get(i);
                rows.addRow(new Object[]{i + 1, file.getPath(), "1", "Camera", file.getName(), "image/jpeg", i});
            }
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void imageToPdfPicksTwoPicturesAndOpensThePdfPages() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        dir.mkdirs();
        Gallery.pictures.clear();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(dir, name);
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(new byte[20000]);
            }
            Gallery.pictures.add(file);
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);

        Activity home = home();
        RecyclerView grid = home.findViewById(R.id.rv_func);
        layOut(grid);
        grid.getLayoutManager().findViewByPosition(1).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SelectorActivity.class.getName(), pick.getComponent().getClassName());

        Activity picker = StartApp.AppDriver.open(pick);
        RecyclerView pictures = picker.findViewById(R.id.selector_recycler_view);
        for (int i = 0; i < 100 && pictures.getAdapter().getItemCount() < 2; i++) {
            StartApp.AppDriver.idle();
            Thread.sleep(20);
        }
        layOut(pictures);
        pictures.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_num_check).performClick();
        pictures.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_num_check).performClick();
        picker.findViewById(R.id.tv_complete_and_size).performClick();
        assertTrue(picker.isFinishing());

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the picker itself
        }
        shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent pages = null;
        for (int i = 0; i < 100 && pages == null; i++) {
            StartApp.AppDriver.idle();
            Thread.sleep(20);
            pages = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(MultiImageFilterActivity.class.getName(), pages.getComponent().getClassName());
        assertEquals("pic2pdf", pages.getStringExtra("from"));
        ArrayList<String> copies = pages.getStringArrayListExtra("bitmap");
        assertEquals(2, copies.size());
        assertEquals(20000, new File(copies.get(1)).length());
    }
}
