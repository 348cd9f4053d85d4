package com.wm.common.user.track;

import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.pay.PayInfoBean;

import java.util.List;

/**
 * Reports the outcome of a purchase of functions (use counts or time) to analytics.
 */
public final class InnerPayTrackUtil {

    public static void trackAlipay(String result, double price, String outTradeNo, List<PayInfoBean> payInfoBeans) {
        track(result, "alipay", price, outTradeNo, payInfoBeans);
    }

    public static void trackWechat(String result, double price, String outTradeNo, List<PayInfoBean> payInfoBeans) {
        track(result, "wechat", price, outTradeNo, payInfoBeans);
    }

    private static void track(String result, String payType, double price, String outTradeNo, List<PayInfoBean> payInfoBeans) {
        StringBuilder functions = new StringBuilder();
        if (payInfoBeans != null) {
            for (PayInfoBean bean : payInfoBeans) {
                if (functions.length() > 0) {
                    functions.append(',');
                }
                functions.append(bean.getFuncId());
            }
        }
        BriefAnalysisManager.getInstance().onAnalysisPayEvent(result, payType, functions.toString(), price, outTradeNo,
                "inner_pay", "", "");
    }
}
