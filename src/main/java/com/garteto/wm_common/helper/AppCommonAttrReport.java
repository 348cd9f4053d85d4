/*
 * Publishes user-state header attributes to the analytics log: whether the user is subscribed,
 * whether a phone is bound, whether any function is paid per use, and a subscription duration
 * label. A holder-class singleton supplies one instance. Each call to setCommonHeader reads login,
 * VIP and function state from the user managers and a stored "isSync" flag, so it has to be called
 * again after any of that state changes. An exception anywhere inside it is swallowed, and any
 * headers already set by that call stay in place.
 */
package com.garteto.wm_common.helper;

import android.text.TextUtils;

import com.bytedance.applog.AppLog;
import com.obmeren.lib_base.log.L;
import com.wm.common.user.UserManager;
import com.wm.common.user.info.FunctionBean;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.SPUtil;

/**
 * 维护App 通用数据打点工具类
 *
 */
public class AppCommonAttrReport {
    private static final String TAG = "AppCommonAttrReport";

    /**
     * Function ids scanned by isPayByTimes; the scan stops at the first one that matches.
     */
    private static final String[] funcIds = new String[]{
            "0001",
            "0006",
            "0007",
            "0008",
            "0009",
            "0010",
            "0011",
            "0012",
            "0013",
            "0014",
            "0015",
            "0016",
            "0017"};


    /**
     * 单例模式
     *
     * @return 唯一实例
     */
    public static AppCommonAttrReport getInstance() {
        return AppCommonLogReportHolder.mInstance;
    }

    private AppCommonAttrReport() {
    }

    /**
     * 判断这些功能只要有一个是按次数支付，则为 按次数支付 true
     */
    private boolean isPayByTimes() {
        // A logged-out user is never counted as paying by times. A logged-in user counts as soon
        // as any listed id returns a bean whose hasUseNum is true; ids with no bean are skipped.
        if (UserInfoManager.getInstance().isLogin()) {
            for (String str : funcIds) {
                FunctionBean bean = UserInfoManager.getInstance().getFunction(str);
                if (bean != null) {
                    if (bean.hasUseNum()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 公共属性——匹配 规范属性
     */
    public void setCommonHeader() {
        try {
            if (UserInfoManager.getInstance().isLogin()) {
                if (UserInfoManager.getInstance().isVip()) {
                    AppLog.setHeaderInfo("is_subscribed", "true");
                } else {
                    AppLog.setHeaderInfo("is_subscribed", "false");
                }
            } else {
                AppLog.setHeaderInfo("is_subscribed", "false");
            }

            // Needs all three: login according to UserManager (a different manager from the one
            // checked above), the stored "isSync" boolean being true, and a non-empty phone from
            // UserInfoManager.
            if (UserManager.getInstance().isLogin() && SPUtil.getBoolean("isSync") && !TextUtils.isEmpty(UserInfoManager.getInstance().getPhone())) {
                AppLog.setHeaderInfo("is_bind_phone", "true");
            } else {
                AppLog.setHeaderInfo("is_bind_phone", "false");
            }

            AppLog.setHeaderInfo("is_pay_by_times", isPayByTimes() ? "true" : "false");

            if (UserInfoManager.getInstance().isLogin() && UserInfoManager.getInstance().isVip()) {
                String start = UserInfoManager.getInstance().getTimeStart();
                String end = UserInfoManager.getInstance().getTimeExpire();
                String vipType = UserInfoManager.getInstance().getVipType();
                // 未识别的类型按 1 月处理
                String vipTypeName = "1月";
                // A switch on a null String throws NullPointerException, so a null vipType ends in
                // the outer catch and leaves subscribe_duration unset for this call. For example,
                // "12" maps to "1年", while an unlisted "5" keeps the "1月" default.
                switch (vipType) {
                    case "1":
                        vipTypeName = "1月";
                        break;
                    case "3":
                        vipTypeName = "3月";
                        break;
                    case "12":
                        vipTypeName = "1年";
                        break;
                    case "24":
                        vipTypeName = "2年";
                        break;
                    case "13":
                        vipTypeName = "永久";
                        break;
                    case "-1":
                        vipTypeName = "1天";
                        break;
                    case "-3":
                        vipTypeName = "3天";
                        break;
                    case "-7":
                        vipTypeName = "7天";
                        break;

                }
                L.e("vip", "start->" + start + "--end->" + end);
                L.e("vip", "vip_type->" + vipType);
                AppLog.setHeaderInfo("subscribe_duration", vipTypeName);
            } else {
                // Logged-out or non-VIP users get "0" rather than a duration label.
                AppLog.setHeaderInfo("subscribe_duration", "0");
            }

        } catch (Exception ignore) {
        }
    }

    //-------------------------单例模式-------------------------------

    private static final class AppCommonLogReportHolder {
        /**
         * Created by the JVM the first time the holder class is initialised, which happens on the
         * first getInstance call.
         */
        private static final AppCommonAttrReport mInstance = new AppCommonAttrReport();
    }

}
