package com.wm.common.analysis;

import java.util.Map;

public interface UmengAnalysisAdapter {
    void init();

    void onUmengEvent(String key, Map<String, Object> params);
}
