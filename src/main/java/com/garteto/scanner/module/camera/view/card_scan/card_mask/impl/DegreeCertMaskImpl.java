/*
 * Draws the degree-certificate overlay. It computes a centred portrait frame in a 54:85.6 ratio,
 * rebuilds the mask rectangle and draws the shared arrows. Its own tip drawing is left empty, so
 * the only guidance text comes from getTips.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;
import android.graphics.Path;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskDelete;
import com.garteto.wm_common.WMCommon;

public class DegreeCertMaskImpl extends CardMaskDelete {

    public DegreeCertMaskImpl(String name) {
        super(name);
    }

    @Override
    protected void drawCardTips(Canvas canvas, int width, int height) {

    }

    @Override
    protected void drawCardBorder(Canvas canvas, int width, int height) {
        float cw, ch;
        // The branch is chosen by the view's aspect ratio compared with 54/85.6 ≈ 0.631. For
        // 1080×1920 the ratio is 0.5625, so ch = 0.8 × 1920 = 1536 and cw ≈ 969.
        if (width * 1f / height >= 54 / 85.6f) {
            cw = width * 0.8f;
            ch = cw * 85.6f / 54;
        } else {
            ch = height * 0.8f;
            cw = ch * 54 / 85.6f;
        }
        // The frame is centred: each edge sits half of the leftover space in from the view's
        // border.
        borderRectF.left = (width - cw) / 2;
        borderRectF.right = (width + cw) / 2;
        borderRectF.top = (height - ch) / 2;
        borderRectF.bottom = (height + ch) / 2;

        // The reset is needed because maskPath persists across draws.
        maskPath.reset();
        // The rectangle grows by half the arrow stroke above and below the frame.
        maskPath.addRect(borderRectF.left, borderRectF.top - arrowPaint.getStrokeWidth() / 2,
                borderRectF.right, borderRectF.bottom + arrowPaint.getStrokeWidth() / 2, Path.Direction.CCW);
        drawCommonArrow(canvas);
    }

    @Override
    public String getTips() {
        return WMCommon.getApp().getString(R.string.card_scan_degree);
    }
}
