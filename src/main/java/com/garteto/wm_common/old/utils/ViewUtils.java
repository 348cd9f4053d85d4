/*
 * Requests a fresh token from the server and stores the answer in local preferences. Each method
 * reads the current access token from the user_info store and three header values from the default
 * store, signs a nonce and timestamp with the configured API key, and posts everything as one JSON
 * body. On a successful response it writes the returned login fields back into user_info. The two
 * methods run the same steps; the second also logs when the subscription starts.
 */
package com.garteto.wm_common.old.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garteto.wm_common.old.bean.LoginBean;
import com.garteto.wm_common.old.httputil.Api;
import com.garteto.wm_common.old.httputil.BaseUtil;
import com.garteto.wm_common.old.httputil.HttpManager;
import com.garteto.wm_common.old.httputil.RxHelper;
import com.garteto.wm_common.old.pref.SPUtils;
import com.wm.common.CommonConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewUtils {

    public static int TakenPostSignCome = 100;

    /**
     * Returns as soon as the request is subscribed; stored values change only later, in onNext, so
     * code that reads user_info right after this call still sees the old values.
     */
    public static void toGetTakenImpl(Context context, long signType) {
        String noncestr = BaseUtil.genNonceStr();
        String timestamp = String.valueOf(BaseUtil.genTimeStamp());
        // An empty string is sent when no token has been stored yet.
        String accessToken = SPUtils.getInstance("user_info").getString("accessToken", "");
        String packageName = CommonConfig.getInstance().getAppName();
        // Only noncestr and timestamp go into the signature; the TreeMap keeps its keys sorted,
        // noncestr before timestamp, so createSign always receives them in the same order.
        SortedMap<Object, Object> oldMap = new TreeMap<>();
        oldMap.put("noncestr", noncestr);
        oldMap.put("timestamp", timestamp);
        String sign = BaseUtil.createSign(CommonConfig.getInstance().getApiKey(), oldMap);
        // The body repeats the exact noncestr and timestamp strings used for the sign;
        // accessToken, packageName, signType and head travel alongside but are not part of what
        // was signed.
        Map<String, String> maptemp = new HashMap<>();
        maptemp.put("accessToken", accessToken);
        maptemp.put("packageName", packageName);
        maptemp.put("noncestr", noncestr);
        maptemp.put("timestamp", timestamp);
        maptemp.put("sign", sign);
        maptemp.put("signType", String.valueOf(signType));
        // Header values come from the default store, not user_info, and a missing key yields an
        // empty string; head goes into the map as the text of this JSON object, not as a nested
        // object.
        JSONObject objHead = new JSONObject();
        try {
            objHead.put("versioncode", SPUtils.getInstance().getString("http_body_version", ""));
            objHead.put("packagename", SPUtils.getInstance().getString("http_body_package", ""));
            objHead.put("flavorName", SPUtils.getInstance().getString("http_body_flavor", ""));
        } catch (JSONException e) {
            // If a put fails, head keeps only the keys added before the failure and the request is
            // still sent.
            e.printStackTrace();
        }
        maptemp.put("head", objHead.toString());
        HttpManager.getInstance().getApiService(Api.class, BaseUtil.baseUrl)
                .toGetTaken(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), BaseUtil.mapToJson(maptemp)))
                .compose(RxHelper.<LoginBean>rxSchedulerHelper())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LoginBean baseBean) {
                        Log.i("http", "onNext");
                        // A response with isSucc false leaves every stored value as it was, and so
                        // does a failed request.
                        if (baseBean.isSucc()) {
                            String timeExpire = baseBean.getData().getTimeExpire();
                            boolean isR = baseBean.getData().isIsR();
                            // This code only sets the flag to true and never resets it, so once
                            // any response has isR true the flag stays true after later responses
                            // with isR false.
                            if (isR) {
                                SPUtils.getInstance("user_info").put("showVipOverdueAgain", true);
                            }
                            SPUtils.getInstance("user_info").put("timeExpire", timeExpire);
                            SPUtils.getInstance("user_info").put("timeStart", baseBean.getData().getTimeStart());
                            SPUtils.getInstance("user_info").put("isR", isR);
                            // The new token replaces the one read at the start, so the next call
                            // sends the refreshed token.
                            SPUtils.getInstance("user_info").put("accessToken", baseBean.getData().getAccessToken());
                            SPUtils.getInstance("user_info").put("userId", baseBean.getData().getUserId());
                            // isLogin is set to true on every successful response, whatever the
                            // returned fields contain.
                            SPUtils.getInstance("user_info").put("isLogin", true);
                            SPUtils.getInstance("user_info").put("isSync", baseBean.getData().isSync());
                            // overdue is written only when timeExpire is non-empty; for example, a
                            // response with timeExpire "" and overdue true leaves an earlier
                            // stored false unchanged.
                            if (!TextUtils.isEmpty(timeExpire)) {
                                boolean overdue = baseBean.getData().isOverdue();
                                SPUtils.getInstance("user_info").put("overdue", overdue);
                            }
                        }

                    }

                    // A failure ends here and writes nothing to either store.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        Log.i("http", "onComplete");
                    }
                });
    }

    /**
     * Runs the same request and storage steps as toGetTakenImpl; the two behave alike only while
     * their bodies stay in step.
     */
    public static void toGetTakenImpl2(Context context, long signType) {
        String noncestr = BaseUtil.genNonceStr();
        String timestamp = String.valueOf(BaseUtil.genTimeStamp());
        String accessToken = SPUtils.getInstance("user_info").getString("accessToken", "");
        String packageName = CommonConfig.getInstance().getAppName();
        SortedMap<Object, Object> oldMap = new TreeMap<>();
        oldMap.put("noncestr", noncestr);
        oldMap.put("timestamp", timestamp);
        String sign = BaseUtil.createSign(CommonConfig.getInstance().getApiKey(), oldMap);
        Map<String, String> maptemp = new HashMap<>();
        maptemp.put("accessToken", accessToken);
        maptemp.put("packageName", packageName);
        maptemp.put("noncestr", noncestr);
        maptemp.put("timestamp", timestamp);
        maptemp.put("sign", sign);
        maptemp.put("signType", String.valueOf(signType));
        JSONObject objHead = new JSONObject();
        try {
            objHead.put("versioncode", SPUtils.getInstance().getString("http_body_version", ""));
            objHead.put("packagename", SPUtils.getInstance().getString("http_body_package", ""));
            objHead.put("flavorName", SPUtils.getInstance().getString("http_body_flavor", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        maptemp.put("head", objHead.toString());
        HttpManager.getInstance().getApiService(Api.class, BaseUtil.baseUrl)
                .toGetTaken(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), BaseUtil.mapToJson(maptemp)))
                .compose(RxHelper.<LoginBean>rxSchedulerHelper())
                .subscribe(new Observer<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The one addition over the first method: logs under tag http when the
                        // request is subscribed.
                        Log.i("http", "onSubscribe");
                    }

                    @Override
                    public void onNext(LoginBean baseBean) {
                        Log.i("http", "onNext");
                        // Success handling matches the first method: nothing is stored unless
                        // isSucc is true.
                        if (baseBean.isSucc()) {
                            String timeExpire = baseBean.getData().getTimeExpire();
                            boolean isR = baseBean.getData().isIsR();
                            if (isR) {
                                SPUtils.getInstance("user_info").put("showVipOverdueAgain", true);
                            }
                            SPUtils.getInstance("user_info").put("timeExpire", timeExpire);
                            SPUtils.getInstance("user_info").put("timeStart", baseBean.getData().getTimeStart());
                            SPUtils.getInstance("user_info").put("isR", isR);
                            SPUtils.getInstance("user_info").put("accessToken", baseBean.getData().getAccessToken());
                            SPUtils.getInstance("user_info").put("userId", baseBean.getData().getUserId());
                            SPUtils.getInstance("user_info").put("isLogin", true);
                            SPUtils.getInstance("user_info").put("isSync", baseBean.getData().isSync());
                            // As above, a null or empty timeExpire keeps the previously stored
                            // overdue value.
                            if (!TextUtils.isEmpty(timeExpire)) {
                                boolean overdue = baseBean.getData().isOverdue();
                                SPUtils.getInstance("user_info").put("overdue", overdue);
                            }
                        }

                    }

                    // As in the first method, an error changes nothing in the stores.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        Log.i("http", "onComplete");
                    }
                });
    }
}
