package com.wm.common.analysis;

import org.json.JSONObject;

import java.util.Map;

public interface GartetoAnalysisAdapter {
    void init();

    void onGartetoAnalysisEvent(String name, JSONObject params);

    void onGartetoAnalysisEvent(String name, JSONObject commonParams, JSONObject privateParams);

    Map<String, String> getGartetoAnalysisCommonData();

    void onGartetoSendSourceEvent(String eventKey, Map<String, String> params);
}
