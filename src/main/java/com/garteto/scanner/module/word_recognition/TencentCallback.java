/*
 * Handles success and failure from the Tencent handwriting OCR, moving each onto the UI thread
 * with runOnUiThread because both touch views and activity fields. The first failure sets
 * boolShouldEnd and falls back to recHandWritingCallAliApi; a failure while the flag is already
 * set shows the exception message instead. A success records tracking events, cuts usable counts,
 * stores the text in theTextStr and theParagraphStr, shows it outside multi mode, and bumps the
 * handwriting counter only for users without VIP access.
 */
package com.garteto.scanner.module.word_recognition;

import android.text.TextUtils;
import android.view.View;

import com.garteto.scanner.module.word_recognition.bean.RecognizeResultBean;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.tencent.TencentHandwritingOCR;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;

class TencentCallback implements TencentHandwritingOCR.CallbackResult {
    final CharacterRecognitionActivityV2 activity;

    public TencentCallback(CharacterRecognitionActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void callbackFailure(Exception e) {
        activity.runOnUiThread(() -> {
            TrackHelper.track("preview_words_recognition_fail", "tencent", activity.isWordRec ? "word" : "hand_writing");
            // boolShouldEnd works as a one-shot guard: a failure with the flag false triggers a
            // single fallback to the other provider, and a failure once it is true ends with an
            // error row.
            if (!activity.boolShouldEnd) {
                activity.boolShouldEnd = true;
                activity.recHandWritingCallAliApi();
            } else {
                activity.cancelAnimation();
                activity.dismissWaitDialog();
                if (!activity.isMultiMode) {
                    activity.rv_result_text.setVisibility(View.VISIBLE);
                    activity.zoomLayout.setVisibility(View.GONE);
                    activity.textData.clear();
                    // The error row shows whatever getMessage returns for this exception.
                    activity.textData.add(new RecognizeResultBean(e.getMessage()));
                    activity.textAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void callbackSuccess(String result) {
        activity.runOnUiThread(() -> {
            if (activity.isWordRec) {
                TrackHelper.track("preview_words_recognition_success", "tencent", activity.strTrackParams, "word");
            }else {
                TrackHelper.track("preview_words_recognition_success", "tencent", "hand_writing");
            }
            //显示评价
            if (!activity.boolShowNoviceGuidance && !TextUtils.isEmpty(result)) {
                if ((boolean) SharedPreferencesUtils.get(activity, "type_ocr_hd", true)) {
                    activity.ll_banner_satisfaction.setVisibility(View.VISIBLE);
                } else {
                    activity.ll_banner_satisfaction.setVisibility(View.GONE);
                }
            }
            // This runs on every success, even when the result is empty.
            VipUtils.subUsableNum();
            activity.cancelAnimation();
            //识别结束，弹窗消失
            activity.dismissWaitDialog();
            //识别成功埋点
            TrackHelper.track("word_ocr_success", activity.handWriting ? "ocr_handwriting" : "ocr_printing");
            // The count is the string's length in characters, for example "ab" reports "2", and a
            // null or empty result reports "0".
            TrackHelper.track("ocr_word_num", String.valueOf(!TextUtils.isEmpty(result) ? result.length() : 0));
            TrackHelper.track("ocr_select_language", activity.origin_lang_type);
            // Both fields receive the raw result string unchanged.
            activity.theParagraphStr = activity.theTextStr = result;
            if (!activity.isMultiMode) {
                activity.rv_result_text.setVisibility(View.VISIBLE);
                activity.zoomLayout.setVisibility(View.GONE);
                activity.textData.clear();
                activity.textData.add(new RecognizeResultBean(activity.theTextStr));
                activity.textAdapter.notifyDataSetChanged();
            }
            BehaviorTrackHelper.notifyTarget(new BehaviorBean("sxsb_finish"));
            // The lifecycle state tested below is read only after this call has run.
            ConsumeBuyCountHelper.whetherConsumeBuyCount("HANDWRITING_RECOGNITION");
            // The counter grows only when VIP can't be used and the lifecycle state is false,
            // whereas RecognizeListener bumps it on every result.
            if (!VipUtils.isCanUseVip() && !ConsumeBuyCountHelper.getConsumeCountLifecycleState()) {
                Integer hHandWriting = (Integer) Preferences.getSharedPreference().getValue("h_hand_writing", 0);
                Preferences.getSharedPreference().putValue("h_hand_writing", hHandWriting + 1);
            }
        });
    }
}
