package com.garteto.wm_common.utils;

import com.bytedance.applog.AppLog;

/**
 * Function: 埋点公共头信息，在线程池中设置
 */
public class HeaderInfoUtils {

    private HeaderInfoUtils() {
    }

    public static void setHeaderInfo(String name, String value) {
        ThreadPoolManager.post(new SetHeaderInfoRunnable(name, value));
    }

    static void _lambda$setHeaderInfo$1(String name, String value) {
        AppLog.setHeaderInfo(name, value);
    }
}
