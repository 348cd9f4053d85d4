// Stand-in for AndroidWM's Watermark (com.watermark.androidwm), which no registry serves: draws
// the text watermarks onto a copy of the background picture, once at each text's place or (tile
// mode) repeated in rotated rows over the whole picture.
package com.watermark.androidwm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.watermark.androidwm.bean.WatermarkText;

import java.util.List;

public class Watermark {

    /** A text size unit is this share of the picture's width. */
    private static final float SIZE_UNITS_PER_WIDTH = 360f;

    private final Bitmap outputImage;

    Watermark(Context context, Bitmap background, List<WatermarkText> texts, boolean tileMode) {
        Bitmap.Config config = background.getConfig() != null ? background.getConfig() : Bitmap.Config.ARGB_8888;
        outputImage = background.copy(config, true);
        Canvas canvas = new Canvas(outputImage);
        for (WatermarkText text : texts) {
            draw(canvas, text, tileMode);
        }
    }

    private void draw(Canvas canvas, WatermarkText watermarkText, boolean tileMode) {
        String text = watermarkText.getText();
        if (text == null || text.isEmpty()) {
            return;
        }
        int width = outputImage.getWidth();
        int height = outputImage.getHeight();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(watermarkText.getTextColor());
        paint.setAlpha(Math.max(0, Math.min(255, watermarkText.getTextAlpha())));
        paint.setTextSize((float) (watermarkText.getTextSize() * width / SIZE_UNITS_PER_WIDTH));
        paint.setTextAlign(Paint.Align.CENTER);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float textWidth = paint.measureText(text);
        float textHeight = Math.max(1, bounds.height());
        float degrees = (float) watermarkText.getRotation();
        float centerX = (float) (watermarkText.getPositionX() * width);
        float centerY = (float) (watermarkText.getPositionY() * height);

        canvas.save();
        canvas.rotate(degrees, centerX, centerY);
        if (!tileMode) {
            canvas.drawText(text, centerX, centerY - bounds.exactCenterY(), paint);
        } else {
            // Rows and columns around the centre, far enough to cover the rotated picture.
            float stepX = textWidth + textHeight * 3;
            float stepY = textHeight * 4;
            float reach = (float) Math.hypot(width, height);
            int columns = (int) Math.ceil(reach / stepX);
            int rows = (int) Math.ceil(reach / stepY);
            for (int row = -rows; row <= rows; row++) {
                // Every other row shifts by half a step, so the texts interleave.
                float offset = (row & 1) == 0 ? 0 : stepX / 2;
                for (int column = -columns; column <= columns; column++) {
                    canvas.drawText(text, centerX + column * stepX + offset,
                            centerY + row * stepY - bounds.exactCenterY(), paint);
                }
            }
        }
        canvas.restore();
    }

    public Bitmap getOutputImage() {
        return outputImage;
    }
}
