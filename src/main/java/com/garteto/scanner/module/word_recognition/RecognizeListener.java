/*
 * Delivers the outcome of a recognition service request to the activity by writing straight into
 * its public fields and views. onError stops the progress animation and dialog and, outside multi
 * mode, shows the error text as the single result row. onResult bumps a stored usage counter, may
 * show the satisfaction banner, validates the JSON and maps it to a HandWritingBean for the
 * activity's handlerHandWritingResult.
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

class RecognizeListener implements RecognizeService.ServiceListener {
    private final CharacterRecognitionActivityV2 activity;

    public RecognizeListener(CharacterRecognitionActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.cancelAnimation();
        activity.dismissWaitDialog();
        if (!activity.isMultiMode) {
            activity.rv_result_text.setVisibility(View.VISIBLE);
            activity.zoomLayout.setVisibility(View.GONE);
            // The list is cleared and then refilled, so it ends up holding exactly one row with
            // the error text.
            activity.textData.clear();
            activity.textAdapter.notifyDataSetChanged();
            activity.textData.add(new RecognizeResultBean(error));
            activity.textAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResult(String result) {
        activity.cancelAnimation();
        // The counter defaults to 0, so the first result stores 1; it is bumped on every result,
        // even an empty or unparseable one.
        Integer hHandWriting = (Integer) Preferences.getSharedPreference().getValue("h_hand_writing", 0);
        Preferences.getSharedPreference().putValue("h_hand_writing", hHandWriting + 1);
        L.e("RecognitionActivity - ", "result:" + result);
        //显示评价
        if (!TextUtils.isEmpty(result)) {
            // This runs only for a non-empty result, so an empty one leaves the banner as it was;
            // the "type_ocr_hd" flag defaults to true when never stored.
            if (!activity.boolShowNoviceGuidance && (boolean) SharedPreferencesUtils.get(activity, "type_ocr_hd", true)) {
                activity.ll_banner_satisfaction.setVisibility(View.VISIBLE);
            } else {
                activity.ll_banner_satisfaction.setVisibility(View.GONE);
            }
        }
        HandWritingBean handWritingBean = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing "words_result" key or non-JSON input throws JSONException, which leaves
            // handWritingBean null and leads to the fixed message below.
            JSONArray jsonArray = jsonObject.getJSONArray("words_result");
            activity.wordLocationList.clear();
            activity.wordLocationListFinal.clear();
            // An empty array only sets a fixed message; parsing still goes on, so
            // handlerHandWritingResult is still called.
            if (jsonArray.length() == 0) {
                activity.theTextStr = "没有检测到手写字体 , 请确保手写体笔画清晰完整！";
            }
            Gson gson = new Gson();
            handWritingBean = gson.fromJson(result, HandWritingBean.class);
            L.e("RecognitionActivity - ", "toString:" + handWritingBean.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is dismissed whether parsing worked or not.
        activity.dismissWaitDialog();
        if (handWritingBean == null) {
            activity.theTextStr = "接口请求异常";
        } else {
            activity.handlerHandWritingResult(handWritingBean);
        }
    }
}
