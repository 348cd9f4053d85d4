/*
 * Shows the original or translated image, and when no translated image exists, paints translated
 * text over the original inside white boxes placed from OCR rectangles. setImageFilesPath loads
 * the bitmaps; in the original-only case it also computes where the bitmap sits on screen once
 * layout is done. setTranslateInfo then converts an OCR result on an io thread with RxJava,
 * sorting blocks top to bottom and mapping each rectangle into view coordinates using that
 * on-screen rect, and delivers the result on the main thread. onDraw paints all boxes and then all
 * text, fitting each block's font size by a binary search that is cached in extraInfo.fontSize.
 * switchTranslatePreviewStatus toggles the display, and can snapshot the drawn overlay as
 * bitmapTranslate so that later toggles just swap bitmaps.
 */
package com.garteto.scanner.module.translation.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Toast;

import com.baidu.translate.ocr.entity.OcrContent;
import com.baidu.translate.ocr.entity.OcrResult;
import com.garteto.scanner.module.translation.bean.TranslateInfo;
import com.garteto.scanner.module.translation.util.TranslateViewUtil;
import com.garteto.wm_common.tracker.TrackHelper;
import com.obmeren.lib_base.log.L;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  展示扫描内容和翻译内容图片的View
 */
public class TranslatePreviewView extends AppCompatImageView {
    private Context context;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The in-flight build; it is disposed when a new setTranslateInfo starts and on detach, so a
     * stale result never arrives.
     */
    private Disposable disposable;

    // 原图彩色图、翻译后图片
    private Bitmap bitmapOrigin;
    /**
     * Either loaded from a file or captured from the drawn overlay; while it is non-null, onDraw
     * paints no overlay and taps swap bitmaps instead.
     */
    private Bitmap bitmapTranslate;

    private TextPaint paintDrawText;
    private Paint paintDrawBackground;

    /**
     * Filled by the posted mapping in setImageFilesPath and read on the io thread during the
     * build; if it is still empty, ratio is 0 and every adjusted box has zero size, so nothing is
     * drawn.
     */
    private RectF rectFBitmapInView = new RectF(); // 彩色图片在TranslatePreviewView里的区域
    private RectF rectFTextBlockInView = new RectF();

    /**
     * Whether translated content (the overlay or the translated bitmap) is what the user currently
     * sees.
     */
    private boolean boolShowTranslateText;

    private TranslateInfo translateInfo;

    /**
     * Tolerance for font fitting: a layout within this many pixels of the box height stops the
     * search from growing the size.
     */
    private int DP_UNIT;

    public TranslatePreviewView(Context context) {
        this(context, null);
    }

    public TranslatePreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranslatePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The canvas is moved to the box's top-left because StaticLayout draws from the origin; save
     * and restore keep that offset from leaking into the next block. Exceptions are swallowed so
     * one bad block does not stop the others.
     */
    private void drawTranslateTextBlock(Canvas canvas, TranslateInfo.OcrContentInfo ocrContentInfo,
                                        TranslateInfo.OcrContentInfo.ExtraInfo extraInfo) {
        if (TextUtils.isEmpty(ocrContentInfo.strDstContent)
                || extraInfo.rectFAdjust == null
                || extraInfo.rectFAdjust.width() <= 0
                || extraInfo.rectFAdjust.height() <= 0) {
            return;
        }

        canvas.save();
        canvas.translate(extraInfo.rectFAdjust.left, extraInfo.rectFAdjust.top);

        StaticLayout staticLayout;
        try {
            staticLayout = getTranslateTextStaticLayout(ocrContentInfo.strDstContent, extraInfo.rectFAdjust, extraInfo);
            staticLayout.draw(canvas);
        } catch (Exception e) {
        }

        canvas.restore();
    }

    /**
     * Wraps the text to the box width at the given size, with a 0.8 line-spacing multiplier to
     * tighten lines. It also sets paintDrawText's size, so the paint keeps the last size tried.
     */
    private StaticLayout getStaticLayout(String strDraw, RectF rectF, float textSize) {
        StaticLayout staticLayout;
        paintDrawText.setTextSize(textSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(strDraw, 0, strDraw.length(), paintDrawText, (int) rectF.width());
            builder.setLineSpacing(0, 0.8f);
            builder.setMaxLines(Integer.MAX_VALUE);
            staticLayout = builder.build();
        } else {
            staticLayout = new StaticLayout(strDraw, paintDrawText, (int) rectF.width(), Layout.Alignment.ALIGN_NORMAL, 0.8f, 0, true);
        }
        return staticLayout;
    }

    /**
     * A cached size is reused so redraws skip the search. Otherwise it binary-searches between 1
     * and the box height: a layout that is too tall moves the upper bound down, and one shorter by
     * more than DP_UNIT moves the lower bound up. Example: for a 40 px box it first tries 20.5; if
     * that is too tall, it tries 10.75 with the upper bound at 20.5.
     */
    private StaticLayout getTranslateTextStaticLayout(String strDraw,
                                                      RectF rectF,
                                                      TranslateInfo.OcrContentInfo.ExtraInfo extraInfo) {
        L.d("Tag", "getTranslateTextStaticLayout:" + strDraw + ";" + rectF.height() + "; fontSize:" + extraInfo.fontSize);
        if (TextUtils.isEmpty(strDraw) || rectF.width() <= 0 || rectF.height() <= 0) {
            return null;
        }

        StaticLayout staticLayout = null;
        float headSize;
        float tailSize;
        int count = 0;

        // Any positive cached size skips the search; a non-positive value triggers it.
        if (extraInfo.fontSize > 0) {
            staticLayout = getStaticLayout(strDraw, rectF, extraInfo.fontSize);
            return staticLayout;
        }

        // 计算适合的字体大小
        headSize = 1f;
        tailSize = rectF.height();
        float newSize = (tailSize + headSize) / 2;
        float lastSize = newSize;
        // The search stops once the bounds are within 0.1, or when neither adjust branch applies,
        // meaning the height fits within DP_UNIT or the interval is too narrow to move.
        while (headSize < tailSize && Math.abs(tailSize - headSize) > 0.1f) {
            staticLayout = getStaticLayout(strDraw, rectF, newSize);
            count++;
            L.d("Tag", String.format("%3d", count) + ", cur:" + staticLayout.getHeight() + "，" + staticLayout.getLineCount() + "; " + newSize + ", [" + headSize + "," + tailSize + "]");
            // 布局高度太大时，缩小字体
            if (staticLayout.getHeight() > rectF.height() && newSize - headSize > 0.1f) {
                lastSize = newSize;
                newSize = (headSize + newSize) / 2;
                tailSize = lastSize;
            } else if (Math.abs(rectF.height() - staticLayout.getHeight()) > DP_UNIT && tailSize - newSize > 0.1f) { //  布局高度小于文本区域高度，放大字体
                lastSize = newSize;
                newSize = (newSize + tailSize) / 2;
                headSize = lastSize;
            } else {
                break;
            }
        }

        // The result is cached for later draws. If the final layout still overflows and the
        // previous size tried was smaller, it falls back to that size and re-lays out the text.
        extraInfo.fontSize = newSize;
        if (staticLayout.getHeight() > rectF.height() && lastSize < newSize) {
            extraInfo.fontSize = lastSize;
            staticLayout = getStaticLayout(strDraw, rectF, extraInfo.fontSize);
            paintDrawText.setTextSize(extraInfo.fontSize);
        }
        return staticLayout;
    }

    private void init(Context context) {
        this.context = context;

        // Text is drawn in black and boxes are filled with white, so the translated text covers
        // the original text underneath.
        paintDrawText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paintDrawText.setColor(Color.BLACK);
        paintDrawText.setTextSize(TranslateViewUtil.sp2px(context, 16f));

        paintDrawBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDrawBackground.setColor(Color.parseColor("#ffffff"));
        paintDrawBackground.setStyle(Paint.Style.FILL);

        DP_UNIT = TranslateViewUtil.sp2px(context, 1f);
    }

    public Bitmap getBitmapOrigin() {
        return bitmapOrigin;
    }

    /**
     * Returns the live field, so a caller holding it sees later updates from the posted mapping.
     */
    public RectF getBitmapRect() {
        return rectFBitmapInView;
    }

    public Bitmap getBitmapTranslate() {
        return bitmapTranslate;
    }

    public TranslateInfo getTranslateInfo() {
        return translateInfo;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels queued toasts and the pending build, so the subscriber never updates a detached
        // view or calls the listener.
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The overlay is painted only when there is no translated bitmap, the flag is on, and the
        // info passes isTranslateInfoLegal. Drawing all boxes before any text keeps one box from
        // covering the text of an overlapping block drawn earlier.
        if (bitmapTranslate == null
                && boolShowTranslateText
                && TranslateViewUtil.isTranslateInfoLegal(translateInfo)) {

            L.d("Tag", "onDraw 222222:" + (bitmapTranslate != null) + (!boolShowTranslateText) + (!TranslateViewUtil.isTranslateInfoLegal(translateInfo)));
            boolShowTranslateText = true;

            // 绘制矩形框
            for (TranslateInfo.OcrContentInfo ocrContentInfo : translateInfo.listOcrContentInfo) {
                if (ocrContentInfo == null || TextUtils.isEmpty(ocrContentInfo.strDstContent)) {
                    continue;
                }

                TranslateInfo.OcrContentInfo.ExtraInfo extraInfo = ocrContentInfo.extraInfo;
                if (extraInfo == null
                        || extraInfo.rectFAdjust == null
                        || extraInfo.rectFAdjust.width() <= 0
                        || extraInfo.rectFAdjust.height() <= 0) {
                    continue;
                }
                try {
                    canvas.drawRect(extraInfo.rectFAdjust, paintDrawBackground);
                } catch (Exception e) {
                }
            }

            // 绘制文字
            for (TranslateInfo.OcrContentInfo ocrContentInfo : translateInfo.listOcrContentInfo) {
                if (ocrContentInfo == null || TextUtils.isEmpty(ocrContentInfo.strDstContent)) {
                    continue;
                }

                TranslateInfo.OcrContentInfo.ExtraInfo extraInfo = ocrContentInfo.extraInfo;
                if (extraInfo == null
                        || extraInfo.rectFAdjust == null
                        || extraInfo.rectFAdjust.width() <= 0
                        || extraInfo.rectFAdjust.height() <= 0) {
                    continue;
                }

                try {
                    drawTranslateTextBlock(canvas, ocrContentInfo, extraInfo);
                } catch (Exception e) {
                }
            }
        }else {
            L.d("Tag", "onDraw 111111:" + (bitmapTranslate != null) + (!boolShowTranslateText) + (!TranslateViewUtil.isTranslateInfoLegal(translateInfo)));

        }
    }

    public void setImageFilesPath(String pathImageOrigin, String pathImageTranslate) {
        // Both bitmaps and the flag are reset first, so a failed validation or load leaves none of
        // the previous bitmaps in these fields.
        bitmapTranslate = null;
        bitmapOrigin = null;
        boolShowTranslateText = false;
        if (TextUtils.isEmpty(pathImageOrigin) || !new File(pathImageOrigin).exists()) {
            handler.post(() -> Toast.makeText(context, "图片不存在或已损坏!", Toast.LENGTH_SHORT).show());
            return;
        }
        if (!TextUtils.isEmpty(pathImageTranslate) && !new File(pathImageTranslate).exists()) {
            handler.post(() -> Toast.makeText(context, "图片不存在或已损坏!", Toast.LENGTH_SHORT).show());
            return;
        }

        // With a translated file, both bitmaps are loaded and the translated one is shown, but the
        // on-screen bitmap rect is not computed. OutOfMemoryError is caught as well, so an
        // oversized image only produces a toast.
        if (!TextUtils.isEmpty(pathImageTranslate)) {
            try {
                bitmapTranslate = TranslateViewUtil.getBitmapByPath(pathImageTranslate);
                bitmapOrigin = TranslateViewUtil.getBitmapByPath(pathImageOrigin);
                setImageBitmap(bitmapTranslate);
                boolShowTranslateText = true;
            } catch (Exception | OutOfMemoryError e) {
                handler.post(() -> Toast.makeText(context, "图片处理异常，请稍后重试!", Toast.LENGTH_SHORT).show());
            }
        } else {
            try {
                bitmapTranslate = null;
                bitmapOrigin = TranslateViewUtil.getBitmapByPath(pathImageOrigin);
                setImageBitmap(bitmapOrigin);
            } catch (Exception | OutOfMemoryError e) {
                handler.post(() -> Toast.makeText(context, "图片处理异常，请稍后重试!", Toast.LENGTH_SHORT).show());
            }
            // Posting runs the mapping after layout, when getImageMatrix reflects the view size.
            // Example: a 1000x2000 bitmap in a 500x1200 view under ImageView's default FIT_CENTER
            // scales by 0.5, giving (0,100,500,1100). A missing bitmap throws here and is ignored.
            post(() -> {
                try {
                    rectFBitmapInView.set(0, 0, bitmapOrigin.getWidth(), bitmapOrigin.getHeight());
                    getImageMatrix().mapRect(rectFBitmapInView);
                    L.d("Tag", "bitmap width:" + bitmapOrigin.getWidth() + ", height：" + bitmapOrigin.getHeight());
                    L.d("Tag", "bitmap in view rect:" + rectFBitmapInView);
                } catch (Exception e) {
                }
            });
        }
    }

    /**
     * Any previous build is cancelled and the current info cleared. A null or error result returns
     * without calling the listener; the layout relies on this when it passes null to clear the
     * info.
     */
    public void setTranslateInfo(OcrResult ocrResult, TranslatePreviewLayout.OnTranslateStatusListener onTranslateStatusListener) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        translateInfo = null;
        boolShowTranslateText = false;
        if (ocrResult == null || ocrResult.getError() != 0) {
            return;
        }

        // The TranslateInfo is built on an io thread and assigned to the field on the main thread
        // when the result is delivered.
        TranslateInfo translateInfo = new TranslateInfo();
        // Any exception anywhere in the chain reaches the error consumer, which reports null to
        // the listener.
        disposable = Single.create((SingleOnSubscribe<ArrayList<OcrContent>>) emitter -> {
            translateInfo.intErrorCode = ocrResult.getError();
            translateInfo.strErrorMsg = ocrResult.getErrorMsg();
            translateInfo.strFromLang = ocrResult.getFrom();
            translateInfo.strToLang = ocrResult.getTo();
            translateInfo.strSumSrc = ocrResult.getSumSrc();
            translateInfo.strSumDst = ocrResult.getSumDst();

            ArrayList<OcrContent> listContent = new ArrayList<>();
            if (ocrResult != null) {
                listContent = (ArrayList<OcrContent>) ocrResult.getContents();
            }
            emitter.onSuccess(listContent);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<List<OcrContent>, List<OcrContent>>() {
                    @Override
                    public List<OcrContent> apply(List<OcrContent> contents) throws Exception {
                        // 按照从上到下顺序排列
                        Collections.sort(contents, (ocrContent, t1) -> {
                            if (ocrContent != null
                                    && t1 != null
                                    && ocrContent.getRect() != null
                                    && t1.getRect() != null) {
                                return ocrContent.getRect().top - t1.getRect().top;
                            }
                            return 0;
                        });
                        return contents;
                    }
                })
                .map(new Function<List<OcrContent>, TranslateInfo>() {
                    @Override
                    public TranslateInfo apply(List<OcrContent> ocrContents) throws Exception {
                        translateInfo.listOcrContentInfo = new ArrayList<>();
                        // Screen pixels per bitmap pixel, taken from width alone; for example, a
                        // 500 px wide rect over a 1000 px wide bitmap gives 0.5.
                        float ratio = rectFBitmapInView.width() / bitmapOrigin.getWidth(); // 在屏幕上显示的彩色图片比例

                        // 调整矩形框
                        for (OcrContent ocrContent : ocrContents) {
                            if (ocrContent == null
                                    || ocrContent.getRect() == null) {
                                // Null placeholders keep positions aligned with the OCR contents;
                                // both draw loops skip them.
                                translateInfo.listOcrContentInfo.add(null);
                                continue;
                            }

                            TranslateInfo.OcrContentInfo ocrContentInfo = new TranslateInfo.OcrContentInfo();
                            ocrContentInfo.strSrcContent = ocrContent.getSrc();
                            ocrContentInfo.strDstContent = ocrContent.getDst();
                            ocrContentInfo.rect = ocrContent.getRect();
                            ocrContentInfo.lineCount = ocrContent.getLineCount();
                            ocrContentInfo.extraInfo = new TranslateInfo.OcrContentInfo.ExtraInfo();

                            // 按比例调整矩形框大小
                            RectF rectF = new RectF();
                            // Offsets by the bitmap's on-screen top-left, then scales. Example: an
                            // OCR rect at (200,300) sized 400x60, with ratio 0.5 and the bitmap at
                            // (0,100), maps to (100,250,300,280).
                            rectF.left = rectFBitmapInView.left + ocrContentInfo.rect.left * ratio;
                            rectF.top = rectFBitmapInView.top + ocrContentInfo.rect.top * ratio;
                            rectF.right = rectF.left + (ocrContentInfo.rect.right - ocrContentInfo.rect.left) * ratio;
                            rectF.bottom = rectF.top + (ocrContentInfo.rect.bottom - ocrContentInfo.rect.top) * ratio;
                            ocrContentInfo.extraInfo.rectFAdjust = rectF;
                            translateInfo.listOcrContentInfo.add(ocrContentInfo);
                        }
                        return translateInfo;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    this.translateInfo = info;
                    boolShowTranslateText = true;
                    if (onTranslateStatusListener != null) {
                        onTranslateStatusListener.onTranslateFinish(info);
                    }
                }, throwable -> {
                    if (onTranslateStatusListener != null) {
                        onTranslateStatusListener.onTranslateFinish(null);
                    }
                });
    }

    /**
     * Only turns the overlay off and redraws; a drawable set earlier with setImageBitmap is left
     * in place.
     */
    public void showOriginImage() {
        if (boolShowTranslateText) {
            boolShowTranslateText = false;
            postInvalidate();
        }
    }

    /**
     * Null means a user tap, which is tracked and toggles the display; true or false forces that
     * state.
     */
    public void switchTranslatePreviewStatus(Boolean boolShowTranslate) {
        if (boolShowTranslate == null) {
            TrackHelper.track("translate_preview_click_image_switch");
        }
        if (boolShowTranslate != null) {
            boolShowTranslateText = boolShowTranslate;
            if (boolShowTranslate) {
                if (bitmapTranslate != null) {
                    setImageBitmap(bitmapTranslate);
                } else {
                    // With no translated bitmap, the view redraws with the overlay and then, in a
                    // posted task, snapshots itself via getViewBitmap and shows the snapshot. From
                    // then on bitmapTranslate is set, so onDraw skips the overlay and taps swap
                    // bitmaps.
                    invalidate();
                    if (bitmapTranslate == null) {
                        // 将绘制好译文的View截图作为翻译后图片
                        post(() -> {
                            bitmapTranslate = TranslateViewUtil.getViewBitmap(TranslatePreviewView.this);
                            setImageBitmap(bitmapTranslate);
                        });
                    }
                }
            } else {
                // Hiding only redraws without the overlay; the current drawable is not swapped.
                postInvalidate();
            }
        } else {
            // A tap swaps drawables when a translated bitmap exists, otherwise toggles the overlay
            // if the info is legal; with neither, the tap changes nothing.
            if (bitmapTranslate != null) {
                boolShowTranslateText = !boolShowTranslateText;
                setImageBitmap(boolShowTranslateText ? bitmapTranslate : bitmapOrigin);
            } else if (TranslateViewUtil.isTranslateInfoLegal(translateInfo)) {
                boolShowTranslateText = !boolShowTranslateText;
                postInvalidate();
            }
        }
    }
}
