/*
 * Builds watermark images in three ways: it composites a watermark bitmap onto a same-sized copy
 * of a source bitmap, renders text into a bitmap, and snapshots a View. For PDF pages it reads a
 * watermark asset chosen by build flavor through readStream and returns an iText Image scaled and
 * pinned near the bottom-right of an A4 page. The static isShow flag and the VIP checks decide
 * whether getSyImage returns an image and whether the padding-height methods return 70 or 0.
 */
package com.garteto.wm_common.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.CommonConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImageUtil {

    /**
     * Global mutable switch, false by default, so getSyImage returns null and getSyPendingHeigth
     * returns 0 until some caller sets it; getSyImageForAddWaterMark ignores it.
     */
    public static boolean isShow = false;

    /**
     * Offsets are pixel coordinates of the watermark's top-left corner; the result has src's size,
     * so any part of the watermark falling outside is clipped and src itself is left unchanged.
     */
    private static Bitmap createWaterMaskBitmap(Bitmap src, Bitmap waterBitmap,
                                                int paddingLeft, int paddingTop) {
        if (src == null) {
            return null;
        }
        Bitmap newBitmap =
                Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(waterBitmap, paddingLeft, paddingTop, null);
        canvas.save();
        canvas.restore();
        return newBitmap;
    }

    public static Bitmap createWaterMaskCenter(Bitmap src, Bitmap waterBitmap) {
        // Integer division centers the watermark, e.g. src 1000x800 with watermark 200x100 gives
        // left 400, top 350; a watermark larger than src gets negative offsets and is clipped on
        // both sides.
        int paddingLeft = (src.getWidth() - waterBitmap.getWidth()) / 2;
        int paddingTop = (src.getHeight() - waterBitmap.getHeight()) / 2;
        return createWaterMaskBitmap(src, waterBitmap, paddingLeft, paddingTop);
    }

    public static Bitmap createWaterMaskLeftTop(Bitmap src, Bitmap waterBitmap,
                                                int paddingLeft, int paddingTop) {
        // Unlike the centered variant, these paddings are dp values converted to pixels before
        // use.
        return createWaterMaskBitmap(src, waterBitmap, dp2px(paddingLeft), dp2px(paddingTop));
    }

    public static Bitmap createWaterMaskRightTop(Bitmap src, Bitmap waterBitmap,
                                                 int paddingRight, int paddingTop) {
        // The x offset makes the watermark's right edge sit the padding away from src's right
        // edge, e.g. 1000 - 200 - 30 = 770.
        return createWaterMaskBitmap(src, waterBitmap, src.getWidth() - waterBitmap.getWidth() -
                dp2px(paddingRight), dp2px(paddingTop));
    }

    public static Bitmap createWaterMaskLeftBottom(Bitmap src, Bitmap waterBitmap,
                                                   int paddingLeft, int paddingBottom) {
        return createWaterMaskBitmap(src, waterBitmap, dp2px(paddingLeft),
                src.getHeight() - waterBitmap.getHeight() - dp2px(paddingBottom));
    }

    public static Bitmap createWaterMaskRightBottom(Bitmap src, Bitmap waterBitmap,
                                                    int paddingRight, int paddingBottom) {
        return createWaterMaskBitmap(src, waterBitmap, src.getWidth() - waterBitmap.getWidth()
                - dp2px(paddingRight), src.getHeight() - waterBitmap.getHeight() -
                dp2px(paddingBottom));
    }

    /**
     * 文字画成图片（白字、半透明黑底），textSize 为 sp 数值
     */
    public static Bitmap fromText(float textSize, String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Multiplying by the system scaledDensity turns the sp value into pixels, so the user's
        // font-size setting also scales the text.
        paint.setTextSize(textSize * Resources.getSystem().getDisplayMetrics().scaledDensity);
        paint.setColor(Color.WHITE);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ceil plus one pixel keeps fractional glyph extents from being clipped; null text is
        // drawn as empty, giving a 1-pixel-wide bitmap.
        int width = (int) Math.ceil(paint.measureText(text == null ? "" : text)) + 1;
        int height = (int) Math.ceil(fm.descent - fm.ascent) + 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.argb(96, 0, 0, 0));
        // Placing the baseline at -ascent puts the top of the tallest glyphs at y = 0, so the text
        // fills the height computed from the font metrics.
        canvas.drawText(text == null ? "" : text, 0, -fm.ascent, paint);
        return bitmap;
    }

    public static int dp2px(float dpVal) {
        // Adding 0.5 before truncation rounds positive results to the nearest pixel, e.g. density
        // 2.75 and 10 dp gives 27.5 + 0.5 = 28.
        int dp = (int)
                (Resources.getSystem().getDisplayMetrics().density * dpVal + 0.5f);
        return dp;
    }

    public static int getPending() {
        return 0;
    }

    public static Image getSyImageForAddWaterMark() {
        Image image = null;
        try {
            String source = "watermark_smw.png";
            // Non-huawei flavors use their own watermark asset
            if (!"huawei".equals(CommonConfig.getInstance().getFlavor())) {
                if ("xiaomi".equals(CommonConfig.getInstance().getFlavor())) {
                    source = "ic_watermark_qnsmj.png";
                } else {
                    source = "ic_watermark_smj.png";
                }
            }
            image = Image.getInstance(readStream(
                    BaseApplication.getApplication().getAssets().open(source)));
            // scaleToFit keeps the aspect ratio, so the image may end up narrower than 215 points
            // and its right margin then grows beyond 15.
            image.scaleToFit(215f, 60f);

            // iText measures from the bottom-left, so x = 595 - 215 - 15 = 365 points on A4 and y
            // = 5 places the image just above the bottom edge.
            image.setAbsolutePosition(PageSize.A4.getWidth() - 215f - 15f, 5f);
        } catch (Exception e) {
            e.printStackTrace();
            image = null;
        }
        return image;
    }


    public static Image getSyImage() {
        // Returns null before touching assets when the flag is off, the user can use VIP, or
        // ConsumeBuyCountHelper allows VIP use.
        if (!isShow) return null;
        if (VipUtils.isCanUseVip()) return null;
        if (ConsumeBuyCountHelper.whetherAllowUseVip(true)) return null;

        Image image = null;
        try {
            String source = "watermark_smb.png";
            // Non-huawei flavors use their own watermark asset
            if (!"huawei".equals(CommonConfig.getInstance().getFlavor())) {
                if ("xiaomi".equals(CommonConfig.getInstance().getFlavor())) {
                    source = "ic_watermark_qnsmj.png";
                } else {
                    source = "ic_watermark_smj.png";
                }
            }

            InputStream is =
                    BaseApplication.getApplication().getAssets().open(source);
            image = Image.getInstance(readStream(is));
            image.scaleToFit(120f, 60f);
            // Same bottom-right placement on a smaller box: x = 595 - 120 - 20 = 455 points, y =
            // 20.
            image.setAbsolutePosition(PageSize.A4.getWidth() - 120f - 20f, 20f);
        } catch (Exception e) {
            e.printStackTrace();
            image = null;
        }
        return image;
    }

    /**
     * Returns 0 when the flag is off or the user can use VIP, otherwise a fixed 70.
     */
    public static int getSyPendingHeigth() {
        if (!isShow) return 0;
        if (VipUtils.isCanUseVip()) return 0;
        return 70;
    }

    public static int getSyPendingHeigthForAddWaterMark() {
        if (VipUtils.isCanUseVip()) return 0;
        return 70;
    }

    /**
     * Copies the whole stream into memory in 1024-byte chunks until read returns -1, then closes
     * the input stream for the caller.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        inStream.close();
        outStream.close();
        return data;
    }

    public static Bitmap viewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        // UNSPECIFIED specs let the view take its own preferred size; layout at the origin with
        // that size must precede buildDrawingCache, and the returned bitmap is the view's drawing
        // cache itself, not a copy.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

}
