/*
 * Adds a CommonCouponView to a container only when the build flavor is "vivo" or "oppo" and the
 * user cannot use VIP.
 */
package com.garteto.wm_common.common_coupon;

import android.app.Activity;
import android.view.ViewGroup;

import com.garteto.wm_common.vip.VipUtils;
import com.wm.common.CommonConfig;

public class CouponHelper {

    /**
     * Looks up the container by id and delegates; an unknown id yields null, which the other
     * overload skips.
     */
    public static void addCommonCouponView(Activity activity, int containerId, String paySource) {
        if (("vivo".equals(CommonConfig.getInstance().getFlavor()) ||
                "oppo".equals(CommonConfig.getInstance().getFlavor()) )) {
            if (!VipUtils.isCanUseVip()) {
                addCommonCouponView((ViewGroup) activity.findViewById(containerId), paySource);
            }
        }
    }

    public static void addCommonCouponView(ViewGroup container, String paySource) {
        if (("vivo".equals(CommonConfig.getInstance().getFlavor()) ||
                "oppo".equals(CommonConfig.getInstance().getFlavor()))) {
            if (!VipUtils.isCanUseVip()) {
                // Adding only to an empty container keeps repeated calls from stacking banners: a
                // second call sees one child and does nothing.
                if (container != null && container.getChildCount() <= 0) {
                    CommonCouponView commonCouponView = new CommonCouponView(container.getContext());
                    commonCouponView.setSource(paySource);
                    container.addView(commonCouponView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }
}
