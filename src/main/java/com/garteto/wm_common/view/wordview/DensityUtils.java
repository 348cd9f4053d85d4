package com.garteto.wm_common.view.wordview;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
