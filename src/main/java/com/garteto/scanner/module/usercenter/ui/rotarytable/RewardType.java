/*
 * Defines six rewards, each with display text, a probability and a point-coupon amount; the six
 * probabilities add up to 1.0, and the VIP entry carries zero coupons.
 */
package com.garteto.scanner.module.usercenter.ui.rotarytable;

public enum RewardType {
    VIP_DAY_7("7天VIP会员",0.005d,0),
    POINT_COUPON_10("10点券",0.5d,10),
    POINT_COUPON_20("20点券",0.3d,20),
    POINT_COUPON_50("50点券",0.12d,50),
    POINT_COUPON_100("100点券",0.05d,100),
    POINT_COUPON_200("200点券",0.025d,200);

    public String desc;
    public double probability;
    public int pointCoupon;
    RewardType(String type,double probability,int pointCoupon){
        this.desc = type;
        this.probability = probability;
        this.pointCoupon = pointCoupon;
    }

}
