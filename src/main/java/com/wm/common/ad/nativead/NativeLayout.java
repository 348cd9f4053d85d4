package com.wm.common.ad.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container a native (in-feed) ad is shown in.
 */
public class NativeLayout extends FrameLayout {

    public NativeLayout(Context context) {
        super(context);
    }

    public NativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
