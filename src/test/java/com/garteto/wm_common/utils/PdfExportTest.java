package com.garteto.wm_common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garteto.wm_common.WMCommon;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Export of recognised text as PDF (iText with the Chinese font) and the PDF password tools:
 * encrypt, detect, decrypt with a wrong and with the right password.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfExportTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        WMCommon.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void recognisedTextIsExportedAsPdf() throws Exception {
        File pdf = new File(folder.getRoot(), "text.pdf");
        ViewFindUtils.turnToPdf(pdf.getPath(), "识别结果 Scan 2024");

        PdfReader reader = new PdfReader(pdf.getPath());
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        reader.close();
        assertTrue(text, text.contains("识别结果") && text.contains("Scan 2024"));
    }

    @Test
    public void aPdfIsLockedAndOpensOnlyWithItsPassword() throws Exception {
        File plain = new File(folder.getRoot(), "plain.pdf");
        ViewFindUtils.turnToPdf(plain.getPath(), "secret page");
        File locked = new File(folder.getRoot(), "locked.pdf");
        File opened = new File(folder.getRoot(), "opened.pdf");

        assertEquals(0, PdfUtils.pdfHasEncryption(plain.getPath()));
        PdfUtils.encryptPdf(plain.getPath(), locked.getPath(), "1234", false);
        assertEquals(2, PdfUtils.pdfHasEncryption(locked.getPath()));
        assertEquals(1, PdfUtils.decryptPdf(locked.getPath(), opened.getPath(), "0000"));
        assertEquals(0, PdfUtils.decryptPdf(locked.getPath(), opened.getPath(), "1234"));
        assertEquals(0, PdfUtils.pdfHasEncryption(opened.getPath()));

        File notPdf = new File(folder.getRoot(), "note.pdf");
        FileOutputStream out = new FileOutputStream(notPdf);
        out.write("not a pdf".getBytes());
        out.close();
        assertEquals(-1, PdfUtils.pdfHasEncryption(notPdf.getPath()));
    }
}
