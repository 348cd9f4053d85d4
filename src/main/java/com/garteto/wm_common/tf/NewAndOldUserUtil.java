/*
 * Decides whether this install counts as an old user for a given experiment. It combines the
 * package install times, the version code and a per-experiment version code kept in preferences.
 * isUpdated tells a fresh install from an upgraded one by comparing the first install time with
 * the last update time.
 */
package com.garteto.wm_common.tf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.LogUtils;
import com.garteto.wm_common.WMCommon;
import com.wm.common.util.SPUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 新老版本用户的判断
 */
public class NewAndOldUserUtil {

	/**
	 * Parses a yyyyMMddHHmmss string in the default locale. An unparseable string gives 0, which
	 * any install time passes.
	 */
	private static long getLastVersionUpdateDate(String upgradeTime) {
		DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		Date d;
		try {
			d = formatter.parse(upgradeTime);
			return d.getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	private static PackageInfo getPackageInfo(Context context) throws Exception {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
	}

	public static int getVersionCode(Context context) {
		PackageManager pm = context.getPackageManager();
		int versionCode = 0;
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 是否是版本升级前的用户
	 *
	 * @param versionPubExperimentType
	 * @return
	 */
	public static boolean isOldUserWithExperimentName(VersionPubExperimentType versionPubExperimentType) {
		String experimentName = versionPubExperimentType.getExperimentName();
		String upgradeDate = versionPubExperimentType.getUpgradeDate();
		// Only an install that was never updated records its version code, and only once per
		// experiment name.
		if (!isUpdated() && SPUtil.getInt(experimentName, 0) == 0) {
			SPUtil.putInt(experimentName, getVersionCode(WMCommon.getApp()));
		}
		try {
			// The user counts as new only when the current version code is at least the recorded
			// one and the install is not older than the upgrade date. With nothing recorded, the
			// default Integer.MAX_VALUE makes the first test fail, so upgraded installs count as
			// old. Any exception also yields old.
			if (getVersionCode(WMCommon.getApp()) >= SPUtil.getInt(experimentName, Integer.MAX_VALUE)
					&& getPackageInfo(WMCommon.getApp()).firstInstallTime >= getLastVersionUpdateDate(upgradeDate)) {
				return false;
			}
		} catch (Exception e) {
			LogUtils.e(e);
		}
		return true;
	}

	/**
	 * 判断应用是否经过升级安装
	 *
	 * @return
	 */
	public static boolean isUpdated() {
		PackageManager pm = WMCommon.getApp().getPackageManager();
		long lastUpdateTime;
		long firstInstallTime;
		try {
			PackageInfo packageInfo = pm.getPackageInfo(WMCommon.getApp().getPackageName(), 0);
			firstInstallTime = packageInfo.firstInstallTime;
			lastUpdateTime = packageInfo.lastUpdateTime;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// A failed lookup counts as updated.
			return true;
		}
		// Equal times mean the app has not been updated since it was installed.
		return firstInstallTime != lastUpdateTime;
	}

}
