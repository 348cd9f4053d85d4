/*
 * Fixed ad source tags for native placements, plus one mutable static, ad_click_source, that
 * starts as "native".
 */
package com.garteto.wm_common.constants;

public class AdSourceConstants {
    public static final String SOURCE_USER_CENTER_NATIVE = "user_center_native";
    public static final String SOURCE_HOME_EXIT_NATIVE = "homexit_native";
    public static final String SOURCE_FILE_SCAN_NATIVE = "scan_native";
    public static final String SOURCE_IDCARD_NATIVE = "idcard_native";

    public static String ad_click_source = "native";
}
