/*
 * Paints a white background on each finished PDF page, acting as an iText page event.
 */
package com.garteto.wm_common.utils;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class PdfBackground extends PdfPageEventHelper {

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        Rectangle rect = document.getPageSize();
        // The under-content layer is drawn beneath the page's text and images, so the fill covers
        // the full page size without hiding them.
        PdfContentByte pcb = writer.getDirectContentUnder();

        pcb.setColorFill(BaseColor.WHITE);
        pcb.rectangle(rect.getLeft(), rect.getBottom(), rect.getWidth(),
                rect.getHeight());

        pcb.fill();

    }

}
