package com.wm.weixin;

import android.app.Activity;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wm.common.CommonConfig;
import com.wm.common.pay.PayAdapter;
import com.wm.common.pay.PayConstant;
import com.wm.common.pay.PayInfoBean;
import com.wm.common.pay.PayUtil;
import com.wm.common.user.Api;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;
import com.wm.common.user.track.InnerPayTrackUtil;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.NetUtil;
import com.wm.common.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Buys functions (use counts or time) with WeChat Pay. The result comes back from WeChat through
 * WxManager.payCallback.
 */
public final class WxPayManager implements PayAdapter {

    public static final String TAG = "WxPayManager";

    public WeakReference<Activity> payActivity;
    public Callback payCallback;
    public List<PayInfoBean> payInfoBeans;
    public double price;
    public String outTradeId;

    private WxPayManager() {
    }

    private static final class WxPayManagerHolder {
        private static final WxPayManager INSTANCE = new WxPayManager();
    }

    public static WxPayManager getInstance() {
        return WxPayManagerHolder.INSTANCE;
    }

    @Override
    public void pay(final Activity activity, final List<PayInfoBean> payInfos, final double price, String payDesc,
                    final Callback callback, final String callSrc, final Map<String, String> params) {
        final List<PayInfoBean> payInfoBeanList = PayUtil.checkPurchasingTypeIsNumAndSubscribe(payInfos);
        if (payInfoBeanList.size() == 0) {
            throw new IllegalArgumentException("payInfoBeans size must greater than 0");
        }
        if (price <= 0) {
            throw new IllegalArgumentException("price must greater than 0");
        }
        if (!UserInfoManager.isLogin()) {
            WxManager.getInstance().login(activity, new UserManager.Callback() {
                @Override
                public void onSuccess() {
                    pay(activity, payInfoBeanList, price, payDesc, callback, callSrc, params);
                }

                @Override
                public void onError() {
                }

                @Override
                public void onCancel() {
                }
            });
            return;
        }
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, null);
        iwxapi.registerApp(CommonConfig.getInstance().getWxAppId());
        if (!iwxapi.isWXAppInstalled() || iwxapi.getWXAppSupportAPI() < 570425345) {
            ToastUtil.show(activity.getString(R.string.wm_wx_auth_not_support));
            return;
        }
        DecimalFormat priceFormat = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        priceFormat.setDecimalFormatSymbols(symbols);
        String userId = UserInfoManager.getOpenId();
        String packageName = activity.getPackageName();
        Map<String, Object> innerParams = new HashMap<>();
        innerParams.put("appid", CommonConfig.getInstance().getWxAppId());
        innerParams.put("body", PayUtil.getPayDesc(payDesc));
        innerParams.put("total_fee", priceFormat.format(price));
        innerParams.put("vipType", "1");
        innerParams.put("userId", userId);
        innerParams.put("packageName", packageName);
        innerParams.put("functions", PayUtil.wrapPayInfo(payInfoBeanList));
        String nonceStr = Api.genNonceStr();
        String timestamp = Api.getTimeStamp();
        innerParams.put("noncestr", nonceStr);
        innerParams.put("timestamp", timestamp);
        innerParams.put("sign", Api.paySign(nonceStr, timestamp, userId, packageName, "1", priceFormat.format(price), 0));
        if (params != null) {
            innerParams.putAll(params);
        }
        NetUtil.post(PayConstant.WX_PAY_NEW, null, innerParams, new NetUtil.Callback() {
            @Override
            public void onStart() {
                LoadingUtil.showLoading(activity, activity.getString(R.string.wm_progress_dialog_pay_loading));
            }

            @Override
            public void onSuccess(String json) {
                Log.e(TAG, "wxPay:" + json);
                LoadingUtil.dismissLoading();
                WXPayOrderBean orderBean = JsonUtil.parsePayOrderResult(json);
                if (!orderBean.isSucc()) {
                    ToastUtil.show(orderBean.getMsg());
                    return;
                }
                payActivity = new WeakReference<>(activity);
                payCallback = callback;
                payInfoBeans = payInfoBeanList;
                WxPayManager.this.price = price;
                outTradeId = orderBean.getOutTradeId();
                PayReq request = new PayReq();
                request.appId = orderBean.getAppid();
                request.partnerId = orderBean.getPartnerid();
                request.prepayId = orderBean.getPrepayid();
                request.packageValue = orderBean.getPackageName();
                request.nonceStr = orderBean.getNoncestr();
                request.timeStamp = orderBean.getTimestamp();
                request.sign = orderBean.getSign();
                iwxapi.sendReq(request);
            }

            @Override
            public void onError(String error) {
                LoadingUtil.dismissLoading();
                ToastUtil.show(activity.getString(R.string.wm_network_error));
            }
        });
    }

    /**
     * WeChat's answer to the payment started by pay(); other payments are left to WxManager.
     */
    public void payCallback(BaseResp resp) {
        if (payInfoBeans == null) {
            return;
        }
        final Callback callback = payCallback;
        final List<PayInfoBean> beans = payInfoBeans;
        Activity activity = payActivity == null ? null : payActivity.get();
        payCallback = null;
        payInfoBeans = null;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            UserInfoManager.saveFunctions(beans);
            if (PayConstant.IS_USE_PAY_UPDATE_SERVICE && activity != null) {
                PayUtil.requestVipInfoAndDelay(activity, new UserManager.Callback() {
                    @Override
                    public void onSuccess() {
                        InnerPayTrackUtil.trackWechat("success", price, outTradeId, beans);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.onError();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                }, 3000L);
            } else {
                InnerPayTrackUtil.trackWechat("success", price, outTradeId, beans);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            InnerPayTrackUtil.trackWechat("cancel", price, outTradeId, beans);
            if (callback != null) {
                callback.onCancel();
            }
        } else {
            InnerPayTrackUtil.trackWechat("fail", price, outTradeId, beans);
            if (callback != null) {
                callback.onError();
            }
        }
    }
}
