/*
 * Plays the shared guidance animation on a view, either every time or only the first time a given
 * preference key is seen. The keyed variant reads a boolean that defaults to true and writes false
 * after starting the animation, so later calls with the same key do nothing.
 */
package com.garteto.wm_common.helper;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.garteto.wm_common.R;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.old.pref.SPUtils;

public class AnimHelper {
    /**
     * 过程动画（作为引导）
     *
     * @param view 动画设置在哪个 view
     **/
    public static void startAnimation(View view) {
        if (view == null) return;
        // Any failure while loading or starting the animation is swallowed, so this overload never
        // throws to its caller.
        try {
            view.startAnimation(AnimationUtils.loadAnimation(WMCommon.getApp(), R.anim.anim_novice_guidance_btn));
        } catch (Exception ignore) {

        }
    }

    /**
     * 检测是第一次则加过程动画
     *
     * @param spKey Preferences 的 key
     * @param view  动画设置在哪个 view
     **/
    public static void startAnimation(String spKey, View view) {
        if (spKey == null || view == null) return;
        // A key that has never been stored reads as true, so the first call with a new key
        // animates and the put below turns every later call into a no-op.
        boolean isFirst = SPUtils.getInstance().getBoolean(spKey, true);
        if (isFirst) {
            view.startAnimation(AnimationUtils.loadAnimation(WMCommon.getApp(), R.anim.anim_novice_guidance_btn));
            SPUtils.getInstance().put(spKey, false);
        }
    }
}
