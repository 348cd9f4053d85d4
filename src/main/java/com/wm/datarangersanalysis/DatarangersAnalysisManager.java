/*
 * Adapts the analytics interface to the AppLog SDK. init builds the SDK config and starts it. The
 * event methods, the first purchase overload and the A/B lookup each refresh the custom header
 * fields sent with events before calling AppLog. The refresh gathers device identifiers and, when
 * the static login-info flag is set, registration, login and VIP state. It compares each value
 * against the current AppLog custom header and collects only missing or changed ones; collected
 * entries with empty values are removed from the header and the rest are set in one call. The MAC
 * address and URL-encoded WebView user agent are cached in instance fields after the first
 * non-empty read.
 */
package com.wm.datarangersanalysis;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.picker.Picker;
import com.wm.common.CommonConfig;
import com.wm.common.analysis.DatarangersAnalysisAdapter;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.DeviceUtils;
import com.wm.common.util.HiddenFileUtils;
import com.wm.common.util.IdUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.SPUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DatarangersAnalysisManager implements DatarangersAnalysisAdapter {
    /**
     * Static, so it is shared by all instances; when true, updateApplogHeaderInfo also reports
     * registration, login and VIP fields.
     */
    public static boolean IS_CONFIG_LOGIN_INFO = false;
    public static final String TAG = "DatarangersAnalysisManager";
    public static final String PURCHASE_ORDER = "purchase_out_trade_no";
    public static final String IS_SUCCESS = "purchase_is_success";

    /**
     * Cached MAC address; empty means not read yet or unavailable, so getMac reads again on the
     * next call.
     */
    public String mac = "";
    /**
     * Cached URL-encoded user agent; it stays empty after a failure, so getWebView_UA retries on
     * every later call.
     */
    public String webView_ua = "";

    @Override
    public void init() {
        final InitConfig config = new InitConfig(CommonConfig.getInstance().getDatarangersAppId(), CommonConfig.getInstance().getFlavor());
        config.setUriConfig(0);
        // Routes SDK log output to logcat under TAG, appending the throwable's message when one is
        // given.
        config.setLogger(new ILogger() {
            @Override
            public void log(String msg, Throwable throwable) {
                Log.d(TAG, msg + (null == throwable ? "" : "--" + throwable.getMessage()));
            }
        });

        Picker picker = new Picker(CommonConfig.getInstance().getContext(), config);
        config.setPicker(picker);

        //A/B测试
        config.setAbEnable(true);
        config.setAutoStart(true);
        //可视化全埋点
        config.setEnablePlay(true);
        //autoTrack的自动曝光
        config.setAutoTrackEnabled(true);
        // Called after the options above are set, since the SDK is started with this config here.
        AppLog.init(CommonConfig.getInstance().getContext(), config);

        // Pushes current identifiers and user state into the header right after start, then clears
        // the purchase keys so a new session does not begin with the previous order number or
        // success flag.
        updateApplogHeaderInfo();

        AppLog.removeHeaderInfo(PURCHASE_ORDER);
        AppLog.removeHeaderInfo(IS_SUCCESS);
    }

    @Override
    public <T> T getDatarangersAnalysisAbConfig(String key, T defVal) {
        // Refreshes the header first so the A/B lookup sees current user state; defVal is the
        // fallback handed to AppLog.
        updateApplogHeaderInfo();
        return AppLog.getAbConfig(key, defVal);
    }

    @Override
    public void onDatarangersAnalysisEvent(String event) {
        // The header is refreshed before each event so the event carries the latest user fields.
        updateApplogHeaderInfo();
        AppLog.onEventV3(event);
    }

    @Override
    public void onDatarangersAnalysisEvent(String event, JSONObject jsonObject) {
        updateApplogHeaderInfo();
        AppLog.onEventV3(event, jsonObject);
    }

    @Override
    public void onDatarangersEventPurchase(String paymentType, String paymentExtra, String purchaseExtra, int quantity, String contentName, String currencyType, boolean isSuccess, double purchaseAmount) {
        updateApplogHeaderInfo();

        // The amount is cast to int, which drops the fraction: 9.99 is reported as 9.
        GameReportHelper.onEventPurchase(paymentType, paymentExtra, purchaseExtra, quantity, contentName, currencyType, isSuccess, (int) purchaseAmount);
    }

    /**
     * 等待订单成功再上报头部数据
     */
    @Override
    public void onDatarangersEventPurchase(HashMap<String, String> mapString, String paymentType, String paymentExtra, String purchaseExtra, int quantity, String contentName, String currencyType, boolean isSuccess, double purchaseAmount) {
        // Unlike the other overload, this one does not refresh the header; it only adds the order
        // fields, and only when isSuccess is true.
        JSONObject header = AppLog.getHeader();
        StringBuilder tradeNumStr = new StringBuilder();

        // Reads the order number already in the custom header, followed by a comma, so the new one
        // is appended to it; for example, header A1 plus map value B2 sets the header to A1,B2.
        if (header != null && header.has("custom") && isSuccess) {
            try {
                JSONObject custom = header.getJSONObject("custom");
                if (custom != null && custom.has(PURCHASE_ORDER)) {
                    tradeNumStr.append(custom.getString(PURCHASE_ORDER)).append(",");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (mapString != null && mapString.size() > 0 && isSuccess) {
            for (Map.Entry<String, String> entry : mapString.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Entries with an empty key or value are skipped and leave the header unchanged.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    if (PURCHASE_ORDER.equals(key)) {
                        tradeNumStr.append(value);
                        AppLog.setHeaderInfo(key, tradeNumStr.toString());
                    } else {
                        AppLog.setHeaderInfo(key, value);
                    }
                }
            }

            // Set once after the loop whenever the map is non-empty, even if no entry in it was
            // usable.
            AppLog.setHeaderInfo(IS_SUCCESS, true);

        }

        // Reported whether or not isSuccess is true, with the amount truncated to int as in the
        // other overload.
        GameReportHelper.onEventPurchase(paymentType, paymentExtra, purchaseExtra, quantity, contentName, currencyType, isSuccess, (int) purchaseAmount);
    }

    public String getMac() {
        // Without both permissions the cache is bypassed and an empty string is returned.
        if (!HiddenFileUtils.isHasPermission("android.permission.ACCESS_WIFI_STATE", "android.permission.INTERNET")) {
            return "";
        }

        if (TextUtils.isEmpty(mac)) {
            // Read only while the cache is empty; a null result is turned into an empty string on
            // return.
            mac = DeviceUtils.getMacAddress();
        }
        return mac != null ? mac : "";
    }

    public String getWebView_UA() {
        if (TextUtils.isEmpty(webView_ua)) {
            try {
                // Builds a throwaway WebView only to read its default user agent, then URL-encodes
                // it; any exception leaves the cache empty.
                webView_ua = toURLEncoded(new WebView(CommonConfig.getInstance().getContext()).getSettings().getUserAgentString());
            } catch (Exception e) {
                webView_ua = "";
                e.printStackTrace();
            }
        }
        return webView_ua;

    }

    private void updateApplogHeaderInfo() {
        // Collects only keys whose value must change; values equal to the header's current ones
        // are left out.
        HashMap<String, String> headerMap = new HashMap<>();

        // Device identifiers are gathered before the login branch and merged last, so they would
        // override a login field with the same key.
        HashMap<String, String> common = addCommonParams();
        if (isIsConfigLoginInfo()) {
            String registerTime = SPUtil.getString("createDate");
            int loginType = UserInfoManager.getInstance().getLastLoginWay();
            boolean isVip = UserInfoManager.getInstance().isVip();
            String vipState = isVip ? "true" : "false";
            boolean isLogin = UserInfoManager.getInstance().isLogin();
            boolean isHaveLifelongVip = UserInfoManager.getInstance().isPermanentVip();
            String vipFunction = UserInfoManager.getInstance().getFunctions();
            try {
                JSONObject jsonObject = AppLog.getHeader();

                JSONObject custom;
                // When the header has no custom object, custom falls back to the whole header,
                // which may be null; the helpers treat null as having no current value and put
                // their fields.
                if (jsonObject != null && jsonObject.has("custom")) {
                    custom = jsonObject.getJSONObject("custom");
                    LogUtil.e(getClass().getSimpleName(), "AppLog header content =========>" + custom.toString());
                } else {
                    LogUtil.e(getClass().getSimpleName(), "AppLog header content =========>no header value");
                    custom = jsonObject;

                }

                //注册信息
                registerInfo(registerTime, headerMap, custom);
                //登录信息
                loginInfo(loginType, isLogin, headerMap, custom);

                // vip信息
                vipInfo(isHaveLifelongVip, vipFunction, isVip, vipState, isLogin, headerMap, custom);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //通用信息
        if (common.size() > 0) {
            headerMap.putAll(common);
        }

        // Empty values here remove the key from the header, which is how a logged-out user can
        // drop vip, is_paid, login and platForm.
        filterBlankValueAndroidSetHeaderInfo(headerMap);

        logCustomInfo();
    }

    /**
     * Decides vip, is_paid and low_value, putting each only when the header lacks it or holds a
     * different value, compared ignoring case; for a logged-out user, vip and is_paid are set to
     * empty so they are later removed.
     */
    private void vipInfo(boolean isHaveLifelongVip, String vipFunction, boolean isVip, String vipState, boolean isLogin, HashMap<String, String> headerMap, JSONObject custom) throws JSONException {
        String lifelongVip = "";
        if (isLogin) {
            //VIP是否有效
            if (custom != null && custom.has("vip")) {
                if (!(vipState.equalsIgnoreCase(custom.getString("vip")))) {
                    //替换
                    headerMap.put("vip", vipState);
                }
            } else {
                headerMap.put("vip", vipState);
            }


            // 是否购买商品，付费用户
            boolean paidUser = !TextUtils.isEmpty(vipFunction) && vipFunction.contains("functionId");
            boolean isBuyProduct = paidUser || isVip;
            String isPaidUser = isBuyProduct ? "true" : "false";
            if (custom != null && custom.has("is_paid")) {
                if (!isPaidUser.equalsIgnoreCase(custom.getString("is_paid"))) {
                    headerMap.put("is_paid", isPaidUser);
                }
            } else {
                headerMap.put("is_paid", isPaidUser);
            }
        } else {
            headerMap.put("vip", "");
            headerMap.put("is_paid", "");
        }

        //终身VIP时间
        if (isHaveLifelongVip) {
            lifelongVip = "2099-01-01";
        }

        if (custom != null && custom.has("low_value")) {
            if (!(lifelongVip.equalsIgnoreCase(custom.getString("low_value")))) {
                headerMap.put("low_value", lifelongVip);
            }
        } else {
            headerMap.put("low_value", lifelongVip);
        }
    }

    /**
     * A null registration time leaves register_time untouched; otherwise it is put when missing or
     * different, ignoring case.
     */
    private void registerInfo(String registerTime, HashMap<String, String> headerMap, JSONObject custom) throws JSONException {
        if (registerTime != null) {
            if (custom != null && custom.has("register_time")) {
                if (!(registerTime.equalsIgnoreCase(custom.getString("register_time")))) {
                    //替换
                    headerMap.put("register_time", registerTime);
                }
            } else {
                headerMap.put("register_time", registerTime);
            }
        }
    }

    private void loginInfo(int loginType, boolean isLogin, HashMap<String, String> headerMap, JSONObject custom) throws JSONException {

        // A login type of -1 skips both login fields entirely, so the header keeps whatever it
        // had.
        if (loginType != -1) {
            String loginWay = "";
            String plantForm = "";
            // Types 1, 2, 4 and 5 report the user id and type 3 the phone, each with its own
            // platform label; other types or a logged-out user leave both empty, which removes
            // them from the header.
            if (isLogin) {
                if (loginType == 1) {
                    loginWay = UserInfoManager.getInstance().getUserId();
                    plantForm = "\u652f\u4ed8\u5b9d";
                } else if (loginType == 2) {
                    loginWay = UserInfoManager.getInstance().getUserId();
                    plantForm = "\u5fae\u4fe1";
                } else if (loginType == 3) {
                    loginWay = UserInfoManager.getInstance().getPhone();
                    plantForm = "\u624b\u673a\u53f7";
                } else if (loginType == 4) {
                    loginWay = UserInfoManager.getInstance().getUserId();
                    plantForm = "QQ";
                } else if (loginType == 5) {
                    loginWay = UserInfoManager.getInstance().getUserId();
                    plantForm = "\u5fae\u535a";
                }
            }


            // Both keys must exist for a per-key comparison; if either is missing, both are put.
            if (custom != null && custom.has("login") && custom.has("platForm")) {
                if (!(loginWay.equalsIgnoreCase(custom.getString("login")))) {
                    //替换
                    headerMap.put("login", loginWay);
                }
                if (!(plantForm.equalsIgnoreCase(custom.getString("platForm")))) {
                    //替换
                    headerMap.put("platForm", plantForm);
                }
            } else {
                headerMap.put("login", loginWay);
                headerMap.put("platForm", plantForm);
            }
        }
    }

    /**
     * Splits the map: empty values are removed from the header one by one, and the remaining
     * entries are set in a single setHeaderInfo call, which is skipped when none remain.
     */
    private void filterBlankValueAndroidSetHeaderInfo(HashMap<String, String> headerMap) {
        //过滤
        if (headerMap.size() > 0) {
            HashMap<String, String> common = new HashMap<>();
            LogUtil.e(DatarangersAnalysisManager.class.getSimpleName(), "headerMap=========>" + headerMap.toString());
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                String name = entry.getKey();
                String value = entry.getValue();
                if (TextUtils.isEmpty(String.valueOf(value))) {
                    AppLog.removeHeaderInfo(name);
                } else {
                    common.put(name, value);
                }
            }
            LogUtil.e(DatarangersAnalysisManager.class.getSimpleName(), "headerInfo=========>" + common.toString());

            if (common.size() > 0) {
                AppLog.setHeaderInfo(common);
            }
        }
    }

    // 打印自定义内容
    private void logCustomInfo() {
        try {
            JSONObject jsonObject = AppLog.getHeader();

            if (jsonObject != null && jsonObject.has("custom")) {
                JSONObject custom = jsonObject.getJSONObject("custom");
                LogUtil.e(getClass().getSimpleName(), "AppLog header content =========>" + custom.toString());
            } else {
                LogUtil.e(getClass().getSimpleName(), "AppLog header content =========>no header value");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HashMap<String, String> addCommonParams() {
        HashMap<String, String> common = new HashMap<>();
        JSONObject jsonObject = AppLog.getHeader();
        // With an existing custom object, each identifier is added only when the header lacks it
        // or holds an empty value, so a stored non-empty identifier is never replaced.
        if (jsonObject != null && jsonObject.has("custom")) {
            try {
                JSONObject custom = jsonObject.getJSONObject("custom");
                //o_a_i_d
                checkAndPutValue(custom, common, "o_a_i_d", IdUtil.getOAID());
                //android_id
                checkAndPutValue(custom, common, "android_id", IdUtil.getAndroidID());
                //i_m_e_i
                checkAndPutValue(custom, common, "i_m_e_i", IdUtil.getIMEI());
                //MAC
                checkAndPutValue(custom, common, "m_a_c", getMac());
                //webView_ua
                checkAndPutValue(custom, common, "webView_ua", getWebView_UA());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Without a custom object all five keys are put, empty where unavailable; the later
            // filter removes the empty ones.
            common.put("o_a_i_d", TextUtils.isEmpty(IdUtil.getOAID()) ? "" : IdUtil.getOAID());
            common.put("android_id", TextUtils.isEmpty(IdUtil.getAndroidID()) ? "" : IdUtil.getAndroidID());
            common.put("i_m_e_i", TextUtils.isEmpty(IdUtil.getIMEI()) ? "" : IdUtil.getIMEI());
            common.put("m_a_c", TextUtils.isEmpty(getMac()) ? "" : getMac());
            common.put("webView_ua", TextUtils.isEmpty(getWebView_UA()) ? "" : getWebView_UA());
        }
        LogUtil.e(DatarangersAnalysisManager.class.getSimpleName(), common.toString());
        return common;
    }

    /**
     * Puts newValue under field only when it is non-empty and the source's value is missing or
     * empty; for example, old empty and new abc puts abc, while old xyz and new abc puts nothing.
     */
    private void checkAndPutValue(JSONObject source, HashMap<String, String> dist, String field, String newValue) throws JSONException {
        if (source.has(field)) {
            String oldValue = source.getString(field);
            if (TextUtils.isEmpty(oldValue) && !TextUtils.isEmpty(newValue)) {
                dist.put(field, newValue);
            }
        } else {
            if (!TextUtils.isEmpty(newValue)) {
                dist.put(field, newValue);
            }
        }
    }

    public static boolean isIsConfigLoginInfo() {
        return IS_CONFIG_LOGIN_INFO;
    }

    public static void setIsConfigLoginInfo(boolean isConfigLoginInfo) {
        IS_CONFIG_LOGIN_INFO = isConfigLoginInfo;
    }

    /**
     * Returns an empty string for null or empty input or an encoding failure; otherwise it
     * form-encodes the text, so Mozilla/5.0 (Linux becomes Mozilla%2F5.0+%28Linux.
     */
    public String toURLEncoded(final String text) {
        if (text == null || text.equals("")) {
            LogUtil.e("urlencode", "toURLEncoded error:" + text);
            return "";
        }

        try {
            // Round-trips the text through its bytes with the platform charset and UTF-8 before
            // encoding.
            String str = new String(text.getBytes(), "UTF-8");
            str = URLEncoder.encode(str, "UTF-8");
            return str;
        } catch (Exception e) {
            LogUtil.e("urlencode", "toURLEncoded error:" + text + e);
        }

        return "";
    }
}
