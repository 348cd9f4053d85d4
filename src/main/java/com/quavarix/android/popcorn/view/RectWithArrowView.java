package com.quavarix.android.popcorn.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws the popup's background: a rounded box with an arrow towards the centre of the position
 * view, on the top edge when the popup shows below it (showDown) and on the bottom edge
 * otherwise. Positions are screen coordinates in px.
 */
public class RectWithArrowView extends View {
    private int[] contentPosition = new int[2];
    private int[] posCenterPosition = new int[2];
    private int radius;
    private int posViewHeight;
    private int viewWidth;
    private int viewHeight;
    private boolean showDown = true;
    private int arrowWidth;
    private int arrowHeight;
    private int backColor;

    public RectWithArrowView(Context context) {
        super(context);
    }

    public void setContentPosition(int[] contentPosition) {
        this.contentPosition = contentPosition;
    }

    public void setPosCenterPosition(int[] posCenterPosition) {
        this.posCenterPosition = posCenterPosition;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setPosViewHeight(int posViewHeight) {
        this.posViewHeight = posViewHeight;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setShowDown(boolean showDown) {
        this.showDown = showDown;
    }

    public void setArrowWidth(int arrowWidth) {
        this.arrowWidth = arrowWidth;
    }

    public void setArrowHeight(int arrowHeight) {
        this.arrowHeight = arrowHeight;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    /**
     * The background as a bitmap of viewWidth x viewHeight (at least 1 x 1; a MATCH_PARENT width
     * takes the screen width).
     */
    public Bitmap convertViewToBitmap() {
        int width = viewWidth > 0 ? viewWidth : getResources().getDisplayMetrics().widthPixels;
        int height = Math.max(viewHeight, 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backColor);
        float boxTop = showDown ? arrowHeight : 0;
        float boxBottom = showDown ? height : height - arrowHeight;
        canvas.drawRoundRect(new RectF(0, boxTop, width, Math.max(boxTop, boxBottom)), radius, radius, paint);
        // The arrow's tip points at the centre of the position view, measured from the popup's left.
        float tipX = Math.max(arrowWidth / 2f, Math.min(width - arrowWidth / 2f, posCenterPosition[0] - contentPosition[0]));
        Path arrow = new Path();
        if (showDown) {
            arrow.moveTo(tipX, 0);
            arrow.lineTo(tipX - arrowWidth / 2f, arrowHeight);
            arrow.lineTo(tipX + arrowWidth / 2f, arrowHeight);
        } else {
            arrow.moveTo(tipX, height);
            arrow.lineTo(tipX - arrowWidth / 2f, height - arrowHeight);
            arrow.lineTo(tipX + arrowWidth / 2f, height - arrowHeight);
        }
        arrow.close();
        canvas.drawPath(arrow, paint);
        return bitmap;
    }
}
