package com.wm.common.analysis;

import org.json.JSONObject;

import java.util.HashMap;

public interface DatarangersAnalysisAdapter {
    void init();

    <T> T getDatarangersAnalysisAbConfig(String key, T defVal);

    void onDatarangersAnalysisEvent(String event);

    void onDatarangersAnalysisEvent(String event, JSONObject jsonObject);

    void onDatarangersEventPurchase(String paymentType, String paymentExtra, String purchaseExtra, int quantity,
                                    String contentName, String currencyType, boolean isSuccess, double purchaseAmount);

    void onDatarangersEventPurchase(HashMap<String, String> mapString, String paymentType, String paymentExtra,
                                    String purchaseExtra, int quantity, String contentName, String currencyType,
                                    boolean isSuccess, double purchaseAmount);
}
