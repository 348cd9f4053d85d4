/*
 * Stand-in for the Datarangers / AppLog analytics SDK (com.bytedance.applog). No Datarangers
 * service is reachable here: events and profile changes go to the log, the header is kept in
 * memory, and with no experiments on the server every A/B value is the caller's default.
 */
package com.bytedance.applog;

public final class GameReportHelper {

    public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency,
                                       boolean isSuccess, int amount) {
        AppLog.log("purchase " + type + " " + name + " " + id + " " + num + " " + channel + " " + currency + " "
                + isSuccess + " " + amount);
    }

    public static void onEventRegister(String method, boolean isSuccess) {
        AppLog.log("register " + method + " " + isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        AppLog.log("login " + method + " " + isSuccess);
    }
}
