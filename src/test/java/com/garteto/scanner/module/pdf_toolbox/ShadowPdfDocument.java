package com.garteto.scanner.module.pdf_toolbox;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Stand-in for the platform PdfDocument (its Skia PDF backend is native and absent on this host):
 * each finished page becomes a page of the same size in a PDF written with iText. Robolectric's
 * canvas draws no pixels; it keeps the drawn text and a description of the drawn pictures, and
 * that record is what the page carries, as text.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<String> drawings = new ArrayList<>();

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class,
                        new Canvas(Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888))), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        ShadowCanvas canvas = Shadow.extract(page.getCanvas());
        StringBuilder drawing = new StringBuilder(canvas.getDescription());
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            drawing.append('\n').append(canvas.getDrawnTextEvent(i).text);
        }
        pages.add(page.getInfo());
        drawings.add(drawing.toString());
        ReflectionHelpers.callInstanceMethod(page, "finish");
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        Document document = new Document();
        try {
            PdfWriter writer = PdfWriter.getInstance(document, out);
            writer.setCloseStream(false);
            BaseFont font = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
            for (int i = 0; i < pages.size(); i++) {
                PdfDocument.PageInfo page = pages.get(i);
                document.setPageSize(new Rectangle(page.getPageWidth(), page.getPageHeight()));
                if (i == 0) {
                    document.open();
                } else {
                    document.newPage();
                }
                // each distinct line once, from the top of the page down
                PdfContentByte content = writer.getDirectContent();
                content.beginText();
                content.setFontAndSize(font, 6);
                float y = page.getPageHeight() - 8;
                for (String line : new LinkedHashSet<>(Arrays.asList(drawings.get(i).split("\n")))) {
                    content.showTextAligned(Element.ALIGN_LEFT, line, 2, y, 0);
                    y -= 7;
                }
                content.endText();
            }
            document.close();
        } catch (DocumentException e) {
            throw new IOException(e);
        }
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return pages;
    }

    @Implementation
    protected void close() {
    }
}
