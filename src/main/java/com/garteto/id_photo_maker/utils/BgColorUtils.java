/*
 * Puts ID photos on top of two-color, top-to-bottom gradient backgrounds chosen by an
 * EditBgColorType. The bitmap overload renders the gradient at the photo's size through
 * drawableToBitmap and draws the photo over it. The Drawable overload returns the bare gradient,
 * and the String overload applies the bitmap overload to a file and saves the result.
 */
package com.garteto.id_photo_maker.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.garteto.id_photo_maker.bean.EditBgColorType;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.ResourceUtils;

public class BgColorUtils {
    private BgColorUtils() {
    }

    /**
     * Only the size and config of bitmap are used, never its pixels. The drawable's bounds change
     * to that size as a side effect, and the new bitmap belongs to the caller.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(output);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        return output;
    }

    public static Bitmap getGradientDrawable(EditBgColorType colorType, Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        Bitmap output = Bitmap.createBitmap(width, height, bitmap.getConfig());
        int[] colors = new int[2];
        colors[0] = ResourceUtils.getColor(colorType.getStartColor());
        // An end color of 0 means there is none, so the start color fills both stops and the
        // background is flat.
        colors[1] = ResourceUtils.getColor(colorType.getEndColor() != 0 ? colorType.getEndColor() : colorType.getStartColor());
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.mutate();
        gradientDrawable.setGradientType(colorType.getGradientType());
        if (colorType.getGradientType() == GradientDrawable.RADIAL_GRADIENT) {
            // The radial radius is half the width, e.g. 300 px for a 600 px wide photo.
            gradientDrawable.setGradientRadius(((float) width) / 2.0f);
        }
        // Draw the gradient background first, then the photo on top of it
        Canvas canvas = new Canvas(output);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(drawableToBitmap(gradientDrawable, bitmap), 0.0f, 0.0f, null);
        // Transparent pixels of the photo let the gradient show through, which is why the gradient
        // must be drawn first.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        canvas.save();
        canvas.restore();
        return output;
    }

    /**
     * Width only sets the radial radius here; the returned drawable has no bounds, so the caller
     * must size it before drawing.
     */
    public static Drawable getGradientDrawable(EditBgColorType colorType, int width) {
        int[] colors = new int[2];
        colors[0] = ResourceUtils.getColor(colorType.getStartColor());
        colors[1] = ResourceUtils.getColor(colorType.getEndColor() != 0 ? colorType.getEndColor() : colorType.getStartColor());
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.mutate();
        gradientDrawable.setGradientType(colorType.getGradientType());
        if (colorType.getGradientType() == GradientDrawable.RADIAL_GRADIENT) {
            gradientDrawable.setGradientRadius(((float) width) / 2.0f);
        }
        return gradientDrawable;
    }

    public static String getGradientDrawable(EditBgColorType colorType, String path) {
        Bitmap bitmap = BitmapUtil.getBitmap(path);
        Bitmap gradientBitmap = getGradientDrawable(colorType, bitmap);
        // The save must come before recycling, because both bitmaps are freed right after it.
        String savedPath = BitmapUtil.saveNoToPhotoNo(gradientBitmap);
        BitmapUtil.recycleBitmap(bitmap, gradientBitmap);
        return savedPath;
    }
}
