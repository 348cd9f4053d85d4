/*
 * Holds the figures for one purchase: prices before and after the coupon, the payment method, the
 * plan length, an auto-renew flag and pay-per-use fields. Nothing here computes a price; callers
 * set every amount.
 */
package com.garteto.scanner.module.usercenter.ui.vip.bean;

import com.garteto.scanner.module.usercenter.ui.vip.annotation.SubscribeType;
import com.garteto.scanner.module.usercenter.ui.vip.annotation.SubscribeWay;

/**
 * 封装支付信息
 */
public class OrderBean {
    public double originalPrice;//原价
    public double displayPrice;//会显市场上的价格
    public double couponPrice;//优惠券抵扣金额
    public double finalPrice;//支付抵扣后的价格
    public boolean isAutoRenew;//用于判断是否自动续费

    @SubscribeWay
    public int subscribeWay = 1;//支付方式
    @SubscribeType
    public String subscribeTypeValue = SubscribeType.PERMANENT_VIP;//注意这里是订阅时间而非订阅类型
    public String subscribeTypeString = "永久";//订阅类型
    public String funPurchaseExplan = "";//单次功能单价
    public int funPurchaseNumber = 0;//单次功能购买次数


    /**
     * Leaves every default in place: WeChat payment, the permanent plan, and zero prices.
     */
    public OrderBean() {
    }

    /**
     * Does not set subscribeTypeString, isAutoRenew or the pay-per-use fields. subscribeTypeString
     * keeps "永久" even when another subscribeTypeValue is passed, so callers must set the label
     * themselves.
     */
    public OrderBean(double originalPrice, double displayPrice, double couponPrice, double finalPrice, @SubscribeWay int subscribeWay, @SubscribeType String subscribeTypeValue) {
        this.originalPrice = originalPrice;
        this.displayPrice = displayPrice;
        this.couponPrice = couponPrice;
        this.finalPrice = finalPrice;
        this.subscribeWay = subscribeWay;
        this.subscribeTypeValue = subscribeTypeValue;
    }

    /**
     * Omits isAutoRenew, funPurchaseExplan and funPurchaseNumber.
     */
    @Override
    public String toString() {
        return "OrderBean{" +
                "originalPrice=" + originalPrice +
                ", displayPrice=" + displayPrice +
                ", couponPrice=" + couponPrice +
                ", finalPrice=" + finalPrice +
                ", subscribeWay=" + subscribeWay +
                ", subscribeTypeValue='" + subscribeTypeValue + '\'' +
                ", subscribeTypeString='" + subscribeTypeString + '\'' +
                '}';
    }
}
