package com.garteto.scanner.module.usercenter.view;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts a remaining time (milliseconds) down to zero as hours, minutes and seconds, each in its
 * own box; tells the listener when it reaches zero.
 */
public class CountDownView extends LinearLayout {

    public interface CountDownListener {
        void onFinish();
    }

    private final TextView[] boxes = new TextView[3];
    private long endAt;
    private CountDownListener countDownListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, endAt - SystemClock.elapsedRealtime());
            show(left);
            if (left == 0) {
                if (countDownListener != null) {
                    countDownListener.onFinish();
                }
            } else {
                postDelayed(this, Math.min(1000, left));
            }
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < boxes.length; i++) {
            if (i > 0) {
                TextView colon = new TextView(context);
                colon.setText(":");
                colon.setPadding(padding, 0, padding, 0);
                addView(colon);
            }
            boxes[i] = new TextView(context);
            boxes[i].setTextColor(Color.WHITE);
            boxes[i].setBackgroundColor(Color.parseColor("#FFE53935"));
            boxes[i].setPadding(padding, padding, padding, padding);
            addView(boxes[i]);
        }
        show(0);
    }

    public CountDownView setRemainTime(long remainTime) {
        endAt = SystemClock.elapsedRealtime() + Math.max(0, remainTime);
        show(Math.max(0, remainTime));
        if (isAttachedToWindow()) {
            start();
        }
        return this;
    }

    public CountDownView setTextBackground(int resId) {
        for (TextView box : boxes) {
            box.setBackgroundResource(resId);
        }
        return this;
    }

    public CountDownView setTextSize(int sp) {
        for (TextView box : boxes) {
            box.setTextSize(sp);
        }
        return this;
    }

    public CountDownView setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
        return this;
    }

    private void start() {
        removeCallbacks(tick);
        if (endAt > 0) {
            post(tick);
        }
    }

    private void show(long millis) {
        long seconds = millis / 1000;
        boxes[0].setText(String.format(Locale.US, "%02d", seconds / 3600));
        boxes[1].setText(String.format(Locale.US, "%02d", seconds / 60 % 60));
        boxes[2].setText(String.format(Locale.US, "%02d", seconds % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
