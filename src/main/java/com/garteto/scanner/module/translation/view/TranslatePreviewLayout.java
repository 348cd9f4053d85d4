/*
 * Layers a scan-line image and a centered progress bar over a TranslatePreviewView, and turns
 * touch gestures into moving, scaling and rotating the whole layout. Callers load images with
 * setImageFilesPath, start the sweeping scan line with startScanAnimation or showOriginImage, and
 * then pass an OCR result to setOcrResult. The preview view builds the translation info off the
 * main thread and calls back; that callback ends the animation and notifies the caller's listener
 * once. Until a scan is marked finished, touches go straight to the FrameLayout and no gesture is
 * applied. After that, a tap without movement toggles the preview between the original and the
 * translated image.
 */
package com.garteto.scanner.module.translation.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.baidu.translate.ocr.entity.OcrResult;
import com.garteto.scanner.module.translation.R;
import com.garteto.scanner.module.translation.bean.TranslateInfo;
import com.garteto.scanner.module.translation.util.TranslateViewUtil;
import com.garteto.wm_common.utils.MathUtil;

import java.io.File;
import java.util.List;

/**
 *  翻译自定义缩放View
 */
public class TranslatePreviewLayout extends FrameLayout {
    private Context context;
    /**
     * Main-thread handler used only to post toasts; its pending messages are cleared on detach.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private TranslatePreviewView viewTranslatePreview;

    private ProgressBar progressBarLoading;
    private ImageView ivScanAnimation;

    /**
     * Set true by setOcrResult, setTranslateStatusDone and stopScanAnimationWhenException, and
     * false when the scan animation starts; while false, onTouchEvent applies no gesture.
     */
    private boolean boolScanFinished;
    /**
     * Read by stopAnimationAndShowUI to decide between showing the translation and clearing the
     * preview's translation info.
     */
    private boolean boolScanSuccess;

    private TranslateInfo translateInfo;
    /**
     * Held only from the setOcrResult callback until stopAnimationAndShowUI, which drops it after
     * one call.
     */
    private OnTranslateStatusListener onTranslateStatusListener;

    private int moveType; // 0-默认，1-移动，2-缩放和旋转
    /**
     * Raw screen coordinates are used because this layout itself is translated, so view-local
     * coordinates would shift under the finger during a drag.
     */
    private float actionX;
    private float actionY;
    /**
     * Translation, scale and rotation accumulate across gestures, so each new gesture continues
     * from the previous transform.
     */
    private float translationX;
    private float translationY;
    private float spacing, degree, scale = 1f, rotation;

    /**
     * DP_50 is the scan-line height in pixels; TouchSlop is the system distance a finger must
     * travel before a drag counts.
     */
    private int DP_50, TouchSlop;
    /**
     * Any drag past the slop or any pinch movement clears this flag, so releasing a finger toggles
     * the preview only after a still tap.
     */
    private boolean boolJustClick; // 是否只是点了下

    public TranslatePreviewLayout(Context context) {
        this(context, null);
    }

    public TranslatePreviewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranslatePreviewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TranslatePreviewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Children are added in z-order: preview at the bottom, then scan line, then progress bar on
     * top.
     */
    private void init(Context context) {
        this.context = context;

        viewTranslatePreview = new TranslatePreviewView(context);
        addView(viewTranslatePreview, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // imageView
        ivScanAnimation = new ImageView(context);
        ivScanAnimation.setImageResource(R.mipmap.ic_img_scan);
        ivScanAnimation.setVisibility(GONE);
        DP_50 = TranslateViewUtil.dp2px(context, 50f);
        // The scan line spans the full width, is DP_50 tall, and stays hidden until
        // startScanAnimation.
        addView(ivScanAnimation, LayoutParams.MATCH_PARENT, DP_50);

        // progressBar
        progressBarLoading = new ProgressBar(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(progressBarLoading, layoutParams);

        TouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Being clickable makes super.onTouchEvent consume ACTION_DOWN, so the rest of the gesture
        // keeps reaching this view.
        setClickable(true);
    }

    /**
     * On failure, passing null to the preview's setTranslateInfo cancels any pending build and
     * clears its info. The listener receives the current translateInfo (null after a failed build)
     * and is then dropped, so a later call will not notify it again.
     */
    private void stopAnimationAndShowUI() {
        ivScanAnimation.clearAnimation();
        ivScanAnimation.setVisibility(GONE);
        progressBarLoading.setVisibility(GONE);
        if (boolScanSuccess) {
            viewTranslatePreview.switchTranslatePreviewStatus(true);
        } else {
            viewTranslatePreview.switchTranslatePreviewStatus(false);
            viewTranslatePreview.setTranslateInfo(null, null);
        }
        if (onTranslateStatusListener != null) {
            onTranslateStatusListener.onTranslateFinish(translateInfo);
            onTranslateStatusListener = null;
        }
    }

    public Bitmap getBitmapOrigin() {
        return viewTranslatePreview.getBitmapOrigin();
    }

    public Bitmap getBitmapTranslate() {
        return viewTranslatePreview.getBitmapTranslate();
    }

    /**
     * Returns null rather than throwing when the preview has no translation info yet; the
     * resulting exception is swallowed.
     */
    public List<TranslateInfo.OcrContentInfo> getListOcrContent() {
        List<TranslateInfo.OcrContentInfo> listContent = null;
        try {
            listContent = viewTranslatePreview.getTranslateInfo().listOcrContentInfo;
        } catch (Exception e) {
        }
        return listContent;
    }

    /**
     * Joins each block's non-empty translated text with a trailing newline; for blocks "A", "",
     * "B" the result is "A\nB\n". If no block has text, strSumDst is used instead. A null argument
     * means the preview's current info is used; with neither available, the result is "".
     */
    public String getTranslateText(TranslateInfo translateInfo) {
        StringBuilder builder = new StringBuilder();
        if (translateInfo == null) {
            translateInfo = viewTranslatePreview.getTranslateInfo();
        }
        if (translateInfo == null) {
            return builder.toString();
        }
        try {
            for (TranslateInfo.OcrContentInfo ocrContentInfo : translateInfo.listOcrContentInfo) {
                if (ocrContentInfo != null && !TextUtils.isEmpty(ocrContentInfo.strDstContent)) {
                    builder.append(ocrContentInfo.strDstContent).append("\n");
                }
            }
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(builder) && !TextUtils.isEmpty(translateInfo.strSumDst)) {
            builder.append(translateInfo.strSumDst);
        }
        return builder.toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops queued toasts so they do not run after the view has left the window.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!boolScanFinished) {
            return super.onTouchEvent(event);
        }
        // Masking off the pointer index lets ACTION_POINTER_DOWN and ACTION_POINTER_UP match for
        // any finger.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                moveType = 1;
                actionX = event.getRawX();
                actionY = event.getRawY();
                boolJustClick = true;
                break;
            // Lifting any finger ends the gesture, and the remaining finger does not drag until a
            // new ACTION_DOWN. A second-finger tap without a pinch also toggles the preview.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                if (boolJustClick) {
                    viewTranslatePreview.switchTranslatePreviewStatus(null);
                    boolJustClick = false;
                }
                moveType = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Two fingers switch to pinch mode, recording the starting finger distance and
                // angle.
                moveType = 2;
                spacing = TranslateViewUtil.getSpacing(event);
                degree = TranslateViewUtil.getDegree(event);
                boolJustClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (moveType == 1) {
                    // Below the slop the anchor stays fixed, so small jitter adds up until it
                    // passes the slop. Example: anchor (100,100), finger at (112,105), slop 8: the
                    // distance is 13, so the translation grows by (12,5) and the anchor moves to
                    // (112,105).
                    double offset = MathUtil.calculateTwoPointsDistance(actionX, actionY, event.getRawX(), event.getRawY());
                    if (offset > TouchSlop) {
                        translationX = translationX + event.getRawX() - actionX;
                        translationY = translationY + event.getRawY() - actionY;
                        this.setTranslationX(translationX);
                        this.setTranslationY(translationY);
                        actionX = event.getRawX();
                        actionY = event.getRawY();
                        boolJustClick = false;
                    }
                } else if (moveType == 2) {
                    // 缩放
                    float newDist = TranslateViewUtil.getSpacing(event);
                    // Scale is multiplied by the current finger distance over the distance
                    // recorded at pointer-down; for example 1.0 * 300 / 200 gives 1.5.
                    scale = scale * newDist / spacing;

                    this.setScaleX(scale);
                    this.setScaleY(scale);

                    // 旋转
                    float newDegree = TranslateViewUtil.getDegree(event);
                    // Adds the angle change since pointer-down, then wraps once by 360 past either
                    // bound; for example 350 + 20 = 370 becomes 10.
                    rotation = rotation + newDegree - degree;
                    if (rotation > 360) {
                        rotation -= 360;
                    }
                    if (rotation < -360) {
                        rotation += 360;
                    }
                    this.setRotation(rotation);

                    boolJustClick = false;
                }
                break;
            default:
                break;
        }
        // Because the view is clickable, super returns true and keeps the event stream coming.
        return super.onTouchEvent(event);
    }

    public void setImageFilesPath(String pathImageOrigin, String pathImageTranslate) {
        // The original path is required, while the translated path is optional but must exist if
        // given; a failure toasts and returns without touching the preview.
        if (TextUtils.isEmpty(pathImageOrigin) || !new File(pathImageOrigin).exists()) {
            handler.post(() -> Toast.makeText(context, "图片不存在或已损坏!", Toast.LENGTH_SHORT).show());
            return;
        }
        if (!TextUtils.isEmpty(pathImageTranslate) && !new File(pathImageTranslate).exists()) {
            handler.post(() -> Toast.makeText(context, "图片不存在或已损坏!", Toast.LENGTH_SHORT).show());
            return;
        }
        viewTranslatePreview.setImageFilesPath(pathImageOrigin, pathImageTranslate);
    }

    public void setOcrResult(OcrResult ocrResult, OnTranslateStatusListener onTranslateStatusListener) {
        // A null or error result marks the scan finished and failed, then returns without stopping
        // the animation or calling the listener.
        if (ocrResult == null || ocrResult.getError() != 0) {
            boolScanFinished = true;
            boolScanSuccess = false;
            handler.post(() -> Toast.makeText(context, "翻译失败!", Toast.LENGTH_SHORT).show());
            return;
        }
        // The callback arrives on the main thread once the view has built its translation info,
        // or with null when building it failed.
        viewTranslatePreview.setTranslateInfo(ocrResult, translateInfo -> {
            this.translateInfo = translateInfo;
            this.onTranslateStatusListener = onTranslateStatusListener;
            boolScanFinished = true;
            boolScanSuccess = translateInfo != null;
            stopAnimationAndShowUI();
        });
    }

    /**
     * Hides both indicators and enables gestures, without changing what the preview shows or
     * notifying any listener.
     */
    public void setTranslateStatusDone() {
        progressBarLoading.setVisibility(GONE);
        ivScanAnimation.setVisibility(GONE);
        boolScanFinished = true;
        boolScanSuccess = true;
    }

    public void showOriginImage() {
        startScanAnimation();
        viewTranslatePreview.showOriginImage();
    }

    public void startScanAnimation() {
        // Runs on the preview's message queue, so if setImageFilesPath ran earlier, its posted
        // bitmap-rect update runs first and getBitmapRect is filled.
        viewTranslatePreview.post(() -> {
            progressBarLoading.setVisibility(GONE);
            ivScanAnimation.setVisibility(VISIBLE);
            boolScanFinished = false;
            boolScanSuccess = false;
            RectF rectFBitmapInView = viewTranslatePreview.getBitmapRect();
            // The line sweeps from DP_50 above the image top down to the image bottom, repeating
            // without end.
            TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, rectFBitmapInView.top - DP_50, rectFBitmapInView.bottom);
            translateAnimation.setRepeatCount(TranslateAnimation.INFINITE);
            // Allows 1.5 s per started 1000 px of travel; for example, height 1400 plus DP_50 of
            // 150 gives 1550, so ceil(1.55) = 2 and the duration is 3000 ms.
            long duration = (long) (Math.ceil((rectFBitmapInView.height() + DP_50) / 1000f) * 1500);
            translateAnimation.setDuration(duration);
            translateAnimation.setInterpolator(new LinearInterpolator());
            ivScanAnimation.setAnimation(translateAnimation);
            ivScanAnimation.startAnimation(translateAnimation);
        });
    }

    /**
     * Ends the scan as a failure through the same path as a failed build: indicators hidden,
     * preview info cleared, and the listener called only if one is still held.
     */
    public void stopScanAnimationWhenException() {
        boolScanFinished = true;
        boolScanSuccess = false;
        stopAnimationAndShowUI();
    }

    /**
     * Called with the built info on success and with null when the build failed.
     */
    public interface OnTranslateStatusListener {
        void onTranslateFinish(TranslateInfo translateInfo);
    }
}
