/*
 * Exposes the stored A/B assignment, and whether it selects the "split_ocr" group.
 */
package com.garteto.wm_common.ocr_mixture_api.abtest.helper;

import com.garteto.wm_common.ocr_mixture_api.abtest.MixtureRecConfig;

public class MixtureRecTest {

    public static boolean useMixtureRec() {
        // The empty default stands in when no assignment exists, so only an exact "split_ocr"
        // returns true.
        String abTestConfig = getAbConfig("");
        return "split_ocr".equals(abTestConfig);
    }

    public static String getAbConfig() {
        return MixtureRecConfig.getInstance().getAbConfig();
    }

    private static String getAbConfig(String defaultValue) {
        return MixtureRecConfig.getInstance().getAbConfig(defaultValue);
    }
}
