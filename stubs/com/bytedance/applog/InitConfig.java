/*
 * Stand-in for the Datarangers / AppLog analytics SDK (com.bytedance.applog). No Datarangers
 * service is reachable here: events and profile changes go to the log, the header is kept in
 * memory, and with no experiments on the server every A/B value is the caller's default.
 */
package com.bytedance.applog;

import com.bytedance.applog.picker.Picker;

public class InitConfig {
    public final String aid;
    public final String channel;
    public int uriConfig;
    public ILogger logger;
    public Picker picker;
    public boolean abEnable;
    public boolean autoStart;
    public boolean enablePlay;
    public boolean autoTrackEnabled;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setPicker(Picker picker) {
        this.picker = picker;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }
}
