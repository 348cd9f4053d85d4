/*
 * Resolves a price-test variant and turns its test value into price tables and flags. Each
 * constant holds a mutable test value that reads as "A" when unset. create maps a test name to a
 * constant and falls back to the last declared one. getPrice and getOriginalPrice send each
 * constant to its private tables, which choose an array by whether the value is "C". Because an
 * enum constant is a single shared instance, setTestVal changes the value seen by every caller of
 * that constant.
 */
package com.garteto.wm_common.tf;

import android.text.TextUtils;

import com.garteto.wm_common.utils.FlavorUtil;

import java.util.Arrays;

public enum  TF_PriceTestVer {
    QIANXUN_TOUFANG_20210811("qianxun_toufang_20210811");
    private final String testName;
    /**
     * Mutable state on a shared enum instance, so it is process-wide until setTestVal is called
     * again.
     */
    private String testVal;

    TF_PriceTestVer(String testName){
        this.testName = testName;
    }

    public static TF_PriceTestVer create(String key){
        // Starts from the last declared constant, so a null or unknown key returns it; with the
        // single constant, every key resolves to QIANXUN_TOUFANG_20210811.
        TF_PriceTestVer defaultValue = getLatestPriceTestVer();
        for(TF_PriceTestVer item : TF_PriceTestVer.values()){
            if(TextUtils.equals(item.testName, key)){
                defaultValue = item;
                break;
            }
        }
        return defaultValue;
    }

    public static TF_PriceTestVer getLatestPriceTestVer(){
        TF_PriceTestVer[] priceTestVers = TF_PriceTestVer.values();
        return priceTestVers[priceTestVers.length-1];
    }

    public String getTestName() {
        return testName;
    }

    public String getTestVal() {
        // A null or empty value falls through to the default "A", so an unset variant always
        // behaves as the original.
        if(!TextUtils.isEmpty(testVal)){
            return testVal;
        }
        return "A";
    }

    public void setTestVal(String testVal) {
        this.testVal = testVal;
    }

    public boolean isOrginalTestVer(){
        return "A".equals(getTestVal());
    }

    public boolean isTestVers(String... vers){
        // Outside the TF flavor no variant counts as matching, whatever the test value.
        if(!FlavorUtil.isTFFlavor()){
            return false;
        }
        if(vers == null || vers.length == 0){
            return false;
        }
        return Arrays.asList(vers).contains(getTestVal());
    }

    public int[] getPrice(){
        switch (this){
            case QIANXUN_TOUFANG_20210811:
                return getQianXunToufang20210811();
            default:
                return getQianXunToufang20210811();
        }

    }


    /***抵扣前的价格**/
    public int[] getOriginalPrice(){
        switch (this){
            case QIANXUN_TOUFANG_20210811:
                return getOriginalQianXunToufang20210811();
            default:
                return getLatestPriceTestVer().getOriginalQianXunToufang20210811();
        }

    }


    private int[] getQianXunToufang20210811(){
        // The value "C" gives {60, 178, 208}; any other value, including the default "A", gives
        // {29, 100, 108}.
        switch (getTestVal()){
            case "C":
                return new int[]{60, 178, 208};
            default:
                return new int[]{29, 100, 108};
        }
    }

    /***抵扣前的价格**/
    private int[] getOriginalQianXunToufang20210811(){
        // Values paired position by position with getQianXunToufang20210811: for "C", 60 is
        // discounted from 80; otherwise 29 is discounted from 40.
        switch (getTestVal()){
            case "C":
                return new int[]{80, 240, 300};
            default:
                return new int[]{40, 168, 198};
        }
    }

    public boolean isSeasonVer(){
        switch (this){
            case QIANXUN_TOUFANG_20210811:
                return TextUtils.equals(getTestVal(), "C");
            default:
                return false;
        }
    }

    public boolean isPriceTestVer(){
        switch (this){
            case QIANXUN_TOUFANG_20210811:
                return TextUtils.equals(getTestVal(), "C");
            default:
                return false;
        }
    }


}
