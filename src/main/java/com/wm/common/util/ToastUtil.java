/*
 * Shows a non-empty message as a short toast, using the context held by the shared CommonConfig
 * instance; null or empty messages are ignored.
 */
package com.wm.common.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.wm.common.CommonConfig;

/**
 * toast
 */
public final class ToastUtil {
    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg)){
            return;
        }
        Toast.makeText(CommonConfig.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
