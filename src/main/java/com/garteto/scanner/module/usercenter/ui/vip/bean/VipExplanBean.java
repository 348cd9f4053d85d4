/*
 * Read-only description of one VIP feature row: an image id, a name, an explanation, and the texts
 * shown for ordinary and VIP users. The constructor sets every field and there are no setters.
 */
package com.garteto.scanner.module.usercenter.ui.vip.bean;

/**
 * VIP介绍Bean
 *
 */
public class VipExplanBean {
    /**
     * The field defaults are always replaced by the constructor, so a null argument leaves the
     * field null rather than 0 or "".
     */
    private int icomImage = 0;
    private String nameStr = "";
    private String explanStr = "";
    private String ordinaryCompareStr = "";
    private String vipCompareStr = "";

    /**
     * Stores the arguments as given, with no checks or copies.
     */
    public VipExplanBean(int icomImage, String nameStr, String explanStr, String ordinaryCompareStr, String vipCompareStr) {
        this.icomImage = icomImage;
        this.nameStr = nameStr;
        this.explanStr = explanStr;
        this.ordinaryCompareStr = ordinaryCompareStr;
        this.vipCompareStr = vipCompareStr;
    }

    public String getExplanStr() {
        return explanStr;
    }

    public int getIcomImage() {
        return icomImage;
    }

    public String getNameStr() {
        return nameStr;
    }

    public String getOrdinaryCompareStr() {
        return ordinaryCompareStr;
    }

    public String getVipCompareStr() {
        return vipCompareStr;
    }
}
