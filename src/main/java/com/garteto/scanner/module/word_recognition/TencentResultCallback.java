/*
 * Handles Tencent handwriting OCR callbacks for CharacterRecognitionActivity, moving each one onto
 * the UI thread before touching views or fields. On success it logs events, sets the banner's
 * visibility, calls VipUtils.subUsableNum, and stops the animation and wait dialog. It then stores
 * the text in both theParagraphStr and theTextStr, refreshes the single-item list outside multi
 * mode, and charges a handwriting use. On the first failure it sets boolShouldEnd and retries
 * through recHandWritingCallAliApi. A failure that arrives after that flag is set ends recognition
 * and shows the exception message.
 */
package com.garteto.scanner.module.word_recognition;

import android.text.TextUtils;
import android.view.View;

import com.garteto.scanner.module.camera.dialog.OcrWordFeedbackDialog;
import com.garteto.scanner.module.word_recognition.bean.RecognizeResultBean;
import com.garteto.wm_common.dialog.helper.ConsumeBuyCountHelper;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.tencent.TencentHandwritingOCR;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_behavior.BehaviorBean;
import com.garteto.wm_common.tracker.user_behavior.BehaviorTrackHelper;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.garteto.wm_common.vip.VipUtils;

class TencentResultCallback implements TencentHandwritingOCR.CallbackResult {
    final CharacterRecognitionActivity activity;

    TencentResultCallback(CharacterRecognitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callbackSuccess(String msg) {
        // All work below runs on the UI thread because it changes views and the adapter.
        activity.runOnUiThread(() -> {
            OcrWordFeedbackDialog.hasClickedCompleted = true;
            if (activity.isWordRec) {
                // Word recognition launches log strTrackParams and "word"; other launches log
                // "hand_writing".
                TrackHelper.track("preview_words_recognition_success", "tencent", activity.strTrackParams, "word");
            } else {
                TrackHelper.track("preview_words_recognition_success", "tencent", "hand_writing");
            }
            // 显示底部banner
            if (!activity.boolShowNoviceGuidance && !TextUtils.isEmpty(msg)) {
                if ((boolean) SharedPreferencesUtils.get(activity, "type_ocr_hd", true)) {
                    activity.ll_banner_satisfaction.setVisibility(View.VISIBLE);
                } else {
                    activity.ll_banner_satisfaction.setVisibility(View.GONE);
                }
            }
            // subUsableNum runs on every success, separately from the VIP check further down.
            VipUtils.subUsableNum();
            activity.cancelAnimation();
            activity.dismissWaitDialog();
            TrackHelper.track("word_ocr_success", (activity.handWriting ? "ocr_handwriting" : "ocr_printing"));
            TrackHelper.track("ocr_word_num", String.valueOf(!TextUtils.isEmpty(msg) ? msg.length() : 0));
            TrackHelper.track("ocr_select_language", activity.origin_lang_type);
            // The chained assignment gives both strings the same value, so either one being
            // non-empty blocks later OcrResultListener results.
            activity.theParagraphStr = activity.theTextStr = msg;
            if (!activity.isMultiMode) {
                activity.textData.clear();
                activity.textData.add(new RecognizeResultBean(activity.theTextStr));
                activity.textAdapter.notifyDataSetChanged();
            }
            BehaviorTrackHelper.notifyTarget(new BehaviorBean("sxsb_finish"));
            //消费次数
            ConsumeBuyCountHelper.whetherConsumeBuyCount("HANDWRITING_RECOGNITION");
            // The h_hand_writing counter rises only for non-VIP users when
            // getConsumeCountLifecycleState is false, whereas HandWritingResultListener raises it
            // on every result.
            if (!VipUtils.isCanUseVip() && !ConsumeBuyCountHelper.getConsumeCountLifecycleState()) {
                Preferences.getSharedPreference().putValue("h_hand_writing",
                        (int) Preferences.getSharedPreference().getValue("h_hand_writing", 0) + 1);
            }
        });
    }

    @Override
    public void callbackFailure(Exception e) {
        activity.runOnUiThread(() -> {
            TrackHelper.track("preview_words_recognition_fail", "tencent", activity.isWordRec ? "word" : "hand_writing");
            // boolShouldEnd allows a single retry: the first failure finds it false and takes the
            // retry branch, and a later failure delivered here finds it true and ends the flow.
            if (activity.boolShouldEnd) {
                activity.cancelAnimation();
                activity.dismissWaitDialog();
                if (!activity.isMultiMode) {
                    activity.textData.clear();
                    activity.textData.add(new RecognizeResultBean(e.getMessage()));
                    activity.textAdapter.notifyDataSetChanged();
                }
            } else {
                // 首次失败时改用阿里接口重试
                activity.boolShouldEnd = true;
                activity.recHandWritingCallAliApi();
            }
        });
    }
}
