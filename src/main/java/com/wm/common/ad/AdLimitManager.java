package com.wm.common.ad;

import android.text.TextUtils;

import com.wm.common.bean.AdBean;
import com.wm.common.util.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * How often each ad ("platform-type") may be requested a day, and how often a tap on the edge of
 * a banner may count as a click.
 */
public final class AdLimitManager {

    public static final String SP_KEY = "wm_ad_limit";

    private String day;
    private JSONObject requests = new JSONObject();

    private AdLimitManager() {
    }

    private static final class AdLimitManagerHolder {
        private static final AdLimitManager INSTANCE = new AdLimitManager();
    }

    public static AdLimitManager getInstance() {
        return AdLimitManagerHolder.INSTANCE;
    }

    /**
     * Loads today's request counts.
     */
    public synchronized void init() {
        day = today();
        requests = new JSONObject();
        String saved = SPUtil.getString(SP_KEY);
        if (TextUtils.isEmpty(saved)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(saved);
            if (day.equals(json.optString("day"))) {
                requests = json.getJSONObject("requests");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private void rollDay() {
        if (!today().equals(day)) {
            init();
        }
    }

    /**
     * False once the ad was requested its configured number of times today (0: no limit).
     */
    public synchronized boolean isCanRequest(String key, AdBean adBean) {
        rollDay();
        return adBean.getRequestNum() <= 0 || requests.optInt(key) < adBean.getRequestNum();
    }

    public synchronized void onRequest(String key) {
        rollDay();
        try {
            requests.put(key, requests.optInt(key) + 1);
            SPUtil.putString(SP_KEY, new JSONObject().put("day", day).put("requests", requests).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether this tap on the edge of an ad counts as a click, with the configured probability.
     */
    public boolean isCanClick(String key, double clickFrequency) {
        return Math.random() < clickFrequency;
    }

    public static String keyOf(AdBean adBean) {
        return adBean.getPlatform() + "-" + adBean.getType();
    }
}
