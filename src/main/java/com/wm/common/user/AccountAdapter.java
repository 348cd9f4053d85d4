package com.wm.common.user;

import android.app.Activity;

import java.util.Map;

/**
 * A third-party account (WeChat, Alipay): log-in with it, and buying VIP time through its payment.
 */
public interface AccountAdapter {
    void login(Activity activity, UserManager.Callback callback);

    void pay(Activity activity, String vipType, UserManager.Callback callback, String source, Map<String, String> payParams);

    void pay(Activity activity, String vipType, double price, UserManager.Callback callback, String source,
             Map<String, String> payParams);

    void pay(Activity activity, String vipType, double price, UserManager.Callback callback, String source,
             Map<String, String> payParams, String payInfo);
}
