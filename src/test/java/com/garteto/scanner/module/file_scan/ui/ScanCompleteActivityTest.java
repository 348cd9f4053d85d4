package com.garteto.scanner.module.file_scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.file_scan.R;
import com.garteto.scanner.module.history_doc.ui.MyDocActivity;
import com.garteto.wm_common.helper.DbOperator;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * Single-page scan, the end: /scan_complete/main/ stores the saved page as a document, its PDF
 * button makes the page's PDF (watermarked without VIP) for /pdf_preview/main/, "My documents" lists the new document, and
 * "save to album" puts the page into the phone's album as a picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCompleteActivityTest {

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

    /** The page as the crop screen saves it: white, black text, a rim of the darker ground left. */
    private static String page() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 560, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(80, 80, 80));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(4, 4, 396, 556, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(28);
        canvas.drawText("Scanned page", 40, 80, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    private static Intent next() throws InterruptedException {
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private ScanCompleteActivity open() throws Exception {
        ARouter.getInstance().build("/scan_complete/main/")
                .withString("bitmapFile", page())
                .withBoolean("isScan", true)
                .navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        ScanCompleteActivity complete = Robolectric.buildActivity(ScanCompleteActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return complete;
    }

    @Test
    public void thePageBecomesAPdfAndIsListedInMyDocuments() throws Exception {
        ScanCompleteActivity complete = open();

        complete.findViewById(R.id.ac_pdf).performClick();
        Intent preview = next();
        assertEquals(PreviewPdfActivity.class.getName(), preview.getComponent().getClassName());
        String pdf = new String(Files.readAllBytes(new File(preview.getStringExtra("pdfPath")).toPath()), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF-"));
        assertEquals("the page and, without VIP, the watermark", 2, pdf.split("/Subtype/Image", -1).length - 1);
        Robolectric.buildActivity(PreviewPdfActivity.class, preview).setup();

        complete.findViewById(R.id.ac_my_file).performClick();
        Intent docs = next();
        assertEquals(MyDocActivity.class.getName(), docs.getComponent().getClassName());
        MyDocActivity myDoc = Robolectric.buildActivity(MyDocActivity.class, docs).setup().get();
        RecyclerView list = myDoc.findViewById(com.garteto.scanner.module.history_doc.R.id.rv_doc);
        WmTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.garteto.scanner.module.history_doc.R.id.tv_file_name);
        assertTrue("the scan is listed: " + name.getText(), name.getText().toString().startsWith("文件扫描"));
    }

    @Test
    public void anIdCardPdfThatCouldNotBeMadeIsMadeAgainOnTheNextTap() throws Exception {
        String card = page();
        new File(card).delete();
        ARouter.getInstance().build("/scan_complete/main/")
                .withString("bitmapFile", card)
                .withBoolean("fromIdCard", true)
                .navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        ScanCompleteActivity complete = Robolectric.buildActivity(ScanCompleteActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // the card's picture is not there yet: no PDF, and no preview of one
        complete.findViewById(R.id.ac_pdf).performClick();
        WmTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("导出失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        page();
        complete.findViewById(R.id.ac_pdf).performClick();
        Intent preview = next();
        assertEquals(PreviewPdfActivity.class.getName(), preview.getComponent().getClassName());
        String pdf = new String(Files.readAllBytes(new File(preview.getStringExtra("pdfPath")).toPath()), "ISO-8859-1");
        assertEquals("the card, without a watermark", 1, pdf.split("/Subtype/Image", -1).length - 1);
    }

    @Test
    public void thePageIsSavedToTheAlbum() throws Exception {
        Album.picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        ScanCompleteActivity complete = open();

        complete.findViewById(R.id.ac_album).performClick();
        // the choice wires its buttons once its window is up
        WmTestSupport.await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_choose_normal).performClick();
        WmTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("成功保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals("image/jpeg", Album.inserted.getAsString(MediaStore.Images.Media.MIME_TYPE));
        Bitmap saved = BitmapFactory.decodeFile(Album.picture.getPath());
        assertEquals("the page as a picture", 400, saved.getWidth());
        assertEquals(560, saved.getHeight());
    }

    /** On a phone's screen (640dp high) the share choices fit under one another. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachButtonOfTheEndAndItsChoicesShowsWithAWord() throws Exception {
        ScanCompleteActivity complete = open();
        WmTestSupport.await(() -> true);
        View screen = complete.getWindow().getDecorView();
        assertControls(screen, R.id.rl_word, R.id.rl_print, R.id.ac_cpl_finish);
        draw(screen, "scan-complete");

        complete.findViewById(R.id.ac_share).performClick();
        WmTestSupport.await(() -> true);
        Dialog share = ShadowDialog.getLatestDialog();
        draw(share.getWindow().getDecorView(), "scan-complete-share");
        assertControls(share.getWindow().getDecorView(), R.id.export_dialog_pdf, R.id.export_dialog_image,
                R.id.export_dialog_txt, R.id.export_dialog_word, R.id.export_dialog_original_style_word);
        share.dismiss();

        complete.findViewById(R.id.ac_album).performClick();
        WmTestSupport.await(() -> true);
        Dialog album = ShadowDialog.getLatestDialog();
        assertControls(album.getWindow().getDecorView(), R.id.layout_choose_hd, R.id.layout_choose_normal);
    }

    /** Each control is on screen with a size and carries a word or a picture the user can see. */
    private static void assertControls(View root, int... ids) {
        for (int id : ids) {
            View control = root.findViewById(id);
            String name = root.getResources().getResourceEntryName(id);
            assertTrue(name + " is shown", control.isShown() && control.hasOnClickListeners());
            assertTrue(name + " has a size", control.getWidth() > 0 && control.getHeight() > 0);
            assertTrue(name + " has a word or a picture", labelled(control));
        }
    }

    private static boolean labelled(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (labelled(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void draw(View root, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The phone's album: MediaStore takes one new picture and keeps its bytes in a file. */
    public static class Album extends ContentProvider {
        static File picture;
        static ContentValues inserted;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted = values;
            return ContentUris.withAppendedId(uri, 7);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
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
}
