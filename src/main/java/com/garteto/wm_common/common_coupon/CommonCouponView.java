/*
 * Shows a dismissible coupon banner that sends users who cannot use VIP to the VIP page. The
 * constructor inflates the banner layout, binds the text and button views, starts the button
 * animation and calls refresh. Refresh hides the whole view when VIP is usable and otherwise fills
 * in the coupon message. The view refreshes again whenever it or its window becomes visible, so
 * VIP status and the stored tip flag are read anew each time. The pay source given through
 * setSource is published when the button is tapped, just before routing to the VIP page.
 */
package com.garteto.wm_common.common_coupon;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garteto.wm_common.R;
import com.garteto.wm_common.constants.ARouterPath;
import com.garteto.wm_common.constants.PaySourceConstants;
import com.garteto.wm_common.old.pref.Preferences;
import com.garteto.wm_common.utils.SPUtil;
import com.garteto.wm_common.vip.VipUtils;
import com.obmeren.lib_base.log.L;

public class CommonCouponView extends LinearLayout {

    TextView lContent, lFunctionBtn;

    public CommonCouponView(Context context) {
        this(context, null);
    }

    /**
     * Copied into PaySourceConstants.source_pay on tap; stays direct_purchase unless setSource
     * replaces it.
     */
    private String paySource = "direct_purchase";

    public CommonCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false and then added, so the layout root becomes the only
        // child of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.coupon_banner_layout, this, false);
        initCouponBannerView(view);
        addView(view);
    }

    private void initCouponBannerView(View view) {
        lContent = view.findViewById(R.id.tv_content);
        lFunctionBtn = view.findViewById(R.id.tv_function_btn);
        lFunctionBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before navigation so the global source is already in place when the VIP
                // route opens.
                PaySourceConstants.source_pay = paySource;
                ARouter.getInstance().build(ARouterPath.VIP_PAGE).navigation();
            }
        });
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_novice_guidance_btn);
        lFunctionBtn.startAnimation(animation);
        // Closing only sets GONE; a later window-visible refresh shows the banner again for users
        // who still cannot use VIP.
        view.findViewById(R.id.v_close_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        refresh();
    }

    private void refresh() {
        if (VipUtils.isCanUseVip()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Guards against a refresh that runs before initCouponBannerView has bound both text
            // views.
            if (lContent != null && lFunctionBtn != null) {
                // The stored flag picks the message: true gives the expiring-soon text with a
                // use-now button, false gives the coupon-arrived text with a claim button.
                boolean useTip = (boolean) Preferences.getSharedPreference().getValue("couponTipDiaLog_three", false);
                if (useTip) {
                    // The amount is 20 for a new customer and 10 otherwise.
                    SpannableStringBuilder spannableString = new SpannableStringBuilder("您有一张" + (SPUtil.isNewCustom() ? "20" : "10") + "元的" +
                            "限时优惠券即将过期");
                    // The end index is exclusive, so chars 4 to 6 are colored: the two-digit
                    // amount and the currency character after the four-character prefix, e.g.
                    // "20元" in "您有一张20元的".
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEE78")), 4, 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    lContent.setText(spannableString);
                    lFunctionBtn.setText("立即使用");
                } else {
                    SpannableStringBuilder spannableString =
                            new SpannableStringBuilder("您有一张" + (SPUtil.isNewCustom() ? "20" : "10") + "元的限时优惠券已到账");
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEE78")), 4, 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    lContent.setText(spannableString);
                    lFunctionBtn.setText("立即领取");
                }
            }
        }
    }

    /**
     * A nested call from refresh's own setVisibility(VISIBLE) stops there, because setting VISIBLE
     * again is no change and fires no new callback.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        L.e("CommonCouponView", "onVisibilityChanged " + (visibility == View.VISIBLE));
        if (visibility == View.VISIBLE) {
            refresh();
        }
    }

    /**
     * Also refreshes when the host window becomes visible, such as when the screen returns to the
     * foreground.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        L.e("CommonCouponView", "onWindowVisibilityChanged " + (visibility == View.VISIBLE));
        if (visibility == View.VISIBLE) {
            refresh();
        }
    }

    /**
     * Takes effect only if called before the button is tapped; CouponHelper calls it right after
     * construction.
     */
    public void setSource(String paySource) {
        this.paySource = paySource;
    }
}
