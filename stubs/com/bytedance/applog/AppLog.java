/*
 * Stand-in for the Datarangers / AppLog analytics SDK (com.bytedance.applog). No Datarangers
 * service is reachable here: events and profile changes go to the log, the header is kept in
 * memory, and with no experiments on the server every A/B value is the caller's default.
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public final class AppLog {

    private static final String TAG = "AppLog";
    private static InitConfig initConfig = new InitConfig("", "");
    private static final JSONObject header = new JSONObject();
    private static final String ssid = UUID.randomUUID().toString();
    private static String userUniqueId;

    public static void init(Context context, InitConfig config) {
        initConfig = config;
        log("init " + config.aid + " " + config.channel);
    }

    /**
     * The configuration given to init; before init, one with no app id and no channel.
     */
    public static InitConfig getInitConfig() {
        return initConfig;
    }

    public static <T> T getAbConfig(String key, T defVal) {
        return defVal;
    }

    /**
     * The id of this install, made on this device.
     */
    public static String getSsid() {
        return ssid;
    }

    public static String getUserUniqueID() {
        return userUniqueId;
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static synchronized JSONObject getHeader() {
        try {
            return new JSONObject(header.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static synchronized void setHeaderInfo(String key, Object value) {
        try {
            header.put(key, value);
        } catch (JSONException e) {
            log("header " + key + ": " + e);
        }
    }

    public static synchronized void setHeaderInfo(Map<String, ?> values) {
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            setHeaderInfo(entry.getKey(), entry.getValue());
        }
    }

    public static synchronized void removeHeaderInfo(String key) {
        header.remove(key);
    }

    public static void onEventV3(String event) {
        log("event " + event);
    }

    public static void onEventV3(String event, JSONObject params) {
        log("event " + event + " " + params);
    }

    public static void onEventV3(String event, android.os.Bundle params) {
        log("event " + event + " " + params);
    }

    public static void profileSet(JSONObject profile) {
        log("profileSet " + profile);
    }

    public static void profileUnset(String key) {
        log("profileUnset " + key);
    }

    static void log(String msg) {
        Log.d(TAG, msg);
    }
}
