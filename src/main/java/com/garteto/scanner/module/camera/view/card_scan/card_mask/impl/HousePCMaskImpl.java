/*
 * Builds a centred upright rectangle with a 54:85.6 width-to-height ratio, sized to 80% of
 * whichever view side limits it. The rectangle is stored in the inherited borderRectF and
 * maskPath, and drawing is then handed to drawCommonArrow. No tip text is drawn; getTips returns a
 * string resource.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;
import android.graphics.Path;

import androidx.annotation.NonNull;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskDelete;
import com.garteto.wm_common.WMCommon;

public class HousePCMaskImpl extends CardMaskDelete {


    public HousePCMaskImpl(@NonNull String key) {
        super(key);
    }

    /**
     * Left empty, so no text is drawn around the frame; the tip comes only from getTips.
     */
    @Override
    protected void drawCardTips(@NonNull Canvas canvas, int width, int height) {
     }

    @Override
    protected void drawCardBorder(@NonNull Canvas canvas, int width, int height) {
        float cardWidth;
        float cardHeight;
        float borderWidthHeightRatio = 54.0F / 85.6F;
        float widthHeightRatio = (1.0F * width) / height;
        // E.g. 1080x1920: 0.5625 is below 0.631, so width is 864 and height is about 1370.
        if (widthHeightRatio < borderWidthHeightRatio) {
            cardWidth = width * 0.8F;
            cardHeight = cardWidth / borderWidthHeightRatio;
        } else {
            // Wider views fix height at 80%; e.g. 1920x1080 gives 864 tall and about 545 wide. At
            // exactly the card ratio both branches give the same size.
            cardHeight = height * 0.8F;
            cardWidth = cardHeight * borderWidthHeightRatio;
        }
        borderRectF.left = (width - cardWidth) / 2.0F;
        borderRectF.right = (width + cardWidth) / 2.0F;
        borderRectF.top = (height - cardHeight) / 2.0F;
        borderRectF.bottom = (height + cardHeight) / 2.0F;
        // 绘制mask
        maskPath.reset();
        // The rectangle extends half the arrow stroke past the top and bottom edges, but not past
        // the sides.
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
        return WMCommon.getApp().getString(R.string.card_scan_house);
    }

}
