/*
 * Mirrors the current test name and group into the AppLog request headers and user profile, or
 * removes both entries.
 */
package com.garteto.wm_common.ocr_mixture_api.abtest.helper;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.garteto.wm_common.ocr_mixture_api.abtest.MixtureRecConfig;
import com.garteto.wm_common.ocr_mixture_api.abtest.bean.Group;
import com.obmeren.lib_base.log.L;

import java.util.HashMap;

import org.json.JSONObject;

public class MixtureRecTracker {

    /**
     * A null group clears tracking instead of setting it.
     */
    public static void track(Group group) {
        if (group == null) {
            unsetTrackInfo();
            return;
        }
        track(group.testName, group.groupName);
    }

    /**
     * Both names must be non-empty; otherwise the entries are removed rather than written with
     * partial data.
     */
    public static void track(String testName, String groupName) {
        if (!TextUtils.isEmpty(testName) && !TextUtils.isEmpty(groupName)) {
            L.e("OCRMixtureApi","MixtureRecTracker track ==> setTrackInfo testName = " + testName + " , groupName =  " + groupName);
            setTrackInfo(testName, groupName);
        } else {
            L.e("OCRMixtureApi","MixtureRecTracker track  testName == null or groupName == null");
            L.e("OCRMixtureApi","MixtureRecTracker track  ==> unsetTrackInfo");
            unsetTrackInfo();
        }
    }

    /**
     * Removes by the configured firstTestName, not by any name passed to track, so it clears
     * whatever test is configured now.
     */
    public static void unsetTrackInfo() {
        // Each AppLog call has its own try block, so a failure in one still lets the other run.
        String testName = MixtureRecConfig.getInstance().firstTestName();
        try {
            AppLog.removeHeaderInfo(testName);
        } catch (Throwable e) {
            L.e("OCRMixtureApi","unsetTrackInfo removeHeaderInfo throwable ==> " + e.getMessage());
        }
        try {
            AppLog.profileUnset(testName);
        } catch (Throwable e) {
            L.e("OCRMixtureApi","unsetTrackInfo profileUnset throwable ==> " + e.getMessage());
        }
    }

    /**
     * The test name becomes the key and the group name the value in both the header map and the
     * profile JSON; JSONObject.put can throw, which the second catch also covers.
     */
    public static void setTrackInfo(String testName, String groupName) {
        try {
            HashMap<String, Object> headerMap = new HashMap<>();
            headerMap.put(testName, groupName);
            AppLog.setHeaderInfo(headerMap);
        } catch (Throwable e) {
            L.e("OCRMixtureApi","setTrackInfo setHeaderInfo throwable ==> " + e.getMessage());
        }
        try {
            JSONObject userProp = new JSONObject();
            userProp.put(testName, groupName);
            AppLog.profileSet(userProp);
        } catch (Throwable e) {
            L.e("OCRMixtureApi","setTrackInfo profileSet throwable ==> " + e.getMessage());
        }
    }

}
