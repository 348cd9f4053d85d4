package com.wm.common.util;

import android.content.pm.PackageManager;

import com.wm.common.CommonConfig;

public final class HiddenFileUtils {

    /**
     * True when the app holds every one of the given permissions.
     */
    public static boolean isHasPermission(String... permissions) {
        for (String permission : permissions) {
            if (CommonConfig.getInstance().getContext().checkCallingOrSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
