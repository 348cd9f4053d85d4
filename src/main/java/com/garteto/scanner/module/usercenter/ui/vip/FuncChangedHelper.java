/*
 * Decides whether to show the feature-change prompt. It returns false for one build flavor.
 * Otherwise it requires that the user is not flagged as a new customer and can use VIP, and last
 * that the app's first install time, read from the package manager, is earlier than a fixed
 * cutoff.
 */
package com.garteto.scanner.module.usercenter.ui.vip;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.utils.FlavorUtil;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.log.L;

/**
 * 功能变化帮助类
 */
public class FuncChangedHelper {

    private static boolean isNewUser_InstallTime() {
        try {
            Application application = WMCommon.getApp();
            String packageName = application.getPackageName();
            PackageManager packageManager = application.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            //要上传时间 2021/12/13 00:00:00
            long lastUpdateTime = 1639324800000L;
            // True only for installs earlier than the cutoff; an install at or after it gives
            // false.
            boolean newUser = (firstInstallTime < lastUpdateTime);
            L.e("TAG-NewUser", "firstInstallTime ==> " + firstInstallTime);
            L.e("TAG-NewUser", "lastUpdateTime ==> " + lastUpdateTime);
            L.e("TAG-NewUser", "newUser_InstallTime ==> " + newUser);
            return newUser;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the package lookup throws, the method returns false and the prompt is not shown.
        return false;
    }


    /**
     * 是否需要显示本次升级功能请求弹窗提示
     */
    public static boolean showFuncChangeInfo() {
        //huawei 不需要
        if (FlavorUtil.isFlavor("huawei")) {
            return false;
        }
        if (!SPUtil.isNewCustom() && VipUtils.isCanUseVip()) {
            return isNewUser_InstallTime();
        }
        return false;
    }
}
