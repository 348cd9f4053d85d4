/*
 * Static entry points that send named events, with optional JSON properties, to the
 * GartetoAnalysisCore singleton. The three JSON overloads pass their objects straight through to
 * uploadData. The varargs overload first turns its strings into a JSONObject through
 * Util.getJsonObjectParam. Util also builds the satisfaction-survey event and sends it back
 * through the two-argument track.
 */
package com.garteto.wm_common.tracker.garteto;

import android.text.TextUtils;

import com.obmeren.lib_base.log.L;
import com.wm.netpoweranalysis.GartetoAnalysisCore;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Static wrappers around GartetoAnalysisCore. Every overload logs first, drops events whose name
 * is null or empty, and swallows any exception thrown by the upload.
 */
public class GartetoTrackHelper {
    private static final String TAG = GartetoTrackHelper.class.getSimpleName();

    public static void track(String event) {
        L.e(TAG, "track:" + event);
        if (TextUtils.isEmpty(event)) {
            L.e(TAG, "上传埋点异常：埋点名称为空!!!");
            return;
        }
        try {
            GartetoAnalysisCore.getInstance().uploadData(event, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void track(String event, JSONObject jo) {
        L.e(TAG, "track:" + event + (jo == null ? ", kv = null" : ", " + jo.toString()));
        if (TextUtils.isEmpty(event)) {
            L.e(TAG, "上传埋点异常：埋点名称为空!!!");
            return;
        }
        try {
            GartetoAnalysisCore.getInstance().uploadData(event, jo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void track(String event, JSONObject jo, JSONObject custom) {
        L.e(TAG, "track:" + event +
                (jo == null ? ", kv = null" : ", " + jo.toString()) +
                (custom == null ? ", userInfo == null" : ", " + custom.toString()));
        if (TextUtils.isEmpty(event)) {
            L.e(TAG, "上传埋点异常：埋点名称为空!!!");
            return;
        }
        try {
            GartetoAnalysisCore.getInstance().uploadData(event, jo, custom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When params is null or empty, Util.getJsonObjectParam returns null, so the upload is the
     * same as track(event). A single-string call such as track("x") binds to the one-argument
     * overload, not to this one.
     */
    public static void track(String event, String... params) {
        L.e(TAG, "track:" + event +
                (params == null ? ", params = null" : ", " + Arrays.toString(params)));
        if (TextUtils.isEmpty(event)) {
            L.e(TAG, "上传埋点异常：埋点名称为空!!!");
            return;
        }
        try {
            GartetoAnalysisCore.getInstance().uploadData(event, Util.getJsonObjectParam(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class Util {

        /**
         * Keys are one-based by position, so {"a", "b"} becomes {"param1":"a","param2":"b"}. A
         * null or zero-length array returns null rather than an empty object. A null element is
         * passed to put, which in org.json removes that key, so it is left out of the object.
         */
        public static JSONObject getJsonObjectParam(String[] params) {
            JSONObject jo = null;
            try {
                if (params != null && params.length > 0) {
                    jo = new JSONObject();
                    for (int i = 0; i < params.length; i++) {
                        jo.put("param" + (i + 1), params[i]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jo;
        }

        /**
         * 满意度问券调查
         */
        public static void trackSatisfactionSurvey(String module, boolean satisfaction) {
            // An empty module returns before any logging, unlike track, which logs the empty-name
            // case. If building the JSON fails, nothing is sent and nothing is logged.
            if (TextUtils.isEmpty(module)) {
                return;
            }
            try {
                JSONObject jo = new JSONObject();
                jo.put("function_name", module);
                jo.put("is_like", satisfaction);
                // Goes through the two-argument track, so the name check, logging and exception
                // swallowing there still apply.
                GartetoTrackHelper.track("event_satisfaction_survey", jo);
            } catch (Exception e) {
            }
        }
    }

}
