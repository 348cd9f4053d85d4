/*
 * Receives OCRDispatcher results for one image and records them in CharacterRecognitionActivity's
 * shared text fields. A success is accepted only while both theTextStr and theParagraphStr are
 * empty, so later deliveries return immediately. With recognized text it logs tracking events, may
 * show the satisfaction banner and shrink the result area by the banner's height, and may open
 * photo translation. It also charges a word recognition use. An empty key yields a "no text
 * detected" message. Both success and failure end in finishRecognize; a failure also turns the
 * error code into a message and logs diagnostic info collected for imagePath.
 */
package com.garteto.scanner.module.word_recognition;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.scanner.module.camera.dialog.OcrWordFeedbackDialog;
import com.garteto.wm_common.dialog.LmiotDialog;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.ocr.OCRDispatcher;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.FunctionUtils;
import com.garteto.wm_common.utils.HandleResponseCode;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;

class OcrResultListener implements OCRDispatcher.OCRListener {
    final CharacterRecognitionActivity activity;
    final String imagePath;

    OcrResultListener(CharacterRecognitionActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onResult(String paragraphKey, String text) {
        if (!TextUtils.isEmpty(activity.theTextStr))
            return;
        if (!TextUtils.isEmpty(activity.theParagraphStr))
            return;
        // This static flag is shared by all instances, so it marks recognition as done for the
        // feedback dialog globally.
        OcrWordFeedbackDialog.hasClickedCompleted = true;
        TrackHelper.track("preview_words_recognition_success", "accurate_basic", (activity.handWriting ? "ocr_handwriting" : "ocr_printing"));
        TrackHelper.track("word_ocr_success", (activity.handWriting ? "ocr_handwriting" : "ocr_printing"));
        // The logged count is the character length of paragraphKey, so "hello" logs "5", and an
        // empty or null key logs "0".
        TrackHelper.track("ocr_word_num", String.valueOf(!TextUtils.isEmpty(paragraphKey) ? paragraphKey.length() : 0));
        TrackHelper.track("ocr_select_language", activity.origin_lang_type);
        // theParagraphStr is set even when paragraphKey is empty, and that alone is enough to make
        // later results return early.
        activity.theParagraphStr = text;
        if (TextUtils.isEmpty(paragraphKey)) {
            activity.theTextStr = "没有检测到文字";
        } else {
            activity.theDefaultStr = paragraphKey;
            activity.sendOnceEvent();
            //显示那个flag
            if (!activity.boolShowNoviceGuidance && (boolean) SharedPreferencesUtils.get(activity, "type_ocr", true)) {
                activity.ll_banner_satisfaction.setVisibility(View.VISIBLE);
                // post defers the resize until after layout, so getHeight returns the banner's
                // measured height. For example, an 800 px result area with a 120 px banner becomes
                // 680 px.
                activity.ll_banner_satisfaction.post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.ll_text_result.getLayoutParams();
                        layoutParams.height = layoutParams.height - activity.ll_banner_satisfaction.getHeight();
                        activity.ll_text_result.setLayoutParams(layoutParams);
                    }
                });
            } else {
                activity.ll_banner_satisfaction.setVisibility(View.GONE);
            }
            // The flag stops the translation screen from opening more than once for this activity.
            if (!activity.boolPhotoTranslationFinish && activity.translate) { // 跳转到照片翻译
                ARouter.getInstance().build("/trans_old/main/")
                        .withString("original", paragraphKey)
                        .withString("lang_type", activity.origin_lang_type)
                        .navigation();
                activity.boolPhotoTranslationFinish = true;
            }
            //消费次数
            if (activity.isWordRec) {
                ConsumeBuyCountHelper.whetherConsumeBuyCount("WORD_RECOGNITION");
                // The free WZSB allowance is counted down only for non-VIP users, and only when
                // getConsumeCountLifecycleState returns false.
                if (!VipUtils.isCanUseVip() && !ConsumeBuyCountHelper.getConsumeCountLifecycleState()) {
                    FunctionUtils.addOneTimeWithWZSB();
                }
            }
        }
        // For a non-empty key, theTextStr takes theParagraphStr, which holds the text argument,
        // rather than the key itself.
        if (!TextUtils.isEmpty(paragraphKey))
            activity.theTextStr = activity.theParagraphStr;
        activity.finishRecognize();
        LmiotDialog.hidden();
    }

    @Override
    public void onFailure(String s, long startTime, int errorCode) {
        TrackHelper.track("recognize_debug", activity.collectFailureInfo(imagePath));
        // Failure fills theTextStr but leaves theParagraphStr untouched; the filled theTextStr is
        // enough to make any later onResult return early.
        activity.theTextStr = HandleResponseCode.onHandle(String.valueOf(errorCode));
        activity.theDefaultStr = activity.theTextStr;
        activity.finishRecognize();
    }
}
