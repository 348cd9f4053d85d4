/*
 * Publishes the experiment version chosen for each of four OCR interfaces to the AppLog SDK, both
 * as request header entries and as user profile properties, and clears them again when no longer
 * wanted. Each public method only posts a task to ThreadPoolManager, so the caller returns at once
 * and the SDK calls run later on a pool thread. Both tasks lock ApiVersionConfigUtil.class, so
 * they do not interleave with each other or with other code that locks the same class. Every SDK
 * step sits in its own try block, so one failing step is reported to TrackExceptionUtil and the
 * next step still runs.
 */
package com.garteto.wm_common.api_version.impl;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.obmeren.lib_base.util.TrackExceptionUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class ApiVersionHeaderInfoUtil {
    /**
     * Keys used both for header info and for profile properties. The index order matches
     * updateHeaderInfo: 0 word print, 1 word handwriting, 2 form print, 3 form handwriting.
     */
    private static final String[] API_VERSION_NAME = new String[]{"version_name_word_ocr_print", "version_name_word_ocr_handwriting", "version_name_form_ocr_print", "version_name_form_ocr_handwriting"};

    /**
     * 移除header信息
     */
    public static void removeHeaderInfo() {
        // Posted rather than run inline, so the removal happens after this method has returned and
        // not on the caller's thread.
        ThreadPoolManager.post(() -> {
            try {
                // Same lock as updateHeaderInfo, so a removal never runs halfway through an
                // update's four steps.
                synchronized (ApiVersionConfigUtil.class) {
                    try {
                        // Headers and profile are cleared in separate try blocks, so an exception
                        // while removing headers still lets the profile keys be unset.
                        for (String name : API_VERSION_NAME) {
                            AppLog.removeHeaderInfo(name);
                        }
                    } catch (Exception e) {
                        TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.api_ab_test, "", e.getMessage());
                    }

                    try {
                        for (String name : API_VERSION_NAME) {
                            AppLog.profileUnset(name);
                        }
                    } catch (Exception e) {
                        TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.api_ab_test, "", e.getMessage());
                    }
                }
            } catch (Exception e) {
                // Catches anything thrown outside the inner blocks, so no exception escapes the
                // pool task.
                TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.api_ab_test, "", e.getMessage());
            }
        });
    }

    /**
     * 更新header信息
     */
    public static void updateHeaderInfo(ApiVersionData newData) {
        // A null config means no experiment data at all, so every key is cleared instead of
        // written.
        if (newData == null) {
            removeHeaderInfo();
            return;
        }
        ThreadPoolManager.post(() -> {
            try {
                // All four steps below run under one lock, so a concurrent removeHeaderInfo task
                // cannot run between setting and pruning.
                synchronized (ApiVersionConfigUtil.class) {
                    try {
                        // An entry is added only when the matching ApiVersionConstant field is
                        // non-null with a non-empty strApi. Its value is ab_name followed by
                        // strApi, so ab_name "2_1" with strApi "x" gives "2_1x". A null
                        // newData.data throws here; it is tracked and the later blocks still run.
                        HashMap<String, Object> map = new HashMap<>();
                        if (ApiVersionConstant.wordOcrPrint != null && !TextUtils.isEmpty(ApiVersionConstant.wordOcrPrint.strApi)) {
                            map.put(API_VERSION_NAME[0], newData.data.word_ocr_print.ab_name + ApiVersionConstant.wordOcrPrint.strApi);
                        }
                        if (ApiVersionConstant.wordOcrHandwriting != null && !TextUtils.isEmpty(ApiVersionConstant.wordOcrHandwriting.strApi)) {
                            map.put(API_VERSION_NAME[1], newData.data.word_ocr_handwriting.ab_name + ApiVersionConstant.wordOcrHandwriting.strApi);
                        }
                        if (ApiVersionConstant.formOcrPrint != null && !TextUtils.isEmpty(ApiVersionConstant.formOcrPrint.strApi)) {
                            map.put(API_VERSION_NAME[2], newData.data.form_ocr_print.ab_name + ApiVersionConstant.formOcrPrint.strApi);
                        }
                        if (ApiVersionConstant.formOcrHandwriting != null && !TextUtils.isEmpty(ApiVersionConstant.formOcrHandwriting.strApi)) {
                            map.put(API_VERSION_NAME[3], newData.data.form_ocr_handwriting.ab_name + ApiVersionConstant.formOcrHandwriting.strApi);
                        }
                        // setHeaderInfo is skipped when no interface qualifies; the keys that did
                        // not qualify are removed in the third block instead.
                        if (map.size() != 0) {
                            AppLog.setHeaderInfo(map);
                        }
                    } catch (Exception e) {
                        TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.api_ab_test, "", e.getMessage());
                    }

                    // Same entries, same condition, written as profile properties; unlike the
                    // header step, profileSet is called even when the object is empty.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        if (ApiVersionConstant.wordOcrPrint != null && !TextUtils.isEmpty(ApiVersionConstant.wordOcrPrint.strApi)) {
                            jsonObject.put(API_VERSION_NAME[0], newData.data.word_ocr_print.ab_name + ApiVersionConstant.wordOcrPrint.strApi);
                        }
                        if (ApiVersionConstant.wordOcrHandwriting != null && !TextUtils.isEmpty(ApiVersionConstant.wordOcrHandwriting.strApi)) {
                            jsonObject.put(API_VERSION_NAME[1], newData.data.word_ocr_handwriting.ab_name + ApiVersionConstant.wordOcrHandwriting.strApi);
                        }
                        if (ApiVersionConstant.formOcrPrint != null && !TextUtils.isEmpty(ApiVersionConstant.formOcrPrint.strApi)) {
                            jsonObject.put(API_VERSION_NAME[2], newData.data.form_ocr_print.ab_name + ApiVersionConstant.formOcrPrint.strApi);
                        }
                        if (ApiVersionConstant.formOcrHandwriting != null && !TextUtils.isEmpty(ApiVersionConstant.formOcrHandwriting.strApi)) {
                            jsonObject.put(API_VERSION_NAME[3], newData.data.form_ocr_handwriting.ab_name + ApiVersionConstant.formOcrHandwriting.strApi);
                        }
                        AppLog.profileSet(jsonObject);
                    } catch (Exception e) {
                        TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.api_ab_test, "", e.getMessage());
                    }

                    // Clears the header key of every interface whose constant is null or has an
                    // empty strApi. This is the exact inverse of the condition above, so each key
                    // is either set or removed. This block does not read newData, so it runs even
                    // when the first two failed.
                    try {
                        if (ApiVersionConstant.wordOcrPrint == null || TextUtils.isEmpty(ApiVersionConstant.wordOcrPrint.strApi)) {
                            AppLog.removeHeaderInfo(API_VERSION_NAME[0]);
                        }
                        if (ApiVersionConstant.wordOcrHandwriting == null || TextUtils.isEmpty(ApiVersionConstant.wordOcrHandwriting.strApi)) {
                            AppLog.removeHeaderInfo(API_VERSION_NAME[1]);
                        }
                        if (ApiVersionConstant.formOcrPrint == null || TextUtils.isEmpty(ApiVersionConstant.formOcrPrint.strApi)) {
                            AppLog.removeHeaderInfo(API_VERSION_NAME[2]);
                        }
                        if (ApiVersionConstant.formOcrHandwriting == null || TextUtils.isEmpty(ApiVersionConstant.formOcrHandwriting.strApi)) {
                            AppLog.removeHeaderInfo(API_VERSION_NAME[3]);
                        }
                    } catch (Exception e) {
                        TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.api_ab_test, "", e.getMessage());
                    }

                    // Same inverse condition applied to the profile, mirroring the header pruning
                    // so both places hold the same keys.
                    try {
                        if (ApiVersionConstant.wordOcrPrint == null || TextUtils.isEmpty(ApiVersionConstant.wordOcrPrint.strApi)) {
                            AppLog.profileUnset(API_VERSION_NAME[0]);
                        }
                        if (ApiVersionConstant.wordOcrHandwriting == null || TextUtils.isEmpty(ApiVersionConstant.wordOcrHandwriting.strApi)) {
                            AppLog.profileUnset(API_VERSION_NAME[1]);
                        }
                        if (ApiVersionConstant.formOcrPrint == null || TextUtils.isEmpty(ApiVersionConstant.formOcrPrint.strApi)) {
                            AppLog.profileUnset(API_VERSION_NAME[2]);
                        }
                        if (ApiVersionConstant.formOcrHandwriting == null || TextUtils.isEmpty(ApiVersionConstant.formOcrHandwriting.strApi)) {
                            AppLog.profileUnset(API_VERSION_NAME[3]);
                        }
                    } catch (Exception e) {
                        TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.api_ab_test, "", e.getMessage());
                    }
                }
            } catch (Exception e) {
                TrackExceptionUtil.track(TrackExceptionUtil.Param1Type.api_ab_test, "", e.getMessage());
            }

        });
    }
}
