/*
 * Runs text recognition on an image file through several cloud OCR services, falls back to another
 * service when one fails, and hands the text to a listener tied to an Android lifecycle. Public
 * entry points build a request, and their callbacks funnel into the handle* methods. Those methods
 * store the listener and the result or error in fields, and deliver at once only when the
 * lifecycle is at least RESUMED; otherwise onResume replays what was stored. Baidu text failures
 * fall back to Huawei, and Tencent and Xunfei failures fall back to ocrByBaidu. The constructor
 * registers the instance as a lifecycle observer, and ON_DESTROY clears pending state, disposes
 * in-flight HTTP requests and unregisters; a separate path turns Baidu position data into per-line
 * layout boxes, and two helpers return corrected or original text.
 */
package com.garteto.wm_common.ocr;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.ocr.sdk.exception.OCRError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garteto.scanner.baidu_ocr.OCR;
import com.garteto.scanner.baidu_ocr.OnResultListener;
import com.garteto.scanner.baidu_ocr.model.GeneralParams;
import com.garteto.scanner.baidu_ocr.model.GeneralResult;
import com.garteto.scanner.baidu_ocr.model.OcrRequestParams;
import com.garteto.scanner.baidu_ocr.model.OcrResponseResult;
import com.garteto.scanner.baidu_ocr.model.WordSimple;
import com.garteto.wm_common.api_version.impl.ApiVersionConstant;
import com.garteto.wm_common.base.BaseApplication;
import com.garteto.wm_common.bean.BaiduAccurateResultBean;
import com.garteto.wm_common.bean.TencentOcrCommitBean;
import com.garteto.wm_common.bean.TencentOcrResultBean;
import com.garteto.wm_common.bean.TextCorrectResultBean;
import com.garteto.wm_common.bean.TextCorrectUploadBean;
import com.garteto.wm_common.bean.WordBean;
import com.garteto.wm_common.bean.XunfeiOcrResultBean;
import com.garteto.wm_common.comparator.RecResultBeanComparator;
import com.garteto.wm_common.ocr.ali.ALiOcrAdvanceHelper;
import com.garteto.wm_common.ocr.ali.AliOcrCallback;
import com.garteto.wm_common.ocr.four_paradigm.FourParadigmSmartArchive;
import com.garteto.wm_common.ocr.four_paradigm.bean.FourParadigmOcrGeneralBean;
import com.garteto.wm_common.ocr.util.ParagraphUtil;
import com.garteto.wm_common.service.TencentOCRService;
import com.garteto.wm_common.service.TextCorrectService;
import com.garteto.wm_common.service.XFOCRService;
import com.garteto.wm_common.service.XFTextCorrectService;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.ApiResponseTimeUtil;
import com.garteto.wm_common.utils.Base64Helper;
import com.garteto.wm_common.utils.IdGenerator;
import com.obmeren.lib_base.log.L;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * OCR 识别结果的分发 只有当lifecycle至少是resume时才会调用listener
 */
public class OCRDispatcher implements LifecycleObserver {

    private static final String TAG = "OCRDispatcher";

    /**
     * Log tag used only by handleResultOld, so its paragraph output can be told apart from
     * handleResult's in the log.
     */
    private static final String TAG2 = "OCRDispatcherABTest";

    /**
     * Pending Baidu result from handleResult; it is kept while the lifecycle is below RESUMED and
     * set to null once it reaches the listener.
     */
    private GeneralResult result;

    /**
     * Pending Baidu error from handleError, replayed by onResume under the same rule as result.
     */
    private OCRError ocrError;

    /**
     * The listener passed to the most recent handle* call; onResume replays every pending field to
     * this one listener.
     */
    private OCRListener ocrListener;

    private Lifecycle lifecycle;
    /**
     * Static, so one main-looper handler is shared by every instance; ocrByAli posts through it so
     * its callbacks reach the listener on the main thread.
     */
    private static Handler handle = new Handler(Looper.getMainLooper());
    /**
     * Result stored by handleResultOld; onResume replays it through handleResult.
     */
    private GeneralResult resultB;
    private OCRError ocrErrorB;
    /**
     * Pending Xunfei result, kept and cleared like result.
     */
    private XunfeiOcrResultBean xunfeiResult;

    private String hwResult;
    /**
     * Pending Tencent line text; onResume checks only this field to decide whether a Tencent
     * result is waiting.
     */
    private String tencentText;
    private String tencentParagraphText;
    /**
     * Holds whichever Xunfei OCR or text-correction request started last, because all three of
     * those methods assign it; onDestroy disposes only that one.
     */
    private Disposable checkCorrectDisposable;

    /**
     * In-flight Tencent OCR request, disposed in onDestroy.
     */
    private Disposable tencentOcrDisposable;

    /**
     * Extra parameter attached to every "preview_words_recognition_success" tracking event; it is
     * public so callers can set it before starting recognition.
     */
    public String strTrackParams;


    /**
     * The lifecycle decides when results may be delivered, so it must be the one whose RESUMED
     * state means the listener can safely update the UI.
     */
    public OCRDispatcher(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // LifecycleRegistry brings a new observer up to the current state, so onResume can run
        // right here; nothing is pending yet, so it delivers nothing.
        lifecycle.addObserver(this);

        result = null;

        ocrError = null;

        ocrListener = null;

        hwResult = null;

        strTrackParams = null;

    }

    /**
     * A null lifecycle counts as not resumed, so results are stored rather than delivered.
     */
    private boolean atLeastResume() {
        return lifecycle != null && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * Builds paragraph text from a Baidu response that has paragraph grouping; any exception
     * thrown here reaches handleResultOld, which then uses the plain line text instead.
     */
    private String calculateParagraphText(String jsonRes) throws Throwable {
        Lg.le(TAG, "jsonRes " + jsonRes);
        StringBuilder paragraphTextBuilder = new StringBuilder();

        // Lenient parsing accepts slightly malformed JSON rather than throwing.
        Gson gson = new GsonBuilder().setLenient().create();
        ParagraphTextResponse paragraphTextResponse = gson.fromJson(jsonRes, ParagraphTextResponse.class);
        List<ParagraphTextResponse.WordsResultBean> words_result = paragraphTextResponse.getWords_result();
        List<ParagraphTextResponse.ParagraphsResultBean> paragraphs_result = paragraphTextResponse.getParagraphs_result();

        int wordTotalCount = 0; // 文本总字数
        // The per-line average (total characters / line count) computed from this total is the
        // threshold for paragraph breaks below.
        for (int i = 0; i < words_result.size(); i++) {
            wordTotalCount = wordTotalCount + words_result.get(i).getWords().length();
        }

        // 先排序
        if (paragraphs_result != null && paragraphs_result.size() > 0) {
            // Only a non-empty list is sorted; a null list makes the for-each loop below throw,
            // which gives the fallback described above.
            Collections.sort(paragraphs_result, new RecResultBeanComparator());
        }

        // Two ideographic spaces indent the first paragraph, and each break below adds the same
        // indent again.
        paragraphTextBuilder.append("　　");
        for (ParagraphTextResponse.ParagraphsResultBean paragraphsResultBean : paragraphs_result) {

            List<Integer> words_result_idx = paragraphsResultBean.getWords_result_idx();

            int length = words_result_idx.size();
            StringBuilder lineTextBuilder = new StringBuilder();
            // Each index points into words_result; an index outside the list throws.
            for (Integer index : words_result_idx) {
                String words = words_result.get(index).getWords();
                paragraphTextBuilder.append(words);
                lineTextBuilder.append(words);
            }

            int lineTextLength = lineTextBuilder.length();
            // Integer division on both sides. Example: 100 characters over 10 lines gives an
            // average of 10; a paragraph of 3 lines with 24 characters gives 8 < 10, so a break
            // follows. A paragraph of 2 lines with 22 characters gives 11, so it runs straight
            // into the next one. A paragraph with no indexes divides by zero and throws.
            if (lineTextLength / length < wordTotalCount / words_result.size()) {
                paragraphTextBuilder.append("\n　　");
            }
        }

        return paragraphTextBuilder.toString();
    }

    /**
     * Returns a text size whose measured width of str is below target1, searching sizes from 4 to
     * 100. Returns 0 when target1 is not positive. target2 replaces target1 as the goal when str
     * already fits at fixTextSize.
     */
    private static float getFitTextSize(float fixTextSize, int target1, int target2, String str) {
        if (target1 <= 0) {
            return 0;
        }
        float size = 100;
        Paint mPaint = new Paint();
        mPaint.setTextSize(fixTextSize);// 最大文本大小
        float real1 = mPaint.measureText(str);
        float target = target1;
        if (real1 <= target) {
            target = target2;
        }

        // When the width at fixTextSize already lies between target and target1, no search is
        // needed. handleAccurateResult calls this only when the text overflows the box and passes
        // the same width for both targets, so it always goes on to the search.
        if (mPaint.measureText(str) <= target1 && mPaint.measureText(str) >= target) {// 满足某些前提条件时直接返回
            return fixTextSize;
        }

        // The search range is fixed at 4 to 100 whatever fixTextSize is.
        float low = 4, high = 100, precision = 0.5f;// precision精度、low字号最小值、high字号最大值
        mPaint.setTextSize(low);
        // Below the smallest size the search allows, 4 is returned even though it still overflows.
        if (mPaint.measureText(str) >= target) {// 最小字号也超出目标宽度时直接返回最小字号4
            return 4;
        }
        // Binary search: sizes that overflow lower high, sizes that fit raise low. The gap halves
        // from 96 down to 0.375 in 8 rounds.
        while (high - low > precision) {
            size = (low + high) / 2;
            mPaint.setTextSize(size);
            if (mPaint.measureText(str) >= target) {
                high = size;
            } else {
                low = size;
            }
        }

        // low is always a size already measured to fit, or the starting 4, which was checked
        // above.
        return low;
    }

    /**
     * Turns a Baidu accurate-with-location response into a WordBean holding one TextBean per
     * recognized line, for overlaying text on the image. Heights are reworked paragraph by
     * paragraph so the lines of a paragraph share one height and are spaced evenly. The location
     * objects of the parsed bean are changed in place, so each pass below sees the heights set by
     * the one before.
     */
    private void handleAccurateResult(final String imageFile, GeneralResult result, final AccurateResultListener listener) {
        try {
            String jsonRes = result.getJsonRes();
            BaiduAccurateResultBean baiduAccurateResultBean = new Gson().fromJson(jsonRes, BaiduAccurateResultBean.class);


            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so the image size is read without loading its pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFile, options);

            int width = options.outWidth;
            int height = options.outHeight;

            Point minPonit = new Point();
            Point maxPoint = new Point();
            // Start values let the first line set the bounding box; these four values only ever
            // widen to cover all the lines.
            int minLeft = Integer.MAX_VALUE;
            int minTop = Integer.MAX_VALUE;
            int maxRight = 0;
            int maxBottom = 0;
            String recWord = "";
            List<WordBean.TextBean> texts = new ArrayList<>();
            for (int i = 0; i < baiduAccurateResultBean.words_result.size(); i++) {
                BaiduAccurateResultBean.WordsResultBean wordsResultBean = baiduAccurateResultBean.words_result.get(i);
                int left = wordsResultBean.location.left;
                int top = wordsResultBean.location.top;
                int strW = wordsResultBean.location.width;
                int strH = wordsResultBean.location.height;
                minLeft = Math.min(left, minLeft);
                minTop = Math.min(top, minTop);
                maxRight = Math.max(maxRight, (left + strW));
                maxBottom = Math.max(maxBottom, (top + strH));
                // content gets every line in response order, each ending with a newline, without
                // regard to paragraphs.
                recWord = recWord + wordsResultBean.words + "\n";
            }

            // 按段落首行序号排序
            Collections.sort(baiduAccurateResultBean.paragraphs_result, new Comparator<BaiduAccurateResultBean.ParagraphsResultBean>() {
                @Override
                public int compare(BaiduAccurateResultBean.ParagraphsResultBean t1, BaiduAccurateResultBean.ParagraphsResultBean t2) {

                    // Sorts paragraphs by the index of their first line. A paragraph with an empty
                    // index list throws here, and the catch below reports failure.
                    return t1.words_result_idx.get(0) - t2.words_result_idx.get(0);
                }
            });


            for (BaiduAccurateResultBean.ParagraphsResultBean paragraphsResultBean : baiduAccurateResultBean.paragraphs_result) {

                List<BaiduAccurateResultBean.WordsResultBean> tempResultBeans = new ArrayList<>();

                List<Integer> words_result_idx = paragraphsResultBean.words_result_idx;

                for (Integer index : words_result_idx) {
                    // Collects the line at each paragraph index in paragraph order; an index past
                    // the end of words_result matches nothing and is skipped.
                    for (int j = 0; j < baiduAccurateResultBean.words_result.size(); j++) {
                        BaiduAccurateResultBean.WordsResultBean wordsResultBean = baiduAccurateResultBean.words_result.get(j);
                        if (j == index) {
                            tempResultBeans.add(wordsResultBean);
                        }
                    }
                }

                for (BaiduAccurateResultBean.WordsResultBean wordsResultBean : tempResultBeans) {

                    int strH = wordsResultBean.location.height;
                    int strW = wordsResultBean.location.width;

                    // The box height in pixels is the starting font size, which is the largest
                    // size the line can take.
                    float fixTextSize = strH;

                    Paint paint = new Paint();
                    paint.setTextSize(fixTextSize);// 最大文本大小
                    float textWidth = paint.measureText(wordsResultBean.words);
                    float expectWidth = strW;
                    // Only overflowing lines are shrunk; a line narrower than its box keeps the
                    // box height as its size.
                    if (textWidth > expectWidth) {
                        fixTextSize = getFitTextSize(fixTextSize, strW, strW, wordsResultBean.words);
                        paint.setTextSize(fixTextSize);

                    }

                    int fontHeight = (int) (paint.descent() - paint.ascent());
                    // A font whose ascent-to-descent height is more than 1.75 times the box height
                    // is replaced by the box height.
                    if (fontHeight > strH * 1.75) { // 超标准了
                        fontHeight = strH;
                    }
                    wordsResultBean.location.height = fontHeight;


                    int heightsum = 0;

                    for (BaiduAccurateResultBean.WordsResultBean.CharBean charBean : wordsResultBean.chars) {
                        heightsum = heightsum + charBean.location.height;
                    }

                    // Average character-box height; a line with no char entries divides by zero,
                    // and the whole call reports failure.
                    int charH = heightsum / wordsResultBean.chars.size();

                    // The smaller of font height and average char height is kept as the line
                    // height.
                    if (charH < fontHeight) {
                        wordsResultBean.location.height = charH;
                    }
                }


                int recH = 0;
                int paraHeight = 0;
                for (BaiduAccurateResultBean.WordsResultBean tempResultBean : tempResultBeans) {
                    int strH = tempResultBean.location.height;
                    int strW = tempResultBean.location.width;

                    paraHeight = paraHeight + strH;
                }




                // Integer average of the adjusted heights; a paragraph whose indexes matched no
                // line divides by zero here.
                int avg = paraHeight / tempResultBeans.size();


                // Every line gets the floored average, so recH = avg × n cannot exceed paraHeight.
                // Example: heights 20, 21, 30 give paraHeight 71, avg 23 and recH 69.
                for (BaiduAccurateResultBean.WordsResultBean tempResultBean : tempResultBeans) {
                    tempResultBean.location.height = avg;
                    recH = recH + avg;
                }


                while (recH > paraHeight) {
                    recH = 0;
                    for (BaiduAccurateResultBean.WordsResultBean tempResultBean : tempResultBeans) {
                        tempResultBean.location.height = avg - 1;
                        recH = recH + tempResultBean.location.height;
                    }
                }


                // Rounding up when flooring lost more than 15% of the total. This happens only
                // with tiny heights: 1, 1, 2 give paraHeight 4, avg 1 and recH 3 < 3.4, so every
                // line becomes 2 and recH 6, which ends the loop after one round.
                while (recH < paraHeight * 0.85f) {
                    recH = 0;
                    for (BaiduAccurateResultBean.WordsResultBean tempResultBean : tempResultBeans) {
                        tempResultBean.location.height = avg + 1;
                        recH = recH + tempResultBean.location.height;
                    }
                }

                // Re-spaces the lines so the first top stays put and the gaps are equal. The last
                // bottom is computed with the new uniform height.
                if (tempResultBeans.size() > 1) {
                    int startTop = tempResultBeans.get(0).location.top; // 第一个Top

                    int lastTop = tempResultBeans.get(tempResultBeans.size() - 1).location.top + tempResultBeans.get(tempResultBeans.size() - 1).location.height;// 最后一个的底部

                    // Example: tops 100, 130, 180 with height 20 give lastTop 200, recH 60 and gap
                    // (200 − 100 − 60) / 2 = 20, so the tops become 100, 140, 180.
                    int gap = (lastTop - startTop - recH) / (tempResultBeans.size() - 1);

                    for (int i = 0; i < tempResultBeans.size(); i++) {
                        BaiduAccurateResultBean.WordsResultBean tempResultBean = tempResultBeans.get(i);
                        if (i > 0) {
                            BaiduAccurateResultBean.WordsResultBean pre = tempResultBeans.get(i - 1);
                            tempResultBean.location.top = pre.location.top + pre.location.height + gap;
                        }
                    }
                }

                for (BaiduAccurateResultBean.WordsResultBean tempResultBean : tempResultBeans) {
                    int strH = tempResultBean.location.height;
                    int strW = tempResultBean.location.width;
                    int strLeft = tempResultBean.location.left;
                    int strTop = tempResultBean.location.top;

                    WordBean.TextBean textBean = new WordBean.TextBean();
                    textBean.text = tempResultBean.words;
                    textBean.textWidth = strW;
                    textBean.textLeftTopCoordinate = new Point(strLeft, strTop);
                    // 生成文本唯一ID
                    textBean.tid = IdGenerator.getRandomId();
                    textBean.textHeight = strH;
                    // The final line height in pixels is also used as the font size.
                    textBean.fontSize = (int) (1.0f * strH);
                    texts.add(textBean);
                }


            }


            // The bounding box is computed from the original locations, before any height or top
            // was changed.
            minPonit.x = minLeft;
            minPonit.y = minTop;
            maxPoint.x = maxRight;
            maxPoint.y = maxBottom;


            WordBean wordBean = new WordBean();
            wordBean.oriBitmapHeight = height;
            wordBean.oriBitmapWidth = width;
            wordBean.minPoint = minPonit;
            wordBean.maxPoint = maxPoint;
            wordBean.content = recWord;
            wordBean.mTexts = texts;
            // The listener is called directly, with no lifecycle check and nothing stored for
            // onResume.
            listener.onResult(wordBean);


        } catch (Exception e) {
            // Every exception above, including one thrown by listener.onResult itself, ends here
            // with this fixed message.
            listener.onFailure("识别失败,错误码：s21628");
        }
    }

    /**
     * Records the error and listener first, so a failure that arrives while paused can be replayed
     * by onResume.
     */
    private void handleError(OCRError error, OCRListener listener) {
        this.ocrListener = listener;
        this.ocrError = error;

        if (atLeastResume()) {
            if (listener != null) {
                // Cleared before the call so a later onResume does not report the same error
                // again.
                this.ocrError = null;
                listener.onFailure(error.getMessage(), error.getLogId(), error.getErrorCode());
            }
        }
    }

    /**
     * Builds line text (one recognized line per row) and paragraph text from a Baidu response,
     * then delivers both or keeps them for onResume.
     */
    private void handleResult(GeneralResult result, OCRListener listener) {
        this.ocrListener = listener;
        this.result = result;

        List<WordSimple> wordSimpleList = result.getWordList();
        StringBuilder originalTextBuilder = new StringBuilder();
        for (WordSimple wordSimple : wordSimpleList) {
            originalTextBuilder.append(wordSimple.getWords()).append("\n");
        }

        String paragraph = null;
        try {
            // Any failure in ParagraphUtil leaves paragraph null, and the line text is then sent
            // as the paragraph text as well.
            paragraph = ParagraphUtil.getParagraphText(result.getJsonRes());
        } catch (Throwable throwable) {
        }
        String text = originalTextBuilder.toString();


        Lg.le(TAG, "***************************************************************************************************");
        Lg.le(TAG, "text " + text);
        Lg.le(TAG, "***************************************************************************************************");
        Lg.le(TAG, "paragraphText " + paragraph);

        if (atLeastResume()) {
            if (listener != null) {
                this.result = null;
                listener.onResult(text, paragraph != null ? paragraph : text);
            }
        }
    }

    /**
     * Same flow as handleResult, but it stores the result in resultB and builds paragraphs with
     * calculateParagraphText.
     */
    private void handleResultOld(GeneralResult resultB, OCRListener listener) {
        this.ocrListener = listener;
        this.resultB = resultB;

        List<WordSimple> wordSimpleList = resultB.getWordList();
        StringBuilder originalTextBuilder = new StringBuilder();
        for (WordSimple wordSimple : wordSimpleList) {
            originalTextBuilder.append(wordSimple.getWords()).append("\n");
        }

        String paragraph = null;
        try {
            paragraph = calculateParagraphText(resultB.getJsonRes());
        } catch (Throwable throwable) {
        }
        String text = originalTextBuilder.toString();
        Lg.le(TAG2, "***************************************************************************************************");
        Lg.le(TAG2, "text " + text);
        Lg.le(TAG2, "***************************************************************************************************");
        Lg.le(TAG2, "paragraphText " + paragraph);

        if (atLeastResume()) {
            if (listener != null) {
                listener.onResult(text, paragraph != null ? paragraph : text);
            }
        }
    }

    /**
     * Flattens a Xunfei response into one word per row; pages with a non-zero exception and null
     * pages, lines or word lists are skipped.
     */
    private void handleXunfeiOCRResult(XunfeiOcrResultBean xunfeiOcrResultBean,OCRListener listener) {
        this.ocrListener = listener;
        this.xunfeiResult = xunfeiOcrResultBean;
        StringBuilder originalTextBuilder = new StringBuilder();
        if (xunfeiOcrResultBean.pages != null) {
            for (XunfeiOcrResultBean.PagesBean pagesBean : xunfeiOcrResultBean.pages) {
                if(pagesBean.exception == 0) {
                    if(pagesBean.lines != null) {
                        for (XunfeiOcrResultBean.PagesBean.LinesBean linesBean : pagesBean.lines) {
                            if(linesBean.words != null) {
                                for (XunfeiOcrResultBean.PagesBean.LinesBean.WordsBean wordSimple : linesBean.words) {
                                    originalTextBuilder.append(wordSimple.content).append("\n");
                                }
                            }
                        }
                    }
                }
            }
        }


        String text = originalTextBuilder.toString();

            if (atLeastResume()) {
                if (listener != null) {
                    this.xunfeiResult = null;
                    // Xunfei output has no paragraph grouping, so the same text goes in both
                    // arguments.
                    listener.onResult(text, text);
                }
            }
    }

    /**
     * Keeps the Tencent result for replay, and reports it at once when already resumed.
     */
    private void handleTencentResult(String text, String paragraphText, OCRListener listener) {
        this.ocrListener = listener;
        this.tencentText = text;
        this.tencentParagraphText = paragraphText;
        if (atLeastResume()) {
            if (listener != null) {
                // Clearing tencentText alone stops the replay, because onResume checks only that
                // field.
                this.tencentText = null;
                listener.onResult(text, paragraphText != null ? paragraphText : text);
            }
        }
    }

    /**
     * Starts Ali OCR; with a null listener nothing is requested. Results are posted to the main
     * handler with no lifecycle check, and onDestroy drops any post still queued.
     */
    private void ocrByAli(String imageFile, String languageType, OCRListener listener) throws Throwable {
        if (listener == null) {
            return;
        }
        ALiOcrAdvanceHelper.startOcr(BaseApplication.getApplication(), imageFile, new AliOcrCallback() {
            @Override
            public void onResult(String recWordRaw, String recWordHasSpace) {
                handle.post(() -> {
                    TrackHelper.track("preview_words_recognition_success", "baidu",strTrackParams);
                    listener.onResult(recWordRaw, recWordHasSpace);
                });
            }

            @Override
            public void onFailure(String errorMessage, long logId, int errorCode) {
                handle.post(() -> {
                    TrackHelper.track("preview_words_recognition_fail", "ali");
                    listener.onFailure(errorMessage, logId, errorCode);
                });
            }
        });
    }

    /**
     * Sends the image to Xunfei OCR and passes the decoded response to handleXunfeiOCRResult.
     * Every failure, whether in building the request, on the network or in reading the response,
     * falls back to ocrByBaidu with automatic language detection; languageType itself is not sent.
     */
    private void ocrByXunfei(String imageFile, String languageType, OCRListener listener) throws Throwable {

        String prefix = "/v1/private/s00b65163";
        String time = XFOCRService.getGMT();
        L.e("time" + time);
        try {
            String base64Data = Base64Helper.excelToBase64(imageFile);
            String json = XFOCRService.buildParam(base64Data);
            L.e("WORD", "--"+json);
            // The request is authorized through query parameters: an authorization value signed
            // with the same time string, the host, and the URL-encoded time.
            checkCorrectDisposable = EasyHttp.post(String.format("%s?authorization=%s&host=%s&date=%s", prefix, XFOCRService.getAuthorization(time), "api.xf-yun.com", URLEncoder.encode(time)))
                    .baseUrl("https://api.xf-yun.com")
                    .readTimeOut(10 * 1000)//局部定义读超时
                    .writeTimeOut(10 * 1000)
                    .connectTimeout(10 * 1000)
                    .upJson(json)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            TrackHelper.track("preview_words_recognition_fail", "xunfei");
                            // The Baidu fallback starts only while resumed and with a listener;
                            // otherwise the request simply ends with no callback.
                            if (atLeastResume()) {
                                if (listener != null) {
                                    ocrByBaidu(imageFile, "auto_detect",listener);
                                }
                            }


                            L.e(e.getDisplayMessage() + "--" + e.getMessage());
                        }

                        @Override
                        public void onSuccess(String s) {
                            try {
                                TrackHelper.track("preview_words_recognition_success", "xunfei",strTrackParams);
                                JSONObject respondObject = new JSONObject(s);
                                JSONObject payloadObject = respondObject.getJSONObject("payload");
                                // org.json getJSONObject and getString throw when a key is
                                // missing, so a missing payload, result or text normally ends in
                                // the catch below, which also falls back to Baidu.
                                if (payloadObject != null) {
                                    L.e("step1");
                                    JSONObject payloadObject_result = payloadObject.getJSONObject("result");
                                    if (payloadObject_result != null) {
                                        L.e("step2");
                                        String resultEncode = payloadObject_result.getString("text");
                                        if(!TextUtils.isEmpty(resultEncode)) {
                                            L.e("step3");
                                            // The result text is Base64-encoded JSON, decoded
                                            // before it is parsed into XunfeiOcrResultBean.
                                            String finalResultJson = new String(Base64.decode(resultEncode, Base64.DEFAULT));
                                            L.e("finalResultJson:" + finalResultJson);
                                            XunfeiOcrResultBean xunfeiOcrResultBean = new Gson().fromJson(finalResultJson, XunfeiOcrResultBean.class);
                                            L.e("xunfeiOcrResultBean:" + xunfeiOcrResultBean.toString());
                                            handleXunfeiOCRResult(xunfeiOcrResultBean,listener);
                                        } else {
                                            if (atLeastResume()) {
                                                if (listener != null) {
                                                    ocrByBaidu(imageFile,"auto_detect", listener);
                                                }
                                            }
                                        }
                                    } else {
                                        L.e("payload_result is null");
                                        if (atLeastResume()) {
                                            if (listener != null) {
                                                ocrByBaidu(imageFile,"auto_detect", listener);
                                            }
                                        }
                                    }
                                } else {
                                    L.e("payload is null");
                                    // Unlike the other fallbacks here, this one and the catch
                                    // below skip the lifecycle and listener check.
                                    ocrByBaidu(imageFile,"auto_detect", listener);
                                }
                            } catch (Exception e) {
                                L.e("Exception1:"+e.getMessage());
                                ocrByBaidu(imageFile,"auto_detect", listener);
                            }
                        }

                    });
        } catch (Exception ex) {
            // Exceptions thrown while reading the image or building the request get the same gated
            // fallback.
            if (atLeastResume()) {
                if (listener != null) {
                    ocrByBaidu(imageFile,"auto_detect",listener);
                }
            }

        }
    }

    /**
     * Runs Tencent Cloud text correction on text and gives the listener either the corrected text
     * or the input unchanged, so the caller always gets a string back, as long as the lifecycle is
     * resumed.
     */
    private void textCorrect(String text,TextCorrectListener listener) {
        // Empty text and text of 2000 or more characters are returned unchanged without a request.
        if(TextUtils.isEmpty(text) || text.length() >= 2000) {
            if (atLeastResume()) {
                if (listener != null) {
                    listener.onResult(text);
                }
            }
            return;
        }
        TextCorrectUploadBean textCorrectUploadBean = new TextCorrectUploadBean();
        textCorrectUploadBean.setText(text);
        String json = new Gson().toJson(textCorrectUploadBean);
        // Unix seconds, used both as the X-TC-Timestamp header and in the signature.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Adding "000" turns the seconds into milliseconds; the date is formatted in UTC, and
        // getAuthorization receives it with the body and timestamp.
        String dateStr =  format.format(new Date(Long.valueOf(time+"000")));
        L.e("time"+time+"-utc"+dateStr+" json"+json);
        // An empty path on the base URL posts to the service root; the X-TC-Action and
        // X-TC-Version headers select the API.
        checkCorrectDisposable = EasyHttp.post("")
                .baseUrl("https://nlp.tencentcloudapi.com")
                .readTimeOut(4 * 1000)//局部定义读超时
                .writeTimeOut(4 * 1000)
                .connectTimeout(4 * 1000)
                .headers("Authorization",TextCorrectService.getAuthorization(json,time,dateStr))
                .headers("Content-Type","application/json")
                .headers("Host","nlp.tencentcloudapi.com")
                .headers("X-TC-Action","TextCorrection")
                .headers("X-TC-Region","ap-guangzhou")
                .headers("X-TC-Timestamp",time)
                .headers("X-TC-Version","2019-04-08")
                .upJson(json)
                .execute(new SimpleCallBack<String>() {
                    // Network or HTTP errors return the original text.
                    @Override
                    public void onError(ApiException e) {
                        if (atLeastResume()) {
                            if (listener != null) {
                                listener.onResult(text);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        L.e("succ"+s);
                        try {
                            TextCorrectResultBean textCorrectResultBean = new Gson().fromJson(s, TextCorrectResultBean.class);
                            if(textCorrectResultBean.getResponse() != null) {
                                String textAfterCorrect = textCorrectResultBean.getResponse().getResultText();
                                // An empty corrected text also returns the original, so the
                                // listener never gets an empty string from a successful response.
                                if(!TextUtils.isEmpty(textAfterCorrect)) {
                                    if (atLeastResume()) {
                                        if (listener != null) {
                                            listener.onResult(textAfterCorrect);
                                        }
                                    }
                                }  else if(TextUtils.isEmpty(textAfterCorrect)) {
                                    if (atLeastResume()) {
                                        if (listener != null) {
                                            listener.onResult(text);
                                        }
                                    }
                                }
                            } else {
                                if (atLeastResume()) {
                                    if (listener != null) {
                                        listener.onResult(text);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            if (atLeastResume()) {
                                if (listener != null) {
                                    listener.onResult(text);
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Xunfei version of textCorrect with the same length limit and the same fallback to the
     * original text on every failure path.
     */
    private void textCorrectByXunfei(String text, TextCorrectListener listener) {
        if(TextUtils.isEmpty(text) || text.length() >= 2000) {
            if (atLeastResume()) {
                if (listener != null) {
                    listener.onResult(text);
                }
            }
            return;
        }

        String prefix = "/v1/private/s9a87e3ec";
        String time = XFTextCorrectService.getGMT();
        L.e("time" + time);
        try {
            String json = XFTextCorrectService.buildParam(text);
            checkCorrectDisposable = EasyHttp.post(String.format("%s?authorization=%s&host=%s&date=%s", prefix, XFTextCorrectService.getAuthorization(time), "api.xf-yun.com", URLEncoder.encode(time)))
                    .baseUrl("https://api.xf-yun.com")
                    .readTimeOut(4 * 1000)//局部定义读超时
                    .writeTimeOut(4 * 1000)
                    .connectTimeout(4 * 1000)
                    .upJson(json)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if (atLeastResume()) {
                                if (listener != null) {
                                    listener.onResult(text);
                                }
                            }


                        }

                        @Override
                        public void onSuccess(String s) {
                            L.e("succ" + s);
                            try {
                                JSONObject respondObject = new JSONObject(s);
                                JSONObject payloadObject = respondObject.getJSONObject("payload");
                                if (payloadObject != null) {
                                    L.e("step1");
                                    JSONObject payloadObject_result = payloadObject.getJSONObject("result");
                                    if (payloadObject_result != null) {
                                        L.e("step2");
                                        String resultEncode = payloadObject_result.getString("text");
                                        if(!TextUtils.isEmpty(resultEncode)) {
                                            L.e("step3");
                                            String finalResultJson = new String(Base64.decode(resultEncode, Base64.DEFAULT));
                                            L.e("finalResultJson:" + finalResultJson);

                                            JSONObject finalResultJsonObject = new JSONObject(finalResultJson);
                                            JSONArray charArray = finalResultJsonObject.getJSONArray("char");
                                            String newText = text;
                                            // Each entry replaces one character at its position,
                                            // and the entries are applied in order to the text
                                            // already edited. Example: "我再家" with [1,"再","在"]
                                            // becomes "我" + "在" + "家" = "我在家".
                                            for (int i  = 0;i < charArray.length();i++) {
                                                // [23,"右","在"] 23：所在位置 左：原有字符 右：更正后的字符
                                                JSONArray jsonArray = charArray.getJSONArray(i);
                                                // The break means only the first pass runs, so each
                                                // entry is applied once whatever its length.
                                                for (int j = 0; j < jsonArray.length(); j++) {
                                                    int valuePosition = jsonArray.getInt(0);
                                                    String left = jsonArray.getString(1);
                                                    String replaceValue = jsonArray.getString(2);

                                                    // A position beyond the text throws
                                                    // StringIndexOutOfBoundsException, which the catch
                                                    // turns into the original text.
                                                    String preSubStr = newText.substring(0, valuePosition);

                                                    String afterSubStr = newText.substring(valuePosition+1);

                                                    String resultStr = preSubStr.concat(replaceValue).concat(afterSubStr);

                                                    newText = resultStr;
                                                    break;
                                                }
                                            }
                                            if (atLeastResume()) {
                                                if (listener != null) {
                                                    listener.onResult(newText);
                                                }
                                            }
                                        } else {
                                            L.e("no data:");
                                            if (atLeastResume()) {
                                                if (listener != null) {
                                                    listener.onResult(text);
                                                }
                                            }
                                        }
                                    } else {
                                        L.e("payload_result is null");
                                        if (atLeastResume()) {
                                            if (listener != null) {
                                                listener.onResult(text);
                                            }
                                        }
                                    }
                                } else {
                                    L.e("payload is null");
                                    if (atLeastResume()) {
                                        if (listener != null) {
                                            listener.onResult(text);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                L.e("Exception1:" + e.getMessage());
                                if (atLeastResume()) {
                                    if (listener != null) {
                                        listener.onResult(text);
                                    }
                                }
                            }
                        }

                    });
        } catch (Exception ex) {
            if (atLeastResume()) {
                if (listener != null) {
                    listener.onResult(text);
                }
            }

        }
    }

    /**
     * Baidu accurate recognition with automatic language detection. A Baidu error tries Huawei,
     * and if Huawei also fails, the Baidu error is what reaches the listener.
     */
    public void generalTextAccurateRecognize(final String imageFile, final OCRListener listener) {
        try {
            GeneralParams params = new GeneralParams();
            params.setDetectDirection(true);
            params.setVertexesLocation(true);
            params.setDetectLanguage(true);
            params.setLanguageType("auto_detect");

            params.setRecognizeGranularity("small");

            params.setImageFile(new File(imageFile));
            params.getStringParams().put("paragraph", "true");
            OCR.getInstance(BaseApplication.getApplication()).recognizeAccurateBasic(params, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    TrackHelper.track("preview_words_recognition_success", "baidu",strTrackParams);
                    handleResult(result, listener);
                }

                @Override
                public void onError(final OCRError ocrError) {
                    TrackHelper.track("preview_words_recognition_fail", "baidu");

                    // Huawei fallback. Its success is delivered only while resumed and is not
                    // stored, so a result that arrives while paused is lost.
                    OCRHelper.recognizeTextWithHuawei(imageFile, new com.garteto.wm_common.ocr.OCRListener() {

                        @Override
                        public void onFailure(String errorMessage, long requestId, int errorCode) {
                            TrackHelper.track("preview_words_recognition_fail", "huawei");
                            // The Baidu error, not the Huawei one, is reported and kept for
                            // replay.
                            handleError(ocrError, listener);
                        }

                        @Override
                        public void onResult(String result) {
                            TrackHelper.track("preview_words_recognition_success", "huawei",strTrackParams);
                            if (atLeastResume()) {
                                if (listener != null) {
                                    listener.onResult(result, result);
                                }
                            }
                        }
                    });
                }
            });
        } catch (Throwable throwable) {
            // Setup failures such as an unreadable file are reported synchronously with code
            // 216201, without the lifecycle check.
            TrackHelper.track("preview_words_recognition_fail", "baidu","非有效图片");
            if (listener != null) {
                listener.onFailure("识别失败," + throwable.getMessage(), -1, 216201);
            }
        }
    }

    //通用文字识别
    public void generalTextAccurateRecognizeWithLanguage(final String imageFile, final String language , final OCRListener listener) {
        try {
            // 仅腾讯配置走腾讯识别，其余都走百度识别
            int ocrEngine;
            // The remote configuration chooses between Tencent (3) and Baidu (0).
            if (ApiVersionConstant.wordOcrPrint == ApiVersionConstant.WordOcrPrint.tencent) {
                ocrEngine = 3;
            } else {
                ocrEngine = 0;
            }
            switch(ocrEngine) {
                case 3:
                    String optimizeLanguage = "auto";

                    // Tencent accepts its own language codes, so Baidu's "CHN_ENG" is mapped to
                    // "zh" and everything else to "auto".
                    if (!TextUtils.isEmpty(language) && "CHN_ENG".equals(language)) {
                        optimizeLanguage = "zh"; // 指定中英的话固定zh
                    }


                    tencentOcr(imageFile,optimizeLanguage,listener);
                    break;
                case 0:
                    ocrByBaidu(imageFile,language,listener);
                    break;
                case 1:
                    ocrByAli(imageFile,language,listener);
                    break;
                case 2:
                    ocrByXunfei(imageFile,language,listener);
            }
        } catch (Throwable throwable) {
            TrackHelper.track("preview_words_recognition_fail", "非有效图片");
            if (listener != null) {
                listener.onFailure("识别失败," + throwable.getMessage(), -1, 216201);
            }
        }
    }

    /**
     * 精确识别，同时获取每个文字的坐标
     *  @param imageFile        图片
     * @param languageType CHN_ENG
     * @param listener
     */
    public void generalTextAccurateRecognizeWithLanguageAndPosition(final String imageFile, final String languageType, final AccurateResultListener listener) {
        // Baidu accurate recognition with per-word location, turned into layout boxes by
        // handleAccurateResult. There is no Huawei fallback here, and failures reach the listener
        // without a lifecycle check.
        try {
            GeneralParams params = new GeneralParams();
            params.setDetectDirection(true);
            params.setDetectLanguage(true);
            if (!TextUtils.isEmpty(languageType)) {
                params.setLanguageType(languageType);
            }


            params.setRecognizeGranularity("small");

            params.setImageFile(new File(imageFile));
            params.getStringParams().put("paragraph", "true");
            OCR.getInstance(BaseApplication.getApplication()).recognizeAccurate(params, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    L.e("WordInfo", "result:" + result.getJsonRes());
                    handleAccurateResult(imageFile, result, listener);
                }

                @Override
                public void onError(final OCRError ocrError) {
                    L.e("WordInfo", "error" + ocrError.getMessage());
                    // listener is used without a null check on this path.
                    listener.onFailure("识别失败,错误码：" + ocrError.getErrorCode());
                }
            });
        } catch (Throwable throwable) {
            TrackHelper.track("preview_words_recognition_fail", "baidu","非有效图片");
            if (listener != null) {
                listener.onFailure("识别失败,错误码：s21690");
            }
        }
    }

    /**
     * Baidu general (non-accurate) recognition with the same Huawei fallback and delivery rules as
     * generalTextAccurateRecognize.
     */
    public void generalTextRecognize(final String imageFile, final OCRListener listener) {
        try {
            GeneralParams params = new GeneralParams();
            params.setDetectDirection(true);
            params.setVertexesLocation(true);
            params.setDetectLanguage(true);

            params.setRecognizeGranularity("small");

            params.setImageFile(new File(imageFile));
            params.getStringParams().put("paragraph", "true");
            OCR.getInstance(BaseApplication.getApplication()).recognizeGeneralBasic(params, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    TrackHelper.track("preview_words_recognition_success", "baidu",strTrackParams);
                    handleResult(result, listener);
                }

                @Override
                public void onError(final OCRError ocrError) {
                    TrackHelper.track("preview_words_recognition_fail", "baidu");
                    OCRHelper.recognizeTextWithHuawei(imageFile, new com.garteto.wm_common.ocr.OCRListener() {

                        @Override
                        public void onFailure(String errorMessage, long requestId, int errorCode) {
                            TrackHelper.track("preview_words_recognition_fail", "huawei");
                            handleError(ocrError, listener);
                        }

                        @Override
                        public void onResult(String result) {
                            TrackHelper.track("preview_words_recognition_success", "huawei",strTrackParams);
                            if (atLeastResume()) {
                                if (listener != null) {
                                    listener.onResult(result, result);
                                }
                            }
                        }
                    });
                }
            });
        } catch (Throwable throwable) {
            TrackHelper.track("preview_words_recognition_fail", "baidu","非有效图片");
            if (listener != null) {
                listener.onFailure("识别失败," + throwable.getMessage(), -1, 216201);
            }
        }
    }

    /**
     * 使用四范式对文件进行识别
     * @param imageFile 图片文件
     * @param handWriting 是否手写
     * @param listener 文字识别后回调
     */
    public void generalTextRecognizeUseFourParadigm(final String imageFile, boolean handWriting, final OCRListener listener) {
        // Four-paradigm recognition; both outcomes go straight to the listener without a lifecycle
        // check or any fallback.
        try {
            // Starts the timer read by getCostTime in the api_response_time events of both
            // callbacks.
            ApiResponseTimeUtil.resetStartTime();
            FourParadigmSmartArchive.ocrGeneral(imageFile, handWriting, new FourParadigmSmartArchive.OcrGeneralCallbackResult() {
                @Override
                public void callbackFailure(Exception e) {
                    TrackHelper.track("preview_words_recognition_fail", "four_paradigm");
                    TrackHelper.track("api_response_time", handWriting ? "word_ocr_handwriting" : "word_ocr_print", "four_paradigm", ApiResponseTimeUtil.getCostTime(), "failure");
                    if (listener != null) {
                        listener.onFailure("识别失败," + e.getMessage(), -1, 216201);
                    }
                }

                @Override
                public void callbackSuccess(FourParadigmOcrGeneralBean fourParadigmOcrGeneralBean) {
                    TrackHelper.track("preview_words_recognition_success", "four_paradigm",strTrackParams);
                    TrackHelper.track("api_response_time", handWriting ? "word_ocr_handwriting" : "word_ocr_print", "four_paradigm", ApiResponseTimeUtil.getCostTime(), "success");

                    // Element 0 is delivered as the original text and element 1 as the paragraph
                    // text.
                    String[] paragraphTextInFiveParadigm = ParagraphUtil.getParagraphTextInFiveParadigm(fourParadigmOcrGeneralBean);
                    listener.onResult(paragraphTextInFiveParadigm[0], paragraphTextInFiveParadigm[1]);
                }
            });
        } catch (Throwable throwable) {
            TrackHelper.track("preview_words_recognition_fail", "four_paradigm");
            if (listener != null) {
                listener.onFailure("识别失败," + throwable.getMessage(), -1, 216201);
            }
        }
    }

    /**
     * Same flow as generalTextRecognize, but through Baidu's general recognition with location.
     */
    public void generalTextRecognizeWithLocation(final String imageFile, final OCRListener listener) {
        try {
            GeneralParams params = new GeneralParams();
            params.setDetectDirection(true);
            params.setDetectLanguage(true);
            params.setVertexesLocation(true);
            params.setRecognizeGranularity("small");
            params.setImageFile(new File(imageFile));
            params.getStringParams().put("paragraph", "true");
            OCR.getInstance(BaseApplication.getApplication()).recognizeGeneral(params, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    TrackHelper.track("preview_words_recognition_success", "baidu",strTrackParams);
                    handleResult(result, listener);
                }

                @Override
                public void onError(final OCRError ocrError) {
                    TrackHelper.track("preview_words_recognition_fail", "baidu");

                    OCRHelper.recognizeTextWithHuawei(imageFile, new com.garteto.wm_common.ocr.OCRListener() {

                        @Override
                        public void onFailure(String errorMessage, long requestId, int errorCode) {
                            TrackHelper.track("preview_words_recognition_fail", "huawei");
                            handleError(ocrError, listener);
                        }

                        @Override
                        public void onResult(String result) {
                            TrackHelper.track("preview_words_recognition_success", "huawei",strTrackParams);
                            if (atLeastResume()) {
                                if (listener != null) {
                                    listener.onResult(result, result);
                                }
                            }

                        }
                    });
                }
            });
        } catch (Throwable throwable) {
            TrackHelper.track("preview_words_recognition_fail", "baidu","非有效图片");
            if (listener != null) {
                listener.onFailure("识别失败," + throwable.getMessage(), -1, 216201);
            }
        }
    }

    /**
     * 精准识别 ocr
     *  @param imageFile
     * @param languageType
     * @param listener
     */
    public void ocrByBaidu(final String imageFile, final String languageType, final OCRListener listener) {
        // Baidu accurate recognition with an optional language, and the fallback target of
        // tencentOcr and ocrByXunfei. A Baidu error tries Huawei, and if both fail the Baidu error
        // is reported.
        try {
            // The timer is started again, so after a Tencent fallback the Baidu response time does
            // not include the Tencent attempt.
            ApiResponseTimeUtil.resetStartTime();
            GeneralParams params = new GeneralParams();
            params.setDetectDirection(true);
            params.setDetectLanguage(true);
            // An empty languageType leaves the language to Baidu's default.
            if (!TextUtils.isEmpty(languageType)) {
                params.setLanguageType(languageType);
            }

            params.setRecognizeGranularity("small");

            params.setImageFile(new File(imageFile));
            params.getStringParams().put("paragraph", "true");
            OCR.getInstance(BaseApplication.getApplication()).recognizeAccurateBasic(params, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    TrackHelper.track("preview_words_recognition_success", "baidu",strTrackParams);
                    TrackHelper.track("api_response_time", "word_ocr_print", "baidu", ApiResponseTimeUtil.getCostTime(), "success");
                    handleResult(result, listener);
                }

                @Override
                public void onError(final OCRError ocrError) {
                    TrackHelper.track("preview_words_recognition_fail", "baidu");
                    TrackHelper.track("api_response_time", "word_ocr_print", "baidu", ApiResponseTimeUtil.getCostTime(), "failure");
                    OCRHelper.recognizeTextWithHuawei(imageFile, new com.garteto.wm_common.ocr.OCRListener() {

                        @Override
                        public void onFailure(String errorMessage, long requestId, int errorCode) {
                            TrackHelper.track("preview_words_recognition_fail", "huawei");
                            handleError(ocrError, listener);
                        }

                        @Override
                        public void onResult(String result) {
                            TrackHelper.track("preview_words_recognition_success", "huawei",strTrackParams);
                            if (atLeastResume()) {
                                if (listener != null) {
                                    listener.onResult(result, result);
                                }
                            }
                        }
                    });
                }
            });

        } catch (Throwable throwable) {
            TrackHelper.track("preview_words_recognition_fail", "baidu","非有效图片");
            if (listener != null) {
                listener.onFailure("识别失败," + throwable.getMessage(), -1, 216201);
            }
        }
    }

    /**
     * Sends the image to Baidu formula recognition; both callbacks write to the log.
     */
    public void ocrFormula(String imageFile, final OCRListener listener) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(imageFile));
        OCR.getInstance(BaseApplication.getApplication()).recognizeFormula(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                L.e("ocr", result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                L.e("ocr", "error");
            }
        });
    }



    /**
     * Clears every pending replay field so nothing is delivered after destruction, then cancels
     * requests and queued posts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.ocrListener = null;

        this.ocrError = null;

        this.result = null;

        this.ocrErrorB = null;

        this.resultB = null;

        this.xunfeiResult = null;

        this.tencentText = null;

        this.tencentParagraphText = null;

        // Disposing the EasyHttp subscription cancels the request, so its callbacks, including
        // Baidu fallbacks, do not run.
        if(checkCorrectDisposable != null && !checkCorrectDisposable.isDisposed()) {
            checkCorrectDisposable.dispose();
        }

        if(tencentOcrDisposable != null && !tencentOcrDisposable.isDisposed()) {
            tencentOcrDisposable.dispose();
        }

        // removeCallbacksAndMessages(null) empties the static handler, which drops queued posts
        // from every instance.
        if(handle != null) {
            handle.removeCallbacksAndMessages(null);
        }

        // Unregistering stops further lifecycle events reaching this dispatcher.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Replays results or errors that arrived while the lifecycle was below RESUMED. Each field
        // is cleared once delivered, so a later resume does not deliver it again.
        if (this.ocrListener != null) {
            // When an error and a result are both pending, the failure is delivered first and then
            // the result.
            if (this.ocrError != null) {
                handleError(ocrError, this.ocrListener);
            }
            if (this.resultB != null) {
                handleResult(resultB,this.ocrListener);

            }
            if (this.result != null) {
                handleResult(result, this.ocrListener);
            }

            if(this.xunfeiResult != null) {
                handleXunfeiOCRResult(xunfeiResult, this.ocrListener);
            }

            if(this.tencentText != null) {
                handleTencentResult(tencentText, tencentParagraphText, this.ocrListener);
            }
        }
    }

    /**
     * 腾讯ocr
     */
    public void tencentOcr(String imageFile, String languageType, OCRListener listener) {
        // Sends the image to Tencent GeneralBasicOCR and groups the detected lines into
        // paragraphs; an error, an unparsable response or no detections falls back to ocrByBaidu
        // with the same languageType.
        ApiResponseTimeUtil.resetStartTime();
        // The image goes inside the JSON body as Base64 under ImageBase64.
        String base64Str = TencentOCRService.imageToBase64(imageFile);
        TencentOcrCommitBean commitBean = new TencentOcrCommitBean();
        commitBean.ImageBase64 = base64Str;
        commitBean.LanguageType = languageType;
        String json  =  new Gson().toJson(commitBean);
        // Unix seconds for the header, and the UTC date for getAuthorization, built the same way
        // as in textCorrect.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateStr =  format.format(new Date(Long.valueOf(time+"000")));
        tencentOcrDisposable = EasyHttp.post("")
                .baseUrl("https://ocr.tencentcloudapi.com")
                .readTimeOut(10 * 1000)//局部定义读超时
                .writeTimeOut(10 * 1000)
                .connectTimeout(10 * 1000)
                .headers("Authorization", TencentOCRService.getAuthorization(json,time,dateStr))
                .headers("Content-Type","application/json")
                .headers("Host","ocr.tencentcloudapi.com")
                .headers("X-TC-Action","GeneralBasicOCR")
                .headers("X-TC-Region","ap-guangzhou")
                .headers("X-TC-Timestamp",time)
                .headers("X-TC-Version","2018-11-19")
                .upJson(json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        L.e("OCR","faiure"+e.getMessage());
                        TrackHelper.track("preview_words_recognition_fail", "tencent");
                        TrackHelper.track("api_response_time","word_ocr_print","tencent",ApiResponseTimeUtil.getCostTime(),"failure");
                        // The fallback runs whatever the lifecycle state; ocrByBaidu's own
                        // handlers apply the resume check later.
                        ocrByBaidu(imageFile,languageType,listener);
                    }

                    @Override
                    public void onSuccess(String s) {
                        L.e("OCR","succ"+s);
                        TrackHelper.track("preview_words_recognition_success", "tencent",strTrackParams);
                        TrackHelper.track("api_response_time","word_ocr_print","tencent",ApiResponseTimeUtil.getCostTime(),"success");
                        List<TencentOcrResultBean> tencentOcrResultBeanList = new ArrayList<>();

                        try {
                            TencentOcrResultBean tencentOcrResultBean = new Gson().fromJson(s, TencentOcrResultBean.class);
                            if(tencentOcrResultBean != null) {
                                TencentOcrResultBean.ResponseBean responseBean = tencentOcrResultBean.getResponse();
                                if(responseBean != null) {
                                    List<TencentOcrResultBean.ResponseBean.TextDetectionsBean> textDetectionsBeanList = responseBean.getTextDetections();
                                    // Only a response with at least one detection is used;
                                    // anything else drops to the Baidu fallback after the try
                                    // block.
                                    if(textDetectionsBeanList != null && textDetectionsBeanList.size() > 0) {
                                        for(TencentOcrResultBean.ResponseBean.TextDetectionsBean textDetectionsBean : textDetectionsBeanList) {
                                            TencentOcrResultBean tencentOcrResultBean1 = new TencentOcrResultBean();
                                            String text = textDetectionsBean.getDetectedText();
                                            String textAdvanceInfo = textDetectionsBean.getAdvancedInfo();

                                            // AdvancedInfo is itself a JSON string whose
                                            // Parag.ParagNo gives the paragraph number. A
                                            // detection without it keeps the bean's default
                                            // paragNo. Invalid JSON here throws, and the whole
                                            // image goes to Baidu.
                                            if(!TextUtils.isEmpty(textAdvanceInfo)) {
                                                JSONObject jsonObject = new JSONObject(textAdvanceInfo);
                                                JSONObject payload = jsonObject.getJSONObject("Parag");
                                                int paragNo = payload.getInt("ParagNo");
                                                L.e("OCRDispatcher","paragNo"+paragNo);
                                                tencentOcrResultBean1.text = text;
                                                tencentOcrResultBean1.paragNo = paragNo;
                                            } else {
                                                tencentOcrResultBean1.text = text;
                                            }
                                            tencentOcrResultBeanList.add(tencentOcrResultBean1);
                                            L.e("OCRDispatcher",textAdvanceInfo);
                                        }
                                        // Collections.sort is stable, so lines with the same
                                        // paragraph number keep their detection order.
                                        Collections.sort(tencentOcrResultBeanList, (o1, o2) -> o1.paragNo - o2.paragNo
                                        );

                                        StringBuilder originalTextBuilder = new StringBuilder();

                                        StringBuilder paragraphTextBuilder = new StringBuilder();

                                        // Distinct paragraph numbers in sorted order, which is the
                                        // order paragraphs are written below.
                                        List<Integer> paragNoList = new ArrayList<>();
                                        List<TencentOcrResultBean> noParagList = new ArrayList<>();
                                        for (TencentOcrResultBean tencentOcrResultBean1 : tencentOcrResultBeanList) {
                                            if(!paragNoList.contains(tencentOcrResultBean1.paragNo)) {
                                                paragNoList.add(tencentOcrResultBean1.paragNo);
                                            }
                                        }


                                        // Original text is every line in sorted order, one per
                                        // row.
                                        for (TencentOcrResultBean tencentOcrResultBean1 : tencentOcrResultBeanList) {
                                            originalTextBuilder.append(tencentOcrResultBean1.text).append("\n");

                                            int paragNo = tencentOcrResultBean1.paragNo;
                                        }

                                        paragraphTextBuilder.append("　　");
                                        for (Integer paragNo : paragNoList) {
                                            for (TencentOcrResultBean tencentOcrResultBean1 : tencentOcrResultBeanList) {
                                                if(tencentOcrResultBean1.paragNo == paragNo) { // 同个paragNo 没有换行操作
                                                    paragraphTextBuilder.append(tencentOcrResultBean1.text);
                                                }
                                            }

                                            paragraphTextBuilder.append("\n　　");
                                        }

                                        String paragraphText = paragraphTextBuilder.toString();



                                        String text = originalTextBuilder.toString();
                                        // The Tencent result is kept for replay when the lifecycle
                                        // is below RESUMED. The return below still skips the Baidu
                                        // fallback.
                                        handleTencentResult(text, paragraphText, listener);

                                        return;
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }


                        //失败换成百度
                        ocrByBaidu(imageFile,languageType,listener);
                    }
                });
    }


    /**
     * Receives plain recognized text: originalText has one line per row and paragraphText has
     * lines merged into indented paragraphs; some engines pass the same string twice.
     */
    public interface OCRListener {

        void onResult(String originalText, String paragraphText);

        /**
         * requestId carries the service log id where there is one, and -1 for local setup
         * failures.
         */
        void onFailure(String errorMessage, long requestId, int errorCode);

    }

    /**
     * Callback for generalTextAccurateRecognizeWithLanguageAndPosition, which delivers a WordBean
     * with layout boxes or a failure message.
     */
    public interface AccurateResultListener {
        void onResult(WordBean result);
        void onFailure(String errorMessage);
    }

    /**
     * Always receives a string: the corrected text, or the input unchanged when correction is
     * skipped or fails.
     */
    public interface TextCorrectListener {

        void onResult(String text);

    }
}
