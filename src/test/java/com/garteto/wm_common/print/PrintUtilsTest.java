package com.garteto.wm_common.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.form_recognition.CharacterFormActivity;
import com.garteto.scanner.module.pdf_toolbox.PdfEditActivity;
import com.garteto.scanner.module.pdf_toolbox.R;
import com.garteto.scanner.module.usercenter.ui.vip.SubscribeActivity;
import com.garteto.wm_common.old.pref.SPStaticUtils;
import com.itextpdf.text.pdf.PdfReader;
import com.wm.common.CommonConfig;
import com.wm.common.WmTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import localserver.OutsideServer;
import localserver.TestPages;

/**
 * Print from the PDF screen: the pages become one PDF, which PrintUtils hands to the print service
 * through PrintPdfAdapter; without VIP the screen opens the VIP page instead. From the form screen
 * the sheet goes as a web page (PrintHtmlAdapter) and the picture as one photo page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPrintManager.class)
public class PrintUtilsTest {

    @Before
    public void setUp() {
        SPStaticUtils.remove("mealsrewardvideotimes");
        ShadowPrintManager.names.clear();
        ShadowPrintManager.adapters.clear();
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
    }

    @Test
    public void printingFromThePdfScreenHandsAllPagesToThePrintService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonConfig.getInstance().setContext(app).setFlavor("tencent");
        ArrayList<String> pages = new ArrayList<>(Arrays.asList(TestPages.draw("Page ONE").getPath(), TestPages.draw("Page TWO").getPath()));
        PdfEditActivity screen = Robolectric.buildActivity(PdfEditActivity.class,
                new Intent(app, PdfEditActivity.class).putStringArrayListExtra("key_values", pages).putExtra("key_pdf_name", "report")).setup().get();

        screen.findViewById(R.id.ll_print).performClick();
        WmTestSupport.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("/vip/main/ goes to the VIP screen", SubscribeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Collections.emptyList(), ShadowPrintManager.names);

        SPStaticUtils.put("mealsrewardvideotimes", 1); // a VIP use earned with a reward video
        screen.findViewById(R.id.ll_print).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("pdf print"), ShadowPrintManager.names);

        // what the print dialog does with the adapter: lay the document out, then write it
        PrintDocumentAdapter adapter = ShadowPrintManager.adapters.get(0);
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        adapter.onLayout(null, new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build(),
                new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo documentInfo, boolean changed) {
                        info[0] = documentInfo;
                    }
                }, new Bundle());
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, info[0].getContentType());
        File printed = File.createTempFile("printed", ".pdf");
        boolean[] written = new boolean[1];
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_READ_WRITE)) {
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                @Override
                public void onWriteFinished(PageRange[] pageRanges) {
                    written[0] = true;
                }
            });
        }
        assertTrue(written[0]);
        assertEquals(2, new PdfReader(printed.getPath()).getNumberOfPages());
    }

    @Test
    public void theFormScreenPrintsTheSheetAsAPageAndThePictureAsAPhoto() throws Exception {
        OutsideServer.start();
        SPStaticUtils.put("mealsrewardvideotimes", 2); // VIP features open (reward uses)
        File cropped = new File(Environment.getExternalStorageDirectory(), "mirolix/pic.jpg");
        cropped.getParentFile().mkdirs();
        Files.copy(TestPages.draw("ITEM COST", "PAPER 12").toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/form/ocr/result/").withBoolean("novice_guidance", false).navigation(host);
        WmTestSupport.await(() -> shadowOf(host).peekNextStartedActivity() != null);
        CharacterFormActivity form = Robolectric.buildActivity(CharacterFormActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WmTestSupport.await(() -> form.findViewById(com.garteto.scanner.module.form_recognition.R.id.layout_loading).getVisibility() == View.GONE);

        form.findViewById(com.garteto.scanner.module.form_recognition.R.id.ll_print).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog's window attaches
        ShadowDialog.getLatestDialog().findViewById(com.garteto.wm_common.R.id.export_dialog_excel).performClick();
        assertEquals(Collections.singletonList("html print"), ShadowPrintManager.names);
        assertTrue(ShadowPrintManager.adapters.get(0) instanceof com.garteto.wm_common.print.adapter.PrintHtmlAdapter);

        form.findViewById(com.garteto.scanner.module.form_recognition.R.id.ll_print).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog's window attaches
        ShadowDialog.getLatestDialog().findViewById(com.garteto.wm_common.R.id.export_dialog_image).performClick();
        WmTestSupport.await(() -> ShadowPrintManager.names.size() == 2);
        assertEquals("img print", ShadowPrintManager.names.get(1));
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        ShadowPrintManager.adapters.get(1).onLayout(null, new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build(),
                new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo documentInfo, boolean changed) {
                        info[0] = documentInfo;
                    }
                }, new Bundle());
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_PHOTO, info[0].getContentType());
        assertEquals(1, info[0].getPageCount());
    }
}
