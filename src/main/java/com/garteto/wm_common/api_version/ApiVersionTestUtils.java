package com.garteto.wm_common.api_version;

import com.garteto.wm_common.api_version.impl.ApiVersionConfigUtil;
import com.wm.common.CommonConfig;

public class ApiVersionTestUtils {

    public static final String TAG = "ApiVersionTestUtils";

    private static final boolean boolUseDebugMode = false;

    /**
     * Each branch calls ApiVersionConfigUtil.getConfig, so the A/B version config fetch starts the
     * same way whatever the debug setting or the local flag.
     */
    public static void enterGroup() {
        if (CommonConfig.getInstance().isDebug()) {
            ApiVersionConfigUtil.getConfig();
        } else {
            if (boolUseDebugMode) {
                ApiVersionConfigUtil.getConfig();
            } else {
                ApiVersionConfigUtil.getConfig();
            }
        }
    }


}
