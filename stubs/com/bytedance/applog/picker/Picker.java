/*
 * Stand-in for the Datarangers / AppLog analytics SDK (com.bytedance.applog). No Datarangers
 * service is reachable here: events and profile changes go to the log, the header is kept in
 * memory, and with no experiments on the server every A/B value is the caller's default.
 */
package com.bytedance.applog.picker;

import android.content.Context;

import com.bytedance.applog.InitConfig;

/**
 * The visual event picker of the SDK; this stand-in has none to show.
 */
public class Picker {
    public final Context context;
    public final InitConfig config;

    public Picker(Context context, InitConfig config) {
        this.context = context;
        this.config = config;
    }
}
