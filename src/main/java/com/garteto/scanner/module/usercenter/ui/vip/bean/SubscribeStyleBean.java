/*
 * Describes one subscription plan on the purchase screen: its label, display and original price,
 * tip text, SubscribeType value and auto-renew flag. ItemFactory builds three or four of these per
 * screen with the no-arg constructor and assigns the fields directly.
 */
package com.garteto.scanner.module.usercenter.ui.vip.bean;

import com.garteto.scanner.module.usercenter.ui.vip.annotation.SubscribeType;

/**
 * 多商品类型的订阅信息
 */
public class SubscribeStyleBean {
    public String subscribeTypeString;
    public double subscribeDisplayPrice;
    public double subscribeOriginalPrice;
    /**
     * Holds either a fixed label or an average-price text computed in ItemFactory, for example
     * "8.2元/月".
     */
    public String subscribeTip;
    @SubscribeType
    public String subscribeTypeValue;
    /**
     * ItemFactory sets this true only for the "连续包月" plan. That plan shares ONE_MONTH_VIP with the
     * plain one-month plan, so this flag is what tells the two apart.
     */
    public boolean isAutoRenew;

    public SubscribeStyleBean() {

    }

    /**
     * Leaves isAutoRenew false, so this constructor cannot build the auto-renew plan.
     */
    public SubscribeStyleBean(@SubscribeType String subscribeTypeValue,String subscribeTypeString, double subscribeDisplayPrice, double subscribeOriginalPrice, String subscribeTip) {
        this.subscribeTypeValue = subscribeTypeValue;
        this.subscribeTypeString = subscribeTypeString;
        this.subscribeDisplayPrice = subscribeDisplayPrice;
        this.subscribeOriginalPrice = subscribeOriginalPrice;
        this.subscribeTip = subscribeTip;
    }

    @Override
    public String toString() {
        return "SubscribeStyleBean{" +
                "subscribeTypeString='" + subscribeTypeString + '\'' +
                ", subscribeDisplayPrice=" + subscribeDisplayPrice +
                ", subscribeOriginalPrice=" + subscribeOriginalPrice +
                ", subscribeTip='" + subscribeTip + '\'' +
                ", subscribeTypeValue='" + subscribeTypeValue + '\'' +
                '}';
    }
}
