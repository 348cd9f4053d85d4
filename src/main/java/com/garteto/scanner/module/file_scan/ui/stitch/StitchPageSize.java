/*
 * Sizes each stitched page in pixels: the width is the screen width minus 25dp, and the height
 * scales that width by the A4 height-to-width ratio taken from iText's PageSize.A4.
 */
package com.garteto.scanner.module.file_scan.ui.stitch;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.itextpdf.text.PageSize;

public class StitchPageSize {

    /**
     * Truncates toward zero, so fractional pixels are dropped.
     */
    public static int dp2px(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getApplicationContext().getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getApplicationContext().getResources().getDisplayMetrics());
    }

    public static int getPageWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels - dp2px(context, 25);
    }

    public static int getPageHeight(Context context) {
        // For a 1080px-wide screen at density 3, the width is 1080 - 75 = 1005 and the height is
        // about 1005 x 1.415, roughly 1422.
        return (int) (getPageWidth(context) * A4.RATIO_H_W);
    }

    public static final class A4 {
        public static float WIDTH = PageSize.A4.getWidth();

        public static float HEIGHT = PageSize.A4.getHeight();

        public static float RATIO_H_W = (float) PageSize.A4.getHeight() / (float) PageSize.A4.getWidth();
    }

}
