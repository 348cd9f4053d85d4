/*
 * Holds one upgrade offer that the adapter displays and the dialog pays for: its price, the type
 * code sent to payment and tracking, the title and description shown in the row, and a
 * payment-path flag. Every field can be changed through the setters.
 */
package com.garteto.scanner.module.usercenter.viplevelup;

public class VipUpLevelBean {

    private double price;
    private String vipType;
    private String title;
    private String desc;
    /**
     * Chooses the path in VipLevelUpDialogFragment.pay(): true uses WxManager or AliManager, and
     * false builds a PayInfoBean list for WxPayManager or AliPayManager.
     */
    private boolean isOldPay;

    public VipUpLevelBean(double price, String vipType, String title, String desc, boolean isOldPay) {
        this.price = price;
        this.vipType = vipType;
        this.title = title;
        this.desc = desc;
        this.isOldPay = isOldPay;
    }

    public String getDesc() {
        return desc;
    }

    public double getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getVipType() {
        return vipType;
    }

    public boolean isOldPay() {
        return isOldPay;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setOldPay(boolean oldPay) {
        isOldPay = oldPay;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }
}
