/*
 * Handles handwriting recognition results from RecognizeService by writing into
 * CharacterRecognitionActivity's shared fields. On a result it stops the animation and increments
 * the "h_hand_writing" preference count. It then sets the satisfaction banner's visibility, checks
 * the JSON "words_result" array and passes a Gson-parsed HandWritingBean to the activity. On error
 * it stops the animation and, outside multi mode, replaces the text list with the error message.
 */
package com.garteto.scanner.module.word_recognition;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.garteto.scanner.module.word_recognition.bean.HandWritingBean;
import com.garteto.scanner.module.word_recognition.bean.RecognizeResultBean;
import com.garteto.wm_common.helper.RecognizeService;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.utils.SharedPreferencesUtils;
import com.obmeren.lib_base.log.L;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 自带的手写体识别回调
class HandWritingResultListener implements RecognizeService.ServiceListener {
    final CharacterRecognitionActivity activity;

    HandWritingResultListener(CharacterRecognitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        activity.cancelAnimation();
        // The counter rises on every callback, before the result is checked, so empty or
        // unparseable results are counted too.
        Preferences.getSharedPreference().putValue("h_hand_writing",
                (int) Preferences.getSharedPreference().getValue("h_hand_writing", 0) + 1);
        L.e("RecognitionActivity - ", "result:" + result);
        // An empty result skips this block entirely, leaving the banner's current visibility
        // unchanged.
        if (!TextUtils.isEmpty(result)) {
            if (!activity.boolShowNoviceGuidance && (boolean) SharedPreferencesUtils.get(activity, "type_ocr_hd", true)) {
                activity.ll_banner_satisfaction.setVisibility(View.VISIBLE);
            } else {
                activity.ll_banner_satisfaction.setVisibility(View.GONE);
            }
        }
        HandWritingBean handWritingBean = null;
        try {
            // An empty or non-JSON result, or one without a words_result array, throws
            // JSONException. handWritingBean then stays null, and the text becomes the
            // request-error message.
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("words_result");
            activity.wordLocationList.clear();
            activity.wordLocationListFinal.clear();
            // words_result 数组长度为零，说明手写体结果为空，手动添加一行文字“没有检测到手写字体”
            if (jsonArray.length() == 0) {
                // The placeholder text is only set here; handlerHandWritingResult still runs
                // afterwards with the parsed bean.
                activity.theTextStr = "没有检测到手写字体 , 请确保手写体笔画清晰完整！";
            }
            handWritingBean = new Gson().fromJson(result, HandWritingBean.class);
            L.e("RecognitionActivity - ", "toString:" + handWritingBean.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.dismissWaitDialog();
        if (handWritingBean == null) {
            activity.theTextStr = "接口请求异常";
        } else {
            activity.handlerHandWritingResult(handWritingBean);
        }
    }

    @Override
    public void onError(String err) {
        activity.cancelAnimation();
        activity.dismissWaitDialog();
        if (!activity.isMultiMode) {
            // Clearing before adding means the list ends up holding only the error message.
            activity.textData.clear();
            activity.textAdapter.notifyDataSetChanged();
            activity.textData.add(new RecognizeResultBean(err));
            activity.textAdapter.notifyDataSetChanged();
        }
    }
}
