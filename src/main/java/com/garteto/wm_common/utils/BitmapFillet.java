package com.garteto.wm_common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * 图片圆角
 */
public class BitmapFillet {

    /**
     * 四个角都做圆角
     */
    public static final int CORNER_ALL = 4;

    private BitmapFillet() {
    }

    /**
     * 按类型做圆角；CORNER_ALL 为四个角，其它类型不处理
     */
    public static Bitmap fillet(Bitmap bitmap, float radius, int type) {
        return type == CORNER_ALL ? drawRoundCorners(bitmap, radius) : bitmap;
    }

    /**
     * 四角圆角（半径单位像素），圆角外透明；半径不大于0时原样返回
     */
    public static Bitmap drawRoundCorners(Bitmap bitmap, float radius) {
        if (bitmap == null || radius <= 0) {
            return bitmap;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return output;
    }
}
