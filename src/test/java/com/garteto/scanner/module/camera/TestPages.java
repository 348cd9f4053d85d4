package com.garteto.scanner.module.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Pictures the tests photograph: a white page with black text lines, lying on a darker ground.
 */
public final class TestPages {

    public static final int WIDTH = 900;
    public static final int HEIGHT = 1200;
    /**
     * The page corners in the picture: left-top, right-top, right-bottom, left-bottom.
     */
    public static final Point[] PAGE = {new Point(150, 180), new Point(760, 150), new Point(790, 1040), new Point(120, 1070)};

    private TestPages() {
    }

    public static Bitmap page() {
        return page(WIDTH, HEIGHT, PAGE);
    }

    public static Bitmap page(int width, int height, Point[] corners) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(70, 70, 78));
        Paint paper = new Paint(Paint.ANTI_ALIAS_FLAG);
        paper.setColor(Color.WHITE);
        android.graphics.Path path = new android.graphics.Path();
        path.moveTo(corners[0].x, corners[0].y);
        for (int i = 1; i < corners.length; i++) {
            path.lineTo(corners[i].x, corners[i].y);
        }
        path.close();
        canvas.drawPath(path, paper);
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        ink.setColor(Color.BLACK);
        ink.setTextSize(height / 40f);
        int left = Math.max(corners[0].x, corners[3].x) + width / 20;
        int top = Math.max(corners[0].y, corners[1].y) + height / 15;
        int bottom = Math.min(corners[2].y, corners[3].y) - height / 15;
        for (int y = top, i = 1; y < bottom; y += height / 20, i++) {
            canvas.drawText("Line " + i + " of the scanned test page", left, y, ink);
        }
        return bitmap;
    }

    public static File save(Bitmap bitmap, File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 92, out);
        }
        return file;
    }
}
