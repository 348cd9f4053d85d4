/*
 * Draws a landscape frame that takes 90% of the view width in a 143:105 width-to-height ratio. It
 * sets up the mask rectangle and draws the shared arrows, and keeps the inherited tip drawing.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;
import android.graphics.Path;

import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskDelete;

public class HR1MaskImpl extends CardMaskDelete {

    public HR1MaskImpl(String name) {
        super(name);
    }

    @Override
    protected void drawCardBorder(Canvas canvas, int width, int height) {
        float cw, ch;
        // Only the width sets the size. A width of 1080 gives cw = 972 and ch = 972 × 105 / 143 ≈
        // 713.7.
        cw = width * 0.9f;
        ch = cw * 105f / 143;

        borderRectF.left = (width - cw) / 2;
        borderRectF.right = (width + cw) / 2;
        borderRectF.top = (height - ch) / 2;
        borderRectF.bottom = (height + ch) / 2;

        // The reset and the half-stroke vertical padding keep the mask rectangle in step with the
        // arrow stroke.
        maskPath.reset();
        maskPath.addRect(borderRectF.left, borderRectF.top - arrowPaint.getStrokeWidth() / 2,
                borderRectF.right, borderRectF.bottom + arrowPaint.getStrokeWidth() / 2, Path.Direction.CCW);

        drawCommonArrow(canvas);
    }


}
