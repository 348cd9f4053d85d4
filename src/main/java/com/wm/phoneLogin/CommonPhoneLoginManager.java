/*
 * Wraps the JVerification one-key login SDK and the backend auth endpoints for phone, one-key and
 * password login. A typical one-key flow is preLogin, then getOneKeyToken, then either
 * parsePhoneToken to learn the number or parsePhoneTokenAndLogin to log in directly, while
 * verifyOneKeyLogin sends a phone and token to the verify endpoint. The class holds no state
 * besides TAG. Successful logins are written into the UserInfoManager singleton before the
 * caller's callback runs. Most failures are both shown as a toast and reported through one of the
 * three callback interfaces declared here.
 */
package com.wm.phoneLogin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.wm.common.CommonConfig;
import com.wm.common.user.Api;
import com.wm.common.user.UserManager;
import com.wm.common.user.auth.bean.CodeBean;
import com.wm.common.user.auth.bean.LoginBean;
import com.wm.common.user.auth.util.AuthUtil;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.user.util.UserJsonUtil;
import com.wm.common.user.view.loginDialog.LocalPhoneInfoSP;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.NetUtil;
import com.wm.common.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonPhoneLoginManager {
    /**
     * Prefix for every log line written by this class; the class simple name plus a fixed suffix.
     */
    public final String TAG = CommonPhoneLoginManager.class.getSimpleName() + "phone_login";

    public CommonPhoneLoginManager() {
    }

    /**
     * 检测当前网络是否支持认证
     * 常用于在一键登录请求token 前判断当然网络环境
     * 如果提示不支持认证，一般可引导用户开启流量。
     */
    public boolean checkOneKeyLoginIsEnable(Activity activity, int stringRsid) {
        // Callers use a false result as a precondition failure; the toast with the caller-supplied
        // string resource has already been shown by the time they see it.
        if (!JVerificationInterface.checkVerifyEnable(activity)) {
            LogUtil.e(TAG, "当前网络环境不支持认证");
            ToastUtil.show(activity.getString(stringRsid));
            return false;
        }
        return true;
    }

    /**
     * 清除一键登录取号缓存
     * 此方法主动清理上次取号缓存结果
     * 缓存清除之后，下次请求仍然走网络取号
     */
    public void clearPreLoginCache(Context context) {
        JVerificationInterface.clearPreLoginCache();
    }


    /**
     * 获取一键登录的LoginToken
     */
    public void getOneKeyToken(Activity activity, TokenCallback callback) {
        // When the network check fails, the SDK is never called: the helper has already toasted
        // the not-supported message, and the callback gets code 400 with the network-error text.
        if (!checkOneKeyLoginIsEnable(activity, R.string.wm_network_env_not_support)) {
            callback.onError(400, activity.getString(R.string.wm_network_error));
            return;
        }
        // The SDK delivers its result asynchronously through this lambda, so the callback fires
        // after getOneKeyToken has returned.
        JVerificationInterface.getToken(activity, 5000, (code, content, operator) -> handleTokenResult(callback, code, content, operator));
    }

    private void handleTokenResult(TokenCallback callback, int code, String content, String operator) {
        // 2000 is the only SDK code treated as success; content is then the login token and
        // operator goes to the second onGetToken argument, which getSimType can map to a carrier
        // name.
        if (code == 2000) {
            if (callback != null)
                callback.onGetToken(content, operator);
        } else {
            if (callback != null)
                callback.onError(code, content);
            LogUtil.e(TAG, "code：" + code + "  content:" + content);
            // On failure the SDK text is both passed to the callback and toasted, so callers do
            // not need to show it again.
            ToastUtil.show(content);
        }
    }


    /**
     * 判断当前用户输入的验证码是否符合规则
     */
    public boolean isValidCode(Activity activity, String code) {
        // Only the length is checked: null, "" and "12345" fail and any six characters pass.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            ToastUtil.show(activity.getString(com.wm.common.R.string.wm_code));
            return false;
        }
        return true;
    }

    /**
     * 判断当前用户输入的手机号是否符合规则
     */
    public boolean isValidPhone(Activity activity, String phone) {

        // Like isValidCode, only emptiness and an exact length of 11 characters are checked, not
        // the characters themselves.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.show(activity.getString(com.wm.common.R.string.wm_phone));
            return false;
        }

        return true;
    }

    /*
    * 判断当前用户输入的手机号码是否符合规则*/
    public boolean isValidVerifyPhoneInput(Activity activity, String phone, String code) {
        // The phone is checked first and the method returns early, so at most one toast appears
        // even when both inputs are bad.
        if (!isValidPhone(activity, phone)) {
            return false;
        }
        return isValidCode(activity, code);
    }


    /**
     * 根据运营商编码得到对应的运营商
     */
    public String getSimType(String operator) {
        // Any code other than CM, CU or CT, including null, yields an empty string; the three
        // checks compare distinct literals, so at most one of them assigns.
        String simType = "";

        if ("CM".equals(operator)) {
            simType = "移动";
        }
        if ("CU".equals(operator)) {
            simType = "联通";
        }
        if ("CT".equals(operator)) {
            simType = "电信";
        }

        return simType;
    }

    //回调接口，
    public interface TokenCallback {
        /**
         * Receives the operator code from handleTokenResult.
         */
        void onGetToken(String token, String s1);

        void onError(int code, String content);
    }

    /**
     * 根据loginToken去解析真实手机号
     */
    public void parsePhoneToken(Activity activity, String loginToken, ParsePhoneCallback callback) {
        // The request body uses the same three fields as parsePhoneTokenAndLogin, but it goes to a
        // different endpoint that only returns the number.
        String packageName = activity.getPackageName();
        Map<String, Object> content = new HashMap<>();
        content.put("packageName", packageName);
        content.put("loginToken", loginToken);
        content.put("platformType", CommonConfig.getInstance().getFlavor());
        NetUtil.post(Api.PARSE_LOCAL_PHONE_NUMBER, null, content, new NetUtil.Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e(TAG, result);
                // Success is decided by the parsed code bean; the raw JSON is then parsed a second
                // time to read "data" as the phone string.
                CodeBean bean = AuthUtil.parseCodeResult(result);
                if (bean.isSucc()) {
                    String phone = "";
                    // If "data" is missing, the exception is only printed and onGetPhone is still
                    // called with the empty string set above.
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        phone = jsonObject.getString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (callback != null) {
                        callback.onGetPhone(phone);
                    }
                } else {
                    // The server message is both toasted and forwarded to the callback.
                    ToastUtil.show(bean.getMsg());
                    if (callback != null) {
                        callback.onError(bean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String e) {
                ToastUtil.show(e);
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * 根据loginToken直接进行一键登录
     */
    public void parsePhoneTokenAndLogin(Activity activity, String loginToken, ParsePhoneCallback callback) {
        String packageName = activity.getPackageName();
        Map<String, Object> content = new HashMap<>();
        content.put("packageName", packageName);
        content.put("loginToken", loginToken);
        content.put("platformType", CommonConfig.getInstance().getFlavor());
        // The request body matches parsePhoneToken, but this endpoint logs the user in, and its
        // response is parsed as a LoginBean.
        NetUtil.post(Api.ONE_KEY_LOGIN_JI_GUANG, null, content, new NetUtil.Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e(TAG, result);
                CodeBean bean = AuthUtil.parseCodeResult(result);
                if (bean.isSucc()) {
                    LoginBean loginInfo = AuthUtil.parseLoginResult(result);
                    // The user id, phone, login info and functions are all stored before the
                    // callback runs, so the callback already sees the logged-in state. The phone
                    // stored here comes from the server response.
                    ToastUtil.show(bean.getMsg());
                    UserInfoManager.getInstance().setOpenId(loginInfo.getUserId());
                    UserInfoManager.getInstance().setPhone(loginInfo.getMobile());
                    UserInfoManager.getInstance().saveLoginInfo(loginInfo,false);
                    UserInfoManager.getInstance().saveFunctions(UserJsonUtil.getFunctions(result));
                    if (callback != null) {
                        callback.onGetPhone(loginInfo.getMobile());
                    }
                } else {
                    ToastUtil.show(bean.getMsg());
                    if (callback != null) {
                        callback.onError(bean.getMsg());
                    }
                }

            }

            @Override
            public void onError(String e) {
                ToastUtil.show(e);
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    public interface ParsePhoneCallback {
        void onGetPhone(String phone);

        void onError(String e);
    }

    /**
     * 密码登录
     */
    public void passwordLogin(Activity activity, String phone, String password, UserManager.Callback callback) {
        // The loading dialog opened in onStart is dismissed in both onSuccess and onError, so it
        // closes whatever the outcome.
        String packageName = activity.getPackageName();
        Map<String, Object> content = new HashMap<>();
        content.put("mobile", phone);
        content.put("password", password);
        content.put("packageName", packageName);

        NetUtil.post(Api.LOGIN, null, content, new NetUtil.Callback() {
            @Override
            public void onStart() {
                LoadingUtil.showLoading(activity, activity.getString(com.wm.common.R.string.wm_progress_dialog_login_loading));
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e(TAG, result);
                LoadingUtil.dismissLoading();
                CodeBean bean = AuthUtil.parseCodeResult(result);
                // Unlike the other requests, the server message is toasted on success as well as
                // on failure.
                ToastUtil.show(bean.getMsg());
                if (bean.isSucc()) {
                    LoginBean loginInfo = AuthUtil.parseLoginResult(result);
                    UserInfoManager.getInstance().setOpenId(loginInfo.getUserId());
                    // Stores the phone argument the caller passed in, not a value read from the
                    // response.
                    UserInfoManager.getInstance().setPhone(phone);
                    UserInfoManager.getInstance().saveLoginInfo(loginInfo, false);
                    UserInfoManager.getInstance().saveFunctions(UserJsonUtil.getFunctions(result));
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    if (callback != null) {
                        callback.onError();
                    }
                }
            }

            @Override
            public void onError(String e) {
                LoadingUtil.dismissLoading();
                ToastUtil.show(e);
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }


    /*
     * 准备极光一键登录*/
    public void preLogin(Context context, PreLoginCallback callback) {
        // 7000 is the only result code treated as success here; content is then forwarded as the
        // token, and any other code is toasted and reported with its code.
        JVerificationInterface.preLogin(context, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String content) {

                LogUtil.e(TAG, "[" + code + "]message=" + content);
                if (code == 7000) {
                    if (callback != null) {
                        callback.onGetToken(content);
                    }
                } else {
                    ToastUtil.show(content);
                    if (callback != null) {
                        callback.onError(code, content);
                    }
                }
            }
        });
    }

    public interface PreLoginCallback {
        void onGetToken(String token);

        void onError(int code, String content);
    }


    /**
     * Sends the phone and one-key token to the verify endpoint. This method never shows a loading
     * dialog but dismisses one on every path, so any loading the caller opened beforehand is
     * always closed.
     */
    public void verifyOneKeyLogin(Activity activity, String phone, String loginToken, UserManager.Callback callback) {
        if (!isValidPhone(activity, phone)) {
            LoadingUtil.dismissLoading();
            // A phone failing the 11-character check stops here with no network request; the phone
            // toast has already been shown.
            callback.onError();
            return;
        }

        String packageName = activity.getPackageName();
        Map<String, Object> content = new HashMap<>();
        content.put("packageName", packageName);
        content.put("phone", phone);
        content.put("token", loginToken);
        NetUtil.post(Api.VERIFY_PHONE_JI_GUANG, null, content, new NetUtil.Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.e(TAG, result);
                LoadingUtil.dismissLoading();
                CodeBean bean = AuthUtil.parseCodeResult(result);
                if (bean.isSucc()) {
                    // On success the user info is refreshed through UserManager, and the callback
                    // is then called without waiting for that refresh to finish.
                    UserManager.getInstance().updateUserInfo();

                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    // On a server-side failure the locally saved phone info is cleared before the
                    // message is toasted and the error is reported.
                    LocalPhoneInfoSP.clearLocalPhoneInfo();
                    ToastUtil.show(bean.getMsg());
                    if (callback != null) {
                        callback.onError();
                    }
                }

            }

            @Override
            public void onError(String e) {
                LoadingUtil.dismissLoading();
                ToastUtil.show(e);
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }
}
