/*
 * Decides whether the installed app counts as an old user for a version-release experiment. On a
 * fresh install that has never been updated, it stores the current version code once in shared
 * preferences under the experiment's name. Later calls compare the running version and the first
 * install time against that stored value and the experiment's release date. The package manager
 * supplies the version code, the install and update times, and the check for whether the app was
 * ever updated.
 */
package com.garteto.wm_common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.LogUtils;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.tf.VersionPubExperimentType;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * description: 是否达成某种实验条件
 */
public class NewAndOldUserUtil {
    /**
     * description: 是否为老用户
     *
     */
    public static boolean isLatestOldUser() {
        // Delegates using the type returned by getLatestVersionPubExperimentType, so the answer
        // follows that type's name and date.
        return isOldUserWithExperimentName(VersionPubExperimentType.getLatestVersionPubExperimentType());
    }

    /**
     * @description 判断是否是老用户
     *
     * 首次安装（未更新过）时记录当前版本号；
     * 当前版本不低于记录的版本且安装时间不早于上线时间时，不算老用户，其余情况算老用户
     */
    public static boolean isOldUserWithExperimentName(VersionPubExperimentType type) {
        String spExperimentName = type.getExperimentName();
        String updateDate = type.getUpgradeDate();
        //未更新过且尚未记录时，记录安装时的版本号
        if (!isUpdated()) {
            // Zero means nothing is stored yet, so the install version is written only once per
            // experiment name. An install that was already updated never writes here.
            if (com.wm.common.util.SPUtil.getInt(spExperimentName, 0) == 0) {
                com.wm.common.util.SPUtil.putInt(spExperimentName, getVersionCode(WMCommon.getApp()));
            }
        }
        try {
            //当前版本不低于记录的版本时，按安装时间判断
            if (getVersionCode(WMCommon.getApp()) >= com.wm.common.util.SPUtil.getInt(spExperimentName, Integer.MAX_VALUE)) {
                long installTime = getPackageInfo(WMCommon.getApp()).firstInstallTime;
                // Both sides are epoch milliseconds. An unparseable date yields 0, so any install
                // time passes this check.
                if (installTime >= getLastVersionUpdateDate(updateDate)) {
                    //在上线时间之后安装，不算是老用户
                    return false;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a package lookup error, is logged and falls through to true, so
            // the user is treated as old.
            LogUtils.e(e);
        }
        return true;
    }
    /**
     * description: 获取应用版本号
     * 
     */
    public static int getVersionCode(Context context) {


        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * @description 应用是否被更新过
     *
     * true:安装后已被更新过（或获取包信息失败）
     */
    public static boolean isUpdated() {
        PackageManager packageManager = WMCommon.getApp().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(WMCommon.getApp().getPackageName(), 0);

            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;


            //当installTime和updateTime相同，表示刚安装，还没更新
            if (firstInstallTime == lastUpdateTime) {
                return false;
            }else {
                return true;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the app's own package is not found. Reporting it as updated stops
        // isOldUserWithExperimentName from recording a version.
        return true;
    }

    /**
     * @description 获取上次版本更新时间
     *
     * @Parameter 上次安装版本的时间，格式yyyyMMddHHmmss
     */
    private static long getLastVersionUpdateDate(String updateDate) {

        // Parsing uses the device's default locale and time zone, so the same string maps to
        // different instants in different zones.
        DateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        long date = 0;
        try {
            date = sdf.parse(updateDate).getTime();
        } catch (ParseException e) {

        }
        return date;
    }




    /**
     * Lookup errors propagate to the caller's catch. Only firstInstallTime is read from the
     * result.
     */
    private static PackageInfo getPackageInfo(Context context) throws Exception {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
    }



}
