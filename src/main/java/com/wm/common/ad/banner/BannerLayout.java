/*
 * Wraps a banner ad as a RelativeLayout that converts a 16 dp square to pixels when built, then
 * tests each intercepted touch against the four corner squares. Only corner touches consult the
 * shared AdLimitManager, keyed by the ad's platform and type. setAdBean must be called first;
 * until then, corner touches also pass through to the children.
 */
package com.wm.common.ad.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.wm.common.ad.AdLimitManager;
import com.wm.common.bean.AdBean;

public class BannerLayout extends RelativeLayout {
    /**
     * Null until setAdBean is called, and while null, onInterceptTouchEvent intercepts nothing.
     */
    public AdBean adBean;

    public static final float CLOSE_AREA_DP_SIZE = 16.0f;

    public float closeAreaSize;

    public BannerLayout(Context context) {
        super(context);
        init();
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Converts dp to pixels; a density of 2.0 gives each corner square a 32 px side.
        closeAreaSize = CLOSE_AREA_DP_SIZE * getResources().getDisplayMetrics().density;
    }

    public void setAdBean(AdBean adBean) {
        this.adBean = adBean;
    }

    // Touches in one of the corner areas are swallowed once the click limit for this ad is reached.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        if (!isClickLT(x, y) && !isClickRT(x, y) && !isClickLB(x, y) && !isClickRB(x, y)) {
            // Touches outside all four corner squares always reach the child views.
            return false;
        }
        if (adBean == null) {
            return false;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(adBean.getPlatform());
        builder.append("-");
        builder.append(adBean.getType());
        // Ads that share both platform and type share one click count in AdLimitManager.
        String key = builder.toString();
        if (AdLimitManager.getInstance().isCanClick(key, adBean.getClickFrequency())) {
            return false;
        }
        // Returning true takes the gesture away from the child views, so the ad never receives
        // this corner touch.
        return true;
    }

    private boolean isClickRB(float x, float y) {
        // All comparisons are strict, so a point exactly on a square's edge, or on the view's
        // edge, counts as outside.
        return x > getWidth() - closeAreaSize && x < getWidth()
                && y > getHeight() - closeAreaSize && y < getHeight();
    }

    private boolean isClickRT(float x, float y) {
        return x > getWidth() - closeAreaSize && x < getWidth()
                && y > 0f && y < closeAreaSize;
    }

    private boolean isClickLB(float x, float y) {
        return x > 0f && x < closeAreaSize
                && y > getHeight() - closeAreaSize && y < getHeight();
    }

    /**
     * With a 32 px side, a touch at (10, 10) is inside this square, but one at (0, 10) or (32, 10)
     * is not.
     */
    private boolean isClickLT(float x, float y) {
        return x > 0f && x < closeAreaSize
                && y > 0f && y < closeAreaSize;
    }
}
