// Stand-in for the lafonapps Alipay module's AliPayCommonConfig (com.lafonapps.alipaycommon), a
// private module that no registry serves. Its payment and purchase service can't be had here: no
// product is ever bought (getProductIsValid answers false) and every payment fails.
package com.lafonapps.alipaycommon.base;

import android.app.Activity;
import android.content.Context;

public class AliPayCommonConfig {

    public static final AliPayCommonConfig sharedCommonConfig = new AliPayCommonConfig();

    /** Whether a purchased product is in force: never, with no payment service. */
    public boolean getProductIsValid(Context context) {
        return false;
    }

    public void pay(String productId, Activity activity, PayCallBack callBack) {
        if (callBack != null) {
            callBack.payFailure("payment service not available");
        }
    }
}
