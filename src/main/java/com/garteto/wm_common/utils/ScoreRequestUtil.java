/*
 * Sends score requests to a server and reports each outcome through OnScoreResponseListener
 * callbacks. handleScore posts a score with saveGold and uses flatMap to follow it with a
 * toselectScore query, while queryScore sends only the query. Both request bodies are JSON built
 * from getCommonMap, which gathers a new nonce, a timestamp, the access token, the package name
 * and a sign on every call. Responses pass through RxHelper's scheduler transformer and reach the
 * static onHandle* or onQuery* handlers, which log and forward to the listener. Every method is a
 * loop that switches on the hash of a state string, each case doing one step and naming the next
 * state.
 */
package com.garteto.wm_common.utils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.garteto.wm_common.old.bean.SelectScoreBean;
import com.garteto.wm_common.old.httputil.Api;
import com.garteto.wm_common.old.httputil.BaseUtil;
import com.garteto.wm_common.old.httputil.HttpManager;
import com.garteto.wm_common.old.httputil.RxHelper;
import com.wm.common.CommonConfig;
import com.wm.common.user.UserManager;
import com.wm.common.user.info.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * query score request
 */
public class ScoreRequestUtil {

    // Builds the common signed request parameters; each step is chosen by the hash of the state string.
    private static Map<String, String> getCommonMap() {
        // Starting state. The switch compares s.hashCode() XOR the two constants with the case
        // labels; the constants fold to 0x8513a578. String.hashCode is fixed by the Java
        // specification, so dispatch is the same on every run. Editing any state string, even by
        // one character, changes its hash, so it no longer matches the case label it was paired
        // with.
        String s = "\u06db\u06d6\u06dc\u06d8\u06d8\u06e2\u06e1\u06df\u06e6\u06ec\u06ec\u06da\u06e5\u06e0\u06d9\u06da\u06e6\u06e8\u06e2\u06ec\u06dc\u06e2\u06dc\u06d8";
        // Result map, filled by put calls spread over several cases. It stays null until the
        // HashMap case runs, so every put and the final return must be reached after that case, or
        // put throws NullPointerException.
        Map<String, String> map = null;
        // Holds text only for the debug log. Its content is whatever the append cases have added
        // by the time the log case runs; it never goes into the request.
        StringBuilder builder = null;
        // Read from UserInfoManager and copied into map under "accessToken". If the put case were
        // reached first, HashMap would store the null value without complaint and the JSON would
        // carry it.
        String accessToken = null;
        // Output of createSign, copied into map under "sign". It stays null until the createSign
        // case has run.
        String sign = null;
        // Inputs to the signature. Because the keys are Strings, TreeMap keeps them in natural
        // order whatever the insertion order. For example, "noncestr" sorts before "timestamp",
        // since 'n' precedes 't', so createSign sees a stable sequence.
        SortedMap<Object, Object> signParams = null;
        // Set from AppUtils and sent as "packageName". No case adds it to signParams.
        String packageName = null;
        // One string feeds both map and signParams, so the sent timestamp equals the signed one as
        // long as it is not reassigned between those puts.
        String timestamp = null;
        // Shared in the same way as timestamp. The "noncestr" key is written identically into map
        // and signParams, so the sent nonce and the signed nonce match.
        String nonceStr = null;
        // Runs until the case that returns map. Each case performs one step, assigns the next
        // state string to s and continues, so the loop advances one step per pass.
        while (true) {
            switch (s.hashCode() ^ 0x29f ^ 0x8513a7e7) {
                case -2126527546:
                    {
                        // String.valueOf turns the int 100 into the text "100", so the JSON
                        // carries a string value, not a number. No put in this method adds
                        // signType to signParams.
                        map.put("signType", String.valueOf(100));
                        s = "\u06e1\u06eb\u06da\u06d9\u06e7\u06d8\u06d7\u06ec\u06eb\u06d9\u06d9\u06eb\u06da\u06db\u06d6\u06d8\u06e8\u06da\u06da\u06db\u06e6\u06e8\u06da\u06db\u06d6\u06e6\u06d8\u06e8";
                        continue;
                    }
                case -2121728146:
                    {
                        // Copies the package name fetched in the AppUtils case; a null here would
                        // come from that case not having run yet.
                        map.put("packageName", packageName);
                        s = "\u06da\u06d7\u06eb\u06e5\u06e6\u06d7\u06db\u06da\u06d9\u06d9\u06d7\u06e0\u06db\u06e5\u06dc\u06d8\u06e2\u06d6\u06e2\u06dc\u06e8\u06e2\u06dc\u06d7\u06e7\u06d6\u06ec\u06dc";
                        continue;
                    }
                case -2009739681:
                    {
                        // Stores the signature. It holds only what createSign returned, so a
                        // change to the entries in signParams changes this value.
                        map.put("sign", sign);
                        s = "\u06e5\u06e4\u06e1\u06d8\u06e5\u06df\u06dc\u06d6\u06e0\u06eb\u06e6\u06d9\u06e5\u06d8\u06e8\u06e2\u06e7\u06d9\u06e4\u06e8\u06d8\u06e0\u06dc\u06e7";
                        continue;
                    }
                case -1970055291:
                    // Calls BaseUtil.genNonceStr anew on each call of getCommonMap. Two bodies
                    // built one after another, such as the save and its follow-up query in
                    // handleScore, therefore get their nonces from separate calls.
                    nonceStr = BaseUtil.genNonceStr();
                    s = "\u06df\u06d6\u06e8\u06d8\u06dc\u06e2\u06dc\u06ec\u06e2\u06ec\u06e2\u06eb\u06d6\u06da\u06e1\u06e0\u06d6\u06e7\u06e4";
                    continue;
                case -1375775389:
                    // A new TreeMap on every call, so signing inputs never carry over between
                    // requests. It must exist before the signParams puts and the createSign case,
                    // which dereference it.
                    signParams = new TreeMap<>();
                    s = "\u06d7\u06dc\u06d6\u06d8\u06e8\u06da\u06e6\u06ec\u06d7\u06e5\u06e5\u06d8\u06e6\u06d8\u06d9\u06db\u06e5\u06d8\u06d9\u06e8\u06e4\u06d9\u06db\u06ec\u06eb\u06da\u06e0\u06ec\u06d7\u06e2";
                    continue;
                case -1351973204:
                    {
                        // Sends the token under "accessToken"; the value is whatever the
                        // UserInfoManager case fetched.
                        map.put("accessToken", accessToken);
                        s = "\u06da\u06e2\u06e5\u06da\u06d7\u06e8\u06d8\u06e2\u06dc\u06dc\u06e5\u06e2\u06e4\u06d7\u06e4\u06ec\u06e1\u06d7\u06e2\u06db\u06e1\u06d8";
                        continue;
                    }
                case -1006567545:
                    // Writes the builder's text to the debug log. This dereferences builder, so
                    // the StringBuilder case must have run first.
                    LogUtils.d(builder.toString());
                    s = "\u06df\u06e0\u06d8\u06d8\u06e4\u06dc\u06d8\u06db\u06e6\u06e1\u06e2\u06e1\u06e5\u06e0\u06e0\u06eb\u06e4\u06e7\u06d8\u06d8\u06e7\u06db\u06d6\u06d8\u06d6\u06d9\u06e6\u06d9\u06df\u06e2";
                    continue;
                case -925954632:
                    {
                        // Transition step: it only sets the next state and does no work.
                        s = "\u06e6\u06d6\u06e8\u06d8\u06e8\u06db\u06e5\u06d8\u06d9\u06eb\u06da\u06ec\u06e0\u06e8\u06d8\u06e6\u06e6\u06e8\u06d8\u06e5\u06e8\u06ec\u06d9\u06eb\u06e4";
                        continue;
                    }
                case -16362624:
                    {
                        // Puts the same nonce string into the request map that the signing map
                        // receives, so the server can check the sign against the sent fields.
                        map.put("noncestr", nonceStr);
                        s = "\u06e7\u06e4\u06d7\u06e1\u06dc\u06d9\u06e2\u06e5\u06d9\u06d7\u06e0\u06dc\u06d8\u06e4\u06d8\u06dc\u06d8\u06d8\u06d9\u06e5\u06d9\u06d7\u06ec\u06e4\u06e5\u06dc\u06d8\u06e5\u06da\u06dc\u06d8";
                        continue;
                    }
                case 45389752:
                    // Converts BaseUtil's timestamp to its decimal text with String.valueOf, so a
                    // numeric value such as 1234 is sent as "1234".
                    timestamp = String.valueOf(BaseUtil.genTimeStamp());
                    s = "\u06e0\u06d8\u06e7\u06e4\u06d6\u06dc\u06e4\u06d7\u06db\u06d6\u06e7\u06e2\u06db\u06e2\u06e6\u06e7\u06e5\u06e7\u06ec\u06d8\u06d8";
                    continue;
                case 54913767:
                    {
                        map.put("timestamp", timestamp);
                        s = "\u06da\u06d8\u06e0\u06eb\u06eb\u06e1\u06d6\u06e2\u06d8\u06dc\u06df\u06e6\u06db\u06e0\u06e5\u06d7\u06da\u06da\u06ec\u06d9\u06d8\u06da\u06ec\u06d7";
                        continue;
                    }
                case 307019824:
                    // Returns the map built by this call. It is a new HashMap each time, so
                    // callers such as handleScore may add keys like "score" without affecting any
                    // other request.
                    return map;
                case 307955859:
                    // Reads the token from the UserInfoManager singleton at build time, so each
                    // request uses the token current when getCommonMap runs.
                    accessToken = UserInfoManager.getInstance().getAccessToken();
                    s = "\u06e4\u06e4\u06e6\u06d8\u06eb\u06d8\u06e1\u06df\u06df\u06df\u06e1\u06e7\u06d9\u06e8\u06e5\u06d8";
                    continue;
                case 518618826:
                    {
                        // Adds the timestamp to the signed entries under the same key name used in
                        // map.
                        signParams.put("timestamp", timestamp);
                        s = "\u06e5\u06e6\u06d6\u06d6\u06da\u06e6\u06d8\u06e6\u06e6\u06eb\u06da\u06da\u06e2\u06dc\u06d6\u06eb";
                        continue;
                    }
                case 696739511:
                    // Signs with the API key from CommonConfig. The sign covers only the entries
                    // signParams holds when this case runs; anything put into signParams
                    // afterwards is sent unsigned.
                    sign = BaseUtil.createSign(CommonConfig.getInstance().getApiKey(), signParams);
                    s = "\u06e2\u06d9\u06e4\u06ec\u06e0\u06e2\u06d7\u06e5\u06d7\u06e7\u06d6\u06d6\u06d8\u06d9\u06d9\u06e6\u06d8";
                    continue;
                case 921876253:
                    // Creates the log buffer that the append and LogUtils.d cases use.
                    builder = new StringBuilder();
                    s = "\u06e4\u06eb\u06eb\u06d9\u06e7\u06e4\u06e5\u06e1\u06e5\u06d8\u06ec\u06e5\u06ec\u06d7\u06e7\u06d7\u06e2\u06e5\u06e4";
                    continue;
                case 1038465844:
                    {
                        // Adds a label to the debug text only; request content is unaffected.
                        builder.append("token:");
                        s = "\u06e7\u06dc\u06d8\u06e7\u06e2\u06e1\u06d8\u06d7\u06db\u06df\u06e5\u06d8\u06e8\u06db\u06d7\u06eb";
                        continue;
                    }
                case 1045699098:
                    {
                        // Adds the nonce to the signed entries. With timestamp also present,
                        // TreeMap order puts "noncestr" first.
                        signParams.put("noncestr", nonceStr);
                        s = "\u06e2\u06e8\u06eb\u06d9\u06e5\u06e1\u06df\u06e7\u06db\u06e8\u06e0\u06e1\u06d8\u06e6\u06e0\u06d6\u06d8\u06e8\u06e2\u06e5\u06e1\u06db\u06e6\u06d8\u06ec\u06d6\u06e5";
                        continue;
                    }
                case 1325680278:
                    // A new HashMap per call; the put cases and the return all refer to this
                    // instance.
                    map = new HashMap<>();
                    s = "\u06e4\u06e6\u06e7\u06db\u06d8\u06ec\u06d9\u06db\u06e6\u06d8\u06d6\u06db\u06e6\u06d8\u06df\u06ec\u06d7\u06e1\u06d8\u06e4\u06d9\u06e5\u06e7\u06d8\u06e4\u06e1\u06e6";
                    continue;
                case 1938585830:
                    // Takes the application's package name from AppUtils for the "packageName"
                    // field.
                    packageName = AppUtils.getAppPackageName();
                    s = "\u06e4\u06dc\u06e2\u06e4\u06dc\u06e5\u06d8\u06e4\u06d6\u06e4\u06e0\u06d7\u06dc\u06d8\u06e7\u06e4\u06ec\u06d8\u06e2\u06d8\u06e0\u06d9\u06e5\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    // Saves the score, then queries the updated score.
    public static void handleScore(int score, OnScoreResponseListener listener) {
        // Starting state of outer loop l1. The inner loops keyed on s1 make the branch decisions
        // on the listener, network state and login state. They leave with continue l1 after
        // setting s, and the outer switch then runs the chosen step.
        String s = "\u06e6\u06e0\u06d6\u06e6\u06e8\u06e5\u06d8\u06db\u06d6\u06ec\u06d9\u06d6\u06e5\u06d8\u06d9\u06d7\u06e6\u06d8\u06d7\u06e7\u06e8\u06d8\u06ec\u06eb\u06e1\u06d8\u06d6\u06e4\u06da\u06ec\u06da\u06d9";
        // The saveGold stream. It stays null until the saveGold case assigns it, so the subscribe
        // case depends on that case having run first.
        Observable<SelectScoreBean> observable = null;
        // Service from HttpManager. It is reassigned inside the loop, so it is not effectively
        // final, which is why the subscribe case copies it before using it in a lambda.
        Api apiService = null;
        // Debug text only. It is appended to and logged, but never sent.
        StringBuilder builder = null;
        // JSON body for saveGold, made from map after the score has been added.
        String jsonStr = null;
        // Fresh signed parameters from getCommonMap, to which this method adds "score".
        Map<String, String> map = null;
        // Label used by the inner loops, whose continue l1 skips back to the outer switch with the
        // newly chosen s.
        l1: while (true) {
            switch (s.hashCode() ^ 0x4f ^ 0x5bea91fc) {
                case -2128597140:
                    {
                        // Java lambdas may capture only effectively final locals. apiService is
                        // reassigned in this loop, so this one-time copy is what lets the flatMap
                        // lambda reach the service.
                        Api service = apiService;
                        // flatMap replaces each save response with the stream from
                        // selectScoreAfterSave, so the success handler receives the query's bean,
                        // not the save's. If saveGold errors, RxJava skips the flatMap and
                        // delivers the error to onHandleError. An error in the query itself also
                        // ends there.
                        observable.flatMap(scoreBean -> selectScoreAfterSave(service, scoreBean))
                                .compose(RxHelper.rxSchedulerHelper())
                                .doOnSubscribe(ScoreRequestUtil::logHandleSubscribe)
                                .subscribe(scoreBean -> onHandleSuccess(listener, scoreBean),
                                throwable -> onHandleError(listener, throwable),
                                () -> onHandleComplete(listener));
                        // Moves on after the subscription; the outcome reaches the listener only
                        // through the three handler methods.
                        s = "\u06df\u06e6\u06e7\u06d8\u06d7\u06e1\u06e4\u06e5\u06dc\u06df\u06e6\u06d8\u06d6\u06d9\u06e4\u06e4";
                        continue;
                    }
                case -1918402327:
                    // Debug marker written before the request is built or sent.
                    LogUtils.d("before request");
                    s = "\u06d9\u06db\u06d7\u06e1\u06e8\u06e0\u06d6\u06d7\u06e7\u06e6\u06dc\u06dc\u06d8\u06e0\u06e1\u06e8\u06d8\u06e6\u06d7\u06e1\u06d8\u06db\u06d6\u06e1\u06d8";
                    continue;
                case -1757189930:
                    {
                        // Decides the next step by whether listener is null. The two ternary
                        // results lead to different states.
                        String s1 = "\u06ec\u06ec\u06dc\u06e7\u06e7\u06e5\u06d8\u06ec\u06eb\u06e8\u06d8\u06d8\u06eb\u06d9\u06da\u06dc\u06d9";
                        while (true) {
                            switch (s1.hashCode() ^ 0x66310e3) {
                                case -1997002356:
                                    // Picks one of two state strings depending on whether a
                                    // listener was passed; the listener-calling cases dereference
                                    // it.
                                    s1 = listener != null
                                            ? "\u06db\u06e6\u06e6\u06e8\u06da\u06ec\u06db\u06da\u06e6\u06e4\u06e2\u06d8\u06d8\u06e4\u06eb\u06da\u06d7\u06e4\u06e1\u06d8\u06e5\u06d7\u06d7\u06df\u06e6\u06e0"
                                            : "\u06d7\u06d9\u06e7\u06d8\u06e0\u06e6\u06d8\u06db\u06df\u06e8\u06d8\u06e2\u06e8\u06d8\u06e7\u06db\u06ec";
                                    continue;
                                case -1219003066:
                                    s1 = "\u06e0\u06e8\u06df\u06d8\u06e4\u06e2\u06e5\u06e4\u06e4\u06d7\u06db\u06e1\u06d8\u06da\u06df";
                                    continue;
                                case 522209605:
                                    // Leaves the inner loop and resumes the outer switch with this
                                    // state.
                                    s = "\u06df\u06e6\u06e4\u06d6\u06e6\u06d7\u06d6\u06db\u06d7\u06e0\u06da\u06eb\u06dc\u06d9\u06e1\u06d8\u06d6\u06e4\u06e2\u06e7\u06d7\u06ec";
                                    continue l1;
                                case 1011935738:
                                    // Leaves the inner loop with the same state string that the
                                    // onFailed case sets afterwards, so this branch and the
                                    // onFailed path continue at the same step.
                                    s = "\u06e4\u06da\u06df\u06e6\u06e2\u06e8\u06db\u06df\u06e2\u06e6\u06eb\u06db\u06db\u06e2";
                                    continue l1;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1744501028:
                case -240716312:
                case -20616719:
                    // Three state values end the method. handleScore returns nothing, and its
                    // outcome reaches the caller only through the listener.
                    return;
                case -1639909646:
                    // Serializes map with BaseUtil. The score put must come before this case, or
                    // the body is built without the "score" field.
                    jsonStr = BaseUtil.mapToJson(map);
                    s = "\u06e0\u06e1\u06da\u06ec\u06d9\u06df\u06eb\u06e7\u06e1\u06d8\u06e0\u06e4\u06d6\u06d8\u06df\u06e0\u06e8\u06d8\u06e8\u06e5\u06d6\u06e2";
                    continue;
                case -1504095683:
                    {
                        // Sends the score as decimal text with no range check. For example, 30
                        // becomes "30", 0 becomes "0" and -5 becomes "-5".
                        map.put("score", String.valueOf(score));
                        s = "\u06e1\u06e7\u06e1\u06d8\u06eb\u06dc\u06e7\u06d7\u06eb\u06e7\u06e4\u06da\u06d8\u06eb\u06da\u06e8\u06d8\u06e7\u06e5\u06e7\u06d8\u06e0\u06e2\u06d9";
                        continue;
                    }
                case -1493862378:
                    // Reports a fixed message through the listener, with no null check in this
                    // case. It must therefore only be reached through a state chosen when the
                    // listener is non-null, or it throws NullPointerException.
                    listener.onFailed("\u7f51\u7edc\u672a\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u3002");
                    s = "\u06e4\u06da\u06df\u06e6\u06e2\u06e8\u06db\u06df\u06e2\u06e6\u06eb\u06db\u06db\u06e2";
                    continue;
                case -270196488:
                    {
                        // Adds a label to the debug text; the body itself comes from
                        // BaseUtil.mapToJson.
                        builder.append("json:");
                        s = "\u06e4\u06d6\u06e0\u06df\u06e7\u06d9\u06e5\u06e6\u06e7\u06dc\u06eb\u06d6\u06e8\u06d6\u06da\u06ec\u06e1\u06d8\u06e1\u06df\u06e1\u06e6\u06dc\u06dc\u06d8";
                        continue;
                    }
                case -23811902:
                    // Transition step that only selects the next state.
                    s = "\u06e2\u06dc\u06e8\u06e8\u06db\u06e6\u06da\u06e0\u06e0\u06eb\u06e5\u06d6\u06d8\u06d8\u06ec\u06d8\u06e2\u06dc\u06e4\u06e6\u06e6\u06d7";
                    continue;
                case 318813780:
                    // In OkHttp 3, RequestBody.create(MediaType, String) encodes the string with
                    // the charset named in the media type, here UTF-8. The resulting Observable is
                    // only subscribed in the flatMap case.
                    observable = apiService.saveGold(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr));
                    s = "\u06e6\u06d7\u06e8\u06d8\u06e5\u06e5\u06e8\u06d8\u06dc\u06df\u06e8\u06df\u06d6\u06dc\u06d8\u06d6\u06e5\u06db\u06db\u06e7\u06e4\u06dc\u06e6\u06d6\u06d8\u06ec\u06db\u06e5\u06d8\u06e0\u06e6\u06e1";
                    continue;
                case 334887039:
                    // Creates the debug buffer used by the append and log cases.
                    builder = new StringBuilder();
                    s = "\u06df\u06e2\u06d9\u06e7\u06dc\u06e7\u06eb\u06e1\u06e2\u06eb\u06d7\u06df\u06df\u06d6\u06e7\u06d8";
                    continue;
                case 537404742:
                    // Transition step with no work of its own.
                    s = "\u06d7\u06e5\u06e0\u06e4\u06e2\u06d6\u06d8\u06e2\u06da\u06e0\u06e0\u06dc\u06d6\u06d8\u06d9\u06e2\u06e8\u06d8\u06da\u06e8\u06db\u06eb\u06e8\u06dc\u06d8\u06ec\u06e2\u06d6\u06d8";
                    continue;
                case 776685837:
                    {
                        // Decides the next step by NetworkUtils.isConnected(). The negated test
                        // makes the not-connected result pick the first string.
                        String s1 = "\u06da\u06d6\u06db\u06e7\u06d9\u06da\u06e2\u06e4\u06d9\u06e2\u06e8\u06e4\u06d9\u06e8\u06e7\u06eb\u06d6\u06d6\u06d8\u06dc\u06dc\u06d6\u06d8\u06e7\u06d8\u06e6\u06d8";
                        while (true) {
                            switch (s1.hashCode() ^ 0xd7b8f440) {
                                case -1568153661:
                                    s1 = "\u06e1\u06e4\u06dc\u06e1\u06eb\u06d6\u06d8\u06d9\u06d9\u06dc\u06d8\u06d8\u06e0\u06e2\u06e2\u06e6\u06e6\u06e1\u06da\u06e1\u06e2\u06e7\u06e8\u06e4\u06e2\u06e7\u06e4\u06e0\u06db";
                                    continue;
                                case -750967718:
                                    s = "\u06eb\u06e5\u06d8\u06d9\u06e2\u06dc\u06d8\u06ec\u06dc\u06e7\u06d8\u06e4\u06e0\u06eb\u06df\u06eb\u06dc\u06d8\u06e8\u06eb\u06e7\u06d9\u06dc\u06d8\u06e7\u06d7\u06d9\u06df\u06ec\u06d7";
                                    continue l1;
                                case 241216378:
                                    // Picks one of two state strings from the connection check.
                                    // Each leads to a different step of the outer loop.
                                    s1 = !NetworkUtils.isConnected()
                                            ? "\u06e2\u06ec\u06e7\u06ec\u06ec\u06eb\u06e5\u06d9\u06d9\u06e8\u06e1\u06e4\u06d6\u06e8\u06e1\u06e4\u06ec"
                                            : "\u06d8\u06d8\u06eb\u06df\u06d9\u06ec\u06e0\u06e1\u06e8\u06e2\u06e6\u06eb\u06e7\u06e7";
                                    continue;
                                case 1714548583:
                                    // Leaves the inner loop with this state for the outer switch.
                                    s = "\u06d6\u06da\u06df\u06d9\u06e2\u06d7\u06dc\u06e4\u06d8\u06d8\u06d8\u06dc\u06e6\u06d8\u06e1\u06d7\u06db\u06df\u06e1\u06e7\u06da\u06d6\u06d8\u06da\u06e0\u06e7\u06d6\u06d9\u06dc";
                                    continue l1;
                                default:
                                    continue;
                            }
                        }
                    }
                case 801075081:
                    {
                        // Transition step that only sets the next state.
                        s = "\u06d6\u06e1\u06d7\u06e7\u06e2\u06eb\u06e2\u06dc\u06e4\u06dc\u06da\u06d9\u06d7\u06e8\u06dc\u06dc\u06e7\u06eb\u06eb\u06e0\u06dc\u06d8\u06eb\u06ec\u06e8";
                        continue;
                    }
                case 1072810105:
                    // Tells the listener the call has finished, with no null check in this case.
                    // The next state equals one exit of the listener check below, so both paths
                    // continue at the same step.
                    listener.onEnd();
                    s = "\u06e8\u06db\u06e8\u06ec\u06e2\u06e5\u06e7\u06e6\u06dc\u06d8\u06e2\u06d7\u06eb\u06e5\u06df\u06d6\u06d9\u06e6\u06d7";
                    continue;
                case 1137336044:
                    {
                        // A second check on whether listener is null. Its exits lead either to the
                        // onEnd step or to another state.
                        String s1 = "\u06da\u06e1\u06df\u06d6\u06e2\u06d9\u06e1\u06e2\u06e7\u06d9\u06db\u06dc\u06d8\u06e5\u06e7\u06e7\u06e8\u06d7\u06e6\u06da\u06df\u06d6\u06d8";
                        while (true) {
                            switch (s1.hashCode() ^ 0xe61ebe77) {
                                case -2091943496:
                                    s = "\u06e8\u06db\u06e8\u06ec\u06e2\u06e5\u06e7\u06e6\u06dc\u06d8\u06e2\u06d7\u06eb\u06e5\u06df\u06d6\u06d9\u06e6\u06d7";
                                    continue l1;
                                case -1017430173:
                                    s1 = "\u06ec\u06d6\u06e5\u06dc\u06d9\u06da\u06e6\u06e5\u06d9\u06d9\u06db\u06e4\u06dc\u06db\u06e8\u06d8\u06e6\u06e8\u06d7\u06e5\u06e8\u06db\u06d6\u06e6\u06d8\u06e4\u06e2\u06e0";
                                    continue;
                                case -433261151:
                                    s = "\u06e6\u06d8\u06ec\u06eb\u06da\u06e0\u06da\u06e0\u06e6\u06d8\u06d6\u06d8\u06df\u06df\u06d9\u06d8\u06d8\u06db\u06df\u06dc\u06d8\u06e2\u06e1\u06e7\u06d8\u06da\u06da\u06e2";
                                    continue l1;
                                case 1622152447:
                                    // Picks the next state from whether listener is null.
                                    s1 = listener != null
                                            ? "\u06e7\u06eb\u06d6\u06dc\u06db\u06e6\u06d8\u06e4\u06d9\u06d6\u06d8\u06e2\u06da\u06d9\u06ec\u06eb\u06e4\u06e6\u06d9\u06db\u06e0\u06db\u06d9"
                                            : "\u06e7\u06e2\u06e8\u06d7\u06ec\u06e1\u06e2\u06dc\u06e6\u06e2\u06d6\u06eb\u06d8\u06d8\u06e4\u06df\u06d6\u06d9\u06da\u06e1";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1799942687:
                    // Writes the accumulated debug text; builder must already exist.
                    LogUtils.d(builder.toString());
                    s = "\u06e4\u06df\u06e6\u06d8\u06e0\u06e0\u06dc\u06db\u06df\u06da\u06d7\u06d8\u06e5\u06eb\u06eb\u06d6\u06e8\u06db\u06d9";
                    continue;
                case 1864794608:
                    // Gets a new signed map. The score is added to it afterwards, so "score" is
                    // sent but is not among the entries signed by createSign.
                    map = getCommonMap();
                    s = "\u06e4\u06df\u06e1\u06d8\u06e0\u06da\u06d6\u06e1\u06e0\u06e0\u06d7\u06e6\u06e5\u06e0\u06e5\u06e6\u06d8\u06e1\u06e6\u06e5\u06d8";
                    continue;
                case 1893552766:
                    // Fetches the Api service for BaseUtil.baseUrl from the HttpManager singleton;
                    // saveGold is called on this instance.
                    apiService = HttpManager.getInstance().getApiService(Api.class, BaseUtil.baseUrl);
                    s = "\u06e6\u06dc\u06dc\u06d8\u06e6\u06d6\u06d8\u06db\u06df\u06e8\u06d8\u06d9\u06eb\u06e8\u06e5\u06e0\u06db\u06e8\u06e8\u06e6\u06da\u06e6\u06e7\u06dc\u06ec\u06ec\u06da";
                    continue;
                case 1912208659:
                    {
                        // Decides the next step by UserManager's login state. The negated test
                        // makes the not-logged-in result pick the first string.
                        String s1 = "\u06db\u06d7\u06eb\u06da\u06e5\u06e5\u06e7\u06d7\u06eb\u06ec\u06e2\u06d6\u06d8\u06e5\u06d7\u06ec\u06e4\u06da\u06e2\u06d6\u06e4\u06dc\u06da\u06d8\u06eb\u06e7\u06e6\u06d8";
                        while (true) {
                            switch (s1.hashCode() ^ 0x4af6dced) {
                                case -445758279:
                                    s = "\u06e1\u06ec\u06e1\u06e6\u06d7\u06d6\u06d8\u06ec\u06dc\u06e8\u06d8\u06e5\u06e1\u06e8\u06d8\u06eb\u06dc\u06e5";
                                    continue l1;
                                case -271424355:
                                    s = "\u06e4\u06d9\u06e4\u06eb\u06e5\u06e5\u06d8\u06df\u06d9\u06e6\u06eb\u06e8\u06db\u06e1\u06e5\u06d8\u06dc\u06e7\u06d8\u06d8\u06d6\u06dc\u06d6\u06d8\u06e6\u06db\u06ec";
                                    continue l1;
                                case 148408153:
                                    s1 = "\u06e8\u06dc\u06e7\u06d9\u06d8\u06e1\u06d8\u06e7\u06e7\u06e1\u06d8\u06d9\u06d6\u06e7\u06db\u06e8\u06eb";
                                    continue;
                                case 654461133:
                                    // Picks one of two state strings from isLogin(), steering the
                                    // outer loop to different steps.
                                    s1 = !UserManager.getInstance().isLogin()
                                            ? "\u06d7\u06e2\u06e4\u06e0\u06e7\u06e1\u06d8\u06e6\u06e7\u06e0\u06e0\u06da\u06d6\u06d8\u06e7\u06d7"
                                            : "\u06e4\u06df\u06d8\u06d8\u06eb\u06db\u06e4\u06eb\u06e0\u06dc\u06d8\u06e7\u06e2\u06d6\u06e1\u06e7\u06d8\u06d8\u06e4\u06e1\u06e4";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                default:
                    continue;
            }
        }
    }

    static ObservableSource<SelectScoreBean> selectScoreAfterSave(Api api, SelectScoreBean scoreBean) throws Exception {
        // Builds handleScore's follow-up query. The body is a new getCommonMap serialized to JSON,
        // so it carries its own nonce, timestamp and sign, not the save request's. The returned
        // stream is what handleScore's subscriber observes.
        String s = "\u06d6\u06d6\u06e8\u06e6\u06e7\u06d6\u06e8\u06db\u06dc\u06d8\u06e4\u06e7\u06df\u06d7\u06db\u06e2\u06d9\u06d6\u06d7\u06da\u06e8\u06d8\u06db\u06d7\u06db\u06e1\u06e6\u06d8";
        while (true) {
            switch (s.hashCode() ^ 0x139 ^ 0x1abf85a7) {
                case -1957462354:
                    // Sends toselectScore with a UTF-8 JSON body. Any exception thrown here, such
                    // as one from getCommonMap, becomes an error that RxJava delivers to
                    // onHandleError.
                    return api.toselectScore(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            BaseUtil.mapToJson(getCommonMap())));
                case -1371614020:
                    // Transition step that only selects the next state.
                    s = "\u06d8\u06e7\u06e1\u06d8\u06d6\u06e0\u06da\u06d9\u06d7\u06e2\u06e6\u06dc\u06e1\u06d8\u06eb\u06db\u06e0";
                    continue;
                case 1251043415:
                    s = "\u06e1\u06e8\u06dc\u06e2\u06e4\u06d8\u06db\u06df\u06e1\u06d8\u06df\u06e4\u06d9\u06e1\u06e6\u06e8\u06d8\u06e0\u06dc\u06da\u06e6\u06e7\u06e2";
                    continue;
                default:
                    continue;
            }
        }
    }

    static void logHandleSubscribe(Disposable disposable) throws Exception {
        // Runs as the doOnSubscribe hook of handleScore's chain and writes a debug line when the
        // subscription starts.
        String s = "\u06e6\u06e0\u06e5\u06d8\u06e7\u06df\u06dc\u06eb\u06ec\u06e7\u06eb\u06dc\u06d6\u06d8\u06eb\u06e1\u06db\u06d9\u06ec\u06d8\u06d8\u06d6\u06e0\u06d8";
        while (true) {
            switch (s.hashCode() ^ 0x4a ^ 0xd24d2a9b) {
                case -1423588262:
                    // Debug line marking that the subscription has begun.
                    LogUtils.d("doOnSubscribe");
                    s = "\u06d8\u06d9\u06da\u06e4\u06df\u06e6\u06e8\u06dc\u06eb\u06d7\u06dc\u06dc\u06d8\u06df\u06eb\u06e6\u06e4\u06e5\u06e0\u06df\u06db\u06d8\u06e1\u06e1\u06df";
                    continue;
                case -1147125057:
                    return;
                case 269699785:
                    s = "\u06db\u06d9\u06d8\u06d6\u06df\u06e2\u06ec\u06e7\u06da\u06d9\u06e7\u06e5\u06e7\u06e6\u06d8\u06d9\u06d9\u06db\u06d7\u06d7\u06e4";
                    continue;
                default:
                    continue;
            }
        }
    }

    static void onHandleSuccess(OnScoreResponseListener listener, SelectScoreBean scoreBean) throws Exception {
        // Success handler for handleScore. It branches first on whether listener is null, then on
        // scoreBean.isSucc(), and reports through onSuccess or onFailed with the server's message.
        String s = "\u06db\u06e8\u06e5\u06d8\u06dc\u06e6\u06d7\u06ec\u06d7\u06e6\u06eb\u06d7\u06d6\u06d8\u06d9\u06ec\u06df\u06e2\u06d7\u06e0\u06eb\u06db\u06e8\u06d8\u06d9\u06d9\u06d6";
        // l1 restarts the dispatch. l2 lets an inner loop break out of the switch to the state
        // assignment that follows it.
        l1: while (true) {
            l2: switch (s.hashCode() ^ 0x303 ^ 0xed7699a1) {
                case -1799451641:
                    return;
                case -1564257681:
                    // Passes the server-supplied message from the bean to the listener. The next
                    // state is the same string assigned after the switch, so this path and a break
                    // l2 continue at the same step.
                    listener.onFailed(scoreBean.getMsg());
                    s = "\u06e0\u06da\u06db\u06e4\u06db\u06e6\u06ec\u06eb\u06da\u06e4\u06e6\u06d9\u06e7\u06e5\u06d8\u06d8\u06e6\u06e6\u06dc\u06e8\u06db\u06ec";
                    continue;
                case -1165981488:
                    // Hands the whole bean to the listener; this case dereferences listener.
                    listener.onSuccess(scoreBean);
                    s = "\u06d9\u06e2\u06e6\u06e5\u06e7\u06e1\u06e2\u06ec\u06d6\u06d8\u06eb\u06eb\u06d8\u06d8\u06eb\u06d7\u06e5\u06d6\u06e7\u06e4";
                    continue;
                case -758937450:
                    {
                        // Checks whether listener is null. One exit breaks out of the switch with
                        // break l2, the other picks a new state.
                        String s1 = "\u06e6\u06d7\u06e8\u06d8\u06d6\u06db\u06e6\u06da\u06e8\u06df\u06dc\u06e0\u06e5\u06e7\u06e8\u06e7\u06e4\u06e6\u06e4";
                        while (true) {
                            switch (s1.hashCode() ^ 0xee72869a) {
                                case -1816018889:
                                    s1 = "\u06e5\u06d8\u06e2\u06e4\u06d8\u06d7\u06e5\u06d7\u06e1\u06d8\u06e2\u06d8\u06dc\u06d8\u06e0\u06e7\u06e1\u06d8\u06e2\u06d6\u06e0\u06e8\u06db\u06e5\u06d8";
                                    continue;
                                case -363067809:
                                    s = "\u06eb\u06ec\u06e2\u06d9\u06d7\u06d6\u06d6\u06e0\u06dc\u06d8\u06d6\u06dc\u06e5\u06d8\u06e7\u06e0\u06d9\u06e8\u06dc\u06e2\u06d6\u06e4";
                                    continue l1;
                                case 3472133:
                                    // Exits the switch, not the loop, so control reaches the state
                                    // assignment after the switch.
                                    break l2;
                                case 1372278262:
                                    // Picks one of two next states depending on whether a listener
                                    // was given.
                                    s1 = listener != null
                                            ? "\u06e5\u06d8\u06d7\u06d9\u06e1\u06dc\u06d8\u06e8\u06e1\u06d9\u06da\u06da\u06e5\u06d8\u06e1\u06e4\u06db"
                                            : "\u06da\u06e2\u06e5\u06d6\u06ec\u06d8\u06dc\u06d9\u06e5\u06ec\u06e8\u06e6\u06d8\u06e7\u06d8\u06e2\u06dc\u06d6\u06d9";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -374932513:
                    s = "\u06eb\u06e6\u06e5\u06da\u06e1\u06e8\u06d8\u06ec\u06e2\u06db\u06d6\u06e0\u06df\u06e0\u06df\u06e1";
                    continue;
                case -239469831:
                    s = "\u06df\u06dc\u06e2\u06e8\u06dc\u06d8\u06db\u06e0\u06d6\u06e4\u06d7\u06e1\u06e1\u06df\u06d7";
                    continue;
                case 151844298:
                    break;
                case 1033324243:
                    {
                        // Branches on the response's own success flag, which is separate from
                        // whether the HTTP call completed.
                        String s1 = "\u06ec\u06e7\u06e5\u06d8\u06e5\u06d6\u06e5\u06d8\u06dc\u06e6\u06e5\u06d6\u06dc\u06d8\u06d8\u06e5\u06d9\u06e1\u06da\u06e5\u06da\u06e2\u06e5\u06e5\u06e7\u06db\u06d8\u06d8\u06e0\u06e4\u06da";
                        while (true) {
                            switch (s1.hashCode() ^ 0x3a528fc0) {
                                case -1456418037:
                                    s = "\u06da\u06da\u06e1\u06dc\u06e8\u06e7\u06d8\u06e5\u06d9\u06e7\u06dc\u06da\u06e0\u06d9\u06e6\u06dc\u06e8\u06e0\u06e2\u06e5\u06dc\u06d6\u06d8\u06e0\u06eb\u06e6\u06d9\u06d7\u06dc\u06d8";
                                    continue l1;
                                case -709680491:
                                    s = "\u06d6\u06d8\u06d6\u06e1\u06e1\u06e8\u06d7\u06eb\u06d8\u06e8\u06e6\u06e7\u06df\u06e4\u06e4\u06dc\u06e2\u06e5\u06d8\u06df\u06e6\u06e5\u06e6\u06e1\u06d8\u06e6\u06e5\u06e6\u06d8";
                                    continue l1;
                                case -509113104:
                                    s1 = "\u06d8\u06e6\u06e7\u06e2\u06dc\u06e4\u06da\u06eb\u06e1\u06d6\u06df\u06d7\u06d8\u06df\u06d8\u06d8\u06d8\u06d7\u06e0";
                                    continue;
                                case 868250353:
                                    // Picks the next state from isSucc(); the two outcomes lead to
                                    // different cases.
                                    s1 = scoreBean.isSucc()
                                            ? "\u06d7\u06da\u06ec\u06e0\u06d6\u06e5\u06da\u06d6\u06dc\u06d8\u06e1\u06e8\u06e2\u06e0\u06d7\u06e4"
                                            : "\u06dc\u06e7\u06dc\u06d8\u06e0\u06d8\u06e5\u06d8\u06e1\u06e1\u06e1\u06d8\u06ec\u06db\u06dc\u06eb\u06d6\u06e5\u06d8\u06db\u06e0\u06dc\u06e8\u06e6\u06d6\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 1293883277:
                    {
                        String s1 = "\u06d6\u06eb\u06da\u06ec\u06e0\u06d8\u06d8\u06d6\u06db\u06e5\u06da\u06eb\u06db\u06db\u06e4\u06e1\u06d8";
                        while (true) {
                            switch (s1.hashCode() ^ 0x237c123d) {
                                case -1559767379:
                                    s1 = "\u06da\u06e5\u06eb\u06e5\u06e0\u06e2\u06d6\u06e1\u06e2\u06e4\u06d7\u06dc\u06d8\u06e4\u06d8\u06eb\u06da\u06d6\u06da\u06da\u06eb\u06d8\u06d8";
                                    continue;
                                case -1158818882:
                                    // A second listener null check. Its exits either break out of
                                    // the switch or pick a new state.
                                    s1 = listener != null
                                            ? "\u06d6\u06e2\u06e8\u06d8\u06d6\u06d6\u06dc\u06d8\u06e4\u06e5\u06e5\u06d7\u06e7\u06e1\u06d7\u06e5\u06d8\u06d6\u06d8\u06d8\u06df\u06eb\u06e5\u06d6\u06e4\u06e6"
                                            : "\u06e5\u06e2\u06d8\u06d8\u06e2\u06d9\u06d6\u06d8\u06e1\u06e1\u06db\u06e0\u06e7\u06e7\u06e1\u06e5\u06e1\u06ec\u06d8\u06e6\u06d8\u06ec\u06e7\u06da\u06e2\u06eb\u06dc\u06d8\u06d7\u06df\u06e8";
                                    continue;
                                case 799849226:
                                    s = "\u06e1\u06dc\u06e6\u06d8\u06e2\u06e2\u06e7\u06db\u06dc\u06e1\u06d8\u06d8\u06d6\u06e7\u06d8\u06e6\u06e8\u06d8\u06d8\u06d6\u06e1\u06db";
                                    continue l1;
                                case 2019643201:
                                    break l2;
                                default:
                                    continue;
                            }
                        }
                    }
                default:
                    continue;
            }
            // Reached only by break l2. It assigns the same state that follows the onFailed case,
            // so a broken-out branch rejoins that path.
            s = "\u06e0\u06da\u06db\u06e4\u06db\u06e6\u06ec\u06eb\u06da\u06e4\u06e6\u06d9\u06e7\u06e5\u06d8\u06d8\u06e6\u06e6\u06dc\u06e8\u06db\u06ec";
        }
    }

    static void onHandleError(OnScoreResponseListener listener, Throwable throwable) throws Exception {
        // Error handler for handleScore. It logs the throwable and, on a listener path, reports a
        // fixed message instead of the exception text.
        String s = "\u06db\u06e6\u06ec\u06dc\u06e4\u06e8\u06d8\u06e0\u06e2\u06d6\u06d8\u06e5\u06e6\u06e7\u06d8\u06e2\u06e1\u06e7\u06d8\u06e1\u06dc\u06e7\u06d8\u06d8\u06df\u06dc\u06dc\u06e6\u06d8";
        l1: while (true) {
            switch (s.hashCode() ^ 0x6d ^ 0x7a67a7ea) {
                case -2074614569:
                    return;
                case -1956605512:
                    {
                        String s1 = "\u06e0\u06e2\u06d8\u06d8\u06d6\u06ec\u06e8\u06d7\u06e1\u06dc\u06d8\u06eb\u06e6\u06d6\u06d8\u06e6\u06d6\u06df\u06d8\u06e4\u06e5\u06d7\u06da\u06d9\u06d7\u06e0";
                        while (true) {
                            switch (s1.hashCode() ^ 0x658ac68f) {
                                case -1302544262:
                                    s = "\u06e5\u06df\u06e8\u06d8\u06e1\u06eb\u06ec\u06ec\u06da\u06e5\u06eb\u06e6\u06dc\u06da\u06ec\u06e0\u06d6\u06d6\u06db";
                                    continue l1;
                                case -900133235:
                                    // Picks the next state from whether listener is null before
                                    // the onFailed step can run.
                                    s1 = listener != null
                                            ? "\u06df\u06e0\u06e5\u06d8\u06e7\u06e2\u06e4\u06eb\u06d9\u06da\u06d8\u06e8\u06d9\u06d9\u06e4\u06d6\u06d8"
                                            : "\u06d8\u06e5\u06ec\u06d9\u06eb\u06e1\u06d8\u06e0\u06e7\u06e4\u06da\u06d6\u06d7\u06d8\u06ec\u06eb\u06ec\u06df\u06dc\u06d7\u06d9\u06d7";
                                    continue;
                                case -605226864:
                                    s1 = "\u06e7\u06d8\u06e2\u06d6\u06da\u06e6\u06eb\u06d9\u06e2\u06e1\u06eb\u06e0\u06e0\u06d9\u06e1";
                                    continue;
                                case 1590051858:
                                    // Exit state shared with the onFailed case, so both paths
                                    // continue at the same step.
                                    s = "\u06e7\u06e8\u06e6\u06d8\u06e1\u06d6\u06dc\u06d8\u06d7\u06e8\u06d9\u06d7\u06ec\u06d8\u06d6\u06d7\u06d7\u06e6\u06e1\u06d9\u06e6\u06e0\u06e0\u06ec\u06d7\u06da";
                                    continue l1;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1904142200:
                    // Fixed failure message, the same text that onQueryError sends. The exception
                    // itself only reaches the debug log.
                    listener.onFailed("\u7f51\u7edc\u5f00\u5c0f\u5dee\uff0c\u8bf7\u91cd\u8bd5\u3002");
                    s = "\u06e7\u06e8\u06e6\u06d8\u06e1\u06d6\u06dc\u06d8\u06d7\u06e8\u06d9\u06d7\u06ec\u06d8\u06d6\u06d7\u06d7\u06e6\u06e1\u06d9\u06e6\u06e0\u06e0\u06ec\u06d7\u06da";
                    continue;
                case 1982092757:
                    // Logs the throwable through LogUtils; the listener never receives it.
                    LogUtils.d(throwable);
                    s = "\u06da\u06e4\u06eb\u06d9\u06db\u06d8\u06db\u06e5\u06e7\u06d9\u06df\u06d8\u06d8\u06e6\u06e5\u06d8\u06e7\u06d6\u06d6\u06e4\u06e2\u06e1\u06d8\u06db\u06ec\u06e1";
                    continue;
                case 2014865603:
                    s = "\u06e0\u06dc\u06db\u06e6\u06df\u06e0\u06dc\u06e6\u06e2\u06e2\u06df\u06e6\u06d7\u06da\u06dc\u06d8\u06e7\u06ec\u06e8\u06eb\u06d7\u06e0\u06e1\u06e8\u06e8\u06d9\u06db\u06e1\u06d8";
                    continue;
                case 2052852310:
                    s = "\u06d6\u06d8\u06d6\u06e0\u06eb\u06e5\u06df\u06e8\u06e5\u06d8\u06db\u06db\u06e8\u06eb\u06ec\u06da\u06dc\u06e0\u06e1\u06da\u06d7\u06db\u06d9\u06e5\u06d6\u06e0\u06e5\u06e1\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    static void onHandleComplete(OnScoreResponseListener listener) throws Exception {
        // Completion handler for handleScore. An RxJava Observable ends with either onError or
        // onComplete, never both, so the listener gets onEnd from here only on error-free runs.
        String s = "\u06e1\u06d6\u06e7\u06d8\u06e2\u06d8\u06df\u06e7\u06e5\u06e4\u06d9\u06da\u06db\u06db\u06db\u06e2\u06e5\u06d7\u06e7";
        l1: while (true) {
            switch (s.hashCode() ^ 0x1b ^ 0xfaa7556f) {
                case -678533051:
                    // Debug marker for completion.
                    LogUtils.d("onEnd");
                    s = "\u06d8\u06eb\u06e5\u06df\u06e8\u06d8\u06e1\u06d8\u06e7\u06ec\u06e1\u06dc\u06d8\u06e6\u06e6\u06e0\u06d9\u06e2\u06e8\u06d8";
                    continue;
                case -533673614:
                    // Tells the listener the request has finished. The next state equals one exit
                    // of the null check, so both branches rejoin there.
                    listener.onEnd();
                    s = "\u06da\u06eb\u06e4\u06e5\u06da\u06e6\u06e8\u06e7\u06d6\u06e8\u06d9\u06e8\u06d8\u06d9\u06e8\u06eb\u06db\u06e5\u06e7\u06d8";
                    continue;
                case -133419735:
                    return;
                case 862165982:
                    s = "\u06eb\u06eb\u06e6\u06d8\u06eb\u06d9\u06d7\u06ec\u06e8\u06e8\u06d8\u06eb\u06e4\u06e2\u06e6\u06e1\u06d8\u06e0\u06d9\u06eb\u06e0\u06dc\u06d8\u06e6\u06d8\u06e4";
                    continue;
                case 1895565345:
                    {
                        String s1 = "\u06e7\u06d8\u06eb\u06d6\u06d9\u06e1\u06d8\u06d8\u06d9\u06d9\u06d9\u06eb\u06e1\u06d8\u06dc\u06e5\u06e5\u06ec\u06d6\u06e7\u06eb\u06d9\u06d6\u06d8";
                        while (true) {
                            switch (s1.hashCode() ^ 0x4b554cfc) {
                                case -1302194302:
                                    // Picks the next state from whether listener is null, which
                                    // guards the onEnd case.
                                    s1 = listener != null
                                            ? "\u06d6\u06e2\u06e5\u06e7\u06d9\u06d6\u06eb\u06d8\u06dc\u06e5\u06e5\u06e5\u06d8\u06e2\u06d6\u06e5\u06d8\u06d9\u06db\u06e1\u06d8"
                                            : "\u06eb\u06e1\u06dc\u06e6\u06e5\u06e5\u06d8\u06d6\u06db\u06e0\u06e1\u06dc\u06ec\u06e5\u06e4\u06e6\u06db\u06e0\u06d7\u06e4\u06e2\u06d6\u06d8\u06df\u06da\u06dc\u06e1\u06d7\u06e5";
                                    continue;
                                case -1241804755:
                                    s = "\u06d9\u06e0\u06dc\u06d6\u06e4\u06e4\u06da\u06e2\u06e5\u06dc\u06e7\u06db\u06d7\u06e1\u06e5\u06d8\u06e0\u06d9\u06dc\u06da\u06d8\u06d6";
                                    continue l1;
                                case -437380485:
                                    s = "\u06da\u06eb\u06e4\u06e5\u06da\u06e6\u06e8\u06e7\u06d6\u06e8\u06d9\u06e8\u06d8\u06d9\u06e8\u06eb\u06db\u06e5\u06e7\u06d8";
                                    continue l1;
                                case 2000325259:
                                    s1 = "\u06e8\u06e1\u06d6\u06e6\u06d9\u06e6\u06d8\u06d6\u06d8\u06d8\u06d7\u06e6\u06d8\u06d8\u06d8\u06e8\u06e4";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                default:
                    continue;
            }
        }
    }

    static void logQuerySubscribe(Disposable disposable) throws Exception {
        // doOnSubscribe hook for queryScore; it writes a debug line when the query subscription
        // starts.
        String s = "\u06eb\u06e4\u06dc\u06d8\u06df\u06e2\u06d6\u06d8\u06e2\u06e6\u06db\u06ec\u06e8\u06e7\u06d8\u06e6\u06dc\u06e8\u06d9\u06e4\u06db\u06e1\u06e6\u06e4";
        while (true) {
            switch (s.hashCode() ^ 0x284 ^ 0xe797d7e6) {
                case -1361456783:
                    // Same debug text as the handleScore hook, so the log line alone does not show
                    // which entry point subscribed.
                    LogUtils.d("doOnSubscribe");
                    s = "\u06db\u06d7\u06e5\u06d8\u06e0\u06e2\u06e4\u06d6\u06d8\u06e2\u06d7\u06da\u06da\u06e2\u06d9\u06e8\u06d8\u06ec\u06d6\u06e1\u06d8";
                    continue;
                case 248759056:
                    return;
                case 1562092085:
                    s = "\u06eb\u06d8\u06da\u06d9\u06d9\u06dc\u06eb\u06ec\u06d6\u06d8\u06d6\u06d9\u06e6\u06d8\u06e8\u06d7\u06eb\u06db\u06d8\u06d8\u06d8\u06e1\u06e4\u06d8\u06d8\u06dc\u06eb\u06d7";
                    continue;
                default:
                    continue;
            }
        }
    }

    static void onQuerySuccess(OnScoreResponseListener listener, SelectScoreBean scoreBean) throws Exception {
        // Success handler for queryScore. It uses the same listener and isSucc branching as
        // handleScore's success handler and reports through onSuccess or onFailed with the server
        // message.
        String s = "\u06e4\u06e8\u06df\u06eb\u06e7\u06d6\u06ec\u06e7\u06e1\u06d8\u06e1\u06d6\u06e6\u06db\u06da\u06dc\u06d8\u06ec\u06d6\u06e5\u06e4\u06e4\u06e8\u06d8\u06dc\u06ec\u06d6\u06e6\u06ec\u06d8";
        l1: while (true) {
            l2: switch (s.hashCode() ^ 0x17c ^ 0x6d21c4eb) {
                case -1975353341:
                    s = "\u06d9\u06e5\u06d8\u06d8\u06ec\u06e2\u06e4\u06e8\u06df\u06db\u06df\u06ec\u06e2\u06d8\u06ec\u06e4\u06dc\u06d8\u06d8\u06ec\u06e6\u06da";
                    continue;
                case -1458505930:
                    {
                        String s1 = "\u06e2\u06e7\u06e1\u06d8\u06d9\u06ec\u06dc\u06d8\u06eb\u06d6\u06e5\u06d8\u06d7\u06db\u06e5\u06e2\u06dc\u06e5\u06d8\u06dc\u06da\u06ec\u06e0\u06d8\u06e8\u06d8\u06e7\u06d7\u06db\u06eb\u06d7\u06d6";
                        while (true) {
                            switch (s1.hashCode() ^ 0xe3e78728) {
                                case -471898103:
                                    s1 = "\u06dc\u06d6\u06d7\u06d9\u06db\u06e4\u06da\u06dc\u06e4\u06e5\u06e4\u06e4\u06da\u06e6\u06d8\u06dc\u06e0\u06df\u06db\u06e5\u06e7\u06d8";
                                    continue;
                                case -406492102:
                                    s = "\u06da\u06ec\u06d9\u06e1\u06d8\u06d8\u06e0\u06d8\u06d8\u06da\u06d8\u06d9\u06da\u06ec\u06ec";
                                    continue l1;
                                // Picks the next state from the bean's success flag; the two
                                // outcomes lead to different steps.
                                case 979319672:
                                    s1 = scoreBean.isSucc()
                                            ? "\u06e0\u06d8\u06e1\u06e1\u06da\u06ec\u06df\u06e7\u06ec\u06df\u06d8\u06e5\u06eb\u06da\u06d8\u06d8"
                                            : "\u06d9\u06eb\u06e4\u06e6\u06df\u06ec\u06da\u06e8\u06db\u06e7\u06d9\u06ec\u06dc\u06da\u06e0";
                                    continue;
                                case 1675340860:
                                    s = "\u06d6\u06d8\u06e5\u06d8\u06e1\u06d6\u06e2\u06e8\u06e8\u06e6\u06d8\u06e8\u06d7\u06d6\u06d8\u06e0\u06d8\u06d9\u06dc\u06d6\u06dc\u06d8\u06e1\u06e0\u06e0\u06ec\u06e8\u06d8";
                                    continue l1;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1245801507:
                    break;
                case 287075972:
                    // Forwards the server's message. The next state matches the assignment after
                    // the switch, so break l2 paths join here.
                    listener.onFailed(scoreBean.getMsg());
                    s = "\u06db\u06d8\u06e5\u06d8\u06e2\u06e7\u06e7\u06d6\u06e4\u06e2\u06db\u06e6\u06d9\u06e6\u06e5\u06e5\u06df\u06e2\u06eb";
                    continue;
                case 424458450:
                    {
                        String s1 = "\u06e1\u06d9\u06e8\u06e2\u06e6\u06dc\u06d8\u06e5\u06d8\u06e1\u06da\u06d9\u06df\u06e1\u06df\u06e6\u06dc\u06e6\u06e2\u06e5\u06d9\u06e8\u06e0\u06d7\u06e5";
                        while (true) {
                            switch (s1.hashCode() ^ 0x55924ad7) {
                                case -1513008237:
                                    // Leaves the switch so the state assignment after it runs.
                                    break l2;
                                case -1018874603:
                                    s1 = "\u06ec\u06e5\u06e8\u06d8\u06d8\u06dc\u06e0\u06dc\u06e4\u06d8\u06d6\u06e7\u06e6\u06d8\u06e2\u06dc\u06e0\u06e5\u06e2\u06d9\u06eb\u06e5\u06d8\u06e5\u06eb\u06d9";
                                    continue;
                                case -322316805:
                                    // Picks one of two next states depending on whether a listener
                                    // was given.
                                    s1 = listener != null
                                            ? "\u06e0\u06e2\u06e8\u06e2\u06e2\u06eb\u06e6\u06d6\u06e5\u06d8\u06da\u06d8\u06d6\u06d8\u06ec\u06e7\u06dc\u06d8\u06eb\u06e7\u06e5\u06d8\u06d9\u06e4\u06d6\u06d8\u06d6\u06ec\u06e8\u06d8\u06e5\u06db\u06d9"
                                            : "\u06e0\u06e0\u06d6\u06d8\u06e1\u06df\u06e7\u06e1\u06e7\u06e5\u06d8\u06e4\u06e8\u06d9\u06e8\u06df\u06e6\u06d8\u06e2\u06e1\u06da\u06e2\u06e8\u06e5\u06d8\u06d6\u06db\u06db\u06d7\u06db";
                                    continue;
                                case 2059880732:
                                    s = "\u06e0\u06e1\u06e1\u06d6\u06e6\u06e8\u06d8\u06d8\u06d8\u06e7\u06ec\u06e8\u06d9\u06db\u06d6\u06e7";
                                    continue l1;
                                default:
                                    continue;
                            }
                        }
                    }
                case 757711289:
                    return;
                case 1388963137:
                    // Passes the queried bean to the listener; this case dereferences listener.
                    listener.onSuccess(scoreBean);
                    s = "\u06e1\u06db\u06e1\u06db\u06d7\u06d8\u06d8\u06e7\u06dc\u06e6\u06dc\u06ec\u06e4\u06d6\u06e4\u06e4\u06dc\u06d6\u06d6\u06db\u06e7\u06e2";
                    continue;
                case 1941754667:
                    s = "\u06d9\u06d6\u06dc\u06e0\u06e4\u06e5\u06d8\u06e6\u06d8\u06dc\u06d8\u06d7\u06e8\u06e6\u06e5";
                    continue;
                case 1944504928:
                    {
                        String s1 = "\u06e1\u06e2\u06e6\u06d9\u06df\u06d6\u06d8\u06e2\u06e8\u06da\u06e1\u06d7\u06d8\u06d8\u06dc\u06db\u06d6\u06d7\u06da\u06df";
                        while (true) {
                            switch (s1.hashCode() ^ 0x10465651) {
                                case -1884672127:
                                    // Another exit that breaks out of the switch rather than
                                    // picking a new state directly.
                                    break l2;
                                case -1607146213:
                                    s1 = "\u06df\u06e1\u06db\u06d7\u06e5\u06d6\u06d9\u06ec\u06e2\u06dc\u06eb\u06e2\u06db\u06e5\u06e0";
                                    continue;
                                case -851880750:
                                    s = "\u06d6\u06e1\u06d7\u06e5\u06e4\u06e7\u06df\u06e8\u06d7\u06d6\u06d8\u06e4\u06d9\u06e2\u06db\u06e4\u06e4\u06ec\u06e2\u06e8\u06e6\u06d8\u06df\u06da\u06e8\u06d8\u06dc\u06eb\u06e1\u06d8";
                                    continue l1;
                                case -684674093:
                                    // A second listener null check with the same two-way outcome.
                                    s1 = listener != null
                                            ? "\u06e8\u06d8\u06d6\u06e8\u06d8\u06d6\u06d8\u06d7\u06df\u06dc\u06d8\u06db\u06e5\u06df\u06e2\u06dc\u06ec\u06e1\u06d8\u06e1\u06d8\u06db\u06df\u06ec\u06d7\u06ec\u06e0"
                                            : "\u06e0\u06d7\u06e0\u06e1\u06d9\u06eb\u06eb\u06d8\u06e6\u06e8\u06db\u06ec\u06da\u06e1\u06e1";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                default:
                    continue;
            }
            // Reached only by break l2 and equal to the state after onFailed, so broken-out
            // branches rejoin the failure path.
            s = "\u06db\u06d8\u06e5\u06d8\u06e2\u06e7\u06e7\u06d6\u06e4\u06e2\u06db\u06e6\u06d9\u06e6\u06e5\u06e5\u06df\u06e2\u06eb";
        }
    }

    static void onQueryError(OnScoreResponseListener listener, Throwable throwable) throws Exception {
        // Error handler for queryScore. It logs the throwable and, on a listener path, reports the
        // same fixed message as onHandleError.
        String s = "\u06e0\u06e2\u06e8\u06d8\u06e7\u06d7\u06d8\u06d8\u06e1\u06e6\u06df\u06ec\u06eb\u06e6\u06d8\u06df\u06e6\u06eb\u06e6\u06ec\u06d6\u06d8\u06e7\u06e5\u06d6\u06e6\u06ec\u06e7\u06ec\u06e4\u06e6";
        l1: while (true) {
            switch (s.hashCode() ^ 0xa3 ^ 0x198b9786) {
                case -1331985456:
                    return;
                case -988557056:
                    // Sends the throwable to the debug log only.
                    LogUtils.d(throwable);
                    s = "\u06d8\u06e5\u06e0\u06d8\u06e4\u06e5\u06dc\u06da\u06d7\u06ec\u06da\u06d6\u06d7\u06e8\u06ec\u06df\u06e8\u06e1\u06ec\u06e4\u06e2\u06d7\u06eb\u06da\u06e0\u06e8\u06da";
                    continue;
                case -223717471:
                    {
                        String s1 = "\u06eb\u06ec\u06e2\u06e5\u06e2\u06e5\u06d8\u06e4\u06d8\u06e0\u06d7\u06d8\u06e5\u06d8\u06dc\u06d7\u06d6\u06d8\u06e2\u06e7\u06e0";
                        while (true) {
                            switch (s1.hashCode() ^ 0x81d98d63) {
                                case -1587786614:
                                    s1 = "\u06e6\u06df\u06dc\u06d8\u06d6\u06e0\u06e8\u06d9\u06d6\u06da\u06d9\u06df\u06e2\u06d6\u06da\u06ec";
                                    continue;
                                case -564691389:
                                    s = "\u06da\u06e8\u06e5\u06d8\u06d8\u06e6\u06e1\u06d7\u06df\u06d6\u06d8\u06da\u06dc\u06e7\u06d8\u06d6\u06e5\u06e8\u06df\u06d9\u06d9\u06e7\u06eb\u06d8\u06d8\u06e0\u06d7\u06d8";
                                    continue l1;
                                case 147276972:
                                    // Picks the next state from whether listener is null.
                                    s1 = listener != null
                                            ? "\u06d9\u06e8\u06eb\u06dc\u06e1\u06d6\u06e0\u06ec\u06da\u06e5\u06eb\u06d9\u06e7\u06e0\u06dc"
                                            : "\u06d8\u06d9\u06e5\u06d8\u06e5\u06db\u06db\u06d6\u06dc\u06e4\u06d9\u06d8\u06d6\u06d8\u06dc\u06eb\u06ec\u06e5\u06d7\u06ec\u06ec\u06db\u06da\u06d7\u06da\u06d7";
                                    continue;
                                case 823717687:
                                    // Exit state shared with the onFailed case below, so both
                                    // paths continue at the same step.
                                    s = "\u06d9\u06d8\u06e8\u06d8\u06eb\u06ec\u06d8\u06d8\u06db\u06d7\u06dc\u06e4\u06d9\u06dc\u06e6\u06da\u06e7\u06e6\u06dc\u06e7\u06d9\u06e0\u06db\u06eb\u06e1";
                                    continue l1;
                                default:
                                    continue;
                            }
                        }
                    }
                case 691725741:
                    // Fixed message passed to the listener; the exception text is not forwarded.
                    listener.onFailed("\u7f51\u7edc\u5f00\u5c0f\u5dee\uff0c\u8bf7\u91cd\u8bd5\u3002");
                    s = "\u06d9\u06d8\u06e8\u06d8\u06eb\u06ec\u06d8\u06d8\u06db\u06d7\u06dc\u06e4\u06d9\u06dc\u06e6\u06da\u06e7\u06e6\u06dc\u06e7\u06d9\u06e0\u06db\u06eb\u06e1";
                    continue;
                case 1300340302:
                    s = "\u06e5\u06e8\u06da\u06e8\u06d6\u06df\u06d7\u06e0\u06e5\u06e7\u06e0\u06d6\u06e2\u06da\u06e6\u06d8";
                    continue;
                case 1611885479:
                    s = "\u06e1\u06da\u06eb\u06e5\u06e5\u06d9\u06da\u06e0\u06d6\u06db\u06df\u06e5\u06e6\u06d8\u06e8\u06e7\u06e7\u06e5\u06e8\u06dc\u06d8\u06e6\u06db\u06d6\u06db\u06eb\u06e1\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    static void onQueryComplete(OnScoreResponseListener listener) throws Exception {
        // Completion handler for queryScore. As with handleScore, RxJava calls it only when the
        // stream ends without an error.
        String s = "\u06e4\u06d7\u06e5\u06da\u06d8\u06e6\u06e5\u06e0\u06e2\u06da\u06dc\u06eb\u06e6\u06e8\u06e7\u06d8\u06db\u06e2\u06d6\u06d8\u06d7\u06e4\u06dc\u06d8\u06e6\u06da\u06dc\u06d8";
        l1: while (true) {
            switch (s.hashCode() ^ 0x60 ^ 0x29e4b5e1) {
                case -1587904679:
                    // Tells the listener the query finished. The next state equals one exit of the
                    // null check, so the two paths join.
                    listener.onEnd();
                    s = "\u06d8\u06dc\u06e7\u06d8\u06da\u06d9\u06e0\u06e7\u06e6\u06e8\u06e0\u06ec\u06df\u06df\u06d6\u06e6\u06e1\u06e4\u06dc\u06d8";
                    continue;
                case -1348265242:
                    // Debug marker for completion of the query.
                    LogUtils.d("onEnd");
                    s = "\u06ec\u06da\u06e6\u06d8\u06d8\u06da\u06d6\u06d8\u06e7\u06e4\u06e5\u06d8\u06e2\u06e5\u06e1\u06d8\u06da\u06e5\u06db\u06d6\u06df\u06e0\u06dc\u06e2\u06da\u06db\u06e6";
                    continue;
                case 97205945:
                    return;
                case 1462842892:
                    s = "\u06d6\u06e7\u06e1\u06d8\u06e2\u06d8\u06e8\u06eb\u06da\u06e5\u06d8\u06e4\u06db\u06e5\u06d9\u06db\u06dc\u06d8\u06db\u06e8\u06dc\u06eb\u06e0\u06dc\u06d9\u06e6\u06d6\u06d8";
                    continue;
                case 2100434859:
                    {
                        String s1 = "\u06e5\u06e8\u06dc\u06e6\u06da\u06eb\u06e5\u06d9\u06df\u06db\u06e0\u06e7\u06db\u06e1\u06e4\u06e8\u06e6\u06d8\u06eb\u06e1\u06d6\u06e4\u06d9\u06e6";
                        while (true) {
                            switch (s1.hashCode() ^ 0x5b16487b) {
                                case -683217613:
                                    s = "\u06ec\u06d8\u06d6\u06d9\u06eb\u06df\u06d6\u06e4\u06e5\u06df\u06eb\u06d9\u06e0\u06e8\u06e1\u06e7\u06e7\u06e6\u06db\u06e7\u06df\u06e5\u06d8\u06d8";
                                    continue l1;
                                case 975507503:
                                    s = "\u06d8\u06dc\u06e7\u06d8\u06da\u06d9\u06e0\u06e7\u06e6\u06e8\u06e0\u06ec\u06df\u06df\u06d6\u06e6\u06e1\u06e4\u06dc\u06d8";
                                    continue l1;
                                case 1439237401:
                                    // Picks the next state from whether listener is null, which
                                    // guards the onEnd case.
                                    s1 = listener != null
                                            ? "\u06e7\u06e4\u06e2\u06d6\u06d6\u06e7\u06da\u06e7\u06e8\u06d7\u06e1\u06e5\u06d8\u06d6\u06d8\u06d9\u06e6\u06e1\u06e4\u06d6\u06ec\u06d6\u06d8\u06d6\u06dc\u06d7"
                                            : "\u06e0\u06e8\u06d6\u06d8\u06db\u06e5\u06e4\u06e7\u06d9\u06d7\u06e0\u06d9\u06e8\u06e8\u06d7\u06eb\u06ec\u06d8\u06eb\u06d7\u06d6\u06d8\u06e1\u06e6\u06d6\u06eb\u06e7\u06e5";
                                    continue;
                                case 2039682346:
                                    s1 = "\u06df\u06da\u06da\u06e5\u06d9\u06e6\u06e1\u06e5\u06db\u06dc\u06dc\u06d8\u06e6\u06dc\u06df\u06da\u06d8\u06e5\u06e8\u06e0\u06d8\u06d8\u06eb\u06e8\u06e5\u06e8\u06df\u06e5\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                default:
                    continue;
            }
        }
    }

    // Queries the current score.
    public static void queryScore(OnScoreResponseListener listener) {
        // Starting state for queryScore, which checks the listener, network and login state, then
        // builds a signed body and subscribes to toselectScore with the onQuery* handlers.
        String s = "\u06eb\u06e4\u06e1\u06e0\u06e4\u06dc\u06d8\u06d9\u06e2\u06d6\u06d8\u06eb\u06e0\u06e8\u06e0\u06e2\u06e8\u06d7\u06d6\u06e7\u06d8";
        // Debug text only; it is appended to and logged but never sent.
        StringBuilder builder = null;
        // Request body. It is assigned from getCommonMap with no extra fields, so only the common
        // signed parameters are sent.
        String jsonStr = null;
        l1: while (true) {
            switch (s.hashCode() ^ 0x3ce ^ 0x8074dcf1) {
                case -1640761583:
                    {
                        String s1 = "\u06db\u06e4\u06d7\u06df\u06d6\u06d6\u06d7\u06e5\u06e6\u06e8\u06d9\u06e8\u06d7\u06e1\u06e2";
                        while (true) {
                            switch (s1.hashCode() ^ 0x88365324) {
                                case -2002301724:
                                    s = "\u06df\u06eb\u06e8\u06d8\u06e8\u06d9\u06e5\u06d8\u06ec\u06db\u06e6\u06e5\u06d6\u06e6\u06eb\u06e5\u06e4\u06d9\u06eb\u06dc\u06d7\u06ec\u06eb\u06da\u06e8\u06d8";
                                    continue l1;
                                case 1159339308:
                                    // Picks the next state from whether a listener was passed.
                                    s1 = listener != null
                                            ? "\u06e2\u06e8\u06d8\u06e5\u06ec\u06e4\u06eb\u06e0\u06e8\u06d9\u06e5\u06e5\u06d9\u06dc\u06d7"
                                            : "\u06ec\u06d9\u06d6\u06d8\u06da\u06e5\u06e5\u06d8\u06d7\u06e6\u06e8\u06e4\u06eb\u06df\u06e7\u06d8\u06d6\u06d8\u06d9\u06e7\u06db\u06dc\u06d6\u06e8";
                                    continue;
                                case 1694267175:
                                    s1 = "\u06e5\u06e0\u06e8\u06eb\u06d8\u06e8\u06e8\u06ec\u06e1\u06d8\u06ec\u06d8\u06e2\u06e2\u06e7\u06dc\u06d8\u06da\u06dc\u06dc\u06d8";
                                    continue;
                                case 2119906600:
                                    s = "\u06e6\u06e8\u06db\u06d6\u06e7\u06d6\u06d8\u06df\u06e8\u06db\u06e4\u06e1\u06d8\u06d6\u06e0\u06e6\u06e4\u06df\u06dc\u06d8\u06e2\u06d8\u06d6";
                                    continue l1;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1525343990:
                    {
                        String s1 = "\u06e1\u06d9\u06e5\u06d8\u06e8\u06d6\u06e5\u06e7\u06d6\u06e6\u06df\u06e5\u06da\u06eb\u06eb\u06d8\u06db\u06da\u06d6\u06dc\u06d7\u06ec\u06db\u06db\u06e0\u06e4\u06e8\u06d8";
                        while (true) {
                            switch (s1.hashCode() ^ 0xd81b4e40) {
                                case -1103264183:
                                    s = "\u06e5\u06e1\u06da\u06dc\u06d7\u06e5\u06d8\u06e4\u06e5\u06dc\u06dc\u06e2\u06e5\u06e6\u06db\u06d6\u06e1\u06dc\u06eb";
                                    continue l1;
                                case -676489219:
                                    // Picks the next state from UserManager's login state; the
                                    // negated test selects the first string when not logged in.
                                    s1 = !UserManager.getInstance().isLogin()
                                            ? "\u06e0\u06da\u06d6\u06d8\u06d8\u06df\u06e0\u06d6\u06eb\u06ec\u06d7\u06ec\u06d9\u06e8\u06e5\u06e4\u06e5\u06db\u06e5"
                                            : "\u06e0\u06e8\u06e5\u06d8\u06da\u06d7\u06eb\u06eb\u06d7\u06d8\u06d8\u06d7\u06ec\u06e8\u06d7\u06e5\u06dc\u06df\u06df\u06e7\u06e1\u06e7\u06e4\u06df\u06eb\u06ec\u06df\u06e8\u06e1";
                                    continue;
                                case 896797772:
                                    s = "\u06e2\u06e2\u06e1\u06d8\u06d8\u06dc\u06dc\u06d8\u06e6\u06e6\u06d6\u06d9\u06dc\u06db\u06e1\u06df\u06dc\u06d8\u06d9\u06d9\u06df\u06da\u06dc";
                                    continue l1;
                                case 1664044562:
                                    s1 = "\u06d6\u06e4\u06e4\u06d6\u06e2\u06e6\u06e8\u06e6\u06db\u06ec\u06db\u06db\u06e5\u06df\u06e6\u06e1\u06d7\u06da\u06e6\u06e5\u06d6\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -1523019376:
                    // Logs the debug text; builder must have been created first.
                    LogUtils.d(builder.toString());
                    s = "\u06dc\u06dc\u06e0\u06db\u06db\u06e5\u06e6\u06d7\u06e0\u06e2\u06e2\u06e1\u06df\u06e4\u06e8\u06d8\u06e2\u06d7\u06d7\u06dc\u06d9\u06d8\u06e7\u06e8\u06eb\u06e1\u06d8\u06e4";
                    continue;
                case -1318086057:
                    {
                        // listener is a parameter that is never reassigned, so the lambdas can
                        // capture it directly. A new service is fetched from HttpManager here
                        // instead of being kept in a local variable.
                        HttpManager.getInstance().getApiService(Api.class, BaseUtil.baseUrl)
                                .toselectScore(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                jsonStr)).compose(RxHelper.rxSchedulerHelper())
                                .doOnSubscribe(ScoreRequestUtil::logQuerySubscribe)
                                .subscribe(scoreBean -> onQuerySuccess(listener, scoreBean),
                                throwable -> onQueryError(listener, throwable),
                                () -> onQueryComplete(listener));
                        s = "\u06e4\u06e0\u06e8\u06d8\u06ec\u06df\u06dc\u06da\u06da\u06e4\u06d6\u06e8\u06dc\u06e4\u06ec\u06d6\u06d8";
                        continue;
                    }
                case -1289777368:
                    {
                        String s1 = "\u06e0\u06eb\u06e1\u06e7\u06da\u06df\u06e1\u06db\u06e5\u06e5\u06e6\u06d6\u06e7\u06e5\u06e4\u06ec\u06e7\u06d8\u06d8";
                        while (true) {
                            switch (s1.hashCode() ^ 0xdc2b0bb5) {
                                case -1045455275:
                                    s = "\u06df\u06eb\u06d7\u06d7\u06e8\u06e1\u06df\u06dc\u06ec\u06db\u06db\u06dc\u06d8\u06e7\u06d6\u06e5\u06d8\u06d9\u06e7\u06dc\u06df\u06db\u06df\u06d9\u06e5\u06d8\u06d8\u06dc\u06e0\u06d9";
                                    continue l1;
                                case 1042910499:
                                    s1 = "\u06db\u06ec\u06e8\u06d8\u06d8\u06d7\u06e2\u06e1\u06e7\u06d8\u06dc\u06d6\u06d9\u06e4\u06da\u06d6\u06d8\u06e6\u06df\u06e0\u06e5\u06e5";
                                    continue;
                                case 1510130260:
                                    s = "\u06d9\u06d6\u06dc\u06db\u06e6\u06d6\u06d8\u06e1\u06d8\u06d6\u06d8\u06e6\u06e8\u06d6\u06e5\u06eb\u06ec\u06e4\u06da\u06da";
                                    continue l1;
                                case 1795965844:
                                    s1 = listener != null
                                            ? "\u06e0\u06eb\u06e1\u06d8\u06e6\u06e5\u06d8\u06e0\u06d9\u06df\u06db\u06ec\u06dc\u06e8\u06e7\u06e8\u06db\u06e4"
                                            : "\u06d8\u06d7\u06df\u06e4\u06e1\u06d8\u06d7\u06da\u06e6\u06db\u06da\u06ec\u06d9\u06eb\u06ec\u06d8\u06e5\u06d9\u06e5\u06d6\u06e0\u06e4\u06e7\u06d9\u06d9\u06dc";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -950246805:
                    // Serializes a new getCommonMap, so every query carries its own nonce,
                    // timestamp and sign.
                    jsonStr = BaseUtil.mapToJson(getCommonMap());
                    s = "\u06eb\u06e7\u06e6\u06eb\u06d6\u06e7\u06e1\u06e5\u06e7\u06d8\u06d6\u06df\u06da\u06e0\u06e2\u06d8";
                    continue;
                case -901392590:
                case 94391762:
                case 781483661:
                    // Three state values end the method; the outcome reaches the caller only
                    // through the listener.
                    return;
                case -591672416:
                    {
                        String s1 = "\u06df\u06eb\u06e0\u06e7\u06dc\u06eb\u06e8\u06e7\u06db\u06db\u06d9\u06e1\u06d8\u06eb\u06ec\u06df\u06d6\u06e8\u06dc\u06d8\u06e2\u06dc\u06df\u06d8\u06e4\u06d6";
                        while (true) {
                            switch (s1.hashCode() ^ 0x2d5d7379) {
                                case -1025327390:
                                    s = "\u06d6\u06e8\u06e2\u06d7\u06e8\u06d7\u06e8\u06e4\u06d8\u06e0\u06d7\u06e6\u06e6\u06d9\u06e6\u06d8\u06d9\u06df\u06e6\u06ec\u06e1\u06e5\u06df\u06d6\u06dc\u06e2\u06e1\u06da";
                                    continue l1;
                                case -134718168:
                                    s1 = "\u06e0\u06d9\u06e0\u06e1\u06d6\u06e4\u06d8\u06dc\u06e4\u06e5\u06ec\u06dc\u06d8\u06e6\u06d6\u06ec\u06d9\u06d9\u06d8\u06d8\u06dc\u06db\u06dc";
                                    continue;
                                case 129054757:
                                    s = "\u06eb\u06d8\u06e8\u06d8\u06ec\u06d6\u06e8\u06da\u06da\u06eb\u06e2\u06ec\u06e8\u06d8\u06e1\u06da\u06e6\u06dc\u06e8\u06e1\u06d8\u06e2\u06e6\u06eb\u06e8\u06da\u06d7\u06e0\u06da\u06e5\u06d8";
                                    continue l1;
                                case 605767707:
                                    // Picks the next state from NetworkUtils.isConnected(); the
                                    // negated test selects the first string when not connected.
                                    s1 = !NetworkUtils.isConnected()
                                            ? "\u06e0\u06db\u06d7\u06e8\u06e1\u06e0\u06e7\u06e8\u06e7\u06e7\u06e2\u06e4\u06db\u06eb\u06e5\u06da\u06dc\u06da"
                                            : "\u06d8\u06dc\u06d6\u06e5\u06db\u06e5\u06d8\u06e4\u06e0\u06e0\u06d7\u06e7\u06e7\u06d8\u06d6\u06e1\u06e1\u06d7\u06e8\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -102059565:
                    // Same fixed message as the matching case in handleScore. This case
                    // dereferences listener, so it must only be reached on a non-null listener
                    // path.
                    listener.onFailed("\u7f51\u7edc\u672a\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u3002");
                    s = "\u06d9\u06d6\u06dc\u06db\u06e6\u06d6\u06d8\u06e1\u06d8\u06d6\u06d8\u06e6\u06e8\u06d6\u06e5\u06eb\u06ec\u06e4\u06da\u06da";
                    continue;
                case 850703142:
                    {
                        s = "\u06d7\u06e7\u06d6\u06d8\u06e7\u06da\u06e7\u06df\u06d7\u06d6\u06e1\u06d7\u06df\u06e8\u06e6\u06e7\u06eb";
                        continue;
                    }
                case 1378253757:
                    // Ends the call for the listener. The next state equals one exit of the
                    // listener check, so both paths continue at the same step.
                    listener.onEnd();
                    s = "\u06df\u06eb\u06e8\u06d8\u06e8\u06d9\u06e5\u06d8\u06ec\u06db\u06e6\u06e5\u06d6\u06e6\u06eb\u06e5\u06e4\u06d9\u06eb\u06dc\u06d7\u06ec\u06eb\u06da\u06e8\u06d8";
                    continue;
                case 1476588350:
                    {
                        // Adds a label to the debug text only.
                        builder.append("json:");
                        s = "\u06e5\u06e7\u06e0\u06e0\u06e0\u06df\u06e5\u06e6\u06e6\u06e6\u06e4\u06e6\u06e0\u06db\u06e5\u06d8\u06e7\u06e2\u06e6";
                        continue;
                    }
                case 1621199017:
                    s = "\u06ec\u06dc\u06d7\u06e1\u06dc\u06ec\u06dc\u06da\u06d6\u06d8\u06da\u06d6\u06e7\u06d8\u06e2\u06e8\u06db\u06db\u06d8\u06e0\u06e5\u06d8\u06e4\u06e2\u06eb";
                    continue;
                case 1800711315:
                    // Creates the buffer used by the append and log cases.
                    builder = new StringBuilder();
                    s = "\u06e5\u06d7\u06dc\u06d8\u06e6\u06da\u06d6\u06e0\u06e6\u06e8\u06e4\u06e1\u06e8\u06d8\u06dc\u06d9\u06d6\u06d8\u06e6\u06dc\u06e4\u06dc\u06d9\u06dc\u06d9\u06e5\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Callbacks for both entry points. The handlers call them only in cases reached through a
     * state chosen by a listener null check, and the entry points can also call onFailed and onEnd
     * before any request.
     */
    public interface OnScoreResponseListener {
        /**
         * Receives either the server's msg from the bean or a fixed text from the error and
         * pre-request cases.
         */
        void onFailed(String msg);

        /**
         * Called by the completion handlers and by one case in each entry point.
         */
        void onEnd();

        /**
         * Receives the response bean. For handleScore this is the follow-up query's bean, not the
         * save response.
         */
        void onSuccess(SelectScoreBean scoreBean);
    }
}
