/*
 * Starts an Alipay purchase: it validates the items and price, makes sure the user is logged in,
 * asks the app server for an order string and runs PayTask.payV2 on a worker thread. pay builds
 * the request parameters and posts them with NetUtil. When the server reply succeeds, the SDK
 * result is wrapped in an AliPayResultBean and sent as a PAY_FINISH message to the static
 * mHandler. AliPayHandler sorts the result into success, cancel or failure, records it with
 * InnerPayTrackUtil and calls the caller's callback. On success it may first refresh user info
 * through requestVipInfoAndDelay after a fixed delay.
 */
package com.wm.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.wm.alipay.bean.AliPayOrderBean;
import com.wm.alipay.bean.AliPayResultBean;
import com.wm.alipay.util.JsonUtil;
import com.wm.common.CommonConfig;
import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.pay.PayAdapter;
import com.wm.common.pay.PayConstant;
import com.wm.common.pay.PayInfoBean;
import com.wm.common.pay.PayUtil;
import com.wm.common.user.Api;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.auth.TokenAuthManager;
import com.wm.common.user.track.InnerPayTrackUtil;
import com.wm.common.user.util.UserCommonUtil;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.NetUtil;
import com.wm.common.util.SPUtil;
import com.wm.common.util.TimeUtils;
import com.wm.common.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPayManager implements PayAdapter {
    public static final String TAG = "AliPayManager";

    /**
     * Message code for a finished payment; AliPayHandler acts only on messages with this what.
     */
    public static final int PAY_FINISH = 1002;
    /**
     * Bound at class initialization to the Looper of the thread that first loads this class, so
     * payment results are always handled on that thread.
     */
    public static final Handler mHandler = new AliPayHandler();

    private AliPayManager(){

    }

    public static class AliPayManagerHolder{
        public static final AliPayManager INSTANCE = new AliPayManager();
    }

    /**
     * 单例
     */
    public static AliPayManager getInstance() {
        return AliPayManagerHolder.INSTANCE;
    }

    /**
     * Delegates with the PayConstant.IS_USE_NEW_SIGN_API default as the signing flag.
     */
    @Override
    public void pay(final Activity activity, final List<PayInfoBean> payInfoBeans, final double price, final String payDesc, final Callback callback, final String callSrc, final Map<String, String> params) {
        pay(activity, payInfoBeans, price, payDesc, callback, callSrc, params, PayConstant.IS_USE_NEW_SIGN_API);
    }

    public void pay(final Activity activity, final List<PayInfoBean> payInfoBeans, final double price, final String payDesc, final Callback callback, final String callSrc, final Map<String, String> params, boolean isUseNewSign) {
        // The purchase list is filtered by PayUtil first, and every later check, the request and
        // the result bean use the filtered list rather than payInfoBeans.
        final List<PayInfoBean> payInfoBeanList = PayUtil.checkPurchasingTypeIsNumAndSubscribe(payInfoBeans);
        // Invalid input throws IllegalArgumentException on the calling thread before any login or
        // network work starts.
        if (payInfoBeanList.size() == 0) {
            throw new IllegalArgumentException("payInfoBeans size must greater than 0");
        }
        if (price <= 0) {
            throw new IllegalArgumentException("price must greater than 0");
        }
        // Prices are compared in whole cents truncated by the int cast: items 7.5 and 5 give 750 +
        // 500 = 1250, which matches a price of 12.5 as 1250.
        int total = 0;
        for (PayInfoBean payInfoBean : payInfoBeanList) {
            if (payInfoBean.getPrice() < 0) {
                throw new IllegalArgumentException("func price cant less than 0");
            } else {
                total += (int) (payInfoBean.getPrice() * 100);
            }
        }

        if (total != (int) (price * 100)) {
            throw new IllegalArgumentException("func total price not equal price");
        }
        // When not logged in, the payment is retried from the login's onSuccess with the filtered
        // list. That retry goes through the seven-argument overload, so the signing flag reverts
        // to the PayConstant default. A cancelled or failed login ends the attempt without calling
        // callback.
        if (!UserInfoManager.isLogin()) {
            AliManager.getInstance().login(activity, new UserManager.Callback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onError() {

                }

                @Override
                public void onSuccess() {
                    pay(activity, payInfoBeanList, price, payDesc, callback, callSrc, params);
                }
            });
            return;
        }

        HashMap<String, String> innerParams = new HashMap<>();
        // Install and first-launch times are added only when non-zero. body joins them as
        // install-active: if only one exists, that side of the dash is empty, and if neither
        // exists body is left out.
        PackageInfo packageInfo = UserCommonUtil.getPackageInfo();
        if (packageInfo != null) {
            long firstLaunchTime = SPUtil.getLong("wm_first_launch_time", 0);
            long firstLaunchTimeStamp = packageInfo.firstInstallTime;
            String installTimeStr = firstLaunchTimeStamp == 0 ? "" : TimeUtils.millis2String(firstLaunchTimeStamp);
            String activeDateStr = firstLaunchTime == 0 ? "" : TimeUtils.millis2String(firstLaunchTime);
            if (!TextUtils.isEmpty(installTimeStr)) {
                innerParams.put("install_time", installTimeStr);
            }
            if (!TextUtils.isEmpty(activeDateStr)) {
                innerParams.put("activeDate", activeDateStr);
            }
            String bodyStr = "";
            if (!TextUtils.isEmpty(installTimeStr) || !TextUtils.isEmpty(activeDateStr)) {
                bodyStr = installTimeStr + "-" + activeDateStr;
            }
            if (!TextUtils.isEmpty(bodyStr)) {
                innerParams.put("body", bodyStr);
            }
        }

        innerParams.put("app_id", CommonConfig.getInstance().getAliAppId());
        innerParams.put("subject", PayUtil.getPayDesc(payDesc));
        // Fixing the decimal separator to '.' keeps total_amount as "12.50" for a price of 12.5
        // even in locales that use a comma; the same formatted text goes into the signature, so
        // the two agree.
        final DecimalFormat priceDecimalFormat  = new DecimalFormat("0.00");
        // 对一些特殊地区货币的处理
        DecimalFormatSymbols separators = new DecimalFormatSymbols();
        separators.setDecimalSeparator('.');
        priceDecimalFormat.setDecimalFormatSymbols(separators);
        innerParams.put("total_amount", priceDecimalFormat.format(price));
        innerParams.put("vipType", "1");
        String userId = UserInfoManager.getOpenId();
        innerParams.put("userId", userId);
        String pkgName = activity.getPackageName();
        innerParams.put("packageName", pkgName);
        innerParams.put("functions", PayUtil.wrapPayInfo(payInfoBeanList).toString());
        // With the new signing API, a nonce and timestamp are generated and signed together with
        // userId, package name and amount; the server URL chosen below also depends on this flag.
        if (isUseNewSign) {
            String nonceStr = Api.genNonceStr();
            String timestamp = Api.getTimeStamp();
            innerParams.put("noncestr", nonceStr);
            innerParams.put("timestamp", timestamp);
            String sign = Api.paySign(nonceStr, timestamp, userId, pkgName, "1", priceDecimalFormat.format(price), 1);
            innerParams.put("sign", sign);
        }
        // Caller params are copied last, so any key they share with the computed entries, sign
        // included, replaces the computed value.
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                innerParams.put(entry.getKey(), entry.getValue());
            }
        }

        // Loading is shown in onStart and dismissed in both onError and onSuccess, before the
        // reply is inspected.
        NetUtil.post(isUseNewSign ? PayConstant.ALI_PAY_NEW : PayConstant.ALI_PAY, null, innerParams, new NetUtil.Callback() {
            @Override
            public void onError(String error) {
                LoadingUtil.dismissLoading();
                ToastUtil.show(activity.getString(R.string.wm_network_error));
            }

            @Override
            public void onStart() {
                LoadingUtil.showLoading(activity, activity.getString(R.string.wm_progress_dialog_pay_loading));
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e(TAG, result);
                LoadingUtil.dismissLoading();
                final AliPayOrderBean aliPayOrderBean = JsonUtil.parseAliPayOrderResult(result);
                // Only a reply that parses as succeeded starts the SDK; otherwise the server's
                // message is shown and the callback is not called.
                if (aliPayOrderBean.isSucc()) {
                    // payV2 runs on a new thread with the server-provided order string. Its result
                    // travels in the bean together with everything AliPayHandler needs: source,
                    // activity, callback, price and the filtered items.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask对象
                            PayTask aliPay = new PayTask(activity);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = aliPay.payV2(aliPayOrderBean.getData(), true);
                            Message msg = new Message();
                            msg.what = PAY_FINISH;
                            AliPayResultBean aliPayResultBean = new AliPayResultBean(result);
                            aliPayResultBean.setSource(callSrc);
                            aliPayResultBean.setActivity(activity);
                            aliPayResultBean.setPayCallback(callback);
                            aliPayResultBean.setPrice(price);
                            aliPayResultBean.setPayInfoBeans(payInfoBeanList);
                            LogUtil.e(TAG, "alipay  result:" + result.toString());
                            msg.obj = aliPayResultBean;
                            AliPayManager.mHandler.sendMessage(msg);
                        }
                    };

                    // 在子线程中调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtil.show(aliPayOrderBean.getMsg());
                }
            }
        });
    }

    /**
     * True for a non-null activity that has not been destroyed; it guards every show and dismiss
     * of the confirmation dialog.
     */
    public static boolean isActivityIsAlive(Activity activity) {
        return activity != null && !activity.isDestroyed();
    }

    /**
     * After a completed payment, shows a blocking dialog, waits 3000 ms, then refreshes user info
     * through TokenAuthManager and maps that outcome onto callback. With a null activity nothing
     * is shown and no callback is made; only an analysis event is sent.
     */
    public static void requestVipInfoAndDelay(final Activity activity, final AliPayResultBean aliPayResultBean, final Callback callback) {
        if (activity != null) {
            //显示阻塞式loading
            final AlertDialog alertDialog = LoadingUtil.createLoading(activity, activity.getString(R.string.wm_progress_dialog_pay_loading_confirm));
            // The dialog is built on the current thread but shown through runOnUiThread, and only
            // if the activity is still alive at that moment.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (alertDialog != null && isActivityIsAlive(activity)) {
                        alertDialog.show();
                    }
                }
            });
            // This Handler is created on the calling thread, which must have a Looper; when called
            // from AliPayHandler that is mHandler's thread, so the refresh starts there after 3000
            // ms.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Every outcome dismisses the dialog if the activity is still alive. Success
                    // also records the payment as "success" before calling onSuccess, while error
                    // shows errorMsg after calling onError.
                    TokenAuthManager.getInstance().updateUserInfo(new AuthAdapter.Callback() {
                        @Override
                        public void onCancel() {
                            //取消回调
                            if (callback != null) {
                                callback.onCancel();
                            }
                            if (alertDialog != null && isActivityIsAlive(activity)) {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            //失败回调
                            if (callback != null) {
                                callback.onError();
                            }
                            if (alertDialog != null && isActivityIsAlive(activity)) {
                                alertDialog.dismiss();
                            }
                            ToastUtil.show(errorMsg);
                        }

                        @Override
                        public void onSuccess() {
                            //成功回调，关闭阻塞式loading
                            if (alertDialog != null && isActivityIsAlive(activity)) {
                                alertDialog.dismiss();
                            }
                            InnerPayTrackUtil.trackAlipay("success", aliPayResultBean.getPrice(), aliPayResultBean.getOut_trade_no(), aliPayResultBean.getPayInfoBeans());
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    }, true);
                }
            }, 3000L);
        } else {
            // This branch runs only when activity is null, so the recorded reason always reads
            // activity=null.
            JSONObject extra = new JSONObject();
            try {
                extra.put("reason", "AliPayManager activity=" + ((activity == null) ? "null" : "hasValue"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BriefAnalysisManager.getInstance().onGartetoAnalysisEvent("pay_success_update_failure", extra);
        }
    }

    /**
     * The constructor is private, so mHandler is the only instance.
     */
    public static class AliPayHandler extends Handler {
        private AliPayHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PAY_FINISH: {
                    if (msg.obj instanceof AliPayResultBean) {
                        AliPayResultBean aliPayResultBean = (AliPayResultBean) msg.obj;
                        final Activity activity = aliPayResultBean.getActivity();
                        PayAdapter.Callback callback = aliPayResultBean.getPayCallback();
                        // Status 9000 is handled as a completed payment, and the purchased items
                        // are saved locally before any user-info refresh takes place.
                        if (TextUtils.equals(aliPayResultBean.getResultStatus(), "9000")) {
                            UserInfoManager.saveFunctions(aliPayResultBean.getPayInfoBeans());
                            // With the update service on, tracking and onSuccess wait for
                            // requestVipInfoAndDelay's refresh; otherwise both happen at once
                            // here.
                            if (PayConstant.IS_USE_PAY_UPDATE_SERVICE) {
                                requestVipInfoAndDelay(activity, aliPayResultBean, callback);
                            } else {
                                InnerPayTrackUtil.trackAlipay("success", aliPayResultBean.getPrice(), aliPayResultBean.getOut_trade_no(), aliPayResultBean.getPayInfoBeans());
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            }
                        } else if (TextUtils.equals(aliPayResultBean.getResultStatus(), "6001")) {
                            InnerPayTrackUtil.trackAlipay("cancel", aliPayResultBean.getPrice(), aliPayResultBean.getOut_trade_no(), aliPayResultBean.getPayInfoBeans());
                            // activity is dereferenced for the toast, so the bean must carry a
                            // non-null activity on the cancel and failure paths.
                            ToastUtil.show(activity.getString(R.string.wm_pay_dialog_pay_cancel));
                            if (callback != null) {
                                callback.onCancel();
                            }
                        } else {
                            InnerPayTrackUtil.trackAlipay("fail", aliPayResultBean.getPrice(), aliPayResultBean.getOut_trade_no(), aliPayResultBean.getPayInfoBeans());
                            ToastUtil.show(activity.getString(R.string.wm_pay_dialog_pay_fail));
                            if (callback != null) {
                                callback.onError();
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

}
