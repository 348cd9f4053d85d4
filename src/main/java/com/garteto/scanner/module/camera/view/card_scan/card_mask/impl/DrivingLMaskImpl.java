/*
 * Draws a portrait frame sized by the 54:85.6 aspect rule, with the shared arrows. It shows a
 * left-side prompt that changes with photoNumber and turns on the dotted line through
 * realDrawDotLine. The frame geometry must be set in drawCardBorder before the tips and the dot
 * line use borderRectF.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;
import android.graphics.Path;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskDelete;
import com.garteto.wm_common.WMCommon;

public class DrivingLMaskImpl extends CardMaskDelete {

    public DrivingLMaskImpl(String name) {
        super(name);
    }

    @Override
    protected void drawCardBorder(Canvas canvas, int width, int height) {
        float cw, ch;
        // The view's aspect ratio decides the driving side. A 1080×1920 view falls into the else
        // branch: ch = 1536 and cw ≈ 969.
        if (width * 1f / height >= 54 / 85.6f) {
            cw = width * 0.8f;
            ch = cw * 85.6f / 54;
        } else {
            ch = height * 0.8f;
            cw = ch * 54 / 85.6f;
        }
        borderRectF.left = (width - cw) / 2;
        borderRectF.right = (width + cw) / 2;
        borderRectF.top = (height - ch) / 2;
        borderRectF.bottom = (height + ch) / 2;

        // The reset clears the previous rectangle, because maskPath outlives a single draw.
        maskPath.reset();
        // The vertical padding of half the stroke width lets the arrow stroke straddle the mask
        // edge.
        maskPath.addRect(borderRectF.left, borderRectF.top - arrowPaint.getStrokeWidth() / 2,
                borderRectF.right, borderRectF.bottom + arrowPaint.getStrokeWidth() / 2, Path.Direction.CCW);

        drawCommonArrow(canvas);
    }

    @Override
    protected void drawCardTips(Canvas canvas, int width, int height) {
        // The first two photos get their own prompts; for any other photoNumber no text is drawn.
        if (photoNumber == 0) {
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize1);
            drawLeftText(canvas, WMCommon.getApp().getString(R.string.card_scan_car_1));
        } else if (photoNumber == 1) {
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize1);
            drawLeftText(canvas, WMCommon.getApp().getString(R.string.card_scan_car_2));
        }
    }

    /**
     * Overridden so that this mask always draws the dotted line by calling realDrawDotLine
     * directly.
     */
    @Override
    protected void drawDotLine(Canvas canvas, int width, int height) {
        realDrawDotLine(canvas);
    }
}
