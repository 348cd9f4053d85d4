/*
 * Draws the business-license overlay. It fits a centred portrait frame with a 54:85.6
 * width-to-height ratio, builds the mask rectangle from that frame and draws the shared arrows. It
 * draws no text over the frame; the guidance comes only from getTips.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;
import android.graphics.Path;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskDelete;
import com.garteto.wm_common.WMCommon;

public class BusinessLMaskImpl extends CardMaskDelete {

    public BusinessLMaskImpl(String name) {
        super(name);
    }

    @Override
    protected void drawCardBorder(Canvas canvas, int width, int height) {
        float cw, ch;
        // The comparison picks which side drives the size. For a 1080×1920 view the ratio is
        // 0.5625, below about 0.631, so the height drives: ch = 1536, cw ≈ 969, left ≈ 55.5 and
        // top = 192.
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

        // The path is reused on every draw, so it is reset first to stop rectangles from piling
        // up.
        maskPath.reset();
        // The rectangle extends half the arrow stroke width above and below the frame, so the mask
        // edge meets the middle of the stroke.
        maskPath.addRect(borderRectF.left, borderRectF.top - arrowPaint.getStrokeWidth() / 2,
                borderRectF.right, borderRectF.bottom + arrowPaint.getStrokeWidth() / 2, Path.Direction.CCW);

        // This runs only after borderRectF and maskPath hold the geometry for this width and
        // height.
        drawCommonArrow(canvas);
    }

    @Override
    protected void drawCardTips(Canvas canvas, int width, int height) {

    }

    @Override
    public String getTips() {
        return WMCommon.getApp().getString(R.string.card_scan_business);
    }

}
