package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;
import android.graphics.Path;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskDelete;
import com.garteto.wm_common.WMCommon;

/**
 * Provides the generic card overlay. It sizes a centred 54:85.6 portrait frame to 80% of the
 * view's width or height, sets up the mask path and draws the shared arrows. The inherited tip
 * drawing is kept, and getTips supplies the prompt from a string resource.
 */
public class CommonMaskImpl extends CardMaskDelete {

    public CommonMaskImpl(String name) {
        super(name);
    }

    @Override
    public String getTips() {
        return WMCommon.getApp().getString(R.string.card_scan_common_type_tips);
    }

    @Override
    protected void drawCardBorder(Canvas canvas, int width, int height) {
        float cw, ch;
        // When width/height is at least 54/85.6, the width drives the size. For example, a
        // 1000×1000 view gives cw = 800 and ch ≈ 1268. Otherwise the height drives, so a 1080×1920
        // view gives ch = 1536 and cw ≈ 969.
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

        // The reset clears the previous frame's rectangle before the new one is added.
        maskPath.reset();
        // The rectangle is padded vertically by half the arrow stroke width, so the stroke
        // straddles the mask edge.
        maskPath.addRect(borderRectF.left, borderRectF.top - arrowPaint.getStrokeWidth() / 2,
                borderRectF.right, borderRectF.bottom + arrowPaint.getStrokeWidth() / 2, Path.Direction.CCW);
        drawCommonArrow(canvas);
    }

}
