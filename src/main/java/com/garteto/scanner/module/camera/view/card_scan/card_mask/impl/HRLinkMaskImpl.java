/*
 * Draws a tall frame that takes 80% of the view width in a 143:210 width-to-height ratio, with the
 * shared arrows and no tip text.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;
import android.graphics.Path;

import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskDelete;

public class HRLinkMaskImpl extends CardMaskDelete {

    public HRLinkMaskImpl(String name) {
        super(name);
    }

    @Override
    protected void drawCardBorder(Canvas canvas, int width, int height) {
        float cw, ch;
        // Only the width sets the size. A width of 1080 gives cw = 864 and ch = 864 × 210 / 143 ≈
        // 1268.8.
        cw = width * 0.8f;
        ch = cw * 210f / 143;

        borderRectF.left = (width - cw) / 2;
        borderRectF.right = (width + cw) / 2;
        borderRectF.top = (height - ch) / 2;
        borderRectF.bottom = (height + ch) / 2;

        // The reset is needed because the path is reused across draws.
        maskPath.reset();
        // The rectangle extends half the arrow stroke width beyond the frame at the top and
        // bottom.
        maskPath.addRect(borderRectF.left, borderRectF.top - arrowPaint.getStrokeWidth() / 2,
                borderRectF.right, borderRectF.bottom + arrowPaint.getStrokeWidth() / 2, Path.Direction.CCW);

        drawCommonArrow(canvas);
    }

    /**
     * Empty, so nothing is drawn over the frame.
     */
    @Override
    protected void drawCardTips(Canvas canvas, int width, int height) {

    }
}
