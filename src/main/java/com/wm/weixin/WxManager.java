/*
 * Drives WeChat login, web page sharing and VIP payment through the WeChat OpenSDK and the app's
 * servers. Login sends an auth request; getWxTaken, given the returned code, exchanges it for an
 * access token and openid, getWxUserInfo fetches nickname and unionid, and AuthManager.login
 * completes sign-in. Payment resolves a price by VIP type, posts an order request, sends a PayReq
 * built from the server reply, and payCallback handles the WeChat result. State for both flows
 * sits in static fields so the later SDK callbacks can reach it, and a second call before the
 * first completes overwrites that state.
 */
package com.wm.weixin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wm.common.CommonConfig;
import com.wm.common.analysis.BriefAnalysisManager;
import com.wm.common.pay.PayConstant;
import com.wm.common.user.AccountAdapter;
import com.wm.common.user.Api;
import com.wm.common.user.AuthManager;
import com.wm.common.user.ShareAdapter;
import com.wm.common.user.UserInfoManager;
import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.auth.TokenAuthManager;
import com.wm.common.user.track.TrackUserUtil;
import com.wm.common.user.util.UserCommonUtil;
import com.wm.common.user.view.PayDialog;
import com.wm.common.util.HttpUtil;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.SPUtil;
import com.wm.common.util.TimeUtils;
import com.wm.common.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信相关操作
 */
@Deprecated
public final class WxManager implements AccountAdapter, ShareAdapter {
    public final String TAG = WxManager.class.getSimpleName();

    /**
     * Assigned only by the main pay method and read later by the order thread to send the PayReq;
     * login and shareUrl use local instances instead.
     */
    public IWXAPI iwxapi;

    /**
     * Set by login and cleared once getWxUserInfo hands it to AuthManager.login.
     */
    public static UserManager.Callback loginCallback;
    /**
     * Reported to by payCallback and requestVipInfoAndDelay, then cleared together with vipType
     * and source.
     */
    public static UserManager.Callback payCallback;
    /**
     * Also serves as the pending flag: payCallback does its own handling only while this is
     * non-null.
     */
    public static String vipType;
    /**
     * Order id from the server's order reply, recorded even when that reply reports failure, and
     * sent with every tracking event.
     */
    public static String outTradeId;
    //记录登录界面
    public static WeakReference<Activity> loginCallActivity;
    //记录支付界面
    public static WeakReference<Activity> payCallActivity;
    //记录价格
    public static double price;
    /**
     * Origin label passed into pay, sent with each tracking event and cleared along with vipType.
     */
    public static String source;

    /**
     * Private so that the holder's INSTANCE is the only instance.
     */
    private WxManager() {
    }

    /**
     * The nested holder is initialized on the first getInstance call, and class initialization
     * guarantees INSTANCE is built once even under concurrent calls.
     */
    public static class WxManagerHolder {
        public static final WxManager INSTANCE = new WxManager();
    }

    public static WxManager getInstance() {
        return WxManagerHolder.INSTANCE;
    }

    /**
     * 注销IWXAPI
     */
    public void detachWxapi() {
        // The field is null until the main pay method has run at least once.
        if (iwxapi != null) {
            iwxapi.detach();
        }
    }

    // 生成一个事务ID
    private String buildTransaction(String str) {
        // The ternary binds before the concatenation, so a non-null prefix gets the current millis
        // appended: "webpage" at 1234 ms gives "webpage1234", and null gives just "1234".
        return str == null ? String.valueOf(System.currentTimeMillis()) : str
                + System.currentTimeMillis();
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or an empty
     * string when none exists or enumeration throws SocketException; pay sends it as
     * spbill_create_ip.
     */
    private String getLocalHostIP() {
        try {
            Enumeration<NetworkInterface> enNetI = NetworkInterface
                    .getNetworkInterfaces();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = enNetI.nextElement();
                Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取微信access token
     *
     * @param code wx auth code
     */
    public void getWxTaken(String code) {
        // The request carries app id, secret and the auth code; the loading dialog shown in
        // onStart stays up on success, and the later steps' failure paths dismiss it.
        String uri = Api.GET_WX_TOKEN + "?appid=" + CommonConfig.getInstance().getWxAppId() + "&secret=" + CommonConfig.getInstance().getWxSecret() + "&code=" + code + "&grant_type=authorization_code";

        HttpUtil.get(uri, null, new HttpUtil.Callback() {
            @Override
            public void onStart() {
                // Loading is shown only while the login activity is still reachable through the
                // weak reference.
                if (loginCallActivity != null && loginCallActivity.get() != null) {
                    LoadingUtil.showLoading(loginCallActivity.get(), loginCallActivity.get().getString(R.string.wm_progress_dialog_login_loading));
                }
            }

            @Override
            public void onSuccess(String response) {
                // 响应中包含access token，不写入日志
                LogUtil.e(TAG, "wxToken received");
                try {
                    JSONObject object = new JSONObject(response);
                    // getString throws JSONException when a key is missing, as in an error reply,
                    // and that lands in the catch below as a failed login.
                    final String access_token = object.getString("access_token");
                    final String openid = object.getString("openid");
                    getWxUserInfo(access_token, openid);

                } catch (JSONException e) {
                    LoadingUtil.dismissLoading();
                    if (loginCallActivity != null && loginCallActivity.get() != null) {
                        ToastUtil.show(loginCallActivity.get().getString(R.string.wm_wx_login_fail));
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                LoadingUtil.dismissLoading();
                if (loginCallActivity != null && loginCallActivity.get() != null) {
                    ToastUtil.show(loginCallActivity.get().getString(R.string.wm_wx_login_fail));
                }
            }
        });
    }

    private void getWxUserInfo(String access_token, String openid) {
        // Third step of login, fed the token and openid from getWxTaken's reply.
        String uri = Api.GET_WX_USER_INFO + "?access_token=" + access_token + "&openid=" + openid;

        HttpUtil.get(uri, null, new HttpUtil.Callback() {
            @Override
            public void onStart() {
                //无需实现
            }

            @Override
            public void onSuccess(String response) {
                LogUtil.e(TAG, "wxUserInfo:" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    String nickname = object.getString("nickname");
                    // Both keys are required; a reply missing either is treated as a failed login
                    // by the catch below.
                    String unionid = object.getString("unionid");
                    // If the login activity has been collected, AuthManager.login is not called
                    // and loginCallback stays set.
                    if (loginCallActivity != null && loginCallActivity.get() != null) {
                        // unionid rather than openid is the id passed on here, with the nickname
                        // and the callback saved by login.
                        AuthManager.login(loginCallActivity.get(), unionid, 2, nickname, loginCallback);
                        //重置微信登录回调，防止回调冲突
                        loginCallback = null;
                    }
                } catch (JSONException e) {
                    LoadingUtil.dismissLoading();
                    if (loginCallActivity != null && loginCallActivity.get() != null) {
                        ToastUtil.show(loginCallActivity.get().getString(R.string.wm_wx_login_fail));
                    }
                    e.printStackTrace();
                }

            }

            @Override
            public void onError() {
                LoadingUtil.dismissLoading();
                if (loginCallActivity != null && loginCallActivity.get() != null) {
                    ToastUtil.show(loginCallActivity.get().getString(R.string.wm_wx_login_fail));
                }
            }
        });
    }

    @Override
    public void login(Activity activity, UserManager.Callback callback) {
        // A local IWXAPI shadows the field, so login leaves the field as it was.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, CommonConfig.getInstance().getWxAppId(), false);
        iwxapi.registerApp(CommonConfig.getInstance().getWxAppId());

        // WeChat must be installed and report at least this API support level; otherwise a toast
        // is shown and nothing is stored.
        if (!iwxapi.isWXAppInstalled() || iwxapi.getWXAppSupportAPI() < 570425345) {
            // 提示未安装微信
            ToastUtil.show(activity.getString(R.string.wm_wx_auth_not_support));
            return;
        }

        // Stored only after the check passes, so an aborted attempt keeps the previous activity
        // and callback.
        loginCallActivity = new WeakReference<>(activity);
        loginCallback = callback;

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat echoes state back unchanged in the auth response.
        req.state = "snsapi_login_lnint";
        iwxapi.sendReq(req);
    }

    @Override
    public void shareUrl(Activity activity, String url, String title, String desc, int scene) {
        // Like login, this uses a local instance and stores no state.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, CommonConfig.getInstance().getWxAppId(), false);
        // 将该app注册到微信
        iwxapi.registerApp(CommonConfig.getInstance().getWxAppId());
        if (!iwxapi.isWXAppInstalled() || iwxapi.getWXAppSupportAPI() < 570425345) {
            // 提示未安装微信
            ToastUtil.show(activity.getString(R.string.wm_wx_auth_not_support));
            return;
        }

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = desc;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;

        // scene 1 targets a chat and 2 the timeline; any other value leaves req.scene unassigned.
        if (scene == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (scene == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        iwxapi.sendReq(req);
    }

    @Override
    public void pay(Activity activity, String vipType, UserManager.Callback callback, String source, Map<String, String> payParams) {
        // A price of 0.0 means no override, so the configured price for vipType applies.
        pay(activity, vipType, 0.0, callback, source, payParams);
    }

    @Override
    public void pay(Activity activity, String vipType, double price, UserManager.Callback callback, String source, Map<String, String> payParams) {
        // Signing mode comes from PayConstant.IS_USE_NEW_SIGN_API and payinfo is empty.
        pay(activity, vipType, price, callback, source, payParams, PayConstant.IS_USE_NEW_SIGN_API, "");
    }

    @Override
    public void pay(Activity activity, String vipType, double price, UserManager.Callback callback, String source, Map<String, String> payParams, String payinfo) {
        // Same as above but passes the caller's payinfo through to the order body.
        pay(activity, vipType, price, callback, source, payParams, PayConstant.IS_USE_NEW_SIGN_API, payinfo);

    }

    public void pay(Activity activity, String vipType, double price, UserManager.Callback callback, String source, Map<String, String> payParams, boolean newSign, String payinfo) {
        // Payment state is stored before any check, so it is set even when the user must log in
        // first or WeChat turns out to be unsupported.
        WxManager.source = source;
        payCallActivity = new WeakReference<>(activity);
        payCallback = callback;
        WxManager.vipType = vipType;
        // Logged out: login runs first and on success this calls the seven-argument overload,
        // which signs per PayConstant.IS_USE_NEW_SIGN_API rather than the newSign given here.
        if (UserInfoManager.isLogin()) {
            //已登录
            double realPrice = 0.0D;
            // vipType picks a configured price and an unknown value leaves 0.0; a null vipType
            // throws NullPointerException from the string switch. Example: "12" with price 0.0
            // uses getOneYearPrice, while price 9.9 sends 9.9.
            switch (vipType) {
                case "1":
                    realPrice = CommonConfig.getInstance().getOneMonthPrice();
                    break;
                case "3":
                    realPrice = CommonConfig.getInstance().getThreeMonthsPrice();
                    break;
                case "-1":
                    realPrice = CommonConfig.getInstance().getOneDayPrice();
                    break;
                case "-3":
                    realPrice = CommonConfig.getInstance().getThreeDaysPrice();
                    break;
                case "-7":
                    realPrice = CommonConfig.getInstance().getSevenDaysPrice();
                    break;
                case "12":
                    realPrice = CommonConfig.getInstance().getOneYearPrice();
                    break;
                case "13":
                    realPrice = CommonConfig.getInstance().getPermanentPrice();
                    break;
                case "24":
                    realPrice = CommonConfig.getInstance().getTwoYearsPrice();
                    break;
                default:
                    break;
            }
            if (price > 0.0) {
                //最小金额不为0，说明动态设置了金额
                realPrice = price;
            }

            final String localHostIP = getLocalHostIP();

            final double tempPrice = realPrice;

            // Created with a null app id and registered on the next line; stored in the field
            // because the order thread sends the PayReq through it later.
            iwxapi = WXAPIFactory.createWXAPI(activity, null);
            iwxapi.registerApp(CommonConfig.getInstance().getWxAppId());

            // On this early return the state set at the top of the method stays in the static
            // fields.
            if (!iwxapi.isWXAppInstalled() || iwxapi.getWXAppSupportAPI() < 570425345) {
                ToastUtil.show(activity.getString(R.string.wm_wx_auth_not_support));
                return;
            }

            // Set only after the support check, so tracking reports the amount actually ordered.
            WxManager.price = tempPrice;

            //获取订单
            Map<String, String> params = new HashMap<>();

            PackageInfo packageInfo = UserCommonUtil.getPackageInfo();
            // Each timestamp is added only when nonzero; attach joins them with a dash, so an
            // install time alone gives "<install>-" and both give "<install>-<first open>".
            if (packageInfo != null) {
                //应用首次启动软件的时间
                long first_open_ms = SPUtil.getLong("wm_first_launch_time", 0L);
                String installTime;
                if (packageInfo.firstInstallTime != 0) {
                    installTime = TimeUtils.millis2String(packageInfo.firstInstallTime);
                } else {
                    installTime = "";
                }
                String firstOpenTime;
                if (first_open_ms != 0) {
                    firstOpenTime = TimeUtils.millis2String(first_open_ms);
                } else {
                    firstOpenTime = "";
                }
                if (!TextUtils.isEmpty(installTime)) {
                    params.put("install_time", installTime);
                }
                if (!TextUtils.isEmpty(firstOpenTime)) {
                    params.put("activeDate", firstOpenTime);
                }
                String attach = "";
                if (!TextUtils.isEmpty(installTime) || !TextUtils.isEmpty(firstOpenTime)) {
                    attach = installTime + "-" + firstOpenTime;
                }
                if (!TextUtils.isEmpty(attach)) {
                    params.put("attach", attach);
                }
            }
            params.put("appid", CommonConfig.getInstance().getWxAppId());
            params.put("body", UserCommonUtil.getPayDesc(vipType, payinfo));
            params.put("spbill_create_ip", localHostIP);
            // A fixed pattern and '.' separator make the fee locale-independent: 9.9 becomes
            // "9.90" and 30 becomes "30.00" even where the device locale would use a comma.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(symbols);
            params.put("total_fee", decimalFormat.format(tempPrice));
            params.put("vipType", vipType);
            final String openid = UserInfoManager.getOpenId();
            params.put("userId", openid);
            final String packageName = activity.getPackageName();
            params.put("packageName", packageName);

            if (newSign) {
                // The signature covers the same openid, package name, vipType and formatted fee
                // that go into params, plus this nonce and timestamp.
                final String noncestr = Api.genNonceStr();
                final String timestamp = Api.getTimeStamp();
                params.put("noncestr", noncestr);
                params.put("timestamp", timestamp);

                String sign = Api.paySign(noncestr, timestamp, openid, packageName, vipType, decimalFormat.format(tempPrice), 0);
                params.put("sign", sign);
            }

            //额外参数处理
            if (payParams != null && payParams.size() > 0) {
                // Caller extras are put last, so any of their keys replaces the value built above,
                // sign included.
                for (Map.Entry<String, String> entry : payParams.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }

            // The endpoint follows newSign, matching whether sign, noncestr and timestamp were
            // added.
            HttpUtil.post(newSign ? PayConstant.WX_PAY_NEW : Api.WX_PAY, null, params, new HttpUtil.Callback() {
                @Override
                public void onStart() {
                    LoadingUtil.showLoading(activity, activity.getString(R.string.wm_progress_dialog_pay_loading));
                }

                @Override
                public void onSuccess(String response) {
                    Log.e(TAG, "wxPay:" + response);
                    LoadingUtil.dismissLoading();
                    // outTradeId is taken before the success check, so a failed order still
                    // overwrites it.
                    final WXPayOrderBean payOrderBean = JsonUtil.parsePayOrderResult(response);
                    outTradeId = payOrderBean.getOutTradeId();
                    if (payOrderBean.isSucc()) {
                        //请求成功
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // Every PayReq field is copied from the server's reply rather than
                                // built locally.
                                PayReq request = new PayReq();
                                request.appId = payOrderBean.getAppid();
                                request.partnerId = payOrderBean.getPartnerid();
                                request.prepayId = payOrderBean.getPrepayid();
                                request.packageValue = payOrderBean.getPackageName();
                                request.nonceStr = payOrderBean.getNoncestr();
                                request.timeStamp = payOrderBean.getTimestamp();
                                request.sign = payOrderBean.getSign();
                                iwxapi.sendReq(request);
                            }
                        };

                        // The request is sent from a new thread, through the iwxapi field assigned
                        // above.
                        new Thread(payRunnable).start();
                    } else {
                        //请求失败
                        ToastUtil.show(payOrderBean.getMsg());
                    }
                }

                @Override
                public void onError() {
                    LoadingUtil.dismissLoading();
                    ToastUtil.show(activity.getString(R.string.wm_network_error));
                }
            });
        } else {
            //未登录，先登录
            login(activity, new UserManager.Callback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onSuccess() {
                    //登录成功执行支付操作
                    WxManager.this.pay(activity, vipType, price, callback, source, payParams, payinfo);
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Shows the app's pay dialog instead of ordering directly, with an empty payInfo.
     */
    public void payWithConfirm(final Activity activity, final String vipType, double price, final UserManager.Callback callback, String source, Map<String, String> payParams) {
        payWithConfirmCommon(activity, vipType, price, callback, source, payParams, "");
    }

    public void payWithConfirm(final Activity activity, final String vipType, double price, final UserManager.Callback callback, String source, Map<String, String> payParams, String payInfo) {
        payWithConfirmCommon(activity, vipType, price, callback, source, payParams, payInfo);
    }

    /**
     * Stores the same payment state as pay, resolves the price the same way, then shows the pay
     * dialog, preceded by the login dialog when logged out.
     */
    private void payWithConfirmCommon(final Activity activity, final String vipType, double price, final UserManager.Callback callback, String source, final Map<String, String> payParams, final String payInfo) {
        WxManager.source = source;
        payCallActivity = new WeakReference<>(activity);
        payCallback = callback;
        WxManager.vipType = vipType;
        double realPrice = 0.0D;
        // Same price table as pay: an unknown vipType leaves 0.0 and a positive price overrides
        // it.
        switch (vipType) {
            case "1":
                realPrice = CommonConfig.getInstance().getOneMonthPrice();
                break;
            case "3":
                realPrice = CommonConfig.getInstance().getThreeMonthsPrice();
                break;
            case "-1":
                realPrice = CommonConfig.getInstance().getOneDayPrice();
                break;
            case "-3":
                realPrice = CommonConfig.getInstance().getThreeDaysPrice();
                break;
            case "-7":
                realPrice = CommonConfig.getInstance().getSevenDaysPrice();
                break;
            case "12":
                realPrice = CommonConfig.getInstance().getOneYearPrice();
                break;
            case "13":
                realPrice = CommonConfig.getInstance().getPermanentPrice();
                break;
            case "24":
                realPrice = CommonConfig.getInstance().getTwoYearsPrice();
                break;
            default:
                break;
        }
        if (price > 0.0) {
            //最小金额不为0，说明动态设置了金额
            realPrice = price;
        }
        // A final copy of realPrice so the anonymous login callback can capture it.
        final double tempPrice = realPrice;

        if (UserInfoManager.isLogin()) {
            // payWay is a static on PayDialog, set just before each dialog is shown.
            PayDialog.payWay = 2;
            UserManager.getInstance().getPayDialog(activity, vipType, realPrice, callback, source, payParams, payInfo).show();
        } else {
            // The pay dialog opens only after login succeeds; cancel and error leave the stored
            // payment state in place.
            UserManager.getInstance().getLoginDialog(activity, new UserManager.Callback() {
                @Override
                public void onSuccess() {
                    PayDialog.payWay = 2;
                    UserManager.getInstance().getPayDialog(activity, vipType, tempPrice, callback, source, payParams, payInfo).show();
                }

                @Override
                public void onCancel() {
                    //不处理
                }

                @Override
                public void onError() {
                    //不处理
                }
            }).show();
        }
    }

    /**
     * 支付结果
     *
     * @param resp 结果
     */
    public void payCallback(BaseResp resp) {
        // Every result reaches WxPayManager first; the rest runs only while vipType shows a
        // payment started here is pending.
        WxPayManager.getInstance().payCallback(resp);
        if (vipType == null) {
            return;
        }
        boolean delaySucc = false;
        // ERR_OK saves VIP info at once, then either reports success now or, when the update
        // service flag is on, defers the report until requestVipInfoAndDelay refreshes user info.
        // Other error codes report nothing but still clear state below.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //支付成功(返回前台)
                UserInfoManager.saveVipInfo(vipType);
                if (PayConstant.IS_USE_PAY_UPDATE_SERVICE) {
                    delaySucc = true;
                    requestVipInfoAndDelay();
                } else {
                    TrackUserUtil.trackWechat("success", vipType, price, outTradeId, source);
                    if (payCallback != null) {
                        payCallback.onSuccess();
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                TrackUserUtil.trackWechat("cancel", vipType, price, outTradeId, source);
                if (payCallActivity != null && payCallActivity.get() != null) {
                    ToastUtil.show(payCallActivity.get().getString(R.string.wm_pay_dialog_pay_cancel));
                }
                if (payCallback != null) {
                    payCallback.onCancel();
                }
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                //支付失败
                TrackUserUtil.trackWechat("fail", vipType, price, outTradeId, source);
                if (payCallActivity != null && payCallActivity.get() != null) {
                    ToastUtil.show(payCallActivity.get().getString(R.string.wm_pay_dialog_pay_fail));
                }
                if (payCallback != null) {
                    payCallback.onError();
                }
                break;
            default:
                break;
        }
        // Skipped in the deferred case because requestVipInfoAndDelay's callbacks still read
        // vipType, payCallback and source, and clear them themselves.
        if (!delaySucc) {
            vipType = null;
            payCallback = null;
            source = null;
        }
    }

    /**
     * 判断支付界面是否仍然存活
     *
     * @return activity 状态
     */
    private boolean isActivityIsAlive() {
        // Checks isDestroyed as well, since a finished activity may still be referenced before it
        // is collected.
        return payCallActivity != null && payCallActivity.get() != null && !payCallActivity.get().isDestroyed();
    }

    /**
     * 支付成功后，延迟3s网络请求
     */
    private void requestVipInfoAndDelay() {
        // Shows a confirm dialog on the UI thread, waits 3000 ms, then refreshes user info; each
        // outcome dismisses the dialog if the activity is alive, notifies payCallback and clears
        // the payment state.
        LogUtil.e(TAG, "支付成功，更新用户信息");
        if (payCallActivity != null && payCallActivity.get() != null) {
            AlertDialog alertDialog = LoadingUtil.createLoading(payCallActivity.get(), payCallActivity.get().getString(
                    R.string.wm_progress_dialog_pay_loading_confirm));
            // The dialog is created on the calling thread but shown via runOnUiThread, and only
            // while the activity is alive.
            payCallActivity.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != alertDialog && isActivityIsAlive()) {
                        alertDialog.show();
                    }
                }
            });
            //延迟3s，等待服务端返回结果
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //请求查询当前VIP信息
                    TokenAuthManager.getInstance().updateUserInfo(new AuthAdapter.Callback() {
                        @Override
                        public void onSuccess() {
                            //手动关闭loading，有可能查询VIP信息失败
                            LoadingUtil.dismissLoading();
                            // Both the shared loading and this dialog are dismissed, as either may
                            // be showing.
                            if (null != alertDialog && isActivityIsAlive()) {
                                alertDialog.dismiss();
                            }
                            // For the deferred path, success is tracked only here, after the
                            // refresh succeeds.
                            TrackUserUtil.trackWechat("success", vipType, price, outTradeId, source);
                            if (payCallback != null) {
                                payCallback.onSuccess();
                            }
                            vipType = null;
                            payCallback = null;
                            source = null;
                        }

                        @Override
                        public void onCancel() {
                            if (payCallback != null) {
                                payCallback.onCancel();
                            }
                            if (null != alertDialog && isActivityIsAlive()) {
                                alertDialog.dismiss();
                            }
                            vipType = null;
                            payCallback = null;
                            source = null;
                        }

                        @Override
                        public void onError(String error) {
                            // The callback is notified before the dialog closes and the error text
                            // is shown as a toast.
                            if (payCallback != null) {
                                payCallback.onError();
                            }
                            if (null != alertDialog && isActivityIsAlive()) {
                                alertDialog.dismiss();
                            }
                            ToastUtil.show(error);
                            vipType = null;
                            payCallback = null;
                            source = null;
                        }
                    }, true);
                }
            }, 3000L);
        } else {
            // Without a live activity, no refresh runs, payCallback is not notified and the
            // payment state stays set; only an analysis event records which reference was missing.
            JSONObject params = new JSONObject();
            try {
                Activity payActivity = null;
                if (payCallActivity != null) {
                    payActivity = payCallActivity.get();
                }
                // With a reference whose activity was collected, the reason reads "WxManager
                // payCallActivity=hasValuepayCallActivity.get()null".
                params.put("reason", "WxManager payCallActivity=" + (payCallActivity == null ? "null" : "hasValue") + "payCallActivity.get()" + (payActivity == null ? "null" : "hasValue"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BriefAnalysisManager.getInstance().onGartetoAnalysisEvent("pay_success_update_failure", params);
        }
    }
}
