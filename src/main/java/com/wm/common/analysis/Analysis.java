package com.wm.common.analysis;

import android.content.Context;

import java.util.Map;

/**
 * Events of the app that every analytics backend receives.
 */
public interface Analysis {

    void init();

    void onAnalysisAdClickEvent(String eventId, String adId, String adTitle, String adSource, String adExtra, boolean showToast);

    /**
     * type: bit set of the backends (1 Firebase, 2 Huawei, 4 Datarangers, 8 TalkingData, 16 Baidu,
     * 32 Garteto, 64 Umeng).
     */
    void onAnalysisCommonEvent(Context context, String eventID, String eventLabel, Map<String, Object> values,
                               Map<String, String> sValues, int type, boolean isOperator);

    void onAnalysisPayEvent(String result, String payType, String orderNo, double price, String productNo,
                            String productDes, String oldProductNo, String saleProductNo, boolean uploadToDTrangers);
}
