package com.wm.netpoweranalysis.utils;

import com.wm.common.bean.IPLocationBean2;
import com.wm.common.user.Api;
import com.wm.common.util.HttpUtil;
import com.wm.common.util.LogUtil;

import org.json.JSONObject;

/**
 * Where the device is by its public IP address, as the analytics server sees it.
 */
public final class IPParseUtilsNew {

    public static final String IP_PARSE_URL = Api.BASE_URL + "netpower/ip/parse";

    public static void requestIpParse() {
        HttpUtil.get(IP_PARSE_URL, null, new HttpUtil.Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    IPLocationBean2 bean = new IPLocationBean2();
                    bean.query = json.optString("query");
                    bean.country = json.optString("country");
                    bean.regionName = json.optString("regionName");
                    bean.city = json.optString("city");
                    bean.lat = json.optString("lat");
                    bean.lon = json.optString("lon");
                    Utils.trackParamsBean.ipLocationBean = bean;
                    Utils.trackParamsBean.ip = bean.getIp();
                } catch (Exception e) {
                    LogUtil.e("IPParseUtilsNew", response);
                }
            }

            @Override
            public void onError() {
                LogUtil.e("IPParseUtilsNew", "ip parse failed");
            }
        });
    }
}
