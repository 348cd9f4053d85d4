/*
 * Reports exceptions to the StatService analytics service, tagged with the calling context's class
 * name. Both recordThrowable overloads swallow anything thrown while reporting.
 */
package com.garteto.wm_common.exception;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobstat.StatService;
import com.garteto.wm_common.WMCommon;
import com.obmeren.lib_base.log.L;
import com.wm.common.CommonConfig;

public class ThrowableUtils {

    private static final String TAG = "ThrowableUtils";

    private static void l(DetailThrowable detailThrowable) {
        // Local printing only happens in debug builds.
        if (CommonConfig.getInstance().isDebug && detailThrowable != null) {
            detailThrowable.printStackTrace();
            L.e(TAG, "detailThrowable ==> " + detailThrowable.toString());
        }
    }

    private static void record(Context context, Throwable throwable) {
        // The context's simple class name becomes the prefix in DetailThrowable's message. Only
        // Activity contexts are also printed locally.
        if (context != null) {
            if (context instanceof Activity) {
                String activityName = ((Activity) context).getClass().getSimpleName();
                DetailThrowable temp = new DetailThrowable(activityName, throwable);
                StatService.recordException(WMCommon.getApp(), temp);
                l(temp);
            } else {
                String activityName = context.getClass().getSimpleName();
                DetailThrowable temp = new DetailThrowable(activityName, throwable);
                StatService.recordException(WMCommon.getApp(), temp);
            }
        } else {
            // Without a context, the raw throwable is reported with no prefix or tag.
            StatService.recordException(WMCommon.getApp(), throwable);
        }
    }

    private static void record(Context context, Throwable throwable, String tag) {
        if (context != null) {
            if (context instanceof Activity) {
                String activityName = ((Activity) context).getClass().getSimpleName();
                DetailThrowable temp = new DetailThrowable(activityName, throwable, tag);
                StatService.recordException(WMCommon.getApp(), temp);
                l(temp);
            } else {
                String activityName = context.getClass().getSimpleName();
                DetailThrowable temp = new DetailThrowable(activityName, throwable, tag);
                StatService.recordException(WMCommon.getApp(), temp);
            }
        } else {
            StatService.recordException(WMCommon.getApp(), throwable);
        }
    }

    public static void recordThrowable(Context context, Throwable throwable) {
        // A null throwable makes the DetailThrowable constructor throw. That error is caught here,
        // so nothing is reported and the caller never sees an exception.
        try {
            record(context, throwable);
        } catch (Throwable ignored) {
        }
    }

    public static void recordThrowable(Context context, Throwable throwable, String tag) {
        try {
            record(context, throwable, tag);
        } catch (Throwable ignored) {
        }
    }
}
