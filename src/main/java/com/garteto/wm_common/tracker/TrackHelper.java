/*
 * Routes analytics events to BriefAnalysisManager and Umeng. An event goes out only once the
 * privacy-policy flag in preferences is true and the event id is non-empty. The varargs track
 * packs parameters into a Bundle and delegates to track2, which also converts the Bundle into a
 * map for Umeng. useBriefAnalysisManager reports every event and also sends satisfaction-survey
 * and function-completion events as separate derived events, chosen by lookups in FilterUtil maps.
 * If any exception is thrown there, it falls back to AppLog.
 */
package com.garteto.wm_common.tracker;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.helper.AppCommonAttrReport;
import com.garteto.wm_common.tracker.garteto.FilterUtil;
import com.garteto.wm_common.tracker.garteto.FunctionCompletionUtil;
import com.garteto.wm_common.tracker.umeng.UmengTrackHelper;
import com.obmeren.lib_base.log.L;
import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.util.SPUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TrackHelper {
    private static final String TAG = "TrackHelper";
    private static final String KEY_PARAM = "param";

    public static void track(String eventId) {
        // Privacy consent is checked before anything else, so nothing reaches any platform until
        // the flag is stored as true.
        if (!SPUtil.getBoolean("isPrivacyPolicyAgree", false)) {
            return;
        }
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        useBriefAnalysisManager(eventId,null);
        UmengTrackHelper.tracker(eventId);
        // The common header is refreshed after sending; the null-param path of the varargs track
        // and the empty-bundle path of track2 return before this refresh.
        AppCommonAttrReport.getInstance().setCommonHeader();
    }

    public static void track(String eventId, String... param) {
        if (!SPUtil.getBoolean("isPrivacyPolicyAgree", false)) {
            return;
        }
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // Only an explicit null array reaches here, since track(id) with no extra arguments binds
        // to the single-argument overload.
        if (param == null) {
            useBriefAnalysisManager(eventId,null);

            UmengTrackHelper.tracker(eventId);
            return;
        }
        Bundle bundle = new Bundle();
        // One value is stored under "param"; several are numbered from 1, so ("a", "b") gives
        // param1=a and param2=b. A zero-length array leaves the bundle empty, and track2 then
        // sends a plain event.
        if (param.length == 1) {
            bundle.putString(KEY_PARAM, param[0]);
        } else {
            int i = 0;
            for (String value : param) {
                bundle.putString(KEY_PARAM + (++i), value);
            }
        }
        // track2 repeats the consent and id checks, so it is also safe to call directly.
        track2(eventId, bundle);
    }


    public static void track2(String eventId, Bundle bundle) {
        if (!SPUtil.getBoolean("isPrivacyPolicyAgree", false)) {
            return;
        }
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        if (bundle == null || bundle.isEmpty()) {
            useBriefAnalysisManager(eventId,null);
            UmengTrackHelper.tracker(eventId);
            return;
        }
        useBriefAnalysisManager(eventId,bundle);
        //友盟
        Set<String> strings = bundle.keySet();
        Map<String, Object> map = new HashMap<>();
        for (String key : strings) {
            // Umeng receives the Bundle values as their original objects, while
            // useBriefAnalysisManager converts them to strings.
            map.put(key, bundle.get(key));
        }
        UmengTrackHelper.tracker(eventId, map);
        AppCommonAttrReport.getInstance().setCommonHeader();
    }

    private static void useBriefAnalysisManager(String eventId, Bundle args){
        try {
            if (TextUtils.isEmpty(eventId)){
                return;
            }
            Map<String, String> map1 = new HashMap<>();
            if (args != null && !args.isEmpty()) {
                Set<String> strings = args.keySet();
                for (String key : strings) {
                    // String.valueOf turns a null Bundle value into the text "null" instead of
                    // dropping the key.
                    map1.put(key, String.valueOf(args.get(key)));
                }
            }
            // The event is logged, and then sent with the full parameter map before any derived
            // event is considered.
            L.e(TAG, "上传到平台(百度、华为、taklingdata、数说):"+ eventId +"," + String.valueOf(Collections.singletonList(map1)));
            //网络上报
            BriefAnalysisManager.getInstance().onAnalysisCommonEvent(WMCommon.getApp(),eventId,eventId,map1,62);

            /**
             * 满意度调查、功能完成率埋点单独上报
             */
            Map<String, String> map_clone = new HashMap<String, String>(map1);
            // Satisfaction-survey events are checked first, so an id found in both FilterUtil maps
            // is handled only as a survey; the derived fields go into a copy so map1, already
            // handed to the manager, is not changed.
            if(FilterUtil.SATISFACTION_SURVEY_MAP.containsKey(eventId)){
                L.e(TAG, "满意度调查埋点单独处理:"+ eventId);
                map_clone.put("function_name",FilterUtil.Util.getSatisfactionType(eventId));
                map_clone.put("is_like", String.valueOf(FilterUtil.Util.getIsLike(eventId)));
                // The derived survey event is sent only when the incoming id is not itself
                // event_satisfaction_survey, so that event is not reported twice.
                if (!TextUtils.isEmpty("event_satisfaction_survey")
                        && !"event_satisfaction_survey".equals(eventId)){
                    BriefAnalysisManager.getInstance().onAnalysisCommonEvent(WMCommon.getApp(),"event_satisfaction_survey","event_satisfaction_survey",map_clone,32);
                    L.e(TAG, "上传到平台(网幂自建):event_satisfaction_survey," + String.valueOf(Collections.singletonList(map_clone)));
                }
            }else if (FilterUtil.FUNCTION_COMPLETION_RATE_MAP.containsKey(eventId)){
                L.e(TAG, "功能完成率埋点单独处理:"+ eventId);
                String functionCompletionRateIdAndParams = FunctionCompletionUtil.getFunctionCompletionRateIdAndParams(eventId, map_clone);
                // The derived completion id is sent only when it is non-empty and differs from the
                // original id, so the same event is not sent again under its own name.
                if (!TextUtils.isEmpty(functionCompletionRateIdAndParams)
                        && !functionCompletionRateIdAndParams.equals(eventId)){
                    BriefAnalysisManager.getInstance().onAnalysisCommonEvent(WMCommon.getApp(),functionCompletionRateIdAndParams,functionCompletionRateIdAndParams,map_clone,32);
                    L.e(TAG, "上传到平台(网幂自建):"+ functionCompletionRateIdAndParams +"," + String.valueOf(Collections.singletonList(map_clone)));
                }
            }
        }catch (Exception e){
            // Any exception, including one thrown after the network report, sends the event to
            // AppLog with the original Bundle, so one event can reach both.
            e.printStackTrace();
            AppLog.onEventV3(eventId, args);
        }

    }

}
