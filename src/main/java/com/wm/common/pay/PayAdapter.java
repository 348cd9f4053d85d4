package com.wm.common.pay;

import android.app.Activity;

import java.util.List;
import java.util.Map;

/**
 * Buys functions (use counts or time) with a payment service.
 */
public interface PayAdapter {

    interface Callback {
        void onSuccess();

        void onCancel();

        void onError();
    }

    void pay(Activity activity, List<PayInfoBean> payInfoBeans, double price, String payDesc, Callback callback,
             String callSrc, Map<String, String> params);
}
