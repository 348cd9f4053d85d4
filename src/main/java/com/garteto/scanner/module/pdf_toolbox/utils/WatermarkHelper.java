/*
 * Tiles one text string diagonally across a page canvas, clipped to the page and drawn at half
 * opacity.
 */
package com.garteto.scanner.module.pdf_toolbox.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class WatermarkHelper {

    public static void drawWatermark(Canvas canvas, Paint paint, int pageWidth, int pageHeight, String watermark, int textColor) {
        paint.setTextSize(PageSizeHelper.sp2px(16));
        paint.setColor(textColor);
        // Setting alpha after the colour replaces the colour's own alpha; these settings stay on
        // the caller's paint afterwards.
        paint.setAlpha(128);
        int w = (int) PageSizeHelper.dp2px(20);
        int h = (int) PageSizeHelper.dp2px(25);
        Rect bounds = new Rect();
        paint.getTextBounds(watermark, 0, watermark.length(), bounds);
        float _textWidth = bounds.width(), _textHeight = bounds.height();
        // Counts are doubled to cover the rotated area: a 595 page width with w = 40 and text =
        // 100 gives 4 * 2 = 8 columns.
        int wCnt = (int) (pageWidth / (w + _textWidth)) * 2;
        int hCnt = (int) (pageHeight / (h + _textHeight)) * 2;
        int saveCount = canvas.save();
        canvas.clipRect(0, 0, pageWidth, pageHeight);
        canvas.rotate(-45);
        // Shifting back by the page width along the rotated axis lets the grid also reach the
        // page's lower-left part.
        canvas.translate(-pageWidth, 0);
        for (int i = 0; i < wCnt; i++) {
            for (int j = 0; j < hCnt; j++) {
                // Even rows step by 1.2 text widths, which staggers them against odd rows.
                float offsetW = j % 2 == 0 ? i * (w + _textWidth * 1.2f) : (i * (w + _textWidth));
                // Rows start one step down, so the first baseline is not at 0, where the text
                // would be cut off.
                float offsetH = (j + 1) * (h + _textHeight);
                canvas.drawText(watermark, offsetW, offsetH, paint);
            }
        }
        // Restoring the save count undoes the clip, rotation and translation for later drawing on
        // this canvas.
        canvas.restoreToCount(saveCount);
    }
}
