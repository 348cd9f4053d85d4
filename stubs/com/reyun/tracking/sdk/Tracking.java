/*
 * Stand-in for the Reyun tracking SDK (com.reyun.tracking). No Reyun service is reachable here:
 * the registrations, events and payments go to the log.
 */
package com.reyun.tracking.sdk;

import android.util.Log;

public final class Tracking {

    private static final String TAG = "Tracking";

    public static void setRegisterWithAccountID(String accountId) {
        Log.d(TAG, "register " + accountId);
    }

    public static void setEvent(String event) {
        Log.d(TAG, "event " + event);
    }

    public static void setOrder(String orderId, String currency, float amount) {
        Log.d(TAG, "order " + orderId + " " + amount + " " + currency);
    }

    public static void setPayment(String orderId, String paymentType, String currency, float amount) {
        Log.d(TAG, "payment " + orderId + " " + paymentType + " " + amount + " " + currency);
    }
}
