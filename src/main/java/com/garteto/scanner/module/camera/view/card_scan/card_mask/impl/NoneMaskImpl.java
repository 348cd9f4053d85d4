/*
 * Turns off every drawing hook it overrides (tips, border, dotted line, surrounding mask and icon)
 * by giving each an empty body. getTips still returns the select-type prompt string from
 * resources.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask.impl;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.view.card_scan.card_mask.CardMaskDelete;
import com.garteto.wm_common.WMCommon;

public class NoneMaskImpl extends CardMaskDelete {
    /**
     * Public string constant equal to the class's simple name.
     */
    public static final String KEY = "NoneMaskImpl";

    public NoneMaskImpl(@NonNull String key) {
        super(key);
    }

    @Override
    protected void drawCardTips(@NonNull Canvas canvas, int width, int height) {
    }

    @Override
    protected void drawCardBorder(@NonNull Canvas canvas, int width, int height) {
    }

    @Override
    protected void drawDotLine(@NonNull Canvas canvas, int width, int height) {
    }

    @Override
    protected void drawAroundMask(@NonNull Canvas canvas, int width, int height) {
    }

    @Override
    protected void drawIcon(@NonNull Canvas canvas, int width, int height) {
    }

    @Override
    public String getTips() {
        return WMCommon.getApp().getString(R.string.card_scan_select_type_tips);
    }

}
