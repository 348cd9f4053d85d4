/*
 * Builds a centred upright rectangle with a 54:85.6 width-to-height ratio, filling 80% of the view
 * side that limits it. The rectangle goes into borderRectF and maskPath, and drawCommonArrow does
 * the drawing. No tip text is drawn; getTips supplies the invoice prompt string. Views exactly at
 * the card ratio take the width branch, which yields the same size as the height branch.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;
import android.graphics.Path;

import androidx.annotation.NonNull;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskDelete;
import com.garteto.wm_common.WMCommon;

/**
 * 发票识别的蒙版
 */
public class InvoiceMaskImpl extends CardMaskDelete {

    public InvoiceMaskImpl(@NonNull String key) {
        super(key);
    }

    @Override
    protected void drawCardTips(@NonNull Canvas canvas, int width, int height) {
     }

    @Override
    protected void drawCardBorder(@NonNull Canvas canvas, int width, int height) {
        float cardWidth;
        float cardHeight;
        float borderWidthHeightRatio = 54.0F / 85.6F;
        float widthHeightRatio = (1.0F * width) / height;
        // Narrower views fix width at 80%; e.g. 1080x2400 gives 864 wide and about 1370 tall.
        if (widthHeightRatio <= borderWidthHeightRatio) {
            cardWidth = width * 0.8F;
            cardHeight = cardWidth / borderWidthHeightRatio;
        } else {
            cardHeight = height * 0.8F;
            cardWidth = cardHeight * borderWidthHeightRatio;
        }
        borderRectF.left = (width - cardWidth) / 2.0F;
        borderRectF.right = (width + cardWidth) / 2.0F;
        borderRectF.top = (height - cardHeight) / 2.0F;
        borderRectF.bottom = (height + cardHeight) / 2.0F;
        // 绘制mask
        maskPath.reset();
        maskPath.addRect(
                borderRectF.left,
                borderRectF.top - arrowPaint.getStrokeWidth() / 2.0F,
                borderRectF.right,
                borderRectF.bottom + arrowPaint.getStrokeWidth() / 2.0F,
                Path.Direction.CCW);
        drawCommonArrow(canvas);
    }

    @Override
    public String getTips() {
        // The string is looked up through the application context on every call.
        return WMCommon.getApp().getString(R.string.card_scan_invoice);
    }

}
