/*
 * Draws a tall, narrow portrait frame that takes 90% of the view height in a 74:207
 * width-to-height ratio. It sets up the mask rectangle and the shared arrows, then writes a
 * left-side prompt. The view's width is not checked, so only the height sets the frame size.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;
import android.graphics.Path;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskDelete;
import com.garteto.wm_common.WMCommon;

public class DriverLLinkMaskImpl extends CardMaskDelete {

    public DriverLLinkMaskImpl(String name) {
        super(name);
    }

    @Override
    protected void drawCardBorder(Canvas canvas, int width, int height) {
        float cw, ch;
        // For a height of 1920, ch = 1728 and cw = 1728 × 74 / 207 ≈ 617.7, centred horizontally.
        ch = height * 0.9f;
        cw = ch * 74f / 207;

        borderRectF.left = (width - cw) / 2;
        borderRectF.right = (width + cw) / 2;
        borderRectF.top = (height - ch) / 2;
        borderRectF.bottom = (height + ch) / 2;

        // The reset stops the previous draw's rectangle from staying in the path.
        maskPath.reset();
        // The rectangle is padded vertically by half the arrow stroke width.
        maskPath.addRect(borderRectF.left, borderRectF.top - arrowPaint.getStrokeWidth() / 2,
                borderRectF.right, borderRectF.bottom + arrowPaint.getStrokeWidth() / 2, Path.Direction.CCW);

        drawCommonArrow(canvas);
    }

    @Override
    protected void drawCardTips(Canvas canvas, int width, int height) {

        // The shared textPaint is set to the prompt colour and size before every call, because
        // other drawing may have changed it.
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize1);
        drawLeftText(canvas, WMCommon.getApp().getString(R.string.card_scan_driving));
    }

}
