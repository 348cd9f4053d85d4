// Stand-in for the Youdao question-search SDK (com.youdao, not served). There is no question bank
// here: init only keeps the app key.
package com.youdao.sdk.app;

import android.content.Context;

public class YouDaoApplication {
    private static String appKey;

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }
}
