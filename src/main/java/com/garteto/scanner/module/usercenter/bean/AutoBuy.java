package com.garteto.scanner.module.usercenter.bean;

/**
 * 自动购买相关配置
 */
public class AutoBuy {

    // 是否是微信购买
    public boolean isWx = true;

    // 自动购买的付款类型
    public String vipType;

    // 自动购买的价格
    public double vipPrice;
}
