/*
 * Hosts a fit-centred background bitmap with text watermarks stacked on top as full-size child
 * views. dispatchDraw paints the bitmap before the children, each finished tap on the layout adds
 * a new watermark at the tap point, and one is added at the centre after construction. A single
 * bottom dialog edits text: its watcher writes into the first child that reports isEdit, and the
 * children's click callbacks reopen or close it. originalSave re-renders the bitmap and every
 * watermark at the bitmap's own resolution.
 */
package com.garteto.scanner.module.file_scan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garteto.scanner.module.file_scan.dialog.BottomInputDialog;

public class WatermarkLayout extends FrameLayout {

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final RectF srcRectF = new RectF();
    private final RectF dstRectF = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    /**
     * Created on first use and reused for every watermark.
     */
    private BottomInputDialog bottomInputDialog;

    /**
     * Text colour given to each new watermark and to the one being edited.
     */
    @ColorInt
    private int mColor = Color.BLACK;

    public WatermarkLayout(Context context) {
        this(context, null);
    }

    public WatermarkLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatermarkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Posted because width and height are still zero in the constructor, so the first
        // watermark is centred only once the runnable runs.
        post(new Runnable() {
            @Override
            public void run() {
                addWatermarkView(getWidth() / 2f, getHeight() / 2f);
            }
        });
    }

    /**
     * Each new watermark fills the layout, gets the current colour and the shared click listener,
     * and immediately opens the input dialog seeded with its text.
     */
    private void addWatermarkView(float x, float y) {
        WatermarkView view = new WatermarkView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置起始位置
        view.setLocation(x, y);
        addView(view, params);
        view.setTextColor(mColor);
        view.setOnOperationClickListener(operationClickListener);

        showInputDialog(view);
    }

    /**
     * The matrix is rewritten on each draw to fit the bitmap into the padded area.
     */
    private void drawSelfBitmap(@NonNull Canvas canvas) {
        if (bitmap == null) {
            return;
        }

        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();

        srcRectF.set(0, 0, bitmapWidth, bitmapHeight);
        dstRectF.set(paddingLeft, paddingTop, viewWidth - paddingRight, viewHeight - paddingBottom);
        matrix.setRectToRect(srcRectF, dstRectF, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(bitmap, matrix, mPaint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 绘制自身，显示图片控件
        drawSelfBitmap(canvas);
        // The bitmap is painted before the children so the watermarks appear over it.
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the layout keeps the whole gesture. Each ACTION_UP that reaches
        // it adds a watermark where the finger lifted.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                addWatermarkView(event.getX(), event.getY());
                break;
        }
        return true;
    }

    /**
     * Requires a bitmap and a nonzero view size. It sizes a canvas to the view's shape times the
     * larger of the two size ratios, so the bitmap fills one dimension at 1:1, then draws the
     * watermarks with that factor and crops the centred bitmap-size area. Example: a 1000×2000
     * view and a 3000×3000 bitmap give ratios 3 and 1.5, so the canvas is 3000×6000, x 0, y 1500,
     * and the result is 3000×3000.
     */
    public Bitmap originalSave() {
        final int originalWidth = bitmap.getWidth();
        float scaleWidth = originalWidth / (float) getWidth();

        final int originalHeight = bitmap.getHeight();
        float scaleHeight = originalHeight / (float) getHeight();

        int width = originalWidth;
        int height = (int) (getHeight() * scaleWidth);

        if (scaleWidth < scaleHeight) {
            height = originalHeight;
            width = (int) (getWidth() * scaleHeight);
        } else {
            // scaleHeight now holds the factor actually used, which is passed to each watermark
            // below.
            scaleHeight = scaleWidth;
        }

        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);

        // 将原图绘制到 createBitmap 中
        srcRectF.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        dstRectF.set(0, 0, width, height);
        matrix.setRectToRect(srcRectF, dstRectF, Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(bitmap, matrix, mPaint);

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof WatermarkView) {
                WatermarkView watermarkView = (WatermarkView) child;
                watermarkView.drawAsSave(canvas, scaleHeight);
            }
        }

        // This is half the extra margin, rounded, and the crop removes it from both sides.
        int x = (int) ((createBitmap.getWidth() - originalWidth) / 2f + 0.5f);
        int y = (int) ((createBitmap.getHeight() - originalHeight) / 2f + 0.5f);

        // 返回截图
        return Bitmap.createBitmap(createBitmap, x, y, width - x * 2, height - y * 2);
    }

    /**
     * Only stores the bitmap and redraws.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /**
     * 设置字体颜色
     *
     * @param color 颜色
     */
    public void setTextColor(@ColorInt int color) {
        // Kept for watermarks added later, and applied now to the one being edited.
        mColor = color;
        WatermarkView view = findCurrentWatermarkView();
        if (view != null) {
            view.setTextColor(color);
        }
    }

    /**
     * Counts children rather than text, so it is true only with two or more children, such as the
     * centred watermark plus one added by a tap.
     */
    public boolean hasEdit() {
        int childCount = getChildCount();
        return childCount > 1;
    }

    /**
     * Shared by every showing of the dialog, and only onTextChanged acts.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshText(s);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Writes the dialog text into the watermark being edited. It skips unchanged text, and does
     * nothing when no child is editing.
     */
    private void refreshText(@Nullable CharSequence s) {
        if (s == null) {
            return;
        }
        String text = s.toString();
        WatermarkView view = findCurrentWatermarkView();
        if (view != null) {
            String currentText = view.getText();
            if (text.equals(currentText)) {
                return;
            }
            view.setText(text);
        }
    }

    /**
     * Scans children in add order and returns the first WatermarkView whose isEdit is true, or
     * null.
     */
    private WatermarkView findCurrentWatermarkView() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof WatermarkView) {
                WatermarkView view = (WatermarkView) childAt;
                if (view.isEdit()) {
                    return view;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("all")
    public void showInputDialog(WatermarkView watermarkView) {
        if (bottomInputDialog == null) {
            bottomInputDialog = BottomInputDialog.newInstance(getContext());
        }
        if (bottomInputDialog == null) {
            return;
        }
        // With a null view the dialog starts from WatermarkView.defaultText.
        String text = WatermarkView.defaultText;
        if (watermarkView != null) {
            text = watermarkView.getText();
        }
        bottomInputDialog.setText(text);
        bottomInputDialog.setTextWatcher(textWatcher);
        bottomInputDialog.show();
    }

    public void dismissInputDialog() {
        if (bottomInputDialog != null) {
            bottomInputDialog.dismiss();
        }
    }

    /**
     * Reopens the dialog only when hasTouchMove is true and tabCount is exactly 1. A tap on an
     * empty area closes it.
     */
    private final WatermarkView.OnOperationClickListener operationClickListener = new WatermarkView.OnOperationClickListener() {

        @Override
        public void onTabUpClick(WatermarkView watermarkView, boolean hasTouchMove, int tabCount) {
            if (!hasTouchMove) {
                return;
            }
            if (tabCount != 1) {
                return;
            }
            showInputDialog(watermarkView);
        }

        @Override
        public void onTabUpEmptyAreaClick(WatermarkView watermarkView, boolean hasTouchMove) {
            dismissInputDialog();
        }
    };
}
