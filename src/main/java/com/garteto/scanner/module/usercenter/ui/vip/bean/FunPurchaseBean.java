/*
 * Price, use count, per-use label and selection flag for one pay-per-use bundle; ItemFactory
 * builds four.
 */
package com.garteto.scanner.module.usercenter.ui.vip.bean;

/**
 * 功能点购买资源
 */
public class FunPurchaseBean {
    /**
     * 功能购买介绍
     */
    public double funTotalPrice = 0;
    public int funTotalNumTime = 0;
    public String explanStr = "（¥2/次）";
    public boolean select = true;
}
