/*
 * Enter animation lasting 1000 ms that fades a view in while it slides up from below. The slide
 * starts 250 dp down (750 px at density 3), overshoots 30 px upward, dips back 10 px and settles
 * at 0. Only the start is density-scaled; the bounce values are raw pixels.
 */
package com.garteto.wm_common.dialog;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class MyBounceBottomEnter extends BaseAnimatorSet {
    public MyBounceBottomEnter() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "translationY",dm.density*250, -30, 10, 0)
        );
    }
}
