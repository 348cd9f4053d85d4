package com.garteto.wm_common.view.pagemenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分页指示点：当前页为深色圆点，其余为浅色
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorCount;
    private int currentIndicator;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndicatorCount(int count) {
        indicatorCount = count;
        setVisibility(count > 1 ? VISIBLE : GONE);
        invalidate();
    }

    public void setCurrentIndicator(int position) {
        currentIndicator = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorCount <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        float totalWidth = indicatorCount * radius * 2 + (indicatorCount - 1) * gap;
        float x = (getWidth() - totalWidth) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < indicatorCount; i++) {
            paint.setColor(i == currentIndicator ? Color.parseColor("#FF333333") : Color.parseColor("#FFCCCCCC"));
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
