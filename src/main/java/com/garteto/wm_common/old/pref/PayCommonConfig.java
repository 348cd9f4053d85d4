/*
 * Holds the subscription plan identifiers and default prices as static fields.
 */
package com.garteto.wm_common.old.pref;

public class PayCommonConfig {
    /**
     * Not final, so this value and the prices below can be changed at runtime and are shared
     * process-wide.
     */
    public static String subPayType = "";
    public static final String LIFETIME = "lifeTime";
    public static final String ONEYEAR = "oneYear";
    public static final String THREEMONTH = "threeMonth";
    public static final String ONEMONTH = "oneMonth";

    public static double ONEYEAR_PRICE = 88;
    public static double LIFETIME_PRICE = 98;
    public static double THREEMONTH_PRICE = 45;
    public static double ONEMONTH_PRICE = 15;




}
