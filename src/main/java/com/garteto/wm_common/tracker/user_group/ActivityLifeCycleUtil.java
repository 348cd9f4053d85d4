/*
 * Sorts non-VIP users into a saved user group and reports how long pages stay open, driven by
 * activity lifecycle callbacks. Activities marked with BrowsingTime are timed from creation to
 * destruction. Each destruction raises a saved visit counter and may move the group forward
 * through putUserGroupStatus, in the order that isNextStatus sets. Activities marked with DurTime
 * are timed from resume to pause, and the result is sent under the annotation's event name. Group
 * and login values are copied into shared preferences, AppLog headers and GartetoAnalysisCore
 * headers, and are removed from all three once the user can use VIP.
 */
package com.garteto.wm_common.tracker.user_group;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bytedance.applog.AppLog;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.AnalysisUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.user.UserInfoManager;
import com.wm.netpoweranalysis.GartetoAnalysisCore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifeCycleUtil implements Application.ActivityLifecycleCallbacks {
    /**
     * Single shared instance. Its timing fields live only in memory, so they start again from zero
     * each time the process starts.
     */
    private static final ActivityLifeCycleUtil instance = new ActivityLifeCycleUtil();
    /**
     * 浏览的总时长
     */
    private long timeSpan = 0;
    /**
     * 开始浏览的时间戳
     **/
    private long startBrowsingTime = 0;
    /**
     * 结束浏览的时间戳
     **/
    private long endBrowsingTime = 0;

    /**
     * Time of the latest resume of any DurTime activity. onActivityPaused subtracts it, so a pause
     * is measured against whichever marked activity resumed last.
     */
    private long startDurTime = 0;

    private ActivityLifeCycleUtil() {
    }

    public static ActivityLifeCycleUtil getInstance() {
        return instance;
    }

    /**
     * Application注册监听器
     *
     * @param application
     */
    public static void init(Application application) {
        // Call once during Application setup. It registers these callbacks and records today as a
        // use day; repeat calls on the same calendar day add no second record.
        application.registerActivityLifecycleCallbacks(getInstance());
        ContinuousUseRecord.incrementUseDay();
    }

    public String getUserGroupStatus() {
        // Empty until putUserGroupStatus first saves a group, and emptied again once the user can
        // use VIP. onActivityDestroyed skips login syncing while it is empty.
        return SPUtils.getInstance().getString(UserGroupConfig.POTENTIAL_USER_GROUP_KEY);
    }

    public String getUserLoginStatus() {
        return SPUtils.getInstance().getString(UserGroupConfig.LOGIN_STATUS_KEY);
    }

    public int getVipActivityShowNum() {
        // The stored default is 1, so after N finished visits the value is N + 1, and a value of 2
        // marks the end of the first visit.
        return SPUtils.getInstance().getInt("vipActivityBrowsingNum", 1);
    }


    /**
     * Returns true only when status lies further along the order other, try, pot, low, no than
     * oldStatus; an empty oldStatus always allows the change.
     */
    public boolean isNextStatus(String oldStatus, String status) {
        if (TextUtils.isEmpty(oldStatus)) {
            return true;
        }
        List<String> statuses = Arrays.asList("other", "try", "pot", "low", "no");
        int oldIndex = statuses.indexOf(oldStatus);
        int newIndex = statuses.indexOf(status);
        // Example: old "pot" (index 2) to new "low" (index 3) gives true, while "low" to "pot"
        // gives false. A status not in the list gets index -1, so it is never accepted over a
        // non-empty old value.
        return newIndex > oldIndex;
    }


    public boolean isVipActivityFirstShowLess10S() {
        // Reads the flag that onActivityDestroyed sets when the first visit lasted under 10000 ms.
        return SPUtils.getInstance().getBoolean("vipActivityFirstShowLess15S", false);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AnalysisUtil.onPageAnalysisEvent(activity.getClass().getSimpleName(), "created");
        // Only classes marked with BrowsingTime start the browse timer. A second marked activity
        // created before the first is destroyed overwrites startBrowsingTime.
        BrowsingTime browsingTime = activity.getClass().getAnnotation(BrowsingTime.class);
        LogUtils.i("className = " + activity.getClass().getSimpleName() + "，browsingTime = " + browsingTime);
        if (browsingTime != null) {
            //开始浏览时间
            startBrowsingTime = TimeUtils.getNowMills();
            SPUtils.getInstance().put("isEnterVipActivity", true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        DurTime screenAnnotation2 = activity.getClass().getAnnotation(DurTime.class);
        if (screenAnnotation2 != null) {
            startDurTime = TimeUtils.getNowMills();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        DurTime screenAnnotation = activity.getClass().getAnnotation(DurTime.class);
        if (screenAnnotation != null) {
            // An empty event name turns off duration reporting for that activity.
            if (!TextUtils.isEmpty(screenAnnotation.event())) {
                String event = screenAnnotation.event();

                long time = TimeUtils.getNowMills();
                // Example: resumed at 1000 and paused at 4500 gives durTime 3500 ms.
                long dur = time - startDurTime;
                JSONObject params = new JSONObject();
                try {
                    params.put("durTime", dur);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The same params object is sent to both analysis channels.
                BriefAnalysisManager.getInstance().onDatarangersAnalysisEvent(event, params);
                BriefAnalysisManager.getInstance().onGartetoAnalysisEvent(event, params);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AnalysisUtil.onPageAnalysisEvent(activity.getClass().getSimpleName(), "back");
        BrowsingTime browsingTime = activity.getClass().getAnnotation(BrowsingTime.class);
        if (browsingTime != null) {
            //统计浏览次数
            int vipActivityBrowsingNum = SPUtils.getInstance().getInt("vipActivityBrowsingNum", 1);
            int browsingNum = vipActivityBrowsingNum + 1;
            // Stores the count before the group is worked out below, which then reads it back.
            SPUtils.getInstance().put("vipActivityBrowsingNum", browsingNum);

            //结束浏览时间
            endBrowsingTime = TimeUtils.getNowMills();
            // timeSpan adds up every marked visit in this process. When the counter reaches 2 only
            // one visit has ended, so timeSpan is that first visit's length.
            timeSpan += (endBrowsingTime - startBrowsingTime);
            startBrowsingTime = 0;
            endBrowsingTime = 0;
            // The counter is saved and only grows, so this first-visit value is written once.
            if (browsingNum == 2) {
                //第一次浏览时长
                SPUtils.getInstance().put("vipActivityFirstDurTime", timeSpan);
            }
            //第一次浏览时长小于10s
            if (timeSpan < 10000 && browsingNum == 2) {
                // Example: a first visit of 8000 ms sets this flag; one of 12000 ms leaves it
                // false.
                SPUtils.getInstance().put("vipActivityFirstShowLess15S", true);
            }
            // Only non-VIP users get a group. The first visit always yields POTENTIAL. A later
            // visit after a first visit of at most 10000 ms yields NO_PAY or LOW_PAY. A first
            // visit longer than 10000 ms keeps POTENTIAL.
            if (!VipUtils.isCanUseVip()) {
                long vipActivityFirstDurTime = SPUtils.getInstance().getLong("vipActivityFirstDurTime", 0);
                //首次浏览记为潜在用户，之后首次浏览不超过10s的记为低付费或无付费用户
                if (SPUtils.getInstance().getInt("vipActivityBrowsingNum") != 2 && vipActivityFirstDurTime <= 10000) {
                    // NO_PAY once the app was installed over seven days ago or was used on more
                    // than two days, otherwise LOW_PAY. Example: installed three days ago and used
                    // on two days gives LOW_PAY.
                    if (ContinuousUseRecord.isThanSevenDayOrUseTwoDays()) {
                        putUserGroupStatus(UserGroupConfig.NO_PAY);
                    } else {
                        putUserGroupStatus(UserGroupConfig.LOW_PAY);
                    }
                } else {
                    // putUserGroupStatus ignores this when a later group such as LOW_PAY is
                    // already stored.
                    putUserGroupStatus(UserGroupConfig.POTENTIAL);
                }
            }
        }

        // Runs on every destroyed activity, marked or not, so login changes are picked up whenever
        // any screen closes.
        if (!TextUtils.isEmpty(getUserGroupStatus())) {
            String loginStatus = getUserLoginStatus();
            // A logged-out user is stored as UserGroupConfig.NO_PAY, not as a separate login
            // value.
            String loginStatusNow = UserInfoManager.isLogin() ? "yes" : UserGroupConfig.NO_PAY;
            // Writes to preferences and the AppLog header only when the value changed since the
            // last save.
            if (!TextUtils.equals(loginStatus, loginStatusNow)) {
                SPUtils.getInstance().put(UserGroupConfig.LOGIN_STATUS_KEY, loginStatusNow);
                try {
                    AppLog.setHeaderInfo(UserGroupConfig.LOGIN_STATUS_KEY, loginStatusNow);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // VIP users get the group keys removed from AppLog, the preferences and the Garteto
            // headers.
            if (VipUtils.isCanUseVip()) {
                // VIP users lose both group keys from AppLog headers and preferences, so
                // getUserGroupStatus turns empty again.
                AppLog.removeHeaderInfo(UserGroupConfig.POTENTIAL_USER_GROUP_KEY);
                AppLog.removeHeaderInfo(UserGroupConfig.LOGIN_STATUS_KEY);
                //如果可以使用会员，需要删除此字段
                SPUtils.getInstance().remove(UserGroupConfig.POTENTIAL_USER_GROUP_KEY);
                SPUtils.getInstance().remove(UserGroupConfig.LOGIN_STATUS_KEY);
                try {
                    // The ssid key is also dropped here, though only putUserGroupStatus adds it.
                    List<String> needFilter = Arrays.asList(UserGroupConfig.POTENTIAL_USER_GROUP_KEY, UserGroupConfig.LOGIN_STATUS_KEY, UserGroupConfig.DATA_RANGER_SSID);
                    Map<String, String> headers = new HashMap<>();
                    JSONObject heads = GartetoAnalysisCore.getHeaders();
                    if (heads != null && heads.length() > 0) {
                        Iterator<String> keys = heads.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            Object object = heads.get(next);
                            // The Garteto headers are rebuilt without the three group keys; all
                            // other header entries are kept as strings.
                            if (object != null && !needFilter.contains(next)) {
                                headers.put(next, object.toString());
                            }
                        }
                        // Headers are replaced only when some already exist; an empty or null
                        // header set is left unchanged.
                        GartetoAnalysisCore.setHeaders(headers);
                    }
                } catch (JSONException e) {
                    // JSONObject.get can throw here; the headers are then left as they were.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Saves and publishes a group change, but only for non-VIP users, a non-empty status, and a
     * status that isNextStatus ranks after the stored one; any other call does nothing.
     */
    public void putUserGroupStatus(String status) {
        if (StringUtils.isEmpty(status)) {
            return;
        }
        if (VipUtils.isCanUseVip()) {
            return;
        }
        try {
            String oldUserStatus = getUserGroupStatus();
            if (isNextStatus(oldUserStatus, status)) {
                TrackHelper.track("UserType", status);
                SPUtils.getInstance().put(UserGroupConfig.POTENTIAL_USER_GROUP_KEY, status);
                // The login value is refreshed together with the group so the two headers stay in
                // step.
                SPUtils.getInstance().put(UserGroupConfig.LOGIN_STATUS_KEY, UserInfoManager.isLogin() ? "yes" : UserGroupConfig.NO_PAY);
                HashMap<String, Object> map = new HashMap<>();
                map.put(UserGroupConfig.POTENTIAL_USER_GROUP_KEY, status);
                map.put(UserGroupConfig.LOGIN_STATUS_KEY, UserInfoManager.isLogin() ? "yes" : UserGroupConfig.NO_PAY);
                // Sets both keys on AppLog in one call.
                AppLog.setHeaderInfo(map);


                Map<String, String> gartetoHeads = new HashMap<>();
                JSONObject heads = GartetoAnalysisCore.getHeaders();
                if (heads != null && heads.length() > 0) {
                    Iterator<String> keys = heads.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        Object object = heads.get(next);
                        if (object != null) {
                            gartetoHeads.put(next, object.toString());
                        }
                    }
                }
                // Existing Garteto headers are copied first so that setHeaders keeps them, then
                // the three group keys are overwritten.
                gartetoHeads.put(UserGroupConfig.POTENTIAL_USER_GROUP_KEY, status);
                gartetoHeads.put(UserGroupConfig.LOGIN_STATUS_KEY, UserInfoManager.isLogin() ? "yes" : UserGroupConfig.NO_PAY);
                // The current AppLog ssid is attached only to the Garteto headers.
                gartetoHeads.put(UserGroupConfig.DATA_RANGER_SSID, AppLog.getSsid());
                GartetoAnalysisCore.setHeaders(gartetoHeads);


            }
        } catch (Exception e) {
            // Any failure while publishing is logged and dropped, so no exception reaches the
            // lifecycle callback.
            e.printStackTrace();
        }
    }
}
