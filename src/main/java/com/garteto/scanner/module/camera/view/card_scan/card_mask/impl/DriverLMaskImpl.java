/*
 * Draws a landscape frame that takes 90% of the view width in an 88:60 width-to-height ratio. It
 * sets up the mask rectangle and arrows, then shows one of two prompts above the frame depending
 * on photoNumber. Which photo of the set is being taken decides the text.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;
import android.graphics.Path;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskDelete;
import com.garteto.wm_common.WMCommon;

public class DriverLMaskImpl extends CardMaskDelete {

    public DriverLMaskImpl(String name) {
        super(name);
    }

    @Override
    protected void drawCardBorder(Canvas canvas, int width, int height) {
        float cw, ch;
        // Only the width sets the size. For a width of 1080, cw = 972 and ch = 972 × 60 / 88 ≈
        // 662.7.
        cw = width * 0.9f;
        ch = cw * 60f / 88;

        borderRectF.left = (width - cw) / 2;
        borderRectF.right = (width + cw) / 2;
        borderRectF.top = (height - ch) / 2;
        borderRectF.bottom = (height + ch) / 2;

        // The reset keeps the path from building up rectangles across draws.
        maskPath.reset();
        maskPath.addRect(borderRectF.left, borderRectF.top - arrowPaint.getStrokeWidth() / 2,
                borderRectF.right, borderRectF.bottom + arrowPaint.getStrokeWidth() / 2, Path.Direction.CCW);

        drawCommonArrow(canvas);
    }

    @Override
    protected void drawCardTips(Canvas canvas, int width, int height) {
        // The baseline sits margin1 above the frame's top edge, so the prompt stays outside the
        // frame.
        float y = borderRectF.top - margin1;
        // A photoNumber of 0 or 1 selects the prompt; any other value draws no text.
        if (photoNumber == 0) {
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize1);
            drawTopText(canvas, y, WMCommon.getApp().getString(R.string.card_scan_driving_1));
        } else if (photoNumber == 1) {
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize1);
            drawTopText(canvas, y, WMCommon.getApp().getString(R.string.card_scan_driving_2));
        }
    }

}
