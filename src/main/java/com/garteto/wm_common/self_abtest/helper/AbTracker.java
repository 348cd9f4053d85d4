/*
 * Mirrors an experiment assignment into the AppLog analytics SDK, both as a header entry and as a
 * user profile property, keyed by test name with the group name as value. track routes empty names
 * or a null group to unsetTrackInfo. unsetTrackInfo removes the entry named by AbConfig's first
 * test name rather than a name passed in. Each SDK call sits in its own try block, so a failure in
 * the header call still lets the profile call run.
 */
package com.garteto.wm_common.self_abtest.helper;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.garteto.wm_common.self_abtest.bean.Group;
import com.garteto.wm_common.self_abtest.config.AbConfig;
import com.obmeren.lib_base.log.L;

import java.util.HashMap;

import org.json.JSONObject;

public class AbTracker {
    public static void track(Group group) {
        if (group == null) {
            unsetTrackInfo();
        } else {
            track(group.testName, group.groupName);
        }
    }

    public static void track(String testName, String groupName) {
        if (TextUtils.isEmpty(testName) || TextUtils.isEmpty(groupName)) {
            L.e("AbRemoteConfig", "track  testName == null or groupName == null");
            L.e("AbRemoteConfig", "track  ==> unsetTrackInfo");
            unsetTrackInfo();
            return;
        }
        L.e("AbRemoteConfig", "track ==> setTrackInfo testName = " + testName + " , groupName =  " + groupName);

        setTrackInfo(testName, groupName);
    }

    public static void unsetTrackInfo() {
        // Only an entry stored under this same first test name is removed; a group tracked under
        // another test name stays.
        String firstTestName = AbConfig.getInstance().firstTestName();
        try {
            AppLog.removeHeaderInfo(firstTestName);
        } catch (Throwable t) {
            L.e("AbRemoteConfig", "unsetTrackInfo removeHeaderInfo throwable ==> " + t.getMessage());
        }

        try {
            AppLog.profileUnset(firstTestName);
        } catch (Throwable t) {
            L.e("AbRemoteConfig", "unsetTrackInfo profileUnset throwable ==> " + t.getMessage());
        }
    }

    public static void setTrackInfo(String testName, String groupName) {
        try {
            // Each call passes a new single-entry map holding only this test's pair.
            HashMap<String, Object> header = new HashMap<>();
            header.put(testName, groupName);
            AppLog.setHeaderInfo(header);
        } catch (Throwable t) {
            L.e("AbRemoteConfig", "setTrackInfo setHeaderInfo throwable ==> " + t.getMessage());
        }

        try {
            JSONObject userInfo = new JSONObject();
            userInfo.put(testName, groupName);
            AppLog.profileSet(userInfo);
        } catch (Throwable t) {
            L.e("AbRemoteConfig", "setTrackInfo profileSet throwable ==> " + t.getMessage());
        }
    }
}
