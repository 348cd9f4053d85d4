package com.garteto.wm_common.old.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garteto.wm_common.old.pref.Utils;

/**
 * Activity 相关工具类
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * 该类的 Activity 是否在栈中
     */
    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        for (Activity activity : Utils.getActivityLifecycle().mActivityList) {
            if (activity.getClass().equals(clz)) {
                return true;
            }
        }
        return false;
    }

    public static void startActivity(Context context, Class<? extends Activity> clz) {
        Intent intent = new Intent(context, clz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
