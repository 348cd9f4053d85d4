/*
 * Runs an Alipay account-authorization login and passes the result to the app's own third-party
 * login. login builds a fixed parameter map and turns it into an encoded query string with
 * buildOrderParam. It adds an RSA signature from getSign and sign, then runs AuthTask.authV2 on a
 * new thread. The result is wrapped in an AliAuthBean together with the activity and callback and
 * posted as an AUTH_FINISH message to the static mHandler. AliAuthHandler then either shows a
 * failure toast or calls ThirdAuthManager.login. The signing key is read from
 * CommonConfig.getAliRSA2 on every login call.
 */
package com.wm.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.wm.alipay.bean.AliAuthBean;
import com.wm.alipay.util.Base64Util;
import com.wm.common.CommonConfig;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.auth.ThirdAuthManager;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AliAuthManager implements AuthAdapter {
    public static final String TAG = "AliAuthManager";

    /**
     * Message code for a finished authorization; AliAuthHandler acts only on messages with this
     * what and ignores all others.
     */
    public static final int AUTH_FINISH = 1001;
    /**
     * Created during class initialization with Handler's no-argument constructor, so it is bound
     * to the Looper of the thread that first loads this class, and every auth result is handled on
     * that thread.
     */
    public static final Handler mHandler = new AliAuthHandler();

    private AliAuthManager(){

    }

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, so creation
     * is lazy and happens once through JVM class initialization.
     */
    public static class AliAuthManagerHolder{
        public static final AliAuthManager INSTANCE = new AliAuthManager();
    }

    /**
     * 单例
     */
    public static AliAuthManager getInstance(){
        return AliAuthManagerHolder.INSTANCE;
    }

    @Override
    public void login(final Activity activity, final Callback callback) {

        // An already logged-in user only gets a toast; no authorization is requested and callback
        // is not invoked on this path.
        if (UserInfoManager.getInstance().isLogin()) {
            ToastUtil.show(activity.getString(R.string.wm_is_login));
            return;
        }
        // rsa2 only selects the sign_type value put in the map; the same getAliRSA2 key is passed
        // to getSign below whatever this flag is.
        boolean rsa2 = (!TextUtils.isEmpty(CommonConfig.getInstance().getAliRSA2()));
        Map<String, String> authInfoMap = buildAuthInfoMap(CommonConfig.getInstance().getAliPid(), CommonConfig.getInstance().getAliAppId(), rsa2);
        // info follows the map's iteration order with URL-encoded values, while getSign sorts the
        // keys and signs raw values, so the two strings carry the same pairs in different forms.
        String info = buildOrderParam(authInfoMap);

        String privateKey = CommonConfig.getInstance().getAliRSA2();
        String sign = getSign(authInfoMap, privateKey);
        // getSign returns exactly "sign=" when signing produced nothing, for example when an empty
        // or unparsable key makes sign return null; this check is what stops a login with no
        // signature.
        if (TextUtils.equals(sign, "sign=")) {
            ToastUtil.show(activity.getString(R.string.wm_ali_login_fail));
            return;
        }
        // The final string is the encoded parameters followed by &sign= and the URL-encoded Base64
        // signature.
        final String authInfo = info + "&" + sign;
        // authV2 runs on the new thread started below, and its result is sent back through
        // mHandler, so toasts and the follow-up login run on the handler's thread rather than on
        // this worker.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                LogUtil.e(TAG, result.toString());
                Message msg = new Message();
                msg.what = AUTH_FINISH;
                // The bean carries the activity and callback with the result, because the shared
                // static handler keeps no reference to this particular call.
                AliAuthBean aliAuthBean = new AliAuthBean(result, true);
                aliAuthBean.setActivity(activity);
                aliAuthBean.setCallback(callback);
                msg.obj = aliAuthBean;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 构造授权参数列表
     */
    private Map<String, String> buildAuthInfoMap(String pid, String app_id, boolean rsa2) {
        // Returns a fresh map with ten entries, of which only app_id, pid and sign_type depend on
        // configuration.
        Map<String, String> keyValues = new HashMap<>();
        // 商户签约拿到的app_id
        keyValues.put("app_id", app_id);
        // 商户签约拿到的pid
        keyValues.put("pid", pid);

        keyValues.put("apiname", "com.alipay.account.auth");
        keyValues.put("app_name", "mc");
        keyValues.put("biz_type", "openservice");
        keyValues.put("product_id", "APP_FAST_LOGIN");
        keyValues.put("scope", "kuaijie");
        keyValues.put("target_id", "1");
        keyValues.put("auth_type", "AUTHACCOUNT");
        // 签名类型
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
        return keyValues;
    }

    /**
     * 拼接键值对
     *
     * @param key      键
     * @param value    值
     * @param isEncode 是否对值进行URL编码
     */
    private String buildKeyValue(String key, String value, boolean isEncode) {
        // Produces key=value; with isEncode, an empty or null value yields just "key=", while
        // without it a null value is appended by StringBuilder as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append("=");
        if (isEncode) {
            try {
                if (!TextUtils.isEmpty(value)) {
                    sb.append(URLEncoder.encode(value, "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                sb.append(value);
            }
        } else {
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * 拼接授权信息
     */
    private String buildOrderParam(Map<String, String> map) {
        // Pairs follow HashMap iteration order and are joined with &, the last pair being added
        // after the loop so no trailing separator appears; e.g. {a=1, b=x y} gives a=1&b=x+y. The
        // map must be non-empty or keys.get(-1) throws.
        List<String> keys = new ArrayList<String>(map.keySet());

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            String value = map.get(key);
            sb.append(buildKeyValue(key, value, true));
            sb.append("&");
        }

        String tailKey = keys.get(keys.size() - 1);
        String tailValue = map.get(tailKey);
        sb.append(buildKeyValue(tailKey, tailValue, true));

        return sb.toString();
    }

    /**
     * 对授权参数签名
     * 私钥作为参数传递进来
     */
    private String getSign(Map<String, String> map, String rsaKey) {
        // Sorting fixes the signed content in ascending key order, so it starts
        // apiname=com.alipay.account.auth&app_id=...&app_name=mc and ends with target_id=1.
        List<String> keys = new ArrayList<String>(map.keySet());
        // key排序
        Collections.sort(keys);

        StringBuilder authInfo = new StringBuilder();
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            String value = map.get(key);
            authInfo.append(buildKeyValue(key, value, false));
            authInfo.append("&");
        }

        String tailKey = keys.get(keys.size() - 1);
        String tailValue = map.get(tailKey);
        authInfo.append(buildKeyValue(tailKey, tailValue, false));

        // A null result from sign leaves encodedSign empty, which login detects through the bare
        // "sign=" return value.
        String oriSign = sign(authInfo.toString(), rsaKey);
        String encodedSign = "";

        try {
            if (!TextUtils.isEmpty(oriSign)) {
                encodedSign = URLEncoder.encode(oriSign, "UTF-8");
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "sign=" + encodedSign;
    }

    /**
     * sign the order info. 对订单信息进行签名
     *
     * @param content    待签名订单信息
     * @param privateKey RSA 私钥
     */
    private String sign(String content, String privateKey) {
        // Decodes the Base64 key as PKCS#8, signs the UTF-8 bytes of content with SHA256withRSA
        // and returns the Base64 signature; any failure in decoding, key parsing or signing is
        // caught and becomes null.
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    Base64Util.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(priKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            byte[] signed = signature.sign();
            return Base64Util.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The constructor is private, so mHandler is the only instance.
     */
    public static class AliAuthHandler extends Handler {
        private AliAuthHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case AUTH_FINISH: {
                    if (msg.obj instanceof AliAuthBean) {
                        AliAuthBean aliAuthBean = (AliAuthBean) msg.obj;
                        Activity activity = aliAuthBean.getActivity();
                        String resultStatus = aliAuthBean.getResultStatus();
                        // Only resultStatus 9000 together with resultCode 200 is passed on to the
                        // app login; any other combination shows the failure toast and the
                        // callback is never called.
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(aliAuthBean.getResultCode(), "200")) {
                            // At least one of user_id or alipayOpenId must be present; both values
                            // are forwarded as they are, so the app login receives whichever one
                            // is set.
                            if (TextUtils.isEmpty(aliAuthBean.getUser_id()) && TextUtils.isEmpty(aliAuthBean.getAlipayOpenId())) {
                                ToastUtil.show(activity.getString(R.string.wm_ali_login_fail));
                                return;
                            }
                            // The loading dialog is opened here, just before
                            // ThirdAuthManager.login receives the callback from the original login
                            // call.
                            LoadingUtil.showLoading(activity, activity.getString(R.string.wm_progress_dialog_login_loading));
                            ThirdAuthManager.getInstance().login(activity, aliAuthBean.getAlipayOpenId(), 1, aliAuthBean.getUser_id(), aliAuthBean.getCallback());
                        } else {
                            ToastUtil.show(activity.getString(R.string.wm_ali_login_fail));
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
