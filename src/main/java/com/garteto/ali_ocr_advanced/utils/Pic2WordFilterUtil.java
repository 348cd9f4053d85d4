package com.garteto.ali_ocr_advanced.utils;

import android.graphics.Bitmap;

import com.garteto.wm_common.helper.FilterHelper;

/**
 * Filters applied to a page before its pictures are cut out for the Word export.
 */
public class Pic2WordFilterUtil {

    /**
     * A new, enhanced and sharpened copy of the bitmap (the caller recycles it); the lighter
     * filter when the enhancement fails. The source is left as it is.
     */
    public static Bitmap addFilterInEnhancedSharpen(Bitmap bitmap) {
        try {
            Bitmap enhanced = FilterHelper.enhance(bitmap);
            if (enhanced != null && enhanced != bitmap) {
                return enhanced;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Bitmap light = FilterHelper.lightOriginal(bitmap);
        return light != null && light != bitmap ? light : bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
