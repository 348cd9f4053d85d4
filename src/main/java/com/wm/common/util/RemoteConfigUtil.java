/*
 * Fetches a remote configuration by posting device headers and app parameters, saves a response
 * body with SPUtil under REMOTE_CONFIG, and gives JsonUtil either the saved body or the bundled
 * defaultConfig.json asset. Every method runs a while(true) loop whose switch value is the
 * hashCode of a state string XORed with constants. Each case does one step and then assigns the
 * next state string. The post callbacks chain into initConfig, initSdk and
 * sendHandleAdLogicBroadcast. hasRemoteConfig is the shared test of whether a body was saved, and
 * REMOTE_CONFIG links the code that writes that string with the code that reads it.
 */
package com.wm.common.util;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.wm.common.CommonConfig;
import com.wm.common.ad.AdManager;
import com.wm.common.ad.splash.BaseSplashActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

/**
 * Holds only static steps and has no instance fields or mutable static fields; the one value
 * carried between calls here goes through SPUtil under the REMOTE_CONFIG key.
 */
public class RemoteConfigUtil {
    /**
     * Log tag for the error logs in this class and for the attempt logs in testGetRemoteConfig;
     * getSimpleName yields "RemoteConfigUtil".
     */
    public static final String TAG = RemoteConfigUtil.class.getSimpleName();
    /**
     * SPUtil key written with putString by the success callbacks and read with getString by
     * hasRemoteConfig, initConfig and the test callbacks. Changing it makes hasRemoteConfig report
     * false until a body is saved under the new key.
     */
    public static final String REMOTE_CONFIG = "remoteConfig";

    // Posts device headers and app parameters to the remote config URL.
    public static void getRemoteConfig() {
        // Starting state. The switch value is appFlag.hashCode() XORed with 0xb2a10187 and 0x39f,
        // and each case replaces appFlag with the string that selects a following step. A string
        // that matches no label reaches default, leaves appFlag unchanged and selects the same
        // value again, so every assigned state must match a case.
        String appFlag = "\u06e2\u06df\u06e7\u06e4\u06d8\u06df\u06df\u06e4\u06dc\u06d8\u06d6\u06e8\u06e7\u06e7\u06e5\u06e0\u06e4\u06e6\u06df\u06df\u06e4\u06e5\u06d8";
        // All five working values start null and are set by separate cases. The case that creates
        // a value (new HashMap, new StringBuilder, the UUID) must be visited before any case that
        // calls put or append on it; otherwise that case throws NullPointerException.
        HashMap<String, String> params = null;
        HashMap<String, String> headers = null;
        String token = null;
        StringBuilder sb = null;
        String requestId = null;
        // The label lets the nested process-check loop jump straight to the next outer state with
        // continue loop.
        loop:
        while (true) {
            // XORing with two constants is the same as XORing with their combined value, so
            // changing either constant remaps every case label below at once.
            switch (appFlag.hashCode() ^ 0xb2a10187 ^ 0x39f) {
                // Adds the OAID from CommonConfig to the headers. A null from getOaid is stored as
                // a null value, because HashMap accepts null values.
                case -2108386637:
                    headers.put("oaid", CommonConfig.getInstance().getOaid());
                    appFlag = "\u06df\u06df\u06e2\u06e2\u06e1\u06d6\u06d8\u06e7\u06e8\u06eb\u06e7\u06d9\u06d6\u06e5\u06db\u06e6\u06d9\u06e0\u06e5\u06e8\u06d7\u06d6\u06d8";
                    break;
                // Appends the request id to the text whose MD5 becomes request_token. If requestId
                // were still null, append(String) would write the four characters "null" instead
                // of throwing.
                case -1986780672:
                    sb.append(requestId);
                    appFlag = "\u06da\u06e1\u06da\u06da\u06d6\u06e5\u06d8\u06dc\u06d8\u06e5\u06d8\u06e8\u06e5\u06df\u06da\u06d6\u06d7\u06eb\u06d6\u06d8\u06e7\u06df\u06eb";
                    break;
                // Both terminal states end the method. The maps and builder are locals, so nothing
                // needs releasing.
                case -1982989877:
                case -803333217:
                    return;
                // Build.MODEL supplies the device model string sent as the phone_type header.
                case -1789454076:
                    headers.put("phone_type", Build.MODEL);
                    appFlag = "\u06e1\u06e0\u06d8\u06e4\u06e7\u06e5\u06e8\u06e2\u06e5\u06d8\u06e0\u06df\u06dc\u06e8\u06e0\u06e5\u06d7\u06e4\u06e4\u06df\u06d6\u06ec\u06e8\u06e4\u06ec";
                    break;
                // Puts the MD5 digest of sb into the request_token header. token stays null until
                // the MD5 case has run, so that case must come before this one for a real digest
                // to be sent.
                case -1668554043:
                    headers.put("request_token", token);
                    appFlag = "\u06d6\u06d9\u06e6\u06d8\u06d6\u06e6\u06e5\u06e4\u06e6\u06dc\u06d6\u06da\u06e6\u06da\u06d9\u06e6\u06d8\u06e7\u06e8\u06e6\u06dc\u06e5\u06e0";
                    break;
                // The appFlag request parameter comes from CommonConfig.getRemoteConfigAppFlag().
                // It is unrelated to the local appFlag variable, which only drives the switch.
                case -1584280930:
                    params.put("appFlag", CommonConfig.getInstance().getRemoteConfigAppFlag());
                    appFlag = "\u06e6\u06e5\u06e1\u06e7\u06e4\u06d8\u06e1\u06e8\u06df\u06e2\u06d7\u06db\u06da\u06e0\u06df\u06e6\u06d7\u06e0\u06d6\u06d9\u06e0\u06eb\u06df";
                    break;
                // Builder that collects the token input. A fresh builder per call means each
                // request's token covers only that call's request id and fixed parts.
                case -1363465679:
                    sb = new StringBuilder();
                    appFlag = "\u06eb\u06e5\u06e1\u06d8\u06ec\u06dc\u06d6\u06e4\u06e5\u06dc\u06d8\u06e4\u06d8\u06d7\u06da\u06db\u06da\u06e2\u06d8\u06e5\u06d8\u06d8\u06d8";
                    break;
                // The capacity of 2 is only a sizing hint. Three keys (appFlag, marketFlag,
                // verison) are put into this map, and HashMap grows as needed.
                case -1190900780:
                    params = new HashMap<>(2);
                    appFlag = "\u06e5\u06d8\u06da\u06db\u06d7\u06e1\u06d7\u06ec\u06e6\u06d8\u06e5\u06e2\u06e8\u06d8\u06d6\u06d7\u06e5\u06e4\u06e1\u06d8\u06d8";
                    break;
                // The same requestId value is appended to sb and sent here, so request_id and
                // request_token come from one UUID per call.
                case -1156135191:
                    headers.put("request_id", requestId);
                    appFlag = "\u06e4\u06e7\u06d8\u06d8\u06da\u06e2\u06e5\u06d8\u06e1\u06eb\u06da\u06d6\u06e8\u06e0\u06e8\u06d8\u06d7\u06db\u06ec\u06d7\u06df\u06df\u06d8";
                    break;
                // Branches on whether this is the main process. The isMainProcess() result picks
                // one of two inner states, and each of them assigns appFlag and leaves with
                // continue loop. The inner while(true) has no other exit, so control never falls
                // through from here into the next case.
                case -563814210:
                    // Inner state, dispatched on sign.hashCode() XOR 0xb8af8430 and kept separate
                    // from the outer appFlag.
                    String sign = "\u06e8\u06e7\u06e8\u06e7\u06d6\u06d9\u06d7\u06e5\u06e6\u06d8\u06eb\u06df\u06dc\u06d8\u06dc\u06e2\u06e8\u06d8\u06ec\u06e8\u06e1";
                    while (true) {
                        switch (sign.hashCode() ^ 0xb8af8430) {
                            // This ternary is the only decision in the inner loop; the string it
                            // picks decides which outer state runs next.
                            case -655013714:
                                sign = !AppInfoUtil.isMainProcess()
                                        ? "\u06d7\u06d8\u06da\u06e6\u06e8\u06d8\u06d8\u06e8\u06d6\u06e6\u06d9\u06e0\u06e5\u06d8\u06e8\u06d6\u06eb\u06dc\u06e6\u06e7\u06d6\u06e5\u06da"
                                        : "\u06eb\u06eb\u06e1\u06e5\u06e5\u06e0\u06e8\u06e7\u06df\u06dc\u06e2\u06dc\u06e0\u06d8\u06d8\u06d8\u06e6\u06e1\u06eb\u06d6\u06d8";
                                break;
                            // Hands control back to the outer loop with a new appFlag; the
                            // labelled continue skips the rest of the inner loop and the outer
                            // switch.
                            case 564308532:
                                appFlag = "\u06d9\u06da\u06e5\u06d8\u06e1\u06df\u06e1\u06d8\u06e6\u06ec\u06e5\u06d9\u06ec\u06e0\u06e0\u06da\u06d6\u06d8\u06e6\u06dc\u06e0\u06e5\u06d6\u06db\u06d8\u06ec\u06e2\u06d6\u06e2";
                                continue loop;
                            // Other exit from the process check, also leaving through continue
                            // loop, with a different outer state.
                            case 806737397:
                                appFlag = "\u06e6\u06da\u06d6\u06d8\u06e5\u06ec\u06e4\u06e8\u06e7\u06e4\u06da\u06dc\u06e5\u06dc\u06d8\u06ec\u06df\u06e8\u06e6\u06eb\u06e6\u06d8\u06e1\u06d8\u06d6\u06db\u06e5\u06dc\u06d8";
                                continue loop;
                            // Only swaps sign for another inner state and does no work itself.
                            case 1373989284:
                                sign = "\u06eb\u06d7\u06e0\u06ec\u06d8\u06e6\u06e7\u06e1\u06d6\u06da\u06dc\u06d6\u06d8\u06e6\u06e7\u06dc\u06e1\u06db\u06ec\u06e6\u06e2\u06d6\u06ec\u06d7\u06e8\u06d8";
                                break;
                            // An unmatched sign is left unchanged, so the same value is dispatched
                            // again.
                            default:
                                break;
                        }
                    }
                // append(int) writes the decimal text of 5, the single character '5', not the
                // character with code point 5. For example, a builder holding "k" becomes "k5".
                case -238113048:
                    sb.append(5);
                    appFlag = "\u06d8\u06ec\u06da\u06d9\u06e6\u06dc\u06d8\u06d7\u06da\u06db\u06d9\u06db\u06d6\u06d8\u06db\u06e2\u06da\u06eb\u06dc\u06e6";
                    break;
                // Posts to CommonConfig.getRemoteConfigUrl() with 1000 as the second argument, the
                // headers and params maps built by the other cases, and the callback below. Both
                // maps are passed as they stand, so they must be non-null and filled before this
                // case runs.
                case -52615615:
                    HttpUtil
                            .post(CommonConfig.getInstance().getRemoteConfigUrl(), 1000, headers,
                                    params
                                    , new HttpUtil.Callback() {

                                        // onStart only steps through its two states and returns;
                                        // it takes no action on the request.
                                        @Override
                                        public void onStart() {
                                            String newsign = "\u06e5\u06eb\u06df\u06e4\u06ec\u06e7\u06d9\u06e1\u06d8\u06e0\u06da\u06e7\u06e1\u06e1\u06eb\u06e2\u06e1\u06eb\u06d6\u06ec\u06e5\u06d8\u06eb\u06dc\u06e2";
                                            while (true) {
                                                switch (newsign.hashCode() ^ 0x373 ^ 0x9e1afded) {
                                                    case 936647267:
                                                        return;
                                                    case 1912945882:
                                                        newsign = "\u06e0\u06da\u06e2\u06e8\u06e6\u06e6\u06dc\u06ec\u06e7\u06d8\u06dc\u06e7\u06e1\u06e0\u06e8";
                                                        break;
                                                }
                                            }
                                        }

                                        // On failure the callback still calls initSdk with the
                                        // CommonConfig context and sends the ad-logic broadcast.
                                        // Nothing is written to SPUtil, so any REMOTE_CONFIG value
                                        // saved earlier stays as it was.
                                        @Override
                                        public void onError() {
                                            String newsign = "\u06e8\u06dc\u06e7\u06d8\u06da\u06e1\u06e7\u06d8\u06ec\u06ec\u06e6\u06d8\u06d9\u06df\u06e8\u06dc\u06da\u06d6\u06eb\u06d8\u06dc\u06e6\u06db\u06d8";
                                            while (true) {
                                                switch (newsign.hashCode() ^ 0x361 ^ 0x960e7515) {
                                                    case 1957804742:
                                                        // Sends the broadcast built by
                                                        // sendHandleAdLogicBroadcast from the failure path
                                                        // as well.
                                                        sendHandleAdLogicBroadcast();
                                                        newsign = "\u06d7\u06d8\u06e1\u06e2\u06df\u06e0\u06e7\u06ec\u06e0\u06e8\u06e5\u06dc\u06d8\u06ec\u06e8\u06dc\u06d8\u06e5\u06eb\u06e6\u06e0\u06e8";
                                                        break;
                                                    case 1991014183:
                                                        // Initialises the ad SDK through AdManager using the
                                                        // Application held by CommonConfig.
                                                        initSdk(CommonConfig.getInstance()
                                                                .getContext());
                                                        newsign = "\u06da\u06d7\u06d8\u06d8\u06e0\u06e8\u06d7\u06d6\u06da\u06e8\u06d8\u06db\u06e5\u06e8\u06d8\u06ec\u06ec\u06e6\u06d8\u06ec\u06e4\u06dc";
                                                        break;
                                                    case 2134845869:
                                                        newsign = "\u06e0\u06e8\u06e7\u06d8\u06eb\u06e6\u06ec\u06e1\u06ec\u06d8\u06d8\u06db\u06ec\u06e1\u06e4\u06eb\u06e7";
                                                        break;
                                                    case -633669077:
                                                        return;
                                                }
                                            }
                                        }

                                        // The success callback logs the body and checks it with
                                        // JsonUtil.remoteConfigResponseOk. Its other states save
                                        // the body, run initConfig, initSdk and the broadcast, and
                                        // which of them run depends on the path the check selects.
                                        @Override
                                        public void onSuccess(String responseStr) {
                                            String newsign = "\u06d6\u06d9\u06e2\u06e2\u06d9\u06e4\u06df\u06e6\u06d6\u06d8\u06e6\u06e2\u06dc\u06ec\u06da\u06e1";
                                            callbackLoop:
                                            while (true) {
                                                switch (newsign.hashCode() ^ 0x83 ^ 0x46be3a00) {
                                                    case -1995807639:
                                                        newsign = "\u06eb\u06dc\u06e2\u06e4\u06e5\u06d8\u06e6\u06e5\u06e0\u06dc\u06d8\u06e6\u06d8\u06e5\u06df\u06e8\u06d7\u06eb\u06ec\u06e0\u06d9\u06d8\u06e6\u06e0\u06dc";
                                                        break;
                                                    case -1669584140:
                                                        initSdk(CommonConfig.getInstance().getContext());
                                                        newsign = "\u06d9\u06eb\u06dc\u06e1\u06dc\u06d6\u06eb\u06d6\u06eb\u06df\u06ec\u06eb\u06da\u06e4\u06e1\u06d8\u06dc\u06df\u06e6\u06d8";
                                                        break;
                                                    case -1306096858:
                                                        sendHandleAdLogicBroadcast();
                                                        newsign = "\u06ec\u06e4\u06e1\u06e2\u06e8\u06d6\u06d8\u06d8\u06d7\u06ec\u06e8\u06d8\u06e7\u06dc\u06e7\u06db\u06db\u06d7\u06e0\u06da\u06e4\u06dc\u06df\u06ec\u06da";
                                                        break;
                                                    case -1090889460:
                                                        // Logs the raw body at error level through LogUtil
                                                        // under TAG, whether or not it later passes the
                                                        // check.
                                                        LogUtil.e(TAG, responseStr);
                                                        newsign = "\u06e0\u06e6\u06d7\u06d9\u06e7\u06d8\u06d8\u06e1\u06da\u06df\u06d6\u06e6\u06d9\u06d7\u06df\u06e4\u06e0\u06e1\u06e4\u06df\u06e2\u06df";
                                                        break;
                                                    // The check on responseStr picks one of two inner
                                                    // states, and each leaves through continue
                                                    // callbackLoop with a different newsign. A body
                                                    // rejected by remoteConfigResponseOk can therefore
                                                    // take a different path from an accepted one.
                                                    case -974299056:
                                                        String sign = "\u06e8\u06d8\u06e6\u06d8\u06ec\u06eb\u06e0\u06da\u06e2\u06e6\u06d8\u06df\u06e8\u06e7\u06d8\u06e7\u06e5\u06e6\u06e1\u06eb\u06da\u06e6\u06db\u06e4";
                                                        while (true) {
                                                            switch (sign.hashCode() ^ 0xa5263ece) {
                                                                case 565035040:
                                                                    newsign = "\u06e8\u06df\u06d8\u06d8\u06d7\u06e7\u06e4\u06e5\u06e8\u06d7\u06dc\u06d6\u06e8\u06d8\u06e4\u06da\u06d7\u06da\u06e8\u06d8\u06d7\u06e6\u06eb";
                                                                    continue callbackLoop;
                                                                case 1097201097:
                                                                    sign = "\u06db\u06e7\u06e4\u06d6\u06d8\u06e4\u06e1\u06e6\u06d8\u06dc\u06e8\u06dc\u06e2\u06e6\u06e5\u06db\u06eb\u06d8";
                                                                    break;
                                                                case 1391629818:
                                                                    // remoteConfigResponseOk receives the body exactly
                                                                    // as returned, with no trimming or null check here.
                                                                    sign = JsonUtil
                                                                            .remoteConfigResponseOk(responseStr) ?
                                                                            "\u06d7\u06da\u06df\u06e8\u06e7\u06e1\u06d9\u06d7\u06dc\u06d8\u06e6\u06e5\u06e1\u06d8\u06e8\u06e4\u06dc\u06d8\u06e8\u06ec\u06e8\u06e0\u06ec\u06eb\u06e7\u06d8\u06e1" :
                                                                            "\u06e0\u06e5\u06dc\u06d8\u06dc\u06d9\u06e5\u06e8\u06eb\u06e4\u06e2\u06e2\u06d8\u06e7\u06d7\u06d6\u06d6\u06e4\u06e6\u06db\u06da\u06e5\u06db\u06e2\u06e1\u06d8";
                                                                    break;
                                                                case 1592151866:
                                                                    newsign = "\u06e5\u06df\u06dc\u06d8\u06d6\u06ec\u06d6\u06e1\u06d7\u06e5\u06d8\u06e5\u06db\u06dc\u06df\u06dc\u06e2\u06e0\u06e6\u06e1\u06d8\u06e8\u06e6\u06e4";
                                                                    continue callbackLoop;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                    // initConfig reads REMOTE_CONFIG through
                                                    // hasRemoteConfig. If the save case has already run
                                                    // in this callback, the new body is the one
                                                    // initConfig sees.
                                                    case -761930331:
                                                        initConfig(CommonConfig.getInstance().getContext());
                                                        newsign = "\u06e5\u06df\u06dc\u06d8\u06d6\u06ec\u06d6\u06e1\u06d7\u06e5\u06d8\u06e5\u06db\u06dc\u06df\u06dc\u06e2\u06e0\u06e6\u06e1\u06d8\u06e8\u06e6\u06e4";
                                                        break;
                                                    case -625647735:
                                                        return;
                                                    case 254092405:
                                                        newsign = "\u06da\u06dc\u06e8\u06d8\u06d7\u06e6\u06db\u06d9\u06dc\u06d8\u06d8\u06e5\u06d6\u06e7\u06d8\u06e6\u06da\u06d8\u06df\u06d7\u06ec";
                                                        break;
                                                    case 2100870353:
                                                        // Saves the whole response body unchanged under
                                                        // REMOTE_CONFIG. After this, hasRemoteConfig returns
                                                        // true for any non-empty body.
                                                        SPUtil.putString(REMOTE_CONFIG, responseStr);
                                                        newsign = "\u06d6\u06e1\u06d9\u06d8\u06d9\u06dc\u06e4\u06e8\u06e8\u06d8\u06e6\u06e2\u06e5\u06e7\u06e5";
                                                        break;
                                                }
                                            }
                                        }
                                    });
                    // Once post returns, the outer loop moves to its next state. The callback uses
                    // only its own locals, the responseStr argument and static calls, not the
                    // outer maps or builder.
                    appFlag = "\u06e6\u06d6\u06e0\u06d6\u06e6\u06e7\u06e0\u06ec\u06e6\u06e8\u06db\u06e7\u06da\u06d6\u06e7\u06d9\u06d7\u06dc\u06d8\u06e5\u06e8\u06e6\u06d8\u06e0\u06db\u06e7";
                    break;
                case 205152279:
                    params.put("marketFlag", CommonConfig.getInstance().getFlavor());
                    appFlag = "\u06d8\u06ec\u06da\u06db\u06ec\u06dc\u06d6\u06e4\u06e4\u06d6\u06d6\u06e6\u06d8\u06e4\u06e4\u06e4\u06da\u06e1\u06da\u06e1\u06dc\u06db\u06e8\u06d6\u06e2\u06dc\u06dc";
                    break;
                case 861423351:
                    token = MD5Util.md5Encrypt(sb.toString());
                    appFlag = "\u06e2\u06dc\u06e1\u06d8\u06eb\u06e5\u06d6\u06e4\u06e7\u06d8\u06db\u06df\u06df\u06e0\u06e7\u06db\u06e2\u06eb\u06d8\u06d8";
                    break;
                case 918770050:
                    requestId = UUID.randomUUID().toString();
                    appFlag = "\u06e7\u06e6\u06e0\u06e4\u06e8\u06dc\u06e6\u06e7\u06eb\u06d8\u06d8\u06d8\u06d9\u06ec\u06e0\u06d9\u06eb\u06d7\u06db\u06dc\u06e7";
                    break;
                case 1230068300:
                    params
                            .put("verison",
                                    AppInfoUtil.getVersionName(CommonConfig.getInstance().getContext()));
                    appFlag = "\u06dc\u06df\u06dc\u06d8\u06d6\u06eb\u06ec\u06db\u06df\u06e8\u06e5\u06d7\u06e5\u06d8\u06db\u06ec\u06db";
                    break;
                case 1520592521:
                    sb.append("k");
                    appFlag = "\u06ec\u06e2\u06db\u06e8\u06df\u06e8\u06df\u06d8\u06d8\u06d8\u06da\u06df\u06da\u06e6\u06d7\u06d9\u06da\u06e1\u06d7";
                    break;
                case 1594435956:
                    headers = new HashMap<>(4);
                    appFlag = "\u06d9\u06e0\u06e5\u06e8\u06e0\u06e8\u06d8\u06e0\u06eb\u06db\u06e7\u06e1\u06e2\u06da\u06da\u06e5\u06d8";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns true when a non-empty string is saved under REMOTE_CONFIG. TextUtils.isEmpty treats
     * null and "" alike, so a device that never saved a body yields false.
     */
    public static boolean hasRemoteConfig() {
        // The only exit is the return in the single case; default leaves sign unchanged.
        String sign = "\u06d9\u06db\u06e5\u06e7\u06d8\u06d6\u06d8\u06e8\u06e6\u06d7\u06db\u06e6\u06d8\u06e6\u06d8\u06e5\u06d8";
        while (true) {
            switch (sign.hashCode() ^ 0x113 ^ 0x6b9a3278) {
                case 126567108:
                    return !TextUtils.isEmpty(SPUtil.getString(REMOTE_CONFIG));
                default:
                    break;
            }
        }
    }

    /**
     * Loads configuration into JsonUtil. A hasRemoteConfig() check picks between follow-on states,
     * and the cases that call JsonUtil read either the saved REMOTE_CONFIG string or the bundled
     * defaultConfig.json. The context is used only for getAssets().
     */
    public static void initConfig(Application context) {
        // Starting state, dispatched on hashCode XOR 0x249 XOR 0xb67e6006.
        String newsign = "\u06d6\u06da\u06d7\u06ec\u06e7\u06d6\u06d9\u06dc\u06eb\u06e6\u06e7\u06e5\u06d8\u06da\u06e7\u06e6\u06d8\u06d7\u06db\u06dc\u06d8";
        // The label lets the nested hasRemoteConfig check jump to the next outer state.
        loop:
        while (true) {
            switch (newsign.hashCode() ^ 0x249 ^ 0xb67e6006) {
                // Only swaps newsign for another state.
                case -1890563695:
                    newsign = "\u06df\u06e4\u06e6\u06eb\u06eb\u06e1\u06d8\u06e1\u06d7\u06e5\u06d8\u06e5\u06e6\u06dc\u06d8\u06d9\u06d7\u06db\u06e5\u06eb";
                    break;
                // Holds the single decision in this method; every other case runs unconditionally
                // once its state is reached.
                case -1069737612:
                    String isign = "\u06e4\u06eb\u06eb\u06e6\u06e2\u06e1\u06e7\u06db\u06db\u06df\u06e7\u06e2\u06ec\u06d6\u06d8\u06e2\u06e6\u06e8\u06d8\u06dc\u06e5\u06ec";
                    while (true) {
                        switch (isign.hashCode() ^ 0x2adbc0cc) {
                            case -1057036967:
                                // The hasRemoteConfig() result picks one of two inner states, and
                                // each leaves with continue loop carrying a different outer state.
                                isign = hasRemoteConfig() ?
                                        "\u06e7\u06db\u06d7\u06eb\u06ec\u06df\u06ec\u06d6\u06ec\u06e1\u06e4\u06d8\u06e7\u06eb\u06e2\u06da\u06e2\u06d6\u06d8\u06db\u06da\u06e2" :
                                        "\u06d7\u06e8\u06e1\u06d8\u06d7\u06eb\u06e2\u06da\u06d7\u06dc\u06e4\u06da\u06d7\u06e1\u06e8\u06e8\u06d8";
                                break;
                            case -931216845:
                                newsign = "\u06db\u06d9\u06e7\u06d7\u06d8\u06e7\u06e0\u06dc\u06d8\u06da\u06e4\u06e6\u06e5\u06d7\u06dc\u06d8";
                                continue loop;
                            case -48603187:
                                newsign = "\u06da\u06db\u06e5\u06e1\u06e7\u06d9\u06d7\u06ec\u06dc\u06d8\u06e4\u06d6\u06d8\u06db\u06e8\u06e8\u06e4\u06df\u06d6\u06e1\u06d9\u06d6";
                                continue loop;
                            // Only swaps isign; it performs no check itself.
                            case 564331685:
                                isign = "\u06df\u06df\u06d6\u06d8\u06d7\u06df\u06e8\u06d8\u06eb\u06d8\u06da\u06eb\u06d8\u06e2\u06e1\u06e4\u06e6";
                                break;
                            default:
                                break;
                        }
                    }
                // Parses the bundled asset. readLocalConfigJsonFile returns "" for the null-assets
                // state and when the file cannot be opened, so parseConfig then receives an empty
                // string.
                case -834514236:
                    JsonUtil.parseConfig(
                            readLocalConfigJsonFile(context.getAssets()));
                    newsign = "\u06df\u06e4\u06e6\u06eb\u06eb\u06e1\u06d8\u06e1\u06d7\u06e5\u06d8\u06e5\u06e6\u06dc\u06d8\u06d9\u06d7\u06db\u06e5\u06eb";
                    break;
                // Passes the asset text to JsonUtil.setLocalConfigJsonString. The file is opened
                // and read again here, because each readLocalConfigJsonFile call reads it afresh.
                case -660483657:
                    JsonUtil.setLocalConfigJsonString(readLocalConfigJsonFile(context.getAssets()));
                    newsign = "\u06d7\u06e2\u06d6\u06d8\u06e8\u06e4\u06ec\u06e0\u06eb\u06e7\u06d9\u06e8\u06e1\u06d8\u06e1\u06e5\u06eb\u06d9\u06eb\u06e2\u06d8\u06e4\u06e8";
                    break;
                // Only swaps newsign for another state.
                case 287816156:
                    newsign = "\u06dc\u06e4\u06d6\u06d8\u06e2\u06e6\u06d8\u06e2\u06df\u06ec\u06db\u06d8\u06e5\u06e1\u06dc\u06d6\u06e6\u06d8\u06e2\u06e0\u06e5\u06e5\u06e2\u06d8\u06d8\u06d9\u06e4\u06e0";
                    break;
                case 354142922:
                    return;
                // Parses the saved response body instead of the asset; the string comes straight
                // from SPUtil with no emptiness check in this case.
                case 1163768603:
                    JsonUtil.parseConfig(SPUtil.getString(REMOTE_CONFIG));
                    newsign = "\u06e8\u06da\u06e6\u06eb\u06e7\u06e5\u06d8\u06e1\u06e0\u06d8\u06e8\u06e5\u06e6\u06eb\u06eb\u06e2\u06d6\u06d6\u06e2\u06e7\u06db\u06e8\u06d8\u06e2\u06e4\u06d7";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Passes the Application to AdManager.initAdSdk; the loop has one working state, one hop and
     * one return.
     */
    public static void initSdk(Application context) {
        String newsign = "\u06e6\u06df\u06db\u06e2\u06dc\u06d8\u06e6\u06d8\u06e1\u06d8\u06e7\u06db\u06eb\u06e2\u06df";
        while (true) {
            switch (newsign.hashCode() ^ 0x18d ^ 0x95aa7a20) {
                // Only swaps newsign for another state.
                case 678511906:
                    newsign = "\u06d9\u06ec\u06d7\u06e8\u06eb\u06d6\u06e7\u06dc\u06dc\u06d7\u06d8\u06db\u06e1\u06e0\u06eb\u06d6\u06e8\u06dc";
                    break;
                // Each call to initSdk calls initAdSdk again; this method keeps no flag that skips
                // repeat calls.
                case 767519885:
                    AdManager.getInstance().initAdSdk(context);
                    newsign = "\u06e5\u06eb\u06e8\u06d8\u06d8\u06e8\u06d8\u06d7\u06d6\u06db\u06e1\u06e0\u06e5\u06d8\u06db\u06d9\u06ec";
                    break;
                case 1791446687:
                    return;
                default:
                    break;
            }
        }
    }

    @Deprecated
    public static void parseLocalJsonFile(final AssetManager assets) {
        // Starting state, dispatched on hashCode XOR 0x1b01abd8.
        String newsign = "\u06df\u06ec\u06d7\u06dc\u06da\u06da\u06e6\u06e2\u06da\u06df\u06e6\u06d8\u06d6\u06df\u06da\u06e0\u06e7\u06e4\u06eb\u06e2\u06da\u06db\u06db\u06e0";
        while (true) {
            switch (newsign.hashCode() ^ 0x1b01abd8) {
                // Lines are joined without separators because readLine strips line terminators.
                // For example, a file with "{" on one line and "\"k\":1}" on the next yields
                // "{\"k\":1}".
                case -1996217785:
                    StringBuilder json = new StringBuilder();
                    try {
                        // If assets is null when this state runs, open throws
                        // NullPointerException, and the catch below handles it as it handles a
                        // missing file.
                        InputStream is = assets.open("defaultConfig.json");
                        InputStreamReader isr = new InputStreamReader(is, StandardCharsets.UTF_8);
                        BufferedReader br = new BufferedReader(isr);
                        String line;
                        // The label lets the per-line decision either fetch another line or end
                        // reading.
                        readLoop:
                        while (true) {
                            line = br.readLine();
                            // The inner state is re-created for each line, so every line starts
                            // the null check afresh.
                            String isign = "\u06ec\u06e5\u06db\u06e0\u06e0\u06e7\u06db\u06e5\u06d9\u06e1\u06ec\u06d6\u06d8\u06d7\u06e5\u06d8\u06e4\u06e1\u06e4";
                            while (true) {
                                switch (isign.hashCode() ^ 0xa4dfb4a0) {
                                    // Picks the append state or the stop state by whether readLine
                                    // returned null at end of stream.
                                    case -1446065708:
                                        isign = line != null ?
                                                "\u06d9\u06df\u06e6\u06d8\u06e0\u06d8\u06d9\u06e0\u06e0\u06ec\u06e4\u06eb\u06d6\u06d8\u06df\u06e8\u06d8\u06d8\u06e0\u06db\u06ec\u06d7\u06d7\u06d7\u06da\u06da\u06e0\u06e6\u06e7\u06ec" :
                                                "\u06d8\u06dc\u06ec\u06db\u06e4\u06db\u06d7\u06eb\u06e1\u06d8\u06e7\u06e4\u06db\u06e1\u06e7\u06eb\u06e4\u06d7\u06e6\u06d8";
                                        break;
                                    // Appends the line and goes back to readLine through continue
                                    // readLoop.
                                    case -1195795022:
                                        json.append(line);
                                        continue readLoop;
                                    // Only swaps isign for another inner state.
                                    case -546954362:
                                        isign = "\u06d9\u06e6\u06db\u06e6\u06d8\u06e5\u06d8\u06db\u06da\u06e0\u06d6\u06d9\u06e0\u06da\u06e1\u06e1\u06e4\u06e0\u06e7\u06e6\u06d8\u06e5\u06eb\u06da\u06d6\u06e6";
                                        break;
                                    // Ends reading, leaving json with every line appended so far.
                                    case 1686282401:
                                        break readLoop;
                                    default:
                                        break;
                                }
                            }
                        }
                        // Closing the BufferedReader also closes the wrapped InputStreamReader and
                        // the asset InputStream.
                        br.close();
                    } catch (Exception e) {
                        // Any exception, including an IOException from open or readLine, is
                        // printed and logged with a message saying the local default config json
                        // file "defaultConfig.json" was not found. Lines read before the failure
                        // stay in json.
                        e.printStackTrace();
                        Log.e(TAG, "未发现本地默认配置json文件\"defaultConfig.json\"");
                    }
                    // Runs after an exception too, so parseConfig can receive "" or partly read
                    // text.
                    JsonUtil.parseConfig(json.toString());
                    // break leaves the switch and reaches the return below, so this method parses
                    // at most once.
                    break;
                // The null check on assets picks the next state. continue skips the return below
                // and dispatches again.
                case -1026320074:
                    newsign = assets == null ? "\u06da\u06e6\u06da\u06df\u06e7\u06d7\u06d6\u06da\u06d8\u06d8\u06df\u06e8\u06e6\u06d8\u06db\u06e1\u06db\u06d8\u06d9\u06d8" :
                            "\u06df\u06e2\u06d6\u06d8O\u06eb\u06e0\u06d6\u06d8\u06d8\u06e1\u06e5\u06d8\u06d7\u06e7\u06dc\u06e4\u06e7\u06d6\u06e6\u06d9\u06e5\u06dc\u06e8\u06e0\u06e5\u06d8\u06d8";
                    continue;
                // This state ends the method without reading or parsing anything.
                case 549569817:
                    break;
                // Only swaps newsign for another state.
                case 1735672890:
                    newsign = "\u06d7\u06db\u06e1\u06d8\u06df\u06d7\u06eb\u06e7\u06d9\u06da\u06e0\u06d7\u06d6\u06d7\u06d6\u06e8\u06e2\u06d8\u06e2\u06e8\u06d7";
                    continue;
                // Unmatched states use continue, not break: in this method a break from the switch
                // reaches the return, which would end the method.
                default:
                    continue;
            }
            // Reached only by the cases that break out of the switch.
            return;
        }
    }

    /**
     * Returns the text of defaultConfig.json with line breaks removed, or "" from the null-assets
     * state. A read failure returns whatever lines were read first, which is "" if none were.
     */
    public static String readLocalConfigJsonFile(final AssetManager assets) {
        String newsign = "\u06e7\u06db\u06e6\u06d8\u06e4\u06e6\u06e7\u06d9\u06df\u06da\u06d7\u06d6\u06dc\u06d8\u06e2\u06eb\u06da\u06eb\u06ec\u06e4";
        while (true) {
            // json is declared on each pass. Only the two cases that break assign it before the
            // return, and all other paths use continue; Java's definite-assignment rule forbids
            // reaching the return with json unassigned.
            String json;
            // Dispatched on hashCode XOR 0x1e3e36a2; the starting state leads into the null check.
            switch (newsign.hashCode() ^ 0x1e3e36a2) {
                case 1947767424:
                    // The assets null check is the only decision outside the read loop, and its
                    // result becomes the next state.
                    newsign = assets == null ? "\u06e7\u06db\u06e1\u06e5\u06e7\u06e4\u06e2\u06d8\u06e6\u06d8\u06d8\u06db\u06e6\u06e4\u06db\u06e8\u06d8\u06eb\u06ec\u06e1\u06df\u06d7\u06e5\u06d8" :
                            "\u06dc\u06d7\u06e2\u06d7\u06df\u06d9\u06e7\u06eb\u06eb\u06d8\u06d6\u06e7\u06df\u06eb\u06da\u06e2\u06d9\u06dc\u06d6\u06d6\u06e1\u06d6\u06e4\u06e1";
                    continue;
                case -441159529:
                    // Collects the file text; it stays empty if open fails before any line is
                    // read.
                    StringBuilder result = new StringBuilder();
                    try {
                        // With a null AssetManager this call throws inside the try, so the catch
                        // logs it and result stays empty.
                        InputStream is = assets.open("defaultConfig.json");
                        InputStreamReader isr = new InputStreamReader(is, StandardCharsets.UTF_8);
                        BufferedReader br = new BufferedReader(isr);
                        String line;
                        // The label lets the inner decision fetch the next line or end reading.
                        readLoop:
                        while (true) {
                            line = br.readLine();
                            // The inner state is re-created for each line read.
                            String isign = "\u06ec\u06db\u06ec\u06e8\u06e0\u06e8\u06e4\u06e7\u06e1\u06e2\u06e5\u06dc\u06d8\u06d9\u06e8\u06e4\u06d8\u06d7\u06e7\u06da\u06e8\u06e8";
                            while (true) {
                                switch (isign.hashCode() ^ 0x1de3855e) {
                                    case -2022258741:
                                        // Appends the line and fetches the next one through
                                        // continue readLoop.
                                        result.append(line);
                                        continue readLoop;
                                    // Picks the append or stop state by whether readLine returned
                                    // null. This continue restarts the inner while, so it has the
                                    // same effect as break from the switch.
                                    case 151904227:
                                        isign = line != null ?
                                                "\u06d7\u06e4\u06dc\u06d8\u06e6\u06ec\u06d6\u06d8\u06df\u06e7\u06ec\u06e1\u06da\u06dc\u06d8\u06eb\u06d9\u06e7\u06dc\u06d7\u06e6\u06d8\u06dc\u06db\u06e5\u06d8\u06e8\u06df\u06e4\u06d6\u06e8" :
                                                "\u06df\u06e8\u06d8\u06d8\u06e7\u06e8\u06e5\u06d8\u06eb\u06dc\u06d6\u06d8\u06d7\u06d6\u06df\u06ec\u06e2\u06e7";
                                        continue;
                                    // Leaves the read loop with every line appended so far.
                                    case -118874529:
                                        break readLoop;
                                    // Only swaps isign for another inner state.
                                    case 2003819025:
                                        isign = "\u06e0\u06d9\u06e6\u06e6\u06e4\u06e4\u06d8\u06d7\u06d8\u06d8\u06e8\u06d8\u06da\u06e0\u06ec\u06e1\u06d8";
                                        break;
                                    default:
                                        break;
                                }
                            }

                        }
                        // Closing the BufferedReader also closes the reader and asset stream it
                        // wraps.
                        br.close();
                    } catch (Exception e) {
                        // Prints and logs any exception with the "defaultConfig.json not found"
                        // message and keeps the lines read before it.
                        e.printStackTrace();
                        Log.e(TAG, "未发现本地默认配置json文件\"defaultConfig.json\"");
                    }
                    // Stores the joined text for the return below; break reaches the return.
                    json = result.toString();
                    break;
                // Only swaps newsign for another state.
                case -417525252:
                    newsign = "\u06e1\u06e7\u06e5\u06d8\u06db\u06eb\u06d8\u06d8\u06df\u06d6\u06d8\u06e1\u06e2\u06e6\u06e6\u06ec\u06dc\u06e8\u06eb\u06dc\u06d8\u06e8\u06e5\u06e4\u06eb\u06d8\u06da\u06e7\u06db";
                    continue;
                case 1365099616:
                    // Returning "" rather than null means callers such as initConfig always pass a
                    // non-null string to JsonUtil.
                    json = "";
                    break;
                default:
                    continue;
            }

            // Reached only after json was assigned by one of the two breaking cases.
            return json;
        }
    }

    /**
     * Builds an Intent with BaseSplashActivity.BROADCAST_RECEIVER_ACTION and sends it with
     * CommonConfig's context. The case that creates the intent must run before the send case,
     * because intent starts null.
     */
    public static void sendHandleAdLogicBroadcast() {
        String newsign = "\u06e0\u06e6\u06ec\u06da\u06e5\u06e6\u06eb\u06e7\u06e2\u06e1\u06d7\u06df\u06e8\u06e2\u06e6\u06e8\u06d7\u06d7";
        Intent intent = null;
        while (true) {
            // Dispatched on hashCode XOR 0x30 XOR 0xbcdd7e59; the send case changes state after
            // broadcasting, so the intent is sent at most once per pass through it.
            switch (newsign.hashCode() ^ 0x30 ^ 0xbcdd7e59) {
                case -2048524039:
                    return;
                case 1350694247:
                    // Only the action string is set on the intent, so any receiver registered for
                    // that action gets it with no extras.
                    CommonConfig.getInstance().getContext().sendBroadcast(intent);
                    newsign = "\u06d6\u06d9\u06e7\u06e1\u06d9\u06e6\u06da\u06e5\u06d8\u06e7\u06d7\u06dc\u06e7\u06df\u06d8\u06e2\u06e5\u06e0\u06e5\u06d6\u06e7\u06e8\u06df\u06d7";
                    break;
                case 1410483677:
                    // The action constant comes from BaseSplashActivity, so this sender and the
                    // splash screen share one action string.
                    intent = new Intent(BaseSplashActivity.BROADCAST_RECEIVER_ACTION);
                    newsign = "\u06df\u06e5\u06d8\u06d8\u06e5\u06e5\u06e0\u06d6\u06e6\u06e0\u06eb\u06df\u06df\u06e6\u06df";
                    break;
                default:
                    break;
            }
        }
    }

    // Same request as getRemoteConfig, logging the attempt number with the outcome.
    public static void testGetRemoteConfig(final int num) {
        // Starting state, dispatched on hashCode XOR 0xc XOR 0x48a43987. The steps match
        // getRemoteConfig, but the cases have different labels.
        String appFlag = "\u06e6\u06d8\u06d7\u06df\u06e2\u06d8\u06d8\u06e1\u06e6\u06e7\u06eb\u06e1\u06e0\u06e7\u06d6\u06eb\u06d6\u06d8\u06e1\u06dc\u06e2\u06db\u06df\u06e1\u06d8";
        // As in getRemoteConfig, each value must be created by its own case before another case
        // uses it, or that case throws NullPointerException.
        HashMap<String, String> params = null;
        HashMap<String, String> headers = null;
        String token = null;
        StringBuilder sb = null;
        String requestId = null;
        loop:
        while (true) {
            switch (appFlag.hashCode() ^ 0xc ^ 0x48a43987) {
                // The isMainProcess() check picks one of two inner states, and each leaves through
                // continue loop with a different outer state; the inner loop has no other exit.
                case -1831110539:
                    String mainSign = "\u06e6\u06e4\u06d6\u06d8\u06e5\u06e1\u06d7\u06d9\u06ec\u06d9\u06e8\u06d9\u06e5\u06d6\u06d8\u06eb\u06d8\u06d8\u06e7\u06e8\u06e8\u06d8\u06df\u06df\u06df\u06db\u06d8\u06dc";
                    while (true) {
                        switch (mainSign.hashCode() ^ 0xb4280979) {
                            case -673322540:
                                appFlag = "\u06df\u06e0\u06dc\u06d8\u06e6\u06d7\u06e0\u06df\u06e6\u06e6\u06ec\u06e1\u06d9\u06da\u06e8\u06e6\u06d7\u06ec";
                                continue loop;
                            case -353584375:
                                appFlag = "\u06d9\u06da\u06d6\u06e1\u06dc\u06e0\u06e7\u06e4\u06e6\u06df\u06e2\u06dc\u06e6\u06d8\u06e6\u06e6\u06e8\u06d8\u06dc\u06db\u06dc\u06e0\u06da\u06e1";
                                continue loop;
                            // Only swaps mainSign; the process check happens in another inner
                            // state.
                            case 1729948085:
                                mainSign = "\u06d7\u06d6\u06dc\u06d6\u06df\u06d6\u06d8\u06e2\u06db\u06e1\u06e7\u06d7\u06e7\u06df\u06eb\u06da\u06d9\u06e8\u06ec\u06da\u06e7\u06ec\u06ec\u06e8\u06d8\u06df\u06d9\u06e8\u06d8";
                                break;
                            case 1795248360:
                                mainSign = !AppInfoUtil.isMainProcess()
                                        ? "\u06db\u06e7\u06d6\u06d8\u06e0\u06d8\u06dc\u06d8\u06e7\u06e0\u06d7\u06dc\u06eb\u06e8\u06d8\u06d7\u06e4\u06e1\u06da\u06da\u06da\u06dc\u06e7\u06d8"
                                        : "\u06df\u06d6\u06d6\u06e4\u06e0\u06db\u06d7\u06e1\u06da\u06dc\u06d6\u06d9\u06d9\u06da";
                                break;
                            default:
                                break;
                        }
                    }
                // Appends the character '5' to the token input, as append(int) writes decimal
                // text.
                case -1692665604:
                    sb.append(5);
                    appFlag = "\u06ec\u06e0\u06da\u06e2\u06e4\u06e8\u06d8\u06d7\u06df\u06d8\u06e4\u06df\u06e0\u06da\u06dc\u06e1\u06d8\u06db\u06e8\u06e7";
                    break;
                // Only swaps appFlag for another state.
                case -1452000545:
                    appFlag = "\u06e5\u06db\u06d7\u06e4\u06dc\u06e1\u06d8\u06d8\u06e5\u06d6\u06d8\u06ec\u06df\u06e0\u06d6\u06d9\u06d8\u06e1\u06e6\u06e2\u06e4\u06df\u06d8\u06d8\u06eb\u06ec\u06d7\u06d6\u06d7\u06e4";
                    break;
                // Sends the same POST as getRemoteConfig, with the same URL, 1000, headers and
                // params; only the callback differs.
                case -1361497880:
                    HttpUtil
                            .post(CommonConfig.getInstance().getRemoteConfigUrl(), 1000, headers,
                                    params
                                    , new HttpUtil.Callback() {

                                        // onStart only steps through its two states and returns.
                                        @Override
                                        public void onStart() {
                                            String newsign = "\u06e7\u06e5\u06e6\u06db\u06eb\u06e1\u06d8\u06e4\u06e8\u06d8\u06d6\u06e2\u06e4\u06d6\u06d6\u06e7\u06e1\u06d8\u06dc";
                                            while (true) {
                                                switch (newsign.hashCode() ^ 0x11f ^ 0xf210024c) {
                                                    case 1676167522:
                                                        newsign = "\u06e5\u06d6\u06e1\u06d8\u06e1\u06e7\u06e6\u06eb\u06d7\u06d6\u06e1\u06d8\u06d8\u06eb\u06dc\u06e5\u06d9\u06d9\u06d7\u06db\u06d9\u06d8\u06e8\u06d8\u06da\u06da\u06e6";
                                                        break;
                                                    case 1859710269:
                                                        return;
                                                }
                                            }
                                        }

                                        // Builds the log line from num, for example 3 gives "3次
                                        // --- on error", and logs it under TAG. In a state reached
                                        // through hasRemoteConfig it parses the saved body. Unlike
                                        // getRemoteConfig's callback, it neither initialises the
                                        // SDK nor broadcasts.
                                        @Override
                                        public void onError() {
                                            String newsign = "\u06eb\u06d8\u06eb\u06eb\u06e2\u06d6\u06e2\u06e0\u06d8\u06eb\u06dc\u06d7\u06e1\u06d6\u06d8\u06d8\u06ec\u06dc\u06d8\u06d9\u06e8\u06e8\u06d8";
                                            // These locals shadow the outer sb and belong to this
                                            // callback, so its log text is kept apart from the
                                            // token input.
                                            StringBuilder sb = null;
                                            String tag = null;
                                            callbackLoop:
                                            while (true) {
                                                switch (newsign.hashCode() ^ 0x1d0 ^ 0x6eefe6f2) {
                                                    case -1809876080:
                                                        // sb and tag must already be set by their cases; a
                                                        // null sb here throws NullPointerException.
                                                        LogUtil.e(tag, sb.toString());
                                                        newsign = "\u06d7\u06e4\u06d8\u06e8\u06df\u06d6\u06e7\u06db\u06e6\u06d7\u06db\u06e4\u06df\u06ec\u06e2\u06dc\u06e4\u06e8\u06d8\u06e2\u06e8\u06d8\u06d8\u06e2\u06d7\u06d8\u06d8";
                                                        break;
                                                    case -1713682265:
                                                        newsign = "\u06e1\u06e5\u06d9\u06df\u06e0\u06d8\u06d8\u06e2\u06ec\u06df\u06ec\u06d6\u06d6\u06d8\u06d9\u06e2\u06dc\u06e6\u06e6\u06d9";
                                                        break;
                                                    case -1525134285:
                                                        tag = TAG;
                                                        newsign = "\u06dc\u06df\u06e1\u06d8\u06db\u06da\u06e6\u06dc\u06d8\u06d8\u06e8\u06e6\u06e2\u06d7\u06e7";
                                                        break;
                                                    case -227054425:
                                                        // Fresh builder per callback, so each attempt logs
                                                        // only its own number and outcome.
                                                        sb = new StringBuilder();
                                                        newsign = "\u06d6\u06e2\u06eb\u06ec\u06da\u06dc\u06d9\u06d8\u06e5\u06eb\u06eb\u06e5\u06dc\u06d7\u06e2\u06d8\u06eb\u06d7\u06eb\u06d9\u06eb\u06e1\u06e4\u06da\u06df\u06da\u06db";
                                                        break;
                                                    case -139480199:
                                                        // num is final, which lets the anonymous callback
                                                        // read it; append(int) writes it as decimal text.
                                                        sb.append(num);
                                                        newsign = "\u06e2\u06d6\u06e1\u06d8\u06d6\u06e2\u06d8\u06d8\u06d7\u06d9\u06e6\u06db\u06e6\u06d8\u06df\u06dc\u06d8\u06d6\u06d6\u06d9\u06e0\u06e7\u06d6\u06d9\u06df\u06e4";
                                                        break;
                                                    case 552813708:
                                                        // Parses the body saved by an earlier success; the
                                                        // reply that failed is not stored.
                                                        JsonUtil.parseConfig(SPUtil.getString(REMOTE_CONFIG));
                                                        newsign = "\u06df\u06d8\u06d7\u06e4\u06da\u06e0\u06d9\u06eb\u06df\u06e1\u06d9\u06e4\u06e1\u06e8\u06da\u06db\u06d8\u06ec";
                                                        break;
                                                    case 1193560997:
                                                        return;
                                                    case 1286243279:
                                                        // Adds the fixed suffix after the attempt number.
                                                        sb.append("次 --- on error");
                                                        newsign = "\u06d6\u06e1\u06d7\u06db\u06e1\u06e7\u06e7\u06e1\u06df\u06d6\u06eb\u06df\u06e4\u06df\u06e7";
                                                        break;
                                                    case 1338897956:
                                                        // The hasRemoteConfig() result picks one of two
                                                        // inner states, and each leaves with continue
                                                        // callbackLoop to a different newsign. This lets
                                                        // parsing depend on whether a body has been saved.
                                                        String isign = "\u06d7\u06df\u06e1\u06d8\u06eb\u06ec\u06df\u06e6\u06d6\u06e5\u06d8\u06dc\u06d7\u06df\u06e4\u06df\u06e8\u06d8\u06dc\u06e6\u06e5\u06d8\u06e8\u06e7\u06e8\u06d8\u06e6\u06e1";
                                                        while (true) {
                                                            switch (isign.hashCode() ^ 0x8eda691d) {
                                                                case -1825349403:
                                                                    newsign = "\u06df\u06d8\u06d7\u06e4\u06da\u06e0\u06d9\u06eb\u06df\u06e1\u06d9\u06e4\u06e1\u06e8\u06da\u06db\u06d8\u06ec";
                                                                    continue callbackLoop;
                                                                case -275491613:
                                                                    newsign = "\u06d7\u06e2\u06e5\u06d6\u06e6\u06d8\u06e7\u06d6\u06e8\u06d7\u06da\u06e1\u06ec\u06db\u06e1\u06d8\u06db\u06e1\u06e8\u06e0\u06e8\u06e6\u06d8\u06e5\u06d6\u06e2";
                                                                    continue callbackLoop;
                                                                case 111984228:
                                                                    isign = "\u06d8\u06ec\u06e0\u06e8\u06e5\u06db\u06e7\u06e2\u06eb\u06d9\u06ec\u06da\u06e2\u06d9\u06ec\u06df\u06e4\u06e8\u06d8\u06d8\u06e5\u06e8\u06d8";
                                                                    break;
                                                                case 2055874793:
                                                                    isign = RemoteConfigUtil
                                                                            .hasRemoteConfig() ?
                                                                            "\u06dc\u06d6\u06e7\u06da\u06db\u06e1\u06ec\u06d9\u06e6\u06e0\u06e4\u06df\u06e2\u06da\u06e0\u06e5\u06e4\u06e4\u06e1\u06e7\u06d6\u06d8\u06d7\u06e0\u06d9\u06e0\u06ec\u06e1\u06d8" :
                                                                            "\u06e2\u06df\u06e8\u06dc\u06e2\u06da\u06eb\u06e8\u06d8\u06da\u06df\u06d9\u06e0\u06df\u06e5\u06d8\u06e2\u06e1\u06d6\u06e6\u06d7\u06e0\u06e2\u06d6\u06d8";
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onSuccess(String responseStr) {
                                            String newsign = "\u06d9\u06df\u06e4\u06e4\u06d8\u06e8\u06e8\u06e0\u06e1\u06d8\u06eb\u06db\u06d9\u06d8\u06e1\u06e6\u06d6\u06e6\u06d7\u06e2\u06e0\u06db\u06e6\u06dc\u06db";
                                            StringBuilder sb = null;
                                            String tag = null;
                                            callbackLoop:
                                            while (true) {
                                                switch (newsign.hashCode() ^ 0x17f ^ 0x5738f75d) {
                                                    case -1946203618:
                                                        sb.append(num);
                                                        newsign = "\u06db\u06df\u06d8\u06e1\u06e2\u06eb\u06e6\u06e8\u06da\u06da\u06d7\u06d8\u06d8\u06e8\u06e5\u06e6\u06d8\u06d8\u06e4\u06db\u06e1\u06e7";
                                                        break;
                                                    case -1635394633:
                                                        // The inner state for the hasRemoteConfig check. Its
                                                        // plain continue restarts this inner loop; only
                                                        // continue callbackLoop leaves it.
                                                        String preign = "\u06da\u06da\u06e1\u06d8\u06e6\u06d6\u06e5\u06d8\u06da\u06d6\u06df\u06db\u06d9\u06e8\u06df\u06d9\u06da\u06e6\u06e8\u06e1";
                                                        while (true) {
                                                            switch (preign.hashCode() ^ 0xc7abf9ec) {
                                                                case -2021869435:
                                                                    preign = "\u06e2\u06da\u06da\u06e6\u06e6\u06e4\u06d9\u06e2\u06e5\u06d8\u06d8\u06df\u06da\u06d8\u06e2\u06e8\u06e4\u06e8\u06e0\u06eb\u06eb\u06ec\u06e8\u06d6\u06db\u06da";
                                                                    continue;
                                                                case -1134564331:
                                                                    newsign = "\u06e4\u06e0\u06da\u06e4\u06ec\u06df\u06e2\u06e2\u06dc\u06e7\u06e6\u06e4\u06e8\u06e6\u06e1\u06d8\u06db\u06e1\u06e5\u06d8\u06e4\u06df\u06e4\u06d6\u06e6\u06d8\u06d8";
                                                                    continue callbackLoop;
                                                                case 1101912170:
                                                                    newsign = "\u06e1\u06d7\u06dc\u06d8\u06db\u06ec\u06e4\u06e8\u06e1\u06e5\u06e2\u06e6\u06d8\u06d7\u06e6\u06ec\u06d6\u06e2\u06e2\u06d7\u06db\u06d6\u06e0\u06e2\u06d8\u06d8";
                                                                    continue callbackLoop;
                                                                case 1417671596:
                                                                    // Picks one of two inner states by whether a
                                                                    // non-empty body is saved, and each of them sets
                                                                    // newsign and leaves through continue callbackLoop.
                                                                    preign = RemoteConfigUtil.hasRemoteConfig() ?
                                                                            "\u06e8\u06e8\u06e6\u06d8\u06d8\u06e1\u06dc\u06d8\u06d7\u06df\u06e6\u06db\u06e8\u06e7\u06eb\u06d7\u06eb\u06ec\u06d9\u06e8\u06db\u06e5\u06d8\u06da\u06da\u06e8" :
                                                                            "\u06e1\u06db\u06e5\u06d8\u06eb\u06d8\u06d6\u06d8\u06e5\u06e5\u06d8\u06d9\u06d9\u06d6\u06d8\u06d9\u06eb\u06e2\u06df\u06d8\u06da\u06d6\u06e5\u06d8\u06eb\u06e7\u06e8\u06e6\u06e7\u06ec";
                                                                    continue;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                    case -390933676:
                                                        newsign = "\u06da\u06d7\u06e6\u06e4\u06d6\u06dc\u06d8\u06d9\u06eb\u06e4\u06d9\u06e4\u06e1\u06d6\u06da\u06d6\u06d8\u06da\u06e0\u06e0\u06ec\u06d8\u06e8\u06dc\u06da";
                                                        break;
                                                    case -315526331:
                                                        // Adds the fixed success suffix after the attempt
                                                        // number.
                                                        sb.append("次 --- 200 ok");
                                                        newsign = "\u06d7\u06d6\u06e7\u06d8\u06db\u06e4\u06e7\u06da\u06ec\u06e1\u06d8\u06e8\u06d7\u06e7\u06ec\u06e2\u06d9\u06db\u06e2\u06db\u06db\u06d7\u06db";
                                                        break;
                                                    case -202174690:
                                                        sb = new StringBuilder();
                                                        newsign = "\u06ec\u06ec\u06e8\u06ec\u06d9\u06e1\u06d8\u06e1\u06dc\u06e8\u06e1\u06df\u06d9\u06e5\u06e6\u06d7";
                                                        break;
                                                    case 93555299:
                                                        newsign = "\u06ec\u06e0\u06e6\u06d8\u06e0\u06e4\u06e1\u06d8\u06e5\u06db\u06e7\u06d7\u06e7\u06df\u06e2\u06e2\u06d8";
                                                        break;
                                                    case 185189753:
                                                        // Saves the body under REMOTE_CONFIG, so a later
                                                        // hasRemoteConfig call returns true for it if it is
                                                        // non-empty.
                                                        SPUtil.putString(REMOTE_CONFIG, responseStr);
                                                        newsign = "\u06e7\u06da\u06e1\u06df\u06e0\u06e1\u06d8\u06e4\u06e2\u06eb\u06d7\u06e6\u06d8\u06d7\u06e7\u06e7";
                                                        break;
                                                    case 1026380612:
                                                        tag = TAG;
                                                        newsign = "\u06e8\u06d9\u06d6\u06d8\u06e4\u06e7\u06e1\u06d7\u06d8\u06df\u06e1\u06d7\u06e5\u06d8\u06e7\u06da\u06da\u06eb\u06df\u06e8\u06d7\u06d8\u06e4\u06e8\u06eb\u06d9";
                                                        break;
                                                    case 1463940075:
                                                        return;
                                                    case 1569799664:
                                                        // Parses whatever SPUtil returns for REMOTE_CONFIG,
                                                        // not responseStr directly. If the save case has
                                                        // already run in this callback, that is the new
                                                        // body.
                                                        JsonUtil.parseConfig(SPUtil.getString(REMOTE_CONFIG));
                                                        newsign = "\u06e4\u06e0\u06da\u06e4\u06ec\u06df\u06e2\u06e2\u06dc\u06e7\u06e6\u06e4\u06e8\u06e6\u06e1\u06d8\u06db\u06e1\u06e5\u06d8\u06e4\u06df\u06e4\u06d6\u06e6\u06d8\u06d8";
                                                        break;
                                                    case 1708192859:
                                                        // The remoteConfigResponseOk result picks one of two
                                                        // inner states, and each leaves through continue
                                                        // callbackLoop. One of them goes to the same newsign
                                                        // as the save case sets when it finishes.
                                                        String isign = "\u06dc\u06d8\u06e1\u06d8\u06e1\u06e2\u06dc\u06db\u06da\u06e7\u06d8\u06db\u06d6\u06d8\u06ec\u06db\u06e8\u06d8\u06e7\u06e4\u06d8\u06d8\u06d6\u06da\u06d7\u06d8\u06e8\u06e2\u06e1\u06e8\u06df";
                                                        while (true) {
                                                            switch (isign.hashCode() ^ 0xe062a1e7) {
                                                                case -1519267105:
                                                                    isign = JsonUtil
                                                                            .remoteConfigResponseOk(responseStr) ?
                                                                            "\u06d7\u06d7\u06e6\u06dc\u06d9\u06d9\u06dc\u06e8\u06e7\u06d8\u06df\u06d9\u06e1\u06df\u06e7\u06d8" :
                                                                            "\u06d8\u06dc\u06db\u06d8\u06d6\u06d6\u06d9\u06d7\u06e1\u06d8\u06e5\u06d9\u06eb\u06dc\u06db\u06e4\u06e8\u06d6\u06df\u06db\u06e5\u06d8\u06e0\u06e7\u06ec";
                                                                    break;
                                                                case -831481917:
                                                                    newsign = "\u06e7\u06da\u06e1\u06df\u06e0\u06e1\u06d8\u06e4\u06e2\u06eb\u06d7\u06e6\u06d8\u06d7\u06e7\u06e7";
                                                                    continue callbackLoop;
                                                                case -345704274:
                                                                    newsign = "\u06d9\u06e2\u06da\u06d9\u06df\u06e7\u06d7\u06df\u06d7\u06d6\u06e8\u06e8\u06d8\u06e7\u06e4\u06e4";
                                                                    continue callbackLoop;
                                                                case 1295004795:
                                                                    isign = "\u06e0\u06e0\u06e5\u06e0\u06ec\u06e6\u06e6\u06e8\u06eb\u06df\u06dc\u06da\u06e5\u06db\u06e8";
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                    case 1762921839:
                                                        // Logs the built attempt line under tag; sb and tag
                                                        // must already be set by their cases.
                                                        LogUtil.e(tag, sb.toString());
                                                        newsign = "\u06d7\u06e7\u06e1\u06df\u06db\u06d8\u06d8\u06df\u06e1\u06e8\u06d8\u06e6\u06e7\u06d8\u06e5\u06dc\u06d9\u06e5\u06eb\u06eb";
                                                        break;
                                                }
                                            }
                                        }
                                    });
                    appFlag = "\u06e1\u06e8\u06db\u06e6\u06d7\u06d8\u06d7\u06eb\u06eb\u06e7\u06e0\u06e5\u06d8\u06d6\u06e0\u06e6\u06d8\u06d6\u06df\u06e5\u06d6\u06e5";
                    break;
                // Both terminal states end the method; any callbacks still to run use only their
                // own locals and num.
                case -1557492771:
                case -1183734412:
                    return;
                case -1163578081:
                    // The token is the MD5 of the builder text, for example the request id
                    // followed by "k" and "5" when the appends run in that order.
                    token = MD5Util.md5Encrypt(sb.toString());
                    appFlag = "\u06e1\u06d9\u06da\u06df\u06e6\u06da\u06e8\u06d8\u06da\u06dc\u06ec\u06e6\u06d8\u06e1\u06ec\u06da";
                    break;
                case -1141960367:
                    // Adds the device OAID header; HashMap stores a null value if getOaid returns
                    // null.
                    headers.put("oaid", CommonConfig.getInstance().getOaid());
                    appFlag = "\u06df\u06e0\u06e1\u06d8\u06da\u06e0\u06e2\u06dc\u06e1\u06d6\u06d8\u06db\u06e1\u06e6\u06d8\u06d7\u06e7\u06dc\u06df\u06d8\u06e7\u06d8\u06e7\u06df\u06dc\u06d8\u06dc\u06eb\u06e6\u06d8";
                    break;
                case -792098261:
                    // token is null until the MD5 case has run, so that case must come before this
                    // one for a digest to be sent.
                    headers.put("request_token", token);
                    appFlag = "\u06e1\u06e2\u06d7\u06e7\u06d9\u06e5\u06e5\u06d7\u06e8\u06e4\u06dc\u06d7\u06e7\u06db\u06d8\u06d8";
                    break;
                case -190433710:
                    // Capacity 2 is only a hint; three keys are put into this map later.
                    params = new HashMap<>(2);
                    appFlag = "\u06d9\u06e1\u06e1\u06d7\u06e8\u06e8\u06e8\u06e5\u06e1\u06d8\u06d8\u06d9\u06d6\u06e1\u06da\u06d8";
                    break;
                case -35620353:
                    // The request parameter comes from CommonConfig, not from the local appFlag
                    // state variable.
                    params.put("appFlag", CommonConfig.getInstance().getRemoteConfigAppFlag());
                    appFlag = "\u06e6\u06da\u06e7\u06e1\u06d8\u06e4\u06e8\u06e7\u06e8\u06d7\u06e5\u06dc\u06e0\u06ec\u06e1\u06e7\u06dc\u06e0\u06dc\u06eb\u06e6\u06d8\u06d7\u06d7\u06d9";
                    break;
                case 22569483:
                    // Appends the UUID text; a null requestId would append the four characters
                    // "null".
                    sb.append(requestId);
                    appFlag = "\u06dc\u06e1\u06ec\u06df\u06e7\u06d7\u06e0\u06e7\u06e1\u06d9\u06da\u06eb\u06d7\u06d8\u06d8\u06d6\u06e8\u06dc\u06d8\u06d9\u06e7\u06d6\u06d8\u06d9\u06d6\u06e8\u06d8\u06e6\u06dc\u06e1\u06d8";
                    break;
                case 33399895:
                    // marketFlag carries CommonConfig.getFlavor().
                    params.put("marketFlag", CommonConfig.getInstance().getFlavor());
                    appFlag = "\u06e7\u06e1\u06e1\u06e6\u06d6\u06e7\u06e2\u06da\u06d8\u06d8\u06e7\u06eb\u06e5\u06df\u06e4\u06e4\u06e0\u06d6\u06eb\u06dc\u06e5\u06ec";
                    break;
                case 289620099:
                    // Sends the device model string as phone_type.
                    headers.put("phone_type", Build.MODEL);
                    appFlag = "\u06e6\u06e7\u06e7\u06e2\u06e5\u06d7\u06d7\u06eb\u06d7\u06e8\u06d9\u06d9\u06d7\u06e5\u06e1\u06d8\u06d9\u06e1\u06dc\u06d6\u06db\u06ec\u06e6\u06e1\u06e5\u06d8";
                    break;
                case 433939267:
                    // Appends the literal "k" to the token input.
                    sb.append("k");
                    appFlag = "\u06d7\u06d8\u06d7\u06e5\u06e2\u06df\u06e2\u06eb\u06d9\u06e7\u06e5\u06df\u06d7\u06e0\u06e8\u06d8\u06d6\u06e1\u06e1\u06d8\u06dc\u06e0\u06dc";
                    break;
                case 552812903:
                    // UUID.toString gives the 36-character hyphenated form, and a new id is made
                    // on each call, so each attempt gets its own token.
                    requestId = UUID.randomUUID().toString();
                    appFlag = "\u06d6\u06dc\u06e5\u06d8\u06e2\u06e8\u06e8\u06d8\u06eb\u06d8\u06e4\u06d7\u06dc\u06d8\u06d8\u06da\u06e5\u06eb\u06e0\u06db\u06eb\u06d6\u06ec\u06e6\u06ec\u06df\u06e7";
                    break;
                case 568655050:
                    // A new builder per call keeps token input from earlier attempts out of this
                    // one.
                    sb = new StringBuilder();
                    appFlag = "\u06d6\u06e1\u06e7\u06d8\u06e0\u06e4\u06d8\u06d8\u06d7\u06e6\u06d6\u06e6\u06db\u06df\u06d8\u06dc\u06da\u06e4\u06dc\u06df\u06ec\u06e8\u06d8";
                    break;
                case 1021779336:
                    // Sends the same UUID that went into the token, so request_id and
                    // request_token match for one attempt.
                    headers.put("request_id", requestId);
                    appFlag = "\u06da\u06d6\u06e7\u06d8\u06da\u06d6\u06d7\u06ec\u06db\u06e1\u06d8\u06e4\u06eb\u06df\u06d8\u06da\u06e0\u06d7\u06e0\u06dc\u06eb\u06e5\u06d7\u06df\u06d7\u06dc";
                    break;
                case 2036059007:
                    // Capacity 4 matches the four headers put into this map: oaid, phone_type,
                    // request_token and request_id.
                    headers = new HashMap<>(4);
                    appFlag = "\u06e0\u06db\u06df\u06dc\u06e7\u06e0\u06d6\u06da\u06e1\u06d8\u06e5\u06e1\u06d6\u06d7\u06d6\u06d7\u06d7\u06df\u06e0\u06da\u06e7\u06e6\u06d8\u06e7\u06e2\u06eb";
                    break;
                // An unmatched state leaves appFlag unchanged and is dispatched again.
                default:
                    break;
            }
        }
    }
}
