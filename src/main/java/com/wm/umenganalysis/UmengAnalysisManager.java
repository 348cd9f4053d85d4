/*
 * Adapts the Umeng analytics SDK to the shared analysis interface. init sets SDK logging from the
 * debug flag, pre-initializes and then initializes the SDK with the app key and flavor from
 * CommonConfig, and turns on automatic page collection. onUmengEvent forwards a named event and
 * its parameter map.
 */
package com.wm.umenganalysis;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.wm.common.CommonConfig;
import com.wm.common.analysis.UmengAnalysisAdapter;

import java.util.Map;

public final class UmengAnalysisManager implements UmengAnalysisAdapter {
    @Override
    public void init() {
        // Runs before both init calls so that SDK logging during setup follows the debug flag.
        UMConfigure.setLogEnabled(CommonConfig.getInstance().isDebug());

        //预初始化接口
        UMConfigure.preInit(CommonConfig.getInstance().getContext(), CommonConfig.getInstance().getUmengAnalysisAppKey(), CommonConfig.getInstance().getFlavor());
        //正式初始化接口
        UMConfigure.init(CommonConfig.getInstance().getContext(), CommonConfig.getInstance().getUmengAnalysisAppKey(), CommonConfig.getInstance().getFlavor(), UMConfigure.DEVICE_TYPE_PHONE, "");

        //统一开启统计mode，不用每个activity发设置一遍
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void onUmengEvent(String key, Map<String, Object> params) {
        MobclickAgent.onEventObject(CommonConfig.getInstance().getContext(), key, params);
    }
}
