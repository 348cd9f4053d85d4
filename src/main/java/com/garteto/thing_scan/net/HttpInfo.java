/*
 * Keeps the recognition host and credential constants; baseUrl returns whatever
 * OutsideServerSetting.url yields for the fixed host URL.
 */
package com.garteto.thing_scan.net;

import com.garteto.wm_common.helper.OutsideServerSetting;

public class HttpInfo {

    public static final String URL = "https://aip.baidubce.com/";

    public static String baseUrl() {
        return OutsideServerSetting.url(URL);
    }

    //百度AI
    public static final String APP_ID = "YOUR_API_KEY";
    public static final String APP_SECRET = "YOUR_SECRET_KEY";
}
