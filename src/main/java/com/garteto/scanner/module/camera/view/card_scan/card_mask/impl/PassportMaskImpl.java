/*
 * Draws the passport frame: a centred upright 54:85.6 rectangle sized to 80% of the limiting view
 * side, handed to drawCommonArrow. It also draws a text tip through the inherited drawLeftText and
 * a dotted line through realDrawDotLine. getTips is not overridden here, so the tip string comes
 * from the parent.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;
import android.graphics.Path;

import androidx.annotation.NonNull;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskDelete;
import com.garteto.wm_common.WMCommon;

public class PassportMaskImpl extends CardMaskDelete {

    public PassportMaskImpl(@NonNull String key) {
        super(key);
    }

    @Override
    protected void drawCardTips(@NonNull Canvas canvas, int width, int height) {
        // textPaint is an inherited field whose settings persist between draws, so colour and size
        // are set before each use.
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize1);
        String tip1 = WMCommon.getApp().getString(R.string.card_scan_passport);
        drawLeftText(canvas, tip1);

    }

    @Override
    protected void drawCardBorder(@NonNull Canvas canvas, int width, int height) {
        float cardWidth;
        float cardHeight;
        float borderWidthHeightRatio = 54.0F / 85.6F;
        float widthHeightRatio = (1.0F * width) / height;
        // e.g. 720x1280 has ratio 0.5625, below 0.631, so the width is 576, the height about 913
        // and the top edge about 183.
        if (widthHeightRatio < borderWidthHeightRatio) {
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
        // The mask spans the frame width exactly and extends half the arrow stroke past the top
        // and bottom.
        maskPath.addRect(
                borderRectF.left,
                borderRectF.top - arrowPaint.getStrokeWidth() / 2.0F,
                borderRectF.right,
                borderRectF.bottom + arrowPaint.getStrokeWidth() / 2.0F,
                Path.Direction.CCW);
        drawCommonArrow(canvas);
    }

    @Override
    protected void drawDotLine(@NonNull Canvas canvas, int width, int height) {
        realDrawDotLine(canvas);
    }

}
