package com.garteto.scanner.module.pdf_toolbox;

import static org.junit.Assert.assertEquals;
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
import com.garteto.scanner.module.doc_convert.bean.FileInfoBean;
import com.garteto.scanner.module.doc_convert.ui.FileChooseActivity;
import com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity;
import com.garteto.wm_common.bean.CommonEnum;
import com.garteto.wm_common.utils.PdfUtils;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import localserver.TestPages;

/**
 * The PDF toolbox (/pdf_tool_box/main/): a tool opens the file chooser for a PDF, the toolbox checks
 * its encryption, turns its pages into images and opens the tool's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class PdfToolBoxActivityTest {

    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // ARouter keeps the Application of the first test; each test has its own.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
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

    /** Opens the toolbox, clicks a tool and answers the file chooser it opens with the PDF. */
    private PdfToolBoxActivity pickWithTool(int toolId, File pdf) throws InterruptedException {
        ARouter.getInstance().build("/pdf_tool_box/main/").navigation(host);
        PdfToolBoxActivity box = Robolectric.buildActivity(PdfToolBoxActivity.class, nextStarted(host)).setup().get();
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
    public void aLockedPdfAsksForItsPasswordAndRejectsAWrongOne() throws Exception {
        File plain = downloadedPdf("plain.pdf", "机密");
        File locked = new File(plain.getParent(), "加密合同.pdf");
        PdfUtils.encryptPdf(plain.getPath(), locked.getPath(), "1234", false);
        plain.delete();

        PdfToolBoxActivity box = pickWithTool(R.id.bt_pdf_tool_pdf_signature, locked);
        WmTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pdf_toolbox_decrypt_password_input)).setText("0000");
        ShadowDialog.getLatestDialog().findViewById(R.id.pdf_toolbox_decrypt_ok).performClick();

        WmTestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(box).peekNextStartedActivity());

        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pdf_toolbox_decrypt_password_input)).setText("1234");
        ShadowDialog.getLatestDialog().findViewById(R.id.pdf_toolbox_decrypt_ok).performClick();
        assertEquals(PdfSignatureActivity.class.getName(), nextStarted(box).getComponent().getClassName());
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

    @Test
    public void encryptionTakesAPasswordTwiceAndSharingTheLockedPdfIsForVips() throws Exception {
        File pdf = downloadedPdf("加密前.pdf", "一");

        PdfToolBoxActivity box = pickWithTool(R.id.bt_pdf_tool_pdf_encryption, pdf);
        PdfEncryptActivity encrypt = Robolectric.buildActivity(PdfEncryptActivity.class, nextStarted(box)).setup().get();
        TextView add = encrypt.findViewById(R.id.bt_add_encrypt);
        add.performClick();
        WmTestSupport.await(() -> true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd_once)).setText("1234");
        ((EditText) dialog.findViewById(R.id.et_pwd_twice)).setText("1234");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("pdf密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("修改密码", add.getText().toString());

        ArrayList<View> share = new ArrayList<>();
        encrypt.getWindow().getDecorView().findViewsWithText(share, "分享", View.FIND_VIEWS_WITH_TEXT);
        share.get(0).performClick();
        WmTestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SubscribeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
