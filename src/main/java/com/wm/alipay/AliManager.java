package com.wm.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.wm.alipay.bean.AliPayOrderBean;
import com.wm.alipay.bean.AliPayResultBean;
import com.wm.alipay.util.JsonUtil;
import com.wm.common.CommonConfig;
import com.wm.common.pay.PayConstant;
import com.wm.common.pay.PayUtil;
import com.wm.common.user.AccountAdapter;
import com.wm.common.user.Api;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.track.TrackUserUtil;
import com.wm.common.user.util.UserCommonUtil;
import com.wm.common.user.view.PayDialog;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.NetUtil;
import com.wm.common.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Map;

/**
 * Alipay: log-in with the Alipay account, and buying VIP time (vipType: "-1" one day, "-3",
 * "-7" days, "1", "3", "6", "12", "24" months, "13" permanent).
 */
public final class AliManager implements AccountAdapter {

    public static final String TAG = "AliManager";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AliManager() {
    }

    private static final class AliManagerHolder {
        private static final AliManager INSTANCE = new AliManager();
    }

    public static AliManager getInstance() {
        return AliManagerHolder.INSTANCE;
    }

    @Override
    public void login(Activity activity, final UserManager.Callback callback) {
        AliAuthManager.getInstance().login(activity, new AuthAdapter.Callback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    /**
     * The price of a VIP type from the configuration.
     */
    public static double getVipPrice(String vipType) {
        CommonConfig config = CommonConfig.getInstance();
        switch (vipType) {
            case "-1":
                return config.getOneDayPrice();
            case "-3":
                return config.getThreeDaysPrice();
            case "-7":
                return config.getSevenDaysPrice();
            case "1":
                return config.getOneMonthPrice();
            case "3":
                return config.getThreeMonthsPrice();
            case "6":
                return config.getSixMonthsPrice();
            case "12":
                return config.getOneYearPrice();
            case "24":
                return config.getTwoYearsPrice();
            case "13":
                return config.getPermanentPrice();
            default:
                return 0.0;
        }
    }

    @Override
    public void pay(Activity activity, String vipType, UserManager.Callback callback, String source, Map<String, String> payParams) {
        pay(activity, vipType, 0.0, callback, source, payParams, "");
    }

    @Override
    public void pay(Activity activity, String vipType, double price, UserManager.Callback callback, String source,
                    Map<String, String> payParams) {
        pay(activity, vipType, price, callback, source, payParams, "");
    }

    /**
     * payInfo: what the order is for, shown by Alipay; "" for the VIP type.
     */
    @Override
    public void pay(final Activity activity, final String vipType, final double price, final UserManager.Callback callback,
                    final String source, final Map<String, String> payParams, final String payInfo) {
        if (!UserInfoManager.isLogin()) {
            login(activity, new UserManager.Callback() {
                @Override
                public void onSuccess() {
                    pay(activity, vipType, price, callback, source, payParams, payInfo);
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
        final double realPrice = price > 0.0 ? price : getVipPrice(vipType);
        DecimalFormat priceFormat = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        priceFormat.setDecimalFormatSymbols(symbols);
        String userId = UserInfoManager.getOpenId();
        String packageName = activity.getPackageName();
        Map<String, String> params = new HashMap<>();
        params.put("app_id", CommonConfig.getInstance().getAliAppId());
        params.put("subject", UserCommonUtil.getPayDesc(vipType, payInfo));
        params.put("total_amount", priceFormat.format(realPrice));
        params.put("vipType", vipType);
        params.put("userId", userId);
        params.put("packageName", packageName);
        if (PayConstant.IS_USE_NEW_SIGN_API) {
            String nonceStr = Api.genNonceStr();
            String timestamp = Api.getTimeStamp();
            params.put("noncestr", nonceStr);
            params.put("timestamp", timestamp);
            params.put("sign", Api.paySign(nonceStr, timestamp, userId, packageName, vipType, priceFormat.format(realPrice), 1));
        }
        if (payParams != null) {
            params.putAll(payParams);
        }
        NetUtil.post(PayConstant.IS_USE_NEW_SIGN_API ? PayConstant.ALI_PAY_NEW : PayConstant.ALI_PAY, null, params,
                new NetUtil.Callback() {
                    @Override
                    public void onStart() {
                        LoadingUtil.showLoading(activity, activity.getString(R.string.wm_progress_dialog_pay_loading));
                    }

                    @Override
                    public void onSuccess(String json) {
                        LogUtil.e(TAG, json);
                        LoadingUtil.dismissLoading();
                        final AliPayOrderBean orderBean = JsonUtil.parseAliPayOrderResult(json);
                        if (!orderBean.isSucc()) {
                            ToastUtil.show(orderBean.getMsg());
                            return;
                        }
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Map<String, String> result = new PayTask(activity).payV2(orderBean.getData(), true);
                                final AliPayResultBean resultBean = new AliPayResultBean(result);
                                resultBean.setActivity(activity);
                                resultBean.setVipType(vipType);
                                resultBean.setPrice(realPrice);
                                resultBean.setSource(source);
                                resultBean.setVipCallback(callback);
                                MAIN.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        payCallback(resultBean);
                                    }
                                });
                            }
                        }).start();
                    }

                    @Override
                    public void onError(String error) {
                        LoadingUtil.dismissLoading();
                        ToastUtil.show(activity.getString(R.string.wm_network_error));
                    }
                });
    }

    /**
     * Shows the pay dialog with Alipay chosen, after a log-in when needed.
     */
    public void payWithConfirm(final Activity activity, final String vipType, double price, final UserManager.Callback callback,
                               final String source, final Map<String, String> payParams) {
        final double realPrice = price > 0.0 ? price : getVipPrice(vipType);
        if (UserInfoManager.isLogin()) {
            PayDialog.payWay = PayDialog.PAY_WAY_ALI;
            UserManager.getInstance().getPayDialog(activity, vipType, realPrice, callback, source, payParams, "").show();
            return;
        }
        UserManager.getInstance().getLoginDialog(activity, new UserManager.Callback() {
            @Override
            public void onSuccess() {
                PayDialog.payWay = PayDialog.PAY_WAY_ALI;
                UserManager.getInstance().getPayDialog(activity, vipType, realPrice, callback, source, payParams, "").show();
            }

            @Override
            public void onError() {
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    public void payCallback(final AliPayResultBean resultBean) {
        Activity activity = resultBean.getActivity();
        final UserManager.Callback callback = resultBean.getVipCallback();
        final String vipType = resultBean.getVipType();
        final String status = resultBean.getResultStatus();
        if (TextUtils.equals(status, "9000")) {
            UserInfoManager.saveVipInfo(vipType);
            if (PayConstant.IS_USE_PAY_UPDATE_SERVICE) {
                PayUtil.requestVipInfoAndDelay(activity, new UserManager.Callback() {
                    @Override
                    public void onSuccess() {
                        TrackUserUtil.trackAlipay("success", vipType, resultBean.getPrice(), resultBean.getOut_trade_no(), resultBean.getSource());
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
                TrackUserUtil.trackAlipay("success", vipType, resultBean.getPrice(), resultBean.getOut_trade_no(), resultBean.getSource());
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        } else if (TextUtils.equals(status, "6001")) {
            TrackUserUtil.trackAlipay("cancel", vipType, resultBean.getPrice(), resultBean.getOut_trade_no(), resultBean.getSource());
            ToastUtil.show(activity.getString(R.string.wm_pay_dialog_pay_cancel));
            if (callback != null) {
                callback.onCancel();
            }
        } else {
            TrackUserUtil.trackAlipay("fail", vipType, resultBean.getPrice(), resultBean.getOut_trade_no(), resultBean.getSource());
            ToastUtil.show(activity.getString(R.string.wm_pay_dialog_pay_fail));
            if (callback != null) {
                callback.onError();
            }
        }
    }
}
