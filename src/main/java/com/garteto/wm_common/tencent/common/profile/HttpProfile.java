package com.garteto.wm_common.tencent.common.profile;

/**
 * Where requests go and how long they may take.
 */
public class HttpProfile {
    private String endpoint;
    private int connTimeout = 60;

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * Seconds.
     */
    public int getConnTimeout() {
        return connTimeout;
    }

    public void setConnTimeout(int connTimeout) {
        this.connTimeout = connTimeout;
    }
}
