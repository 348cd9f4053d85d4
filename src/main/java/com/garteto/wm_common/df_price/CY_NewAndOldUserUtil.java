/*
 * Decides whether the current user counts as an old user for a price experiment. It uses the
 * package's install and update timestamps, a preference that records the version code first seen
 * under an experiment key, and a cutoff time. Each evaluation also sends the result and the
 * timestamps as a "first_install_user" tracking event.
 */
package com.garteto.wm_common.df_price;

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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通过获取安装时间、更新时间来过滤旧用户
 */
public class CY_NewAndOldUserUtil {

    /**
     * Parses the yyyyMMddHHmmss string in the default locale and time zone into epoch
     * milliseconds. A parse failure returns 0, and then any install time passes the cutoff.
     */
    private static long getLastVersionUpdateDate(String lastVersionUpdateTime) {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        Date date = null;

        try {
            date = dateFormat.parse(lastVersionUpdateTime);
        } catch (ParseException e) {
            // 解析失败按 0 处理
        }

        long fileLastModifiedTime = date == null ? 0 : date.getTime();
        return fileLastModifiedTime;
    }

    private static PackageInfo getPackageInfo(Context context) throws Exception {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                16384);
        return packageInfo;
    }

    /**
     * Returns 0 when the package cannot be found.
     */
    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 本次版本是否是旧用户
     */
    public static boolean isLatestOldUser() {
        // The key includes the current app version code, so each app version records its own
        // first-seen version.
        return isOldUserWithExperimentName("VERSION_EXPERIMENT_NAME_" + AppUtils.getAppVersionCode(), "20220407145245");
    }

    /**
     * @param experimentName 记录首次版本号的SP键
     * @param firstCreateTime 时间点，格式 yyyyMMddHHmmss
     */
    public static boolean isOldUserWithExperimentName(String experimentName, String firstCreateTime) {
        Application app = WMCommon.getApp();
        // Records the version code only for installs that were never updated, and only once, since
        // 0 means not yet recorded. An updated user who has no record reads Integer.MAX_VALUE
        // below and so counts as old.
        if (!isUpdated() && SPUtil.getInt(experimentName, 0) == 0) {
            SPUtil.putInt(experimentName, getVersionCode(app));
        }

        boolean isOldUser = true;
        Bundle bundle = new Bundle();
        try {
            PackageInfo packageInfo = getPackageInfo(app);

            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;

            LogUtils.e("firstInstallTime = " + firstInstallTime);
            bundle.putLong("firstInstallTime", firstInstallTime);
            bundle.putLong("lastUpdateTime", lastUpdateTime);
            if (firstInstallTime == 0) { // 取不到安装时间时用安装包文件的修改时间
                firstInstallTime = new File(packageInfo.applicationInfo.sourceDir).lastModified();
                bundle.putLong("firstInstallSource", firstInstallTime);
            }

            // 版本不低于首次记录的版本且安装时间不早于指定时间的，算作新用户
            int firstVerCode = SPUtil.getInt(experimentName, Integer.MAX_VALUE);
            // Example: a fresh install of version 120 records 120; since 120 >= 120 and the
            // install time is at or after the cutoff, the user is new (false).
            isOldUser = (getVersionCode(app) >= firstVerCode && firstInstallTime >= getLastVersionUpdateDate(firstCreateTime)) ? false : true;
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            LogUtils.e("isOldUser = " + isOldUser);
            bundle.putBoolean("isLatestOldUser", isOldUser);
            TrackHelper.track2("first_install_user", bundle);
        }
        return isOldUser;
    }

    /**
     * 是否更新过
     */

    public static boolean isUpdated() {
        PackageManager pkgManager = WMCommon.getApp().getPackageManager();
        long firstInstallTime, lastUpdateTime;

        try {
            PackageInfo packInfo = pkgManager.getPackageInfo(WMCommon.getApp().getPackageName(), 0);
            firstInstallTime = packInfo.firstInstallTime;
            lastUpdateTime = packInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return true;
        }
        return firstInstallTime != lastUpdateTime;
    }

}
