/*
 * Builds and sends analytics event payloads from a single shared instance. Each event is stamped
 * with login, VIP, user id, IP, A/B labels, header values and new-user state, then handed to the
 * inherited uploadDataWithUserInfo. The class also builds a launch event for BriefAnalysisManager
 * and a pay-signature JSON object. VIP duration and function details are cached in fields that
 * addVipInfo and refreshVipParam share, and the cache is rebuilt only when the logged-in user id
 * changes or three minutes have passed. First-launch time, last track time and the launch-new-user
 * flag are stored through SPUtil.
 */
package com.wm.netpoweranalysis;

import android.text.TextUtils;

import com.wm.common.CommonConfig;
import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.user.Api;
import com.wm.common.user.UserManager;
import com.wm.common.user.info.FunctionBean;
import com.wm.common.user.info.InfoUtil;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.IdUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.SPUtil;
import com.wm.netpoweranalysis.sqlite.WmTrackSqliteManager;
import com.wm.netpoweranalysis.utils.Utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:
 * 数据统计
 */
public class GartetoAnalysisCore extends GarteToAnalysis {
    public int count=0;
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    public static volatile GartetoAnalysisCore INSTANCE;
    /**
     * Cached VIP duration holding startTime and/or endTime; when it has either key it is sent as
     * the string value of "vd".
     */
    public JSONObject vipDurationParam;
    /**
     * Cached function entries sent as the string value of "vf"; each refresh replaces it with a
     * new array instead of appending to it.
     */
    public JSONArray vipFunctionsParamArray;
    /**
     * User id the VIP cache was built for; a different non-empty current id forces a refresh.
     */
    public String userId;
    /**
     * Time of the last VIP refresh. It starts at 0, so the first logged-in addVipInfo call
     * refreshes even when the current user id is empty.
     */
    public long lastTimeMillis;
    /**
     * True when the last refresh found at least one function entry with a non-empty field or a
     * positive use count; "vf" is only sent while it is true.
     */
    public boolean isHasFunction;
    public final String FIRST_LAUNCH_TIME_KEY = "wm_first_launch_time";
    /**
     * The outer null check skips locking once the instance exists, and the inner check stops two
     * threads that both passed the first check from creating two instances.
     */
    public static GartetoAnalysisCore getInstance() {
        if (INSTANCE == null) {
            synchronized (GartetoAnalysisCore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GartetoAnalysisCore();
                }
            }
        }
        return INSTANCE;
    }

    public GartetoAnalysisCore(){
        count++;
        LogUtil.e("GartetoAnalysisCore","GartetoAnalysisCore 被调用了"+count+"次");
    }

    /**
     * Daily activity is reported by sending the same launch event as launchEvent.
     */
    public void dayActive(){
         launchEvent();
    }





    /**
     * Reads the stored activation flag; it is false until the flag has been stored as true.
     */
    public boolean isActive(){
        return SPUtil.getBoolean("wm_net_power_analysis_is_active",false);
    }

    /**
     * Releasing this object only shuts down the SQLite track manager.
     */
    @Override
    public void onDestroyed() {
        WmTrackSqliteManager.getInstance().onDestroyed();
    }


    /**
     * 与上次记录时间在同一自然日（按毫秒时间戳整除一天计算）算同一天
     * @return isSameDay true:同一天，第一次算不同一天
     */
    public boolean isSameDay() {

        // The current time is stored before the comparison, so each call both checks and moves the
        // reference point. Two calls within the same UTC day therefore return false and then true.
        long currentTimeMillis = System.currentTimeMillis();
        long lastTrackTime = SPUtil.getLong("wm_last_track_time", 0);
        SPUtil.putLong("wm_last_track_time",currentTimeMillis);
        // With no stored time this is the first call, so it counts as a different day.
        if (lastTrackTime==0) {
            return false;
        }else {
            // Dividing epoch milliseconds by 86,400,000 gives a UTC day index, so the day boundary
            // is UTC midnight. For example, 1,641,081,600,000 and 1,641,085,200,000 both give day
            // 18,994.
            long currentDay = currentTimeMillis / 86400000L;
            long lastTrackDay = lastTrackTime / 86400000L;
            if (currentDay == lastTrackDay) {
                return true;
            }
        }
        return false;

    }

    /**
     * Passing null makes the three-argument overload start from a fresh user-parameter object.
     */
    public void uploadData(String eventName, JSONObject params) {
        uploadData(eventName, params,null);
    }



    /**
     * Unlike launchEvent, this goes through uploadData, so the event also carries the common user
     * fields. It has no isLaunchNewUser flag.
     */
    public void wm_launch_count_Event(){

        JSONObject common=new JSONObject();
        long first_launch_time = SPUtil.getLong(FIRST_LAUNCH_TIME_KEY,0);
        // A stored 0 means no first-launch time exists yet. The current time is persisted once,
        // and later calls reuse it.
        if(first_launch_time==0){
            first_launch_time=System.currentTimeMillis();
            SPUtil.putLong(FIRST_LAUNCH_TIME_KEY,first_launch_time);

        }
        try {
            common.put("first_launch",first_launch_time);
            common.put("first_install",Utils.trackParamsBean.getFirstInstallTime());
            common.put("last_update",Utils.trackParamsBean.getLastUpdateTime());
            common.put("oaid", IdUtil.getOAID());
            common.put("imei_md5", IdUtil.getIMEI_MD5());
            common.put("androidId_md5", IdUtil.getAndroidID_md5());
            common.put("mac_md5",Utils.trackParamsBean.getMac_md5());

        }catch (JSONException e){
            e.printStackTrace();
        }
        uploadData("wm_launch_count_Event", common);

    }

    /**
     * When watermarkedInfo is non-null, the fields below are written into that same object, so the
     * caller's object is changed and any same-named keys it held are overwritten.
     */
    public void uploadData(String eventName, JSONObject params,JSONObject watermarkedInfo) {
        JSONObject commonUserParam = watermarkedInfo;
        if (commonUserParam == null) {
            commonUserParam = new JSONObject();
        }
        try {
            commonUserParam.put("isLogin", UserInfoManager.getInstance().isLogin());
            commonUserParam.put("v", UserInfoManager.getInstance().isVip());
            if(!TextUtils.isEmpty(UserInfoManager.getInstance().getUserId())){
                commonUserParam.put("ld",UserInfoManager.getInstance().getUserId());
            }
            if (!TextUtils.isEmpty(Utils.trackParamsBean.getIp())) {
                commonUserParam.put("ip", Utils.trackParamsBean.getIp());
            }
            String abTestLabels = Utils.trackParamsBean.getAbTestLabels();
            if(!TextUtils.isEmpty(abTestLabels)){
                commonUserParam.put("ab",abTestLabels);
            }

            // Each header with a non-empty value is copied. Because this runs after isLogin, v,
            // ld, ip and ab are set, a header with one of those keys replaces it. The isNewUser
            // and VIP fields are written afterwards and are not affected.
            if (getHeaders() != null && getHeaders().length() > 0) {
                Iterator<String> keys = headers.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = headers.getString(key);
                    if(!TextUtils.isEmpty(value)){
                       commonUserParam.put(key,value);
                    }
                }
            }
            commonUserParam.put("isNewUser",Utils.isNewUser());

            // VIP fields are added only for a logged-in user.
            addVipInfo(commonUserParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException stops the remaining puts, but the event is still uploaded with whatever
        // was added before it.
        uploadDataWithUserInfo(eventName, params, commonUserParam);
    }







    /**
     * Builds the pay-signature object with the keys id, u, c, d, et, g and, when headers exist,
     * header. The catch covers any Exception, so a failure stops at that key and the partial
     * object is still returned.
     */
    public JSONObject generatorPaySignJSONObject() {
       JSONObject jsonObject=new JSONObject();
        try {

            JSONObject userInfo=new JSONObject();
            if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserId())) {
                userInfo.put("ld", UserInfoManager.getInstance().getUserId());
            }
            if (!TextUtils.isEmpty(Utils.trackParamsBean.getIp())) {
                userInfo.put("ip", Utils.trackParamsBean.getIp());
            }
            addVipInfo(userInfo);

            jsonObject.put("id", com.wm.netpoweranalysis.utils.Utils.trackParamsBean.getUserId());
            jsonObject.put("u", userInfo);
            jsonObject.put("c", com.wm.netpoweranalysis.utils.Utils.trackParamsBean.getChannelName());
            jsonObject.put("d", com.wm.netpoweranalysis.utils.Utils.getDeviceInfoNew());
            jsonObject.put("et", Api.getTimeStamp());
            jsonObject.put("g", com.wm.netpoweranalysis.utils.Utils.getGeoInfoNew());
            if (headers != null && headers.length() > 0) {
                jsonObject.put("header",headers);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The payload is built through getInstance rather than this object and is stored as one JSON
     * string under "pay_analysis".
     */
    public Map<String, String> payAnalysisHashMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pay_analysis",GartetoAnalysisCore.getInstance().generatorPaySignJSONObject().toString());
        return map;
    }

    /**
     * Decides whether to rebuild the cached VIP data or reuse it. For example, for the same user,
     * a cache refreshed 100 s ago is reused, while one refreshed 200 s ago is rebuilt because the
     * limit is 180,000 ms.
     */
    private void addVipInfo(JSONObject commonUserParam) {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        if (vipDurationParam == null) {
            vipDurationParam = new JSONObject();
        }
        if (vipFunctionsParamArray == null) {
            vipFunctionsParamArray = new JSONArray();
        }
        // 获取当前用户id 和上次缓存的用户id 不同的话则刷新
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserId()) && !UserInfoManager.getInstance().getUserId().equals(userId)) {
            // 如果当前登录的于上次缓存id 不同，则刷新内存数据
            userId = UserInfoManager.getInstance().getUserId();
            // The cached user id is updated before the refresh, so the next call for the same user
            // falls through to the time check.
            refreshVipParam(commonUserParam);
        } else if (System.currentTimeMillis() - lastTimeMillis > (3 * 60 * 1000)) {
            // 缓存超过3分钟 则刷新内存中的值
            refreshVipParam(commonUserParam);
        } else {
            // 缓存没超过三分钟的，直接读取缓存变量中的 vd vf
            try {
                // The same conditions as in refreshVipParam apply here, so cached empty data adds
                // neither "vd" nor "vf".
                if (vipDurationParam.has("startTime") || vipDurationParam.has("endTime")) {
                    commonUserParam.put("vd", vipDurationParam.toString());
                }
                if (isHasFunction) {
                    commonUserParam.put("vf", vipFunctionsParamArray.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 刷新内存中的 vd vf
     *
     * @param commonUserParam
     */
    private void refreshVipParam(JSONObject commonUserParam) {
        // Rebuilds both caches from the current user info. It writes "vd" and "vf" into
        // commonUserParam only when they have content, and it resets the refresh time.
        List<FunctionBean> functionBeanList = InfoUtil.parseFunctions();
        String timeStart = UserInfoManager.getInstance().getTimeStart();
        String timeExpire = UserInfoManager.getInstance().getTimeExpire();
        isHasFunction = false;// 是否有 function 类型
        // 重新生成 function 列表，避免重复累加
        vipFunctionsParamArray = new JSONArray();
        try {
            // vipDurationParam is recreated on every refresh, so when the new value is empty,
            // no startTime or endTime from an earlier refresh stays in place.
            vipDurationParam = new JSONObject();
            if (!TextUtils.isEmpty(timeStart)) {
                vipDurationParam.put("startTime", timeStart);
            }
            if (!TextUtils.isEmpty(timeExpire)) {
                vipDurationParam.put("endTime", timeExpire);
            }
            if (vipDurationParam.has("startTime") || vipDurationParam.has("endTime")) {
                commonUserParam.put("vd", vipDurationParam.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty function list leaves the array empty and isHasFunction false, so "vf" is not
        // sent.
        if (functionBeanList.size() > 0) {
            try {
                for (FunctionBean functionBean : functionBeanList) {
                    JSONObject tempJSONObject = new JSONObject();
                    // Any non-empty field sets isHasFunction. An entry with no fields is still
                    // appended as {}, but "vf" is sent only if at least one entry had a field.
                    if (!TextUtils.isEmpty(functionBean.getFunctionId())) {
                        isHasFunction = true;
                        tempJSONObject.put("functionId", functionBean.getFunctionId());
                    }
                    if (!TextUtils.isEmpty(functionBean.getPurchasingType())) {
                        isHasFunction = true;
                        tempJSONObject.put("purchasingType", functionBean.getPurchasingType());
                    }
                    if (!TextUtils.isEmpty(functionBean.getTimeStart())) {
                        isHasFunction = true;
                        tempJSONObject.put("timeStart", functionBean.getTimeStart());
                    }
                    if (!TextUtils.isEmpty(functionBean.getTimeExpire())) {
                        isHasFunction = true;
                        tempJSONObject.put("timeExpire", functionBean.getTimeExpire());
                    }
                    // The use count is included only when it is positive; zero or a negative count
                    // is left out.
                    if (functionBean.getUseNumber() > 0) {
                        isHasFunction = true;
                        tempJSONObject.put("useNumber", functionBean.getUseNumber());
                    }
                    vipFunctionsParamArray.put(tempJSONObject);
                }
                if (isHasFunction) {
                    commonUserParam.put("vf", vipFunctionsParamArray.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The timestamp is set even if a JSON step above failed. A failed refresh is therefore not
        // repeated for three minutes unless the user id changes.
        lastTimeMillis = System.currentTimeMillis();
    }


    /**
     * Sends the launch event straight to BriefAnalysisManager instead of through uploadData. It
     * stores the first-launch time on first use, as wm_launch_count_Event does.
     */
    public void launchEvent(){
        JSONObject common=new JSONObject();
        long first_launch_time = SPUtil.getLong(FIRST_LAUNCH_TIME_KEY,0);
        if(first_launch_time==0){
            first_launch_time=System.currentTimeMillis();
            SPUtil.putLong(FIRST_LAUNCH_TIME_KEY,first_launch_time);
        }
        try {
            common.put("first_launch",first_launch_time);
            common.put("first_install",Utils.trackParamsBean.getFirstInstallTime());
            common.put("last_update",Utils.trackParamsBean.getLastUpdateTime());
            common.put("oaid", IdUtil.getOAID());
            common.put("imei_md5", IdUtil.getIMEI_MD5());
            common.put("androidId_md5", IdUtil.getAndroidID_md5());
            common.put("mac_md5",Utils.trackParamsBean.getMac_md5());
            // Equal install and update times give 0, which marks a fresh install. For example,
            // install 1000 and update 5000 give -4000, which means the app has been updated.
            long updateTimeSub = Utils.trackParamsBean.getFirstInstallTime()-Utils.trackParamsBean.getLastUpdateTime();
            // The stored flag defaults to true, so only the first call ever computes the value
            // from the install and update times.
            boolean isFirstLaunch = SPUtil.getBoolean("wm_is_launch_new_user", true);
            if(isFirstLaunch){
                if(updateTimeSub==0){
                    isFirstLaunch=true;
                }else {
                    isFirstLaunch=false;
                }
                // The flag is cleared on that first call, so every later call sends
                // isLaunchNewUser as false.
                SPUtil.putBoolean("wm_is_launch_new_user",false);
            }
            common.put("isLaunchNewUser",isFirstLaunch);

        }catch (JSONException e){
            e.printStackTrace();
        }

        // The same payload is converted twice by Utils, once into a map and once into a string
        // map, and 111 is passed through unchanged.
        BriefAnalysisManager.getInstance().onAnalysisCommonEvent(CommonConfig.getInstance().getContext(), "wm_launch_event","wm_launch_event", Utils.getMapForJson(common.toString()), Utils.getStringMapForJson(common.toString()), 111);
        // A second copy of the launch event goes to the Baidu analytics path with the string-map
        // form of the payload.
        BriefAnalysisManager.getInstance().baiduAnalysisEvent("wm_launch_event","wm_launch_event",Utils.getStringMapForJson(common.toString()));
    }
}
