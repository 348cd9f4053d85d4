package com.wm.netpoweranalysis.abTest;

import com.wm.common.user.Api;
import com.wm.common.util.LogUtil;
import com.wm.common.util.NetUtil;
import com.wm.netpoweranalysis.utils.Utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The A/B test groups the analytics server put this device in; their labels go with each event.
 */
public final class AbTestManager {

    public static final String AB_TEST_URL = Api.BASE_URL + "netpower/abtest/getGroups";

    private String labels = "";

    private AbTestManager() {
    }

    private static final class AbTestManagerHolder {
        private static final AbTestManager INSTANCE = new AbTestManager();
    }

    public static AbTestManager getInstance() {
        return AbTestManagerHolder.INSTANCE;
    }

    public void requestAbTestData(String appId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("deviceId", Utils.trackParamsBean.getAndWriteWmDeviceId());
        NetUtil.post(AB_TEST_URL, null, params, new NetUtil.Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String json) {
                try {
                    labels = new JSONObject(json).getJSONObject("data").optString("labels");
                } catch (Exception e) {
                    LogUtil.e("AbTestManager", json);
                }
            }

            @Override
            public void onError(String error) {
                LogUtil.e("AbTestManager", error);
            }
        });
    }

    public String getLabels() {
        return labels;
    }
}
