/*
 * Defines what every coupon component must do: build its view, report whether a coupon was
 * received, claim it, and reset. Observers are attached through BaseImpl.
 */
package com.garteto.scanner.module.usercenter.ui.vip.impl;

import android.content.Context;
import android.view.View;

public abstract class CouponImpl extends BaseImpl {

    /**
     * 生成优惠卷界面
     */
    public abstract View createCouponView(Context context);

    /**
     * 是否已经领取过优惠卷
     */
    public abstract boolean hasReceived();

    /**
     * 领取优惠卷
     */
    public abstract void receiveCoupon();

    public abstract void reset();
}
