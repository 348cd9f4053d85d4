/*
 * Decides whether this install counts as an old user for a version-scoped experiment, and reports
 * each decision as a first_install_user event through TrackHelper. isOldUserWithExperimentName
 * first records the current version code under the experiment key in SPUtil, but only on a fresh
 * install. It then compares that record, and the install time, against a cutoff; isUpdated,
 * getVersionCode and getPackageInfo supply the package data. isLatestOldUser builds the key from
 * the app version code, so each app version keeps its own record.
 */
package com.garteto.wm_common.hw_price;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.tracker.TrackHelper;
import com.wm.common.util.SPUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class HW_NewAndOldUserUtil {
    /**
     * The user is old if the current version code is below the stored one, or if the first install
     * time is earlier than the cutoff. A missing key reads as Integer.MAX_VALUE, and an updated
     * install never stores the key, so it is old by the first test alone. Example: a fresh install
     * at version 120 stores 120; 120 < 120 is false, so only the install time decides.
     */
    public static boolean isOldUserWithExperimentName(String experimentName, String lastVersionUpdateDate) {
        Application application = WMCommon.getApp();
        boolean isOldUser = true;
        // Stores the code once: a stored 0 is taken as absent, and later calls keep the first
        // recorded code.
        if (!isUpdated()) {
            int exist = SPUtil.getInt(experimentName, 0);
            if (exist == 0) {
                SPUtil.putInt(experimentName, getVersionCode(application));
            }
        }

        Bundle bundle = new Bundle();
        try {
            PackageInfo packageInfo = getPackageInfo(application);
            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            LogUtils.e("firstInstallTime = " + firstInstallTime);
            bundle.putLong("firstInstallTime", firstInstallTime);
            bundle.putLong("lastUpdateTime", lastUpdateTime);
            // A zero install time is replaced by the APK file's last-modified time, so the cutoff
            // comparison still has a value.
            if (firstInstallTime == 0) {
                File file = new File(packageInfo.applicationInfo.sourceDir);
                firstInstallTime = file.lastModified();
                bundle.putLong("firstInstallSource", firstInstallTime);
            }

            isOldUser = getVersionCode(application) < SPUtil.getInt(experimentName, Integer.MAX_VALUE) || firstInstallTime < getLastVersionUpdateDate(lastVersionUpdateDate);
        } catch (Exception e) {
            LogUtils.e(e);
            isOldUser = true;
        } finally {
            LogUtils.e("isOldUser = " + isOldUser);
            bundle.putBoolean("isLatestOldUser", isOldUser);
            TrackHelper.track2("first_install_user", bundle);
        }
        return isOldUser;
    }

    /**
     * @param lastVersionUpdateDate "20220407145245"
     */
    private static long getLastVersionUpdateDate(String lastVersionUpdateDate) {
        // The string is parsed with the device's default locale and time zone. An unparseable
        // string returns 0, which makes the time test false for any non-negative install time, so
        // only the version test remains.
        String pattern = "yyyyMMddHHmmss";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            return format.parse(lastVersionUpdateDate).getTime();
        } catch (ParseException e) {
        }
        return 0;
    }


    public static boolean isLatestOldUser() {
        String experimentName = "VERSION_EXPERIMENT_NAME_" + AppUtils.getAppVersionCode();
        // The cutoff is a fixed timestamp in yyyyMMddHHmmss form.
        return isOldUserWithExperimentName(experimentName, "20220407145245");
    }


    /**
     * Returns 0 when the package cannot be found.
     */
    public static int getVersionCode(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        return versionCode;
    }


    private static PackageInfo getPackageInfo(Context context) throws Exception {
        PackageManager pm = context.getPackageManager();
        return pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
    }

    /**
     * 判断是否更新过
     */
    public static boolean isUpdated() {
        Context applicationContext = WMCommon.getApp();
        PackageManager pm = applicationContext.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(WMCommon.getApp()
                    .getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            return firstInstallTime != lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return true;
        }

    }

}
