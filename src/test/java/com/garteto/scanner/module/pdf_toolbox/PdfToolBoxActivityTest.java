package com.garteto.scanner.module.pdf_toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.anye.greendao.gen.UserDao;
import com.garteto.scanner.module.camera.ShadowFrameCamera;
import com.garteto.scanner.module.doc_convert.bean.FileInfoBean;
import com.garteto.scanner.module.doc_convert.ui.FileChooseActivity;
import com.garteto.scanner.module.file_scan.ui.images_filter.MultiImageFilterActivity;
import com.garteto.scanner.module.pdf_toolbox.adapter.PdfSignatureAdapter;
import com.garteto.scanner.module.pdf_toolbox.bean.PdfSignatureItem;
import com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity;
import com.garteto.wm_common.bean.CommonEnum;
import com.garteto.wm_common.bean.PageSize;
import com.garteto.wm_common.helper.DbOperator;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.garteto.wm_common.utils.PdfUtils;
import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.obmeren.lib_base.bean.User;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import localserver.TestPages;

/**
 * The PDF toolbox (/pdf_tool_box/main/): a tool opens the file chooser for a PDF, the toolbox checks
 * its encryption, turns its pages into images and opens the tool's screen, whose result is shared;
 * merge opens the PDF list for several PDFs and hands all their pages on as one document.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class, ShadowPdfDocument.class, ShadowFrameCamera.class})
public class PdfToolBoxActivityTest {

    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        SPStaticUtils.remove("mealsrewardvideotimes");
    }

    /** The screen's "分享" (share) button. */
    private static void clickShare(Activity screen) {
        ArrayList<View> share = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(share, "分享", View.FIND_VIEWS_WITH_TEXT);
        share.get(0).performClick();
    }

    /** The text on each page of a PDF. */
    private static List<String> pageTexts(byte[] pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf);
        List<String> pages = new ArrayList<>();
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            pages.add(PdfTextExtractor.getTextFromPage(reader, i));
        }
        reader.close();
        return pages;
    }

    /** A PDF of the given page texts in the Download folder, where the chooser looks. */
    private static File downloadedPdf(String name, String... pages) throws Exception {
        String[] images = new String[pages.length];
        for (int i = 0; i < pages.length; i++) {
            images[i] = TestPages.draw(pages[i]).getPath();
        }
        File pdf = new File(CommonEnum.FileAppleTypeEnum.System.getRootPath(), name);
        PdfUtils.createPdf(pdf, Arrays.asList(images));
        return pdf;
    }

    private static Intent nextStarted(Activity from) throws InterruptedException {
        WmTestSupport.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private PdfToolBoxActivity openBox() throws InterruptedException {
        ARouter.getInstance().build("/pdf_tool_box/main/").navigation(host);
        return Robolectric.buildActivity(PdfToolBoxActivity.class, nextStarted(host)).setup().get();
    }

    /** Taps the row of a file list that shows the file's name. */
    private static void tapRow(RecyclerView list, int nameId, String name) throws InterruptedException {
        View[] row = new View[1];
        WmTestSupport.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(nameId);
                if (text != null && name.equals(text.getText().toString())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        row[0].performClick();
    }

    private static void enterPassword(String password) throws InterruptedException {
        WmTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pdf_toolbox_decrypt_password_input)).setText(password);
        ShadowDialog.getLatestDialog().findViewById(R.id.pdf_toolbox_decrypt_ok).performClick();
    }

    /** Opens the toolbox, clicks a tool and answers the file chooser it opens with the PDF. */
    private PdfToolBoxActivity pickWithTool(int toolId, File pdf) throws InterruptedException {
        PdfToolBoxActivity box = openBox();
        box.findViewById(toolId).performClick();
        Intent choose = nextStarted(box);
        assertEquals(FileChooseActivity.class.getName(), choose.getComponent().getClassName());
        shadowOf(box).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("data", FileInfoBean.conversion(pdf)));
        return box;
    }

    @Test
    public void pdfToImagesOpensThePreviewWithOneImagePerPage() throws Exception {
        File pdf = downloadedPdf("季度报告.pdf", "第一页", "第二页", "第三页");

        PdfToolBoxActivity box = pickWithTool(R.id.bt_pdf_tool_image_extract, pdf);

        Intent preview = nextStarted(box);
        assertEquals(PdfImagesPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(3, preview.getStringArrayListExtra("key_values").size());
        assertEquals(pdf.getPath(), preview.getStringExtra("key_pdf_name"));
        for (String image : preview.getStringArrayListExtra("key_values")) {
            assertEquals(true, new File(image).length() > 0);
        }
    }

    @Test
    public void aLockedPdfAsksForItsPasswordRejectsAWrongOneAndTakesTheOneThatOpensIt() throws Exception {
        File plain = downloadedPdf("plain.pdf", "机密");
        File locked = new File(plain.getParent(), "加密合同.pdf");
        PdfUtils.encryptPdf(plain.getPath(), locked.getPath(), "1234", false);
        // as other tools lock a PDF: the owner password differs from the password that opens it
        File lockedElsewhere = new File(plain.getParent(), "他人加密.pdf");
        PdfStamper stamper = new PdfStamper(new PdfReader(plain.getPath()), new FileOutputStream(lockedElsewhere));
        stamper.setEncryption("1234".getBytes(), "owner".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
        stamper.close();
        plain.delete();

        PdfToolBoxActivity box = pickWithTool(R.id.bt_pdf_tool_pdf_signature, locked);
        enterPassword("0000");

        WmTestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(box).peekNextStartedActivity());

        enterPassword("1234");
        assertEquals(PdfSignatureActivity.class.getName(), nextStarted(box).getComponent().getClassName());

        ShadowToast.reset();
        box = pickWithTool(R.id.bt_pdf_tool_pdf_slimming, lockedElsewhere);
        enterPassword("1234");
        Intent slimmed = nextStarted(box);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // the slimmed copy of the unlocked PDF opens without a password
        assertEquals(1, PdfUtils.getPdfPagesCount(slimmed.getStringExtra("key_dst_pdf_path")));
    }

    @Test
    public void adjustedPagesAreExtractedInTheirNewOrder() throws Exception {
        File pdf = downloadedPdf("调整.pdf", "一", "二", "三");

        PdfToolBoxActivity box = pickWithTool(R.id.bt_pdf_tool_adjustment, pdf);
        Intent open = nextStarted(box);
        ArrayList<String> pages = open.getStringArrayListExtra("key_values");
        PdfImagesPreviewActivity preview = Robolectric.buildActivity(PdfImagesPreviewActivity.class, open).setup().get();
        RecyclerView list = preview.findViewById(R.id.recycler_view);
        WmTestSupport.await(() -> list.findViewHolderForAdapterPosition(2) != null);

        // the end of a drag of the last page onto the first place, as ItemTouchHelper reports it
        ItemTouchHelper.Callback drag = ReflectionHelpers.getField(preview, "mItemTouchCallBack");
        drag.onMoved(list, list.findViewHolderForAdapterPosition(2), 2, list.findViewHolderForAdapterPosition(0), 0, 0, 0);
        preview.findViewById(R.id.tv_pdf_preview_edit).performClick();
        ((ViewGroup) preview.findViewById(R.id.ll_bottom_tool_container)).getChildAt(0).performClick();

        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent extract = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("pdf_tool_3", extract.getStringExtra("from"));
        assertEquals(Arrays.asList(pages.get(2), pages.get(0), pages.get(1)), extract.getStringArrayListExtra("bitmap"));
    }

    @Test
    public void slimmingShowsTheSlimmedCopyBesideTheOriginal() throws Exception {
        File pdf = downloadedPdf("瘦身前.pdf", "一", "二");

        PdfToolBoxActivity box = pickWithTool(R.id.bt_pdf_tool_pdf_slimming, pdf);

        Intent result = nextStarted(box);
        assertEquals(PdfSlimmingResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(pdf.getPath(), result.getStringExtra("key_src_pdf_path"));
        File slim = new File(result.getStringExtra("key_dst_pdf_path"));
        assertEquals("瘦身_瘦身前.pdf", slim.getName());
        assertEquals(2, PdfUtils.getPdfPagesCount(slim.getPath()));
    }

    /** Picks the PDF for encryption and enters the password twice in the screen's dialog. */
    private PdfEncryptActivity encryptWithPassword(File pdf, String password) throws InterruptedException {
        PdfToolBoxActivity box = pickWithTool(R.id.bt_pdf_tool_pdf_encryption, pdf);
        PdfEncryptActivity encrypt = Robolectric.buildActivity(PdfEncryptActivity.class, nextStarted(box)).setup().get();
        encrypt.findViewById(R.id.bt_add_encrypt).performClick();
        WmTestSupport.await(() -> true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd_once)).setText(password);
        ((EditText) dialog.findViewById(R.id.et_pwd_twice)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return encrypt;
    }

    @Test
    public void theSharedEncryptedPdfOpensOnlyWithItsPassword() throws Exception {
        File pdf = downloadedPdf("待加密.pdf", "一", "二");
        SPStaticUtils.put("mealsrewardvideotimes", 3);
        ShareSheet.installMailApp();

        PdfEncryptActivity encrypt = encryptWithPassword(pdf, "5678");
        clickShare(encrypt);
        byte[] shared = ShareSheet.read(ShareSheet.shareToMail(encrypt).getParcelableExtra(Intent.EXTRA_STREAM));

        try {
            new PdfReader(shared);
            fail("opened without its password");
        } catch (BadPasswordException expected) {
        }
        PdfReader reader = new PdfReader(shared, "5678".getBytes());
        assertEquals(2, reader.getNumberOfPages());
        reader.close();
    }

    @Test
    public void encryptionTakesAPasswordTwiceAndSharingTheLockedPdfIsForVips() throws Exception {
        File pdf = downloadedPdf("加密前.pdf", "一");

        PdfEncryptActivity encrypt = encryptWithPassword(pdf, "1234");
        assertEquals("pdf密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("修改密码", ((TextView) encrypt.findViewById(R.id.bt_add_encrypt)).getText().toString());

        clickShare(encrypt);
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SubscribeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLongImageStacksAllPagesIntoOneJpeg() throws Exception {
        File pdf = downloadedPdf("长图.pdf", "一", "二", "三");
        SPStaticUtils.put("mealsrewardvideotimes", 3);
        ShareSheet.installMailApp();

        PdfToolBoxActivity box = pickWithTool(R.id.bt_pdf_tool_long_image_output, pdf);
        Intent open = nextStarted(box);
        assertEquals(LongImageStitchActivity.class.getName(), open.getComponent().getClassName());
        LongImageStitchActivity stitch = Robolectric.buildActivity(LongImageStitchActivity.class, open).setup().get();
        RecyclerView list = stitch.findViewById(R.id.long_image_stitch_recycler_view);
        WmTestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        // the user shares once the screen has loaded OpenCV (the loader is synchronized: this waits for it)
        assertTrue(OpenCVLoader.initDebug());
        clickShare(stitch);
        Intent sent = ShareSheet.shareToMail(stitch);

        assertEquals("image/*", sent.getType());
        BufferedImage longImage = ImageIO.read(new ByteArrayInputStream(ShareSheet.read(sent.getParcelableExtra(Intent.EXTRA_STREAM))));
        // pages wider than 1000 px are scaled down to 1000 px first
        int height = 0;
        for (String page : open.getStringArrayListExtra("key_values")) {
            BufferedImage image = ImageIO.read(new File(page));
            assertEquals(Math.min(1000, image.getWidth()), longImage.getWidth());
            height += image.getWidth() > 1000 ? (int) (image.getHeight() / (image.getWidth() / 1000f)) : image.getHeight();
        }
        assertEquals(height, longImage.getHeight());
    }

    @Test
    public void theWatermarkGoesOnEveryPageOfTheSharedPdf() throws Exception {
        File pdf = downloadedPdf("水印.pdf", "一", "二");
        SPStaticUtils.put("mealsrewardvideotimes", 3);
        ShareSheet.installMailApp();

        PdfToolBoxActivity box = pickWithTool(R.id.bt_pdf_tool_pdf_watermark, pdf);
        Intent open = nextStarted(box);
        assertEquals(PdfAddWatermarkActivity.class.getName(), open.getComponent().getClassName());
        PdfAddWatermarkActivity watermark = Robolectric.buildActivity(PdfAddWatermarkActivity.class, open).setup().get();
        // the watermark dialog opens by itself once the pages are shown
        WmTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.garteto.scanner.module.file_scan.R.id.et_content)).setText("CONFIDENTIAL");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View clear = watermark.findViewById(R.id.bt_clear_watermark);
        WmTestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return clear.isEnabled();
        });
        clickShare(watermark);
        Intent sent = ShareSheet.shareToMail(watermark);

        assertEquals("application/pdf", sent.getType());
        List<String> pages = pageTexts(ShareSheet.read(sent.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertEquals(2, pages.size());
        for (String page : pages) {
            assertTrue(page, page.contains("CONFIDENTIAL"));
        }
    }

    @Test
    public void aSignatureIsPlacedOnTheShownPageOfTheSharedPdf() throws Exception {
        File pdf = downloadedPdf("合同签字.pdf", "甲方", "乙方");
        SPStaticUtils.put("mealsrewardvideotimes", 3);
        ShareSheet.installMailApp();

        PdfToolBoxActivity box = pickWithTool(R.id.bt_pdf_tool_pdf_signature, pdf);
        Intent open = nextStarted(box);
        PdfSignatureActivity sign = Robolectric.buildActivity(PdfSignatureActivity.class, open).setup().get();
        RecyclerView pages = sign.findViewById(R.id.pdf_signature_recycler_view);
        WmTestSupport.await(() -> pages.findViewHolderForAdapterPosition(0) != null);
        // with no signature yet the screen asks for one: drawn on paper and photographed
        WmTestSupport.await(() -> sign.getSupportFragmentManager().findFragmentByTag("SelectSignatureBottomDialog") != null
                && sign.getSupportFragmentManager().findFragmentByTag("SelectSignatureBottomDialog").getView() != null);
        sign.getSupportFragmentManager().findFragmentByTag("SelectSignatureBottomDialog").getView()
                .findViewById(R.id.tv_select_signature_0).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(sign).getNextStartedActivityForResult();
        shadowOf(sign).getNextStartedActivity();
        assertEquals(PdfSignatureCaptureActivity.class.getName(), camera.intent.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ShadowFrameCamera.installBackCamera();
        ShadowFrameCamera.frame = TestPages.draw("Zhang San");
        PdfSignatureCaptureActivity capture = Robolectric.buildActivity(PdfSignatureCaptureActivity.class, camera.intent).setup().get();
        capture.findViewById(R.id.take_photo_button).performClick();
        WmTestSupport.await(capture::isFinishing);
        shadowOf(sign).receiveResult(camera.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        String photo = shadowOf(capture).getResultIntent().getStringArrayListExtra(String.valueOf(camera.requestCode)).get(0);
        // the photo is cropped as the crop screen does it for a history item
        WmTestSupport.await(() -> shadowOf(sign).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult crop = shadowOf(sign).getNextStartedActivityForResult();
        shadowOf(sign).getNextStartedActivity();
        assertEquals(17, crop.requestCode);
        assertEquals(photo, crop.intent.getStringExtra("bitmapFile"));
        shadowOf(sign).receiveResult(crop.intent, 18, new Intent().putExtra("bitmapFile", photo));
        List<PdfSignatureItem> items = ReflectionHelpers.<PdfSignatureAdapter>getField(sign, "adapter").getCurrentList();
        WmTestSupport.await(() -> items.get(0).getSignatureData() != null
                && items.get(0).getSignatureData().get(0).getSignatureBitmap() != null);
        assertEquals(null, items.get(1).getSignatureData());

        sign.findViewById(R.id.tv_pdf_signature_save).performClick();
        Intent sent = ShareSheet.shareToMail(sign);

        List<String> signed = pageTexts(ShareSheet.read(sent.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertEquals(2, signed.size());
        // the page shown carries the page picture and the signature over it, the other page only its picture
        assertEquals(2, signed.get(0).split("transformed by").length - 1);
        assertEquals(1, signed.get(1).split("transformed by").length - 1);
    }
    @Test
    public void mergeSavesTheChosenPdfsAsOneDocumentInTheOrderChosen() throws Exception {
        File plain = downloadedPdf("plain.pdf", "一", "二", "三");
        File locked = new File(plain.getParent(), "加密三页.pdf");
        PdfUtils.encryptPdf(plain.getPath(), locked.getPath(), "1234", false);
        plain.delete();
        // landscape pages: the document shows which pages came from which PDF
        File wide = new File(plain.getParent(), "横向两页.pdf");
        PdfUtils.createPdf(wide, Arrays.asList(TestPages.draw("四").getPath(), TestPages.draw("五").getPath()),
                PageSize.A4.encodeHeight, PageSize.A4.encodeWidth);
        DbOperator.getInstance().getUserDao().deleteAll();
        // as on a device, the Download folder is in external storage, where the PDF list looks
        ShadowEnvironment.setExternalStorageDirectory(wide.getParentFile().getParentFile().toPath());

        PdfToolBoxActivity box = openBox();
        box.findViewById(R.id.bt_pdf_tool_pdf_merge).performClick();
        Intent choose = nextStarted(box);
        assertEquals(PdfListSelectActivity.class.getName(), choose.getComponent().getClassName());
        PdfListSelectActivity list = Robolectric.buildActivity(PdfListSelectActivity.class, choose).setup().get();
        RecyclerView rows = list.findViewById(R.id.pdf_list_recycler_view);
        tapRow(rows, R.id.tv_pdf_list_item_file_name, locked.getName());
        tapRow(rows, R.id.tv_pdf_list_item_file_name, wide.getName());
        list.findViewById(R.id.bt_pdf_merge).performClick();
        shadowOf(box).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        enterPassword("0000");
        WmTestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(box).peekNextStartedActivity());
        enterPassword("1234");

        Intent open = nextStarted(box);
        assertEquals(MultiImageFilterActivity.class.getName(), open.getComponent().getClassName());
        ArrayList<String> pages = open.getStringArrayListExtra("bitmap");
        assertEquals(5, pages.size());
        for (int i = 0; i < 5; i++) {
            BufferedImage page = ImageIO.read(new File(pages.get(i)));
            assertEquals("page " + i, i < 3, page.getHeight() > page.getWidth());
        }
        Robolectric.buildActivity(MultiImageFilterActivity.class, open).setup();
        WmTestSupport.await(() -> DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.IsDir.eq(0)).count() == 5);
        List<User> folders = DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.IsDir.eq(1)).list();
        assertEquals(1, folders.size());
        List<String> saved = new ArrayList<>();
        for (User page : DbOperator.getInstance().getUserQueryBuilder().where(UserDao.Properties.ParentDirId.eq(folders.get(0).getFileId())).list()) {
            saved.add(page.getFilePath());
        }
        assertEquals(pages, saved);
    }

    @Test
    public void aLockedPdfTappedInTheFileChooserGetsTheChoosersOwnDialog() throws Exception {
        File plain = downloadedPdf("plain.pdf", "机密");
        File locked = new File(plain.getParent(), "加密报告.pdf");
        PdfUtils.encryptPdf(plain.getPath(), locked.getPath(), "1234", false);
        plain.delete();

        PdfToolBoxActivity box = openBox();
        box.findViewById(R.id.bt_pdf_tool_image_extract).performClick();
        FileChooseActivity chooser = Robolectric.buildActivity(FileChooseActivity.class, nextStarted(box)).setup().get();
        tapRow(chooser.findViewById(com.garteto.scanner.module.doc_convert.R.id.recyclerView),
                com.garteto.scanner.module.doc_convert.R.id.filename, locked.getName());

        assertEquals("文件异常，原因：不存在或已加密等", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());
    }
}
