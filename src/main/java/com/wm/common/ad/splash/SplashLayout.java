package com.wm.common.ad.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container a splash ad is shown in.
 */
public class SplashLayout extends FrameLayout {

    public SplashLayout(Context context) {
        super(context);
    }

    public SplashLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
