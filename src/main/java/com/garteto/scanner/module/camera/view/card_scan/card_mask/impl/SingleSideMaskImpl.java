/*
 * Draws a rounded card outline, centred in the view, spanning 93% of the view width with height
 * set by the 54:85.6 proportion. A fixed instruction line is drawn above it via drawTopText. The
 * same rectangle, grown by half the border stroke, is stored in maskPath. The IDCard1, IDCard3 and
 * IDCard4 masks reuse this class unchanged, while IDCardMaskImpl replaces its tips.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;
import android.graphics.Path;

import androidx.annotation.NonNull;

import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskDelete;

public class SingleSideMaskImpl extends CardMaskDelete {

    public SingleSideMaskImpl(@NonNull String key) {
        super(key);
    }

    @Override
    protected void drawCardTips(@NonNull Canvas canvas, int width, int height) {
        // The tip baseline sits margin1 above the frame's top edge.
        float baseLine = borderRectF.top - margin1;

        String tip1 = "请将证件置于方框内拍摄";
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize1);
        drawTopText(canvas, baseLine, tip1);

    }

    @Override
    protected void drawCardBorder(@NonNull Canvas canvas, int width, int height) {
        float scale = 0.93F;
        float cardWidth = width * scale;
        // Height follows from width alone; e.g. a width of 1080 gives a 1004.4 by about 633.6
        // frame.
        float cardHeight = cardWidth * 54.0F / 85.6F;
        borderRectF.left = (width - cardWidth) / 2.0F;
        borderRectF.right = (width + cardWidth) / 2.0F;
        borderRectF.top = (height - cardHeight) / 2.0F;
        borderRectF.bottom = (height + cardHeight) / 2.0F;

        // The corner radius scales with frame width: 1004.4 * 3.18 / 54 is about 59.1.
        float radius = borderRectF.width() * 3.18F / 54.0F;
        maskPath.reset();
        // Outset by half the border stroke on every side, so the path meets the outer edge of the
        // stroked outline drawn below.
        maskPath.addRoundRect(
                borderRectF.left - borderPaint.getStrokeWidth() / 2.0F,
                borderRectF.top - borderPaint.getStrokeWidth() / 2.0F,
                borderRectF.right + borderPaint.getStrokeWidth() / 2.0F,
                borderRectF.bottom + borderPaint.getStrokeWidth() / 2.0F,
                radius,
                radius,
                Path.Direction.CCW
        );
        canvas.drawRoundRect(borderRectF, radius, radius, borderPaint);
    }
}
