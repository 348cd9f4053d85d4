/*
 * Mutable holder for one coupon offer, filled field by field by ItemFactory and passed to the
 * coupon items. toString leaves out onlyForOneType and userType.
 */
package com.garteto.scanner.module.usercenter.ui.vip.bean;

/**
 * 优惠券的Bean
 */
public class CouponBean {
    /**
     * ItemFactory puts this value in userType for student coupons; other coupons keep the default
     * 0.
     */
    public static final int TYPE_USER_STUDENT = 1;
    /**
     * 满折优惠载体
     */
    public int couponPrice;//优惠价格
    public int needPrice;//需要的价格
    public String tip;//优惠券提示
    public boolean isGet;
    /**
     * ItemFactory sets 0.5f or 0.7f only on student coupons; every other coupon keeps 0.
     */
    public float discountRate;
    public String discountItem;
    /**
     * Holds a SubscribeType value such as ONE_MONTH_VIP; null when the coupon is not tied to one
     * plan.
     */
    public String onlyForOneType;//仅针对于某一订阅方式
    public int userType;
    @Override
    public String toString() {
        return "CouponBean{" +
                "couponPrice=" + couponPrice +
                ", needPrice=" + needPrice +
                ", tip='" + tip + '\'' +
                ", isGet=" + isGet +
                ", discountRate=" + discountRate +
                ", discountItem='" + discountItem + '\'' +
                '}';
    }
}
