package com.wm.common.analysis;

import android.content.Context;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.tendcloud.tenddata.TCAgent;
import com.wm.common.CommonConfig;
import com.wm.common.util.LogUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Hands events to the analytics backends. The Umeng, Datarangers and Garteto backends are modules
 * loaded by class name; a module that is not in the app is left out.
 */
public abstract class AnalysisManager {

    public static final String UMENG = "com.wm.umenganalysis.UmengAnalysisManager";
    public static final String DATARANGERS = "com.wm.datarangersanalysis.DatarangersAnalysisManager";
    public static final String GARTETO = "com.wm.netpoweranalysis.GartetoAnalysisManager";

    public UmengAnalysisAdapter umengAdapter;
    public DatarangersAnalysisAdapter datarangersAdapter;
    public GartetoAnalysisAdapter gartetoAdapter;

    public static AnalysisManager getInstance() {
        return BriefAnalysisManager.getInstance();
    }

    public void init() {
        umengAdapter = load(UMENG);
        datarangersAdapter = load(DATARANGERS);
        gartetoAdapter = load(GARTETO);
        try {
            if (umengAdapter != null) {
                umengAdapter.init();
            }
            if (datarangersAdapter != null) {
                datarangersAdapter.init();
            }
            if (gartetoAdapter != null) {
                gartetoAdapter.init();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T load(String className) {
        try {
            return (T) Class.forName(className).newInstance();
        } catch (Exception e) {
            LogUtil.e("AnalysisManager", className + " not loaded: " + e);
            return null;
        }
    }

    public void onUmengEvent(String eventId, Map<String, Object> params) {
        if (umengAdapter != null) {
            umengAdapter.onUmengEvent(eventId, params);
        }
    }

    public void onTalkingdataAnalysisEvent(String eventId, String label, Map<String, Object> params) {
        TCAgent.onEvent(CommonConfig.getInstance().getContext(), eventId, label, params);
    }

    public void onBaiduAnalysisEvent(Context context, String eventId, String label, int acc, Map<String, String> params) {
        StatService.onEvent(context, eventId, label, acc, params);
    }

    public void onDatarangersAnalysisEvent(String eventId) {
        if (datarangersAdapter != null) {
            datarangersAdapter.onDatarangersAnalysisEvent(eventId);
        }
    }

    public void onDatarangersAnalysisEvent(String eventId, JSONObject params) {
        if (datarangersAdapter != null) {
            datarangersAdapter.onDatarangersAnalysisEvent(eventId, params);
        }
    }

    public void onDatarangersEventPurchase(HashMap<String, String> mapString, String paymentType, String paymentExtra,
                                           String purchaseExtra, int quantity, String contentName, String currencyType,
                                           boolean isSuccess, double purchaseAmount) {
        if (datarangersAdapter != null) {
            datarangersAdapter.onDatarangersEventPurchase(mapString, paymentType, paymentExtra, purchaseExtra, quantity,
                    contentName, currencyType, isSuccess, purchaseAmount);
        }
    }

    public void onGartetoAnalysisEvent(String eventId, JSONObject params) {
        if (gartetoAdapter != null) {
            gartetoAdapter.onGartetoAnalysisEvent(eventId, params);
        }
    }

    public Map<String, String> getGartetoAnalysisCommonData() {
        return gartetoAdapter == null ? new HashMap<String, String>() : gartetoAdapter.getGartetoAnalysisCommonData();
    }

    /**
     * Adds the Garteto common data to the event's parameters.
     */
    public void addExtraGartetoParams(Map<String, Object> objectParams, Map<String, String> stringParams) {
        Map<String, String> common = getGartetoAnalysisCommonData();
        if (objectParams != null) {
            objectParams.putAll(common);
        }
        if (stringParams != null) {
            stringParams.putAll(common);
        }
    }

    /**
     * Firebase: no Firebase module in this app; the event is only logged.
     */
    public void logFirebaseEvent(String eventId, Bundle params) {
        LogUtil.e("AnalysisManager", "firebase " + eventId + " " + params);
    }

    /**
     * Huawei analytics: no Huawei module in this app; the event is only logged.
     */
    public void onHuaweiEvent(String eventId, Bundle params) {
        LogUtil.e("AnalysisManager", "huawei " + eventId + " " + params);
    }

    /**
     * A copy without the entries whose key or value is null.
     */
    public Map<String, String> removeInValidSSParams(Map<String, String> params) {
        Map<String, String> result = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }

    public Map<String, Object> removeInValidSOParams(Map<String, Object> params) {
        Map<String, Object> result = new HashMap<>();
        if (params != null) {
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                if (entry.getKey() != null && entry.getValue() != null) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }
}
