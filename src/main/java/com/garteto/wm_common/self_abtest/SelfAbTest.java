/*
 * Static entry points for A/B lookups: getAbConfig reads the version that AbConfig stores for a
 * page tag, while each test method returns a fixed value.
 */
package com.garteto.wm_common.self_abtest;

import com.garteto.wm_common.self_abtest.config.AbConfig;

public class SelfAbTest {

    public static String getAbConfig(String pageTag) {
        return AbConfig.getInstance().getAbConfig(pageTag);
    }

    /**
     * Returns defaultVer when no version is stored for the tag; it is private, so only this class
     * can call it.
     */
    private static String getAbConfig(String pageTag, String defaultVer) {
        return AbConfig.getInstance().getAbConfig(pageTag, defaultVer);
    }

    /**
     * 是否使用camera2特殊配置
     */
    public static boolean testUseCamera2() {
        return true;
    }

    /**
     * 测试分辨率
     */
    public static boolean testResolution() {
        return false;
    }

    /**
     * 测试焦点设置
     */
    public static int testFocusMode() {
        return 0;
    }

    /**
     * 测试单词点显示方式
     */
    public static boolean testWordDisplay() {
        return false;
    }



}
