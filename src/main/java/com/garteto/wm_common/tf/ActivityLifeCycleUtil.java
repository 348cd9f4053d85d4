/*
 * Process-wide lifecycle callbacks that log page created and back events, time activities marked
 * with BrowsingTime or DurTime, and keep a user-group status that only moves forward. init
 * registers the singleton and records a use day and a launch. Destroying a BrowsingTime activity
 * raises a visit counter in preferences and adds to an in-memory total. For non-VIP users those
 * values choose pot, low or no, which goes to putUserGroupStatus. Every destroy then syncs the
 * login flag, and for VIP users it strips both keys.
 */
package com.garteto.wm_common.tf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bytedance.applog.AppLog;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.tracker.user_group.BrowsingTime;
import com.garteto.wm_common.tracker.user_group.DurTime;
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
	 * Eager singleton. The timing fields below are shared by all activities, so only one start
	 * time is held at any moment rather than one per activity.
	 */
	private static final ActivityLifeCycleUtil instance = new ActivityLifeCycleUtil();

	/**
	 * Summed over all BrowsingTime visits in this process and not reset by this class; it lives
	 * only in memory.
	 */
	private long timeSpan = 0L; //停留VIP页面的总时间
	private long startBrowsingTime = 0L; //进入VIP的页面的时间
	private long endBrowsingTime = 0L; //停留VIP的页面的最后一次时间

	private long startDurTime = 0;

	private ActivityLifeCycleUtil() {

	}

	public static ActivityLifeCycleUtil getInstance() {
		return instance;
	}

	/**
	 * Each call registers the callbacks and counts a use day and a launch, so it belongs in
	 * application startup.
	 */
	public static void init(Application application) {
		application.registerActivityLifecycleCallbacks(instance);
		ContinuousUseRecord.incrementUseDay();
		WMCommon.incrementLaunchCount();
	}

	/**
	 * 获取用户分层的状态 potential_user_group
	 * @return other、try、pot、low、no
	 *
	 */
	public String getUserGroupStatus() {
		return SPUtils.getInstance().getString("potential_user_group");
	}

	/**
	 * 获取用户登录的状态 potential_user_login
	 * @return yes or no
	 */
	public String getUserLoginStatus() {
		return SPUtils.getInstance().getString("potential_user_login");
	}

	public int getVipActivityShowNum() {
		// The default of 1 means no visit has finished yet; the first finished visit stores 2.
		return SPUtils.getInstance().getInt("vipActivityBrowsingNum", 1);
	}

	/**
	 * 判断当用户前后分层，判断是否是向前
	 * @param oldStatus
	 * @param newStatus
	 * @return
	 */
	public boolean isNextStatus(String oldStatus, String newStatus) {
		// An empty old status always counts as forward, so the first status is always stored.
		if (TextUtils.isEmpty(oldStatus)) {
			return true;
		}
		// The order runs other, try, pot, low, no, and a move counts only when the new index is
		// higher. Example: pot (2) to low (3) is true and low to pot is false. An unknown new
		// status gives -1, which is never ahead of a known one.
		List<String> userStatusList = Arrays.asList("other", "try", "pot", "low", "no");
		int oldIndex = userStatusList.indexOf(oldStatus);
		int newIndex = userStatusList.indexOf(newStatus);
		return newIndex > oldIndex;
	}

	/**
	 * VIP页面第一次展示的停留时间是否过短
	 * @return
	 */
	public boolean isVipActivityFirstShowLess10S() {
		// The flag under this key is set in onActivityDestroyed when the first visit totals under
		// 10,000 ms.
		return SPUtils.getInstance().getBoolean("vipActivityFirstShowLess15S", false);
	}

	@Override
	public void
	onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
		AnalysisUtil.onPageAnalysisEvent(activity.getClass().getSimpleName(), "created");
		BrowsingTime browsingTime = activity.getClass().getAnnotation(BrowsingTime.class);
		LogUtils.i("className = " + activity.getClass().getSimpleName() + "，browsingTime = " + browsingTime);
		if (null != browsingTime) {
			startBrowsingTime = TimeUtils.getNowMills();
			SPUtils.getInstance().put("isEnterVipActivity", true);
		}
	}

	@Override
	public void onActivityStarted(@NonNull Activity activity) {

	}

	@Override
	public void onActivityResumed(@NonNull Activity activity) {
		DurTime durTime = activity.getClass().getAnnotation(DurTime.class);
		if (null != durTime) {
			// Timing runs from resume to pause, so each foreground stretch is reported separately.
			startDurTime = TimeUtils.getNowMills();
		}
	}

	@Override
	public void onActivityPaused(@NonNull Activity activity) {

		DurTime durTime = activity.getClass().getAnnotation(DurTime.class);
		if (null != durTime) {
			//数据埋点
			if (!TextUtils.isEmpty(durTime.event())) {
				String event = durTime.event();
				long nowTime = TimeUtils.getNowMills();
				// Example: resumed at 1,000 ms and paused at 4,500 ms gives a durTime of 3500.
				long duration = nowTime - startDurTime;
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("durTime", duration);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The same payload goes to both analytics sinks under the annotation's event name.
				BriefAnalysisManager.getInstance().onDatarangersAnalysisEvent(event, jsonObject);
				BriefAnalysisManager.getInstance().onGartetoAnalysisEvent(event, jsonObject);
			}

		}
	}

	@Override
	public void onActivityStopped(@NonNull Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

	}

	@Override
	public void
	onActivityDestroyed(@NonNull Activity activity) {
		AnalysisUtil.onPageAnalysisEvent(activity.getClass().getSimpleName(), "back");
		BrowsingTime browsingTime = activity.getClass().getAnnotation(BrowsingTime.class);
		if (null != browsingTime) {
			//获取VIP页面进入的次数
			int showNum = SPUtils.getInstance().getInt("vipActivityBrowsingNum", 1);
			//我们的VIP页面的进入的次数
			showNum++;
			// The stored counter is one ahead of finished visits: it is 2 after the first visit
			// and 4 after the third.
			SPUtils.getInstance().put("vipActivityBrowsingNum", showNum);
			endBrowsingTime = TimeUtils.getNowMills();
			// Example: created at 5,000 ms and destroyed at 12,000 ms adds 7000 ms to timeSpan.
			long curTimeSpan = endBrowsingTime - startBrowsingTime;
			timeSpan += curTimeSpan;
			startBrowsingTime = 0L;
			endBrowsingTime = 0L;
			// A count of 2 marks the first finished visit, so its total is kept as the stored
			// first duration.
			if (2 == showNum) {
				SPUtils.getInstance().put("vipActivityFirstDurTime", timeSpan);
			}
			if (timeSpan < 10000 && showNum == 2) {
				SPUtils.getInstance().put("vipActivityFirstShowLess15S", true);
			}

			//非VIP用户更新分层状态
			if (!VipUtils.isCanUseVip()) {
				long firstTimeSpan = SPUtils.getInstance().getLong("vipActivityFirstDurTime", 0L);
				// This reads the count just written, so on the first visit (count 2) the value is
				// always false and the status is pot. On later visits it is true when the stored
				// first duration is at most 10,000 ms. The status is then no if the app was
				// installed more than 7 days ago or used on more than 2 days, and low otherwise.
				boolean firstShowLessTen = SPUtils.getInstance().getInt("vipActivityBrowsingNum") != 2 && firstTimeSpan <= 10 * 1000;
				String status = firstShowLessTen ?
						(ContinuousUseRecord.isThanSevenDayOrUseTwoDays() ? "no" : "low") :
						"pot";
				putUserGroupStatus(status);
			}
		}

		// Runs on every destroy, annotated or not, once a status has been stored.
		if (!TextUtils.isEmpty(getUserGroupStatus())) {

			//先缓存登录状态
			String oldLoginStatus = getUserLoginStatus();
			String newLoginStatus = UserInfoManager.isLogin() ? "yes" : "no";
			// The value is written only when it changes, so the header is not reset on every
			// destroy.
			if (!TextUtils.equals(oldLoginStatus, newLoginStatus)) {
				SPUtils.getInstance().put("potential_user_login", newLoginStatus);
				try {
					AppLog.setHeaderInfo("potential_user_login", newLoginStatus);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}


			// VIP users leave the grouping. Both keys are cleared from the AppLog headers and from
			// preferences. The Garteto headers are rebuilt without them and without
			// data_ranger_ssid, with values turned into strings. When there are no headers,
			// setHeaders is not called.
			if (VipUtils.isCanUseVip()) {
				//移除 potential_user_group 标识
				AppLog.removeHeaderInfo("potential_user_group");
				AppLog.removeHeaderInfo("potential_user_login");
				SPUtils.getInstance().remove("potential_user_group");
				SPUtils.getInstance().remove("potential_user_login");
				try {
					List<String> keysToRemove = Arrays.asList("potential_user_group", "potential_user_login", "data_ranger_ssid");
					Map<String, String> map = new HashMap<>();
					JSONObject headers = GartetoAnalysisCore.getHeaders();
					if (headers != null && headers.length() > 0) {
						Iterator<String> it = headers.keys();
						while (it.hasNext()) {
							String key = it.next();
							Object o = headers.get(key);
							if (null != o && !keysToRemove.contains(key)) {
								map.put(key, o.toString());
							}
						}
						GartetoAnalysisCore.setHeaders(map);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Ignored for an empty status, for a VIP user, and for any status that is not ahead of the
	 * stored one. An accepted status and the current login flag go to preferences, the tracker and
	 * the AppLog headers.
	 */
	public void putUserGroupStatus(String status) {
		if (!StringUtils.isEmpty(status) && !VipUtils.isCanUseVip()) {

			//判断该状态是否可替换
			String oldStatus = getUserGroupStatus();
			if (isNextStatus(oldStatus, status)) {
				TrackHelper.track("UserType", status);
				SPUtils.getInstance().put("potential_user_group", status);
				SPUtils.getInstance().put("potential_user_login", UserInfoManager.isLogin() ? "yes" : "no");
				try {
					HashMap<String, Object> params = new HashMap<>();
					params.put("potential_user_group", status);
					params.put("potential_user_login", UserInfoManager.isLogin() ? "yes" : "no");
					AppLog.setHeaderInfo(params);
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// Existing Garteto headers are copied as strings, then the group, login and
					// data_ranger_ssid keys are overwritten, so other headers survive the update.
					Map<String, String> map = new HashMap<>();
					JSONObject headers = GartetoAnalysisCore.getHeaders();
					if (headers != null && headers.length() > 0) {
						Iterator<String> it = headers.keys();
						while (it.hasNext()) {
							String key = it.next();
							Object o = headers.get(key);
							if (null != o) {
								map.put(key, o.toString());
							}
						}
					}
					map.put("potential_user_group", status);
					map.put("potential_user_login", UserInfoManager.isLogin() ? "yes" : "no");
					map.put("data_ranger_ssid", AppLog.getSsid());
					GartetoAnalysisCore.setHeaders(map);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

	}

}
