/*
 * Hosts the card-scan overlay: it builds the paints and shared geometry objects once, then
 * delegates all overlay drawing to a CardMaskDelete chosen by type string. Delegates are created
 * on first use and kept in a map, so switching back to a type reuses the same instance. Every
 * delegate receives the same paints, rects and paths, so borderRectF as set by whichever delegate
 * last drew is what getFrameRect reports. Setting a type also redraws the view and shows that
 * delegate's tip in a centre TextView for three seconds.
 */
package com.garteto.scanner.module.camera.view.card_scan.card_mask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.garteto.scanner.module.camera.R;
import com.garteto.scanner.module.camera.view.card_scan.BaseCardMaskView;
import com.wm.common.CommonConfig;

import java.util.HashMap;
import java.util.Map;

public class CardMaskView extends BaseCardMaskView {
    //卡片边框
    private final Paint borderPaint;
    //宫格区域箭头线
    private final Paint arrowPaint;
    //虚线
    private final Paint dotLinePaint;
    //文字
    private final Paint textPaint;
    //四周蒙层
    private final Paint maskPaint;
    //文字颜色
    private final int textColor;
    //文字背景色
    private final int textBgColor;
    /**
     * Replaced in the constructor by 30dp in pixels before any delegate is generated, so delegates
     * never see the raw 30.
     */
    private float arrowLength = 30;
    private final RectF borderRectF = new RectF();
    private final RectF maskRectF = new RectF();
    private final Rect frameRect = new Rect();
    private final Rect textRect = new Rect();
    private final Path commonPath = new Path();
    private final Path maskPath = new Path();
    private CardMaskDelete cardMaskDelete;
    /**
     * Keyed by the type string after empty input has become "NoneMaskImpl", so no null or empty
     * key is ever stored.
     */
    private final Map<String, CardMaskDelete> maskDeleteMap = new HashMap<String, CardMaskDelete>();
    private final TextView centerTipsTextView;
    /**
     * Posted with a delay by showCenterTipsView to hide the tip again.
     */
    private final Runnable hideTipsRunnable = new Runnable() {
        @Override
        public void run() {
            centerTipsTextView.setVisibility(INVISIBLE);
        }
    };

    /**
     * Each generated delegate is wired to this view's single set of drawing objects, not to
     * copies.
     */
    private CardMaskDelete generate(String strCardMaskType) {
        final CardMaskDelete maskDelete = CardMaskDelete.generate(strCardMaskType);
        maskDelete.init(borderPaint,
                arrowPaint,
                dotLinePaint,
                textPaint,
                maskPaint,
                arrowLength,
                borderRectF,
                maskRectF,
                frameRect,
                textRect,
                commonPath,
                maskPath,
                this.textColor,
                this.textBgColor);
        return maskDelete;
    }

    @Override
    public void setCardMaskType(String strCardMaskType, int photoNumber) {
        super.setCardMaskType(strCardMaskType, photoNumber);
        // Empty input becomes the "NoneMaskImpl" key so it shares one cached NoneMaskImpl instead
        // of adding a separate map entry.
        if (TextUtils.isEmpty(strCardMaskType)) {
            init("NoneMaskImpl", photoNumber);
        } else {
            init(strCardMaskType, photoNumber);
        }
        // invalidate runs before the tip is shown so the new overlay is redrawn even when the
        // delegate has no tip.
        invalidate();
        showCenterTipsView();
        if (CommonConfig.getInstance().isDebug) {
            Log.e("CardMaskView", "name = " + cardMaskDelete.getClass().getSimpleName() + ", strCardMaskType == > " + strCardMaskType);
        }
    }

    /**
     * Reuses a cached delegate when one exists for the key; otherwise it creates and stores one.
     * The photo number is refreshed in both cases, so a reused delegate never keeps a stale count.
     */
    private void init(String strCardMaskType, int photoNumber) {
        CardMaskDelete maskDelete = maskDeleteMap.get(strCardMaskType);
        if (maskDelete == null) {
            cardMaskDelete = generate(strCardMaskType);
            maskDeleteMap.put(strCardMaskType, cardMaskDelete);
        } else {
            cardMaskDelete = maskDelete;
        }
        cardMaskDelete.refreshPhotoNumber(photoNumber);
    }

    @Override
    public void setCardMaskType(String strCardMaskType) {
        this.setCardMaskType(strCardMaskType, 0);
    }

    public CardMaskView(Context context) {
        this(context, (AttributeSet)null);
    }

    public CardMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textColor = Color.WHITE;
        textBgColor = Color.parseColor("#80000000");
        // Draws this view in software, so the DIFFERENCE clipPath used for the surrounding mask
        // runs on a software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()));
        arrowLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());

        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setColor(Color.parseColor("#2E76FE"));
        arrowPaint.setStyle(Paint.Style.STROKE);
        // Set in raw pixels, unlike the border stroke, so its width does not scale with screen
        // density.
        arrowPaint.setStrokeWidth(12);

        dotLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotLinePaint.setColor(Color.parseColor("#2E76FE"));
        dotLinePaint.setAntiAlias(true);
        dotLinePaint.setStyle(Paint.Style.STROKE);
        dotLinePaint.setStrokeWidth(4);
        // Dashes of 10 pixels with gaps of 10, starting 2 pixels into the pattern.
        dotLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 2));

        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        maskPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(textBgColor);
        maskPaint.setStyle(Paint.Style.FILL);

        // Inflated without attaching, then added explicitly. It starts hidden and is brought to
        // the front so it sits above other children.
        centerTipsTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.view_card_mask_center_tips, this, false);
        addView(centerTipsTextView);
        centerTipsTextView.setVisibility(INVISIBLE);
        centerTipsTextView.bringToFront();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (cardMaskDelete != null) {
            cardMaskDelete.draw(canvas, this.getWidth(), this.getHeight());
        }
    }

    @Override
    public Rect getFrameRect() {
        // Casting to int truncates the coordinates, so 10.7 becomes 10. The same shared Rect
        // instance is returned on every call and is overwritten the next time this method runs.
        frameRect.set((int) borderRectF.left, (int) borderRectF.top, (int) borderRectF.right, (int) borderRectF.bottom);
        return frameRect;
    }

    @Override
    public void resetUI() {
        centerTipsTextView.setVisibility(INVISIBLE);
        this.init("NoneMaskImpl", 0);
        invalidate();
    }

    private void showCenterTipsView() {
        if (centerTipsTextView == null) {
            return;
        }
        String tips = null;
        if (cardMaskDelete != null) {
            tips = cardMaskDelete.getTips();
        }
        if (TextUtils.isEmpty(tips)) {
            centerTipsTextView.setVisibility(INVISIBLE);
            centerTipsTextView.setText("");
        } else {
            centerTipsTextView.setVisibility(VISIBLE);
            centerTipsTextView.setText(tips);
            // Removing the pending hide before posting restarts the 3000 ms window. Without it, an
            // earlier tip's timer could hide a newly shown tip too soon.
            centerTipsTextView.removeCallbacks(hideTipsRunnable);
            centerTipsTextView.postDelayed(hideTipsRunnable, 3000L);
        }
    }
}
