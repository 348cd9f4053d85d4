/*
 * Draws a 143:105 landscape frame at 90% of the view width, with the shared arrows. At the frame's
 * centre it places a rounded badge with a label chosen by photoNumber. The badge is drawn first in
 * textBgColor, then the label in textColor on the same textPaint, so the order of the colour
 * changes decides what is visible.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;
import android.graphics.Path;

import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskDelete;

public class HR2MaskImpl extends CardMaskDelete {

    public HR2MaskImpl(String name) {
        super(name);
    }

    @Override
    protected void drawCardBorder(Canvas canvas, int width, int height) {
        float cw, ch;
        // For a width of 1080, cw = 972 and ch ≈ 713.7, centred both ways.
        cw = width * 0.9f;
        ch = cw * 105f / 143;

        borderRectF.left = (width - cw) / 2;
        borderRectF.right = (width + cw) / 2;
        borderRectF.top = (height - ch) / 2;
        borderRectF.bottom = (height + ch) / 2;

        // The reset stops old rectangles from collecting in the reused path.
        maskPath.reset();
        maskPath.addRect(borderRectF.left, borderRectF.top - arrowPaint.getStrokeWidth() / 2,
                borderRectF.right, borderRectF.bottom + arrowPaint.getStrokeWidth() / 2, Path.Direction.CCW);
        drawCommonArrow(canvas);
    }

    /**
     * The badge's horizontal padding, vertical padding and corner radius are converted from dp
     * once, when the instance is created.
     */
    private final float hPadding = dp2px(10);
    private final float vPadding = dp2px(8);
    private final float radius = dp2px(16);

    @Override
    protected void drawCardTips(Canvas canvas, int width, int height) {
        textPaint.setTextSize(textSize1);

        // The background is sized for the longer label so both labels fit
        float textWidth = textPaint.measureText("个人信息页");
        // The line height is the distance between ascent and descent. Each half of it, plus
        // vPadding, is added above and below the frame's centre.
        float textHeight = Math.abs(textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent);
        textPaint.setColor(textBgColor);
        // The badge is drawn for every photoNumber, even though a label follows only for 0 and 1.
        canvas.drawRoundRect(borderRectF.centerX() - textWidth / 2 - hPadding,
                borderRectF.centerY() - textHeight / 2 - vPadding,
                borderRectF.centerX() + textWidth / 2 + hPadding,
                borderRectF.centerY() + textHeight / 2 + vPadding,
                radius, radius, textPaint);

        if (photoNumber == 0) {
            // Each label is centred horizontally on the frame by subtracting half its measured
            // width.
            textWidth = textPaint.measureText("户主页");
            textPaint.setColor(textColor);
            // The baseline is the frame's centre moved down by fontMetrics.bottom.
            canvas.drawText("户主页", borderRectF.centerX() - textWidth / 2,
                    borderRectF.centerY() + textPaint.getFontMetrics().bottom, textPaint);
        } else if (photoNumber == 1) {
            textWidth = textPaint.measureText("个人信息页");
            textPaint.setColor(textColor);
            canvas.drawText("个人信息页", borderRectF.centerX() - textWidth / 2,
                    borderRectF.centerY() + textPaint.getFontMetrics().bottom, textPaint);
        }
    }


}
