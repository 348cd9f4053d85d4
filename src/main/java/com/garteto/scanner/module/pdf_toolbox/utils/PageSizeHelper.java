/*
 * Converts dp and sp to pixels with the app's display metrics, and sizes an on-screen A4 page from
 * the screen width and A4's proportions.
 */
package com.garteto.scanner.module.pdf_toolbox.utils;

import android.util.TypedValue;

import com.itextpdf.text.PageSize;
import com.garteto.wm_common.WMCommon;

public class PageSizeHelper {
    public static class A4 {
        public static float WIDTH = PageSize.A4.getWidth();
        public static float HEIGHT = PageSize.A4.getHeight();
        public static float RATIO_H_W = HEIGHT / WIDTH;

        public static int getPageWidth(float margin) {
            // The margin is subtracted once in total: a 1080 px screen with 16 dp at density 3
            // gives 1080 - 48 = 1032.
            return (int)(WMCommon.getApp().getResources().getDisplayMetrics().widthPixels - (int)PageSizeHelper.dp2px(margin));
        }

        public static int getPageHeight(int pageWidth) {
            // iText's A4 is 595 x 842, a ratio of about 1.415, so a width of 1032 gives a height
            // of 1460.
            return (int)(pageWidth * RATIO_H_W);
        }
    }

    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, WMCommon.getApp().getResources().getDisplayMetrics());
    }

    public static float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, WMCommon.getApp().getResources().getDisplayMetrics());
    }
}
