/*
 * Draws the two-step ID card prompts over the inherited single-side frame. For photoNumber 0 it
 * shows the portrait-side tip, the counter 1/2 and the portrait icon; for 1 it shows the
 * emblem-side tip, 2/2 and the emblem icon. Any other photoNumber draws neither text nor icon.
 * Both methods read borderRectF, so positions follow whatever the inherited drawCardBorder last
 * stored there. The two drawables are loaded once per instance from the application context.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.garteto.scanner.module.camera.R;
import com.garteto.wm_common.WMCommon;

public class IDCardMaskImpl extends SingleSideMaskImpl {

    //人像面图标
    private final Drawable idCardFrontDrawable = WMCommon.getApp().getDrawable(R.drawable.img_outline_photo);
    //国徽面图标
    private final Drawable idCardBackDrawable = WMCommon.getApp().getDrawable(R.drawable.img_outline_badge);


    public IDCardMaskImpl(@NonNull String key) {
        super(key);
    }

    @Override
    protected void drawCardTips(@NonNull Canvas canvas, int width, int height) {
        // Text stacks upward from the frame: tip1 sits half its line height above baseLine, and
        // the counter sits above that by tip1's height plus margin2.
        float baseLine = borderRectF.top - margin1;

        if (photoNumber == 0) {
            textPaint.setColor(textColor);

            textPaint.setTextSize(textSize1);
            String tip1 = "请将人像面对准线框";
            // The measured width lets the tip be centred on the frame's horizontal centre.
            float tip1Width = textPaint.measureText(tip1);
            float tip1Height = Math.abs(textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent); // 计算文字高度
            canvas.drawText(tip1, borderRectF.centerX() - tip1Width / 2.0F, baseLine - tip1Height / 2, textPaint);

            // The size is switched before measuring the counter, because measureText and
            // getFontMetrics use the paint's current text size.
            textPaint.setTextSize(textSize2);
            String tip2 = "1/2";
            float tip2Width = textPaint.measureText(tip2);
            float tip2Height = Math.abs(textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent); // 计算文字高度
            canvas.drawText(tip2, borderRectF.centerX() - tip2Width / 2.0F, baseLine - tip1Height - margin2 - tip2Height / 2, textPaint);
        } else if (photoNumber == 1) {
            textPaint.setColor(textColor);

            textPaint.setTextSize(textSize1);
            String tip1 = "请将国徽对准线框";
            float tip1Width = textPaint.measureText(tip1);
            float tip1Height = Math.abs(textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent); // 计算文字高度
            canvas.drawText(tip1, borderRectF.centerX() - tip1Width / 2.0F, baseLine - tip1Height / 2, textPaint);

            textPaint.setTextSize(textSize2);
            String tip2 = "2/2";
            float tip2Width = textPaint.measureText(tip2);
            float tip2Height = Math.abs(textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent); // 计算文字高度
            canvas.drawText(tip2, borderRectF.centerX() - tip2Width / 2.0F, baseLine - tip1Height - margin2 - tip2Height / 2, textPaint);
        }
    }

    @Override
    protected void drawIcon(@NonNull Canvas canvas, int width, int height) {
        float borderLeft = borderRectF.left;
        float borderTop = borderRectF.top;
        float borderRight = borderRectF.right;
        float borderBottom = borderRectF.bottom;
        float borderWidth = borderRectF.width();
        float borderHeight = borderRectF.height();
        // Bounds are fractions of the frame, truncated to int. For a 1000x630 frame at the origin,
        // the portrait icon gets left 623, top 93, right 929, bottom 466.
        if (photoNumber == 0) {
            // If the drawable could not be loaded, the icon is skipped and nothing else changes.
            if (idCardFrontDrawable != null) {
                idCardFrontDrawable.setBounds(
                        (int) (borderLeft + borderWidth * 0.62352943F),
                        (int) (borderTop + borderHeight * 0.14814815F),
                        (int) (borderRight - borderWidth * 0.07058824F),
                        (int) (borderBottom - borderHeight * 0.25925925F)
                );
                idCardFrontDrawable.draw(canvas);
            }
        }
        if (photoNumber == 1) {
            if (idCardBackDrawable != null) {
                // The same 1000x630 frame gives the emblem icon left 58, top 56, right 244, bottom
                // 251, near the frame's top-left corner.
                idCardBackDrawable.setBounds(
                        (int) (borderLeft + borderWidth * 0.058333334F),
                        (int) (borderTop + borderHeight * 0.09030837F),
                        (int) (borderRight - borderWidth * 0.75555557F),
                        (int) (borderBottom - borderHeight * 0.6013216F)
                );
                idCardBackDrawable.draw(canvas);
            }
        }
    }
}
