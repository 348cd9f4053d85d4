/*
 * Draws the bank-card scan overlay on top of the single-sided mask from SingleSideMaskImpl. It
 * adds a fixed prompt above the frame and a number-strip image inside it. Both positions come from
 * borderRectF, so they follow whatever frame the parent has laid out.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.garteto.scanner.module.camera.R;
import com.garteto.wm_common.WMCommon;

public class BankCard1MaskImpl extends SingleSideMaskImpl {

    public BankCard1MaskImpl(String name) {
        super(name);
    }

    /**
     * Loaded once for each mask instance from the app context. drawIcon skips drawing while this
     * is null.
     */
    private final Drawable bankCardDrawable = WMCommon.getApp().getDrawable(R.drawable.img_number);

    @Override
    protected void drawCardTips(Canvas canvas, int width, int height) {
        // The baseline sits margin1 above the frame's top edge, so the prompt is drawn outside the
        // frame.
        float y = borderRectF.top - margin1;
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize1);
        drawTopText(canvas, y, "请将银行卡号对准蓝色线框");
    }

    @Override
    protected void drawIcon(Canvas canvas, int width, int height) {
        if (bankCardDrawable == null) return;
        float left = borderRectF.left;
        float top = borderRectF.top;
        float right = borderRectF.right;
        float bottom = borderRectF.bottom;
        float rectWidth = borderRectF.width();
        float rectHeight = borderRectF.height();
        // The insets are fractions of the frame. For a 900×600 frame, the sides come in by 65
        // each, the top by about 322 and the bottom by about 177, which leaves a strip of about
        // 770×100. The int casts truncate.
        bankCardDrawable.setBounds(
                (int) (left + rectWidth * 0.072222225f),
                (int) (top + rectHeight * 0.53744495f),
                (int) (right - rectWidth * 0.072222225f),
                (int) (bottom - rectHeight * 0.29515418f)
        );
        bankCardDrawable.draw(canvas);
    }

}
