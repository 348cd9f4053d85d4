package com.garteto.thing_scan.net;

public class HttpInfo {

    /**
     * Retrofit needs this trailing slash to append relative endpoint paths.
     */
    public static final String URL = "https://aip.baidubce.com/";

    /**
     * URL, or this machine's stand-in when the setting "outside.server" (system property) is set.
     */
    public static String baseUrl() {
        String server = System.getProperty("outside.server");
        return server == null || server.isEmpty() ? URL : server + "/";
    }

    //百度AI
    public static final String APP_ID = "YOUR_API_KEY";
    public static final String APP_SECRET = "YOUR_SECRET_KEY";
}
