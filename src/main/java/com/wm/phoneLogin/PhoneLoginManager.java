/*
 * Wraps a phone-number verification SDK and a set of HTTP endpoints to give the app phone logins,
 * phone verification, phone binding and SMS code requests. init must run first, and it does
 * nothing until the user has accepted the privacy policy; it also records the logo path that
 * VerifyUIConfig later shows on the auth page. Each HTTP flow works the same way: check the input,
 * build a parameter map that includes the package name, post it through NetUtil, show a loading
 * dialog while the request runs, then parse the reply and report through the caller's callback.
 * The one-key flows open the SDK auth page first and continue with the token it returns.
 */
package com.wm.phoneLogin;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.wm.common.CommonConfig;
import com.wm.common.VersionIsNotMatchException;
import com.wm.common.user.Api;
import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.auth.AuthConstant;
import com.wm.common.user.auth.bean.CodeBean;
import com.wm.common.user.auth.bean.LoginBean;
import com.wm.common.user.auth.util.AuthUtil;
import com.wm.common.user.info.UserInfoManager;
import com.wm.common.user.util.UserJsonUtil;
import com.wm.common.user.view.loginDialog.LocalPhoneInfoSP;
import com.wm.common.user.view.loginDialog.phoneAdapter.PhoneLogin;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;
import com.wm.common.util.NetUtil;
import com.wm.common.util.SPUtil;
import com.wm.common.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A process-wide singleton. Helpers such as isValidPhone, checkOneKeyLoginIsEnable, getOneKeyToken
 * and the parse methods are inherited from CommonPhoneLoginManager.
 */
public class PhoneLoginManager extends CommonPhoneLoginManager implements PhoneLogin {
    public final String TAG = PhoneLoginManager.class.getSimpleName() + "phone_login";


    /**
     * Used only as the SDK init listener; the result code is logged and nothing else acts on it.
     */
    private void logAuthInitResult(int code, String message) {
        LogUtil.e(TAG, "jiguangAuthInit=======>code:" + code + "   msg:" + message);
    }

    private PhoneLoginManager() {
    }

    /**
     * The holder class is loaded on first access, so the single instance is created lazily the
     * first time this is called.
     */
    public static PhoneLoginManager getInstance() {
        return PhoneLoginManagerHolder.INSTANCE;
    }

    public static class PhoneLoginManagerHolder {
        public static final PhoneLoginManager INSTANCE = new PhoneLoginManager();
    }

    /**
     * Passing a null path leaves the logo path already in CommonConfig unchanged.
     */
    public void init(Application application) {
        init(application, null);
    }

    /**
     * 徽章logo路径
     *
     * @param application
     * @param path
     */
    public void init(Application application, String path) {
        //隐私政策未通过 直接退出初始化，防止 启动 authSDK
        if (!SPUtil.getBoolean("isPrivacyPolicyAgree", false)) {
            // Returning here also skips the SDK debug flag, the logo path and both version checks
            // below, so none of them take effect until consent is stored.
            return;
        }
        LogUtil.e(TAG, "jiguangAuthInit=======>init();");
        // SDK initialisation is asynchronous; its outcome only reaches the log through
        // logAuthInitResult.
        JVerificationInterface.init(application, (code, message) -> logAuthInitResult(code, message));
        JVerificationInterface.setDebugMode(CommonConfig.getInstance().isDebug());
        // The path is written into the shared app info, where both VerifyUIConfig builders read it
        // as the auth page logo.
        if (!TextUtils.isEmpty(path)) {
            CommonConfig.getInstance().getAppInfo().appIconStr = path;
        }
        int common = CommonConfig.getInstance().getMavenVersionCode();
        // Throws when the phone-login version the common module requires is newer than 2; for
        // example, a required value of 3 gives 2 < 3 and throws.
        if (2 < CommonConfig.getInstance().getNeedDependencyLibsVersionCode().phoneLogin) {
            throw new VersionIsNotMatchException("当前phone-login 模块版本过老，请参考 common文档  http://docs.example:8082  更新版本 ");
        }
        // Throws when the common module reports a version code below 1, so a value of 0 fails.
        if (common < 1) {
            throw new VersionIsNotMatchException("当前common 模块版本过老，请参考 common文档  http://docs.example:8082  更新版本 ");
        }
    }


    /**
     * 手机号 + 验证码 / 密码 登录
     *
     * @param activity
     * @param phoneNumber
     * @param captcha
     * @param loginType   0=手机号和验证码登录； 1=手机号和密码登录
     */
    @Override
    public void login(Activity activity, String phoneNumber, String captcha, UserManager.Callback callback, int loginType) {
        // When the number is rejected the method returns early and the callback is not called.
        if (!isValidPhone(activity, phoneNumber)) {
            return;
        }
        // loginType 0 sends the code to the verification-code endpoint and 1 sends it as a
        // password; any other value sends no request.
        if (loginType == 0) {
            verificationCodeAndOneKeyLogin(activity, phoneNumber, captcha, callback);
        } else if (1 == loginType) {
            passwordLogin(activity, phoneNumber, captcha, callback);
        }
    }

    @Override
    public void oneKeyLogin(Activity activity, String phoneNumber, UserManager.Callback callback) {
        // Unlike login, an invalid number here reports the failure through callback.onError().
        if (!isValidPhone(activity, phoneNumber)) {
            callback.onError();
            return;
        }
        // Reuses the verification-code endpoint with an empty security code.
        verificationCodeAndOneKeyLogin(activity, phoneNumber, "", callback);
    }

    @Override
    public void oneKeyVerify(Activity activity, String phoneNumber, UserManager.Callback callback) {
        // If the one-key environment check fails, callback.onError() is called and no token is
        // requested.
        if (!checkOneKeyLoginIsEnable(activity, R.string.wm_network_env_not_support)) {
            callback.onError();
            return;
        }
        // The token is fetched asynchronously and verified only after it arrives; a token error is
        // passed on as callback.onError().
        getOneKeyToken(activity, new TokenCallback() {
            @Override
            public void onGetToken(String token, String operator) {
                PhoneLoginManager.this.verifyOneKeyLogin(activity, phoneNumber, token, callback);
            }

            @Override
            public void onError(int code, String message) {
                if (null != callback) {
                    callback.onError();
                }
            }
        });
    }

    /**
     * 手机号 + 验证码登录
     *
     * @param activity
     * @param phoneNumber  手机号
     * @param securityCode 验证码
     * @param callback
     */
    @Override
    public void verificationCodeAndOneKeyLogin(Activity activity, String phoneNumber, String securityCode, UserManager.Callback callback) {
        // Shared by code login and one-key login. The server reply decides success, and the
        // callback is only reached from inside the NetUtil callbacks.
        String packageName = activity.getPackageName();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        params.put("securityCode", securityCode);
        params.put("packageName", packageName);
        NetUtil.post(Api.VERIFICATION_CODE_LOGIN, null, params, new NetUtil.Callback() {

            @Override
            public void onStart() {
                LoadingUtil.showLoading(activity, activity.getString(com.wm.common.R.string.wm_progress_dialog_login_loading));
            }

            @Override
            public void onSuccess(String json) {
                LogUtil.e(TAG, json);
                LoadingUtil.dismissLoading();
                CodeBean codeBean = AuthUtil.parseCodeResult(json);
                // The server message is shown as a toast on both success and failure.
                ToastUtil.show(codeBean.getMsg());
                if (codeBean.isSucc()) {
                    // The user id, phone, login info and function list are all stored before
                    // callback.onSuccess(), so the caller sees a fully logged-in state.
                    LoginBean loginBean = AuthUtil.parseLoginResult(json);
                    UserInfoManager.getInstance().setOpenId(loginBean.getUserId());
                    UserInfoManager.getInstance().setPhone(phoneNumber);
                    UserInfoManager.getInstance().saveLoginInfo(loginBean, false);
                    UserInfoManager.getInstance().saveFunctions(UserJsonUtil.getFunctions(json));
                    if (null != callback) {
                        callback.onSuccess();
                    }
                } else {
                    if (null != callback) {
                        callback.onError();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LoadingUtil.dismissLoading();
                ToastUtil.show(s);
                if (null != callback) {
                    callback.onError();
                }
            }
        });
    }


    /**
     * 验证手机号和验证码
     *
     * @param activity
     * @param phone        手机号
     * @param securityCode 验证码
     */
    @Override
    public void verifyPhoneAndSecurityCode(Activity activity, String phone, String securityCode, UserManager.Callback callback) {
        // When the input check fails the method returns without sending a request or calling the
        // callback.
        if (!isValidVerifyPhoneInput(activity, phone, securityCode)) {
            return;
        }
        String packageName = activity.getPackageName();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("securityCode", securityCode);
        params.put("packageName", packageName);
        NetUtil.post(Api.VERIFY_PHONE, null, params, new NetUtil.Callback() {
            @Override
            public void onStart() {
                LoadingUtil.showLoading(activity, activity.getString(com.wm.common.R.string.wm_progress_dialog_verify_phone_loading));
            }

            @Override
            public void onError(String s) {
                LoadingUtil.dismissLoading();
                ToastUtil.show(s);
                if (null != callback) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(String json) {
                LogUtil.e(TAG, json);
                LoadingUtil.dismissLoading();
                CodeBean codeBean = AuthUtil.parseCodeResult(json);
                // Unlike the login flow, the server message is shown only on failure.
                if (codeBean.isSucc()) {
                    if (null != callback) {
                        callback.onSuccess();
                    }
                } else {
                    ToastUtil.show(codeBean.getMsg());
                    if (null != callback) {
                        callback.onError();
                    }
                }
            }
        });
    }



    /**
     * 获取Sim卡类型和本机号码
     *
     * @param activity
     * @param callback
     */
    @Override
    public void getSimTypeAndLocalPhoneNumber(Activity activity, PhoneLogin.Callback callback, int type) {
        // Opens the SDK auth page to read the local number. type 0 logs in with it and type 1 only
        // resolves it. The outcome reaches the callback either through onGetSimTypeAndPhoneNumber
        // or through onGetSimTypeAndPhoneNumberError with a code.
        if (!checkOneKeyLoginIsEnable(activity, R.string.wm_network_env_not_support)) {
            callback.onGetSimTypeAndPhoneNumberError(400, activity.getString(R.string.wm_network_error));
            return;
        }

        final LoginSettings loginSettings = new LoginSettings();
        // The page closes itself after a result, and 10000 is the timeout handed to the SDK. Page
        // events are only logged.
        loginSettings.setAutoFinish(true);
        loginSettings.setTimeout(10000);
        loginSettings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                LogUtil.e(TAG, "cmd=" + cmd + ", msg=" + msg);
            }
        });
        // The button text depends on type; any type other than 0 or 1 leaves it empty.
        String cancelText = "";
        if (type == 0) {
            cancelText = activity.getString(R.string.wm_login_local_phone_number_one_key);
        } else if (type == 1) {
            cancelText = activity.getString(R.string.wm_auth_local_phone);
        }
        // The UI configs are applied before loginAuth so that the page it opens uses this button
        // text.
        JVerificationInterface.setCustomUIWithConfig(VerifyUIConfig.getFullScreenPortraitConfig(activity, cancelText), VerifyUIConfig.getFullScreenLandscapeConfig(activity, cancelText));
        JVerificationInterface.loginAuth(activity, loginSettings, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                LogUtil.e(TAG, "code=" + code + ", message=" + content);
                if (code == 6000) {
                    // The SIM type is saved before the token is parsed, so it is stored even when
                    // parsing later fails.
                    final String simType = getSimType(operator);
                    //保存
                    LocalPhoneInfoSP.saveLSimType(simType);
                    // A parse error is reported as 406 with the network error text. On success the
                    // local phone is saved and the callback receives the SIM type, an empty second
                    // argument and the number. With result 6000 and any type other than 0 or 1,
                    // the callback is never called.
                    if (type == 0) {
                        //解析成功直接登录
                        parsePhoneTokenAndLogin(activity, content, new ParsePhoneCallback() {
                            @Override
                            public void onError(String error) {
                                ToastUtil.show(error);
                                if (null != callback) {
                                    callback.onGetSimTypeAndPhoneNumberError(406, activity.getString(R.string.wm_network_error));
                                }
                            }

                            @Override
                            public void onGetPhone(String phoneNumber) {
                                LocalPhoneInfoSP.saveLocalPhone(phoneNumber);
                                if (null != callback) {
                                    callback.onGetSimTypeAndPhoneNumber(simType, "", phoneNumber);
                                }
                            }
                        });
                    } else if (type == 1) {
                        parsePhoneToken(activity, content, new ParsePhoneCallback() {
                            @Override
                            public void onError(String error) {
                                ToastUtil.show(error);
                                if (null != callback) {
                                    callback.onGetSimTypeAndPhoneNumberError(406, activity.getString(R.string.wm_network_error));
                                }
                            }

                            @Override
                            public void onGetPhone(String phoneNumber) {
                                LocalPhoneInfoSP.saveLocalPhone(phoneNumber);
                                if (null != callback) {
                                    callback.onGetSimTypeAndPhoneNumber(simType, "", phoneNumber);
                                }
                            }
                        });
                    }
                } else if (code == 6001) {
                    // Result 6001 shows a fixed toast and passes the SDK's own code and content to
                    // the callback.
                    ToastUtil.show(activity.getString(R.string.wm_use_mobile_data));
                    if (null != callback) {
                        callback.onGetSimTypeAndPhoneNumberError(code, content);
                    }
                } else if (code == 6002) {
                    // A separate local from the outer cancelText; it picks the cancel message for
                    // this type and sends it to the callback as the error message.
                    String cancelText = "";
                    if (type == 0) {
                        cancelText = activity.getString(R.string.wm_one_key_login_cancel);
                    } else if (type == 1) {
                        cancelText = activity.getString(R.string.wm_one_key_bind_cancel);
                    }
                    ToastUtil.show(cancelText);
                    if (null != callback) {
                        callback.onGetSimTypeAndPhoneNumberError(code, cancelText);
                    }
                } else {
                    // Every other result code is reported as 400, together with the network error
                    // text.
                    if (null != callback) {
                        callback.onGetSimTypeAndPhoneNumberError(400, activity.getString(R.string.wm_network_error));
                    }
                    ToastUtil.show(activity.getString(R.string.wm_network_error));
                }
            }
        });
    }


    @Override
    public void bindPhoneNumber(Activity activity, Map<String, Object> params, UserManager.Callback callback) {
        // A null map is replaced with an empty one so the lookups below work; a non-null map is
        // filled in place, so the caller's map gains accessToken and packageName.
        if (null == params) {
            params = new HashMap<>();
        }
        // When the "mobile" key is missing or null, String.valueOf yields the text "null", and
        // that is what the phone check receives.
        String phoneNumber = String.valueOf(params.get("mobile"));
        //校验手机号码
        if (!isValidPhone(activity, phoneNumber)) {
            return;
        }
        //绑定手机号码暗含逻辑是 需要先登陆
        if (!UserInfoManager.getInstance().isLogin()) {
            // The login check runs after the phone check, so an invalid number is rejected
            // silently even when the user is logged out.
            ToastUtil.show(activity.getString(R.string.wm_login_first));
            if (null != callback) {
                callback.onError();
            }
            return;
        }

        String packageName = activity.getPackageName();
        // The token comes from com.wm.common.user.UserInfoManager, not from the
        // info.UserInfoManager used elsewhere in this class.
        params.put("accessToken", com.wm.common.user.UserInfoManager.getAccessToken());
        params.put("packageName", packageName);

        NetUtil.post(Api.BIND_PHONE_NUMBER, null, params, new NetUtil.Callback() {

            @Override
            public void onStart() {
                LoadingUtil.showLoading(activity, activity.getString(com.wm.common.R.string.wm_progress_dialog_login_loading));
            }

            @Override
            public void onSuccess(String json) {
                LogUtil.e(TAG, json);
                LoadingUtil.dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getBoolean and getString throw JSONException when a key is missing, which
                    // sends control to the catch block below.
                    boolean succ = jsonObject.getBoolean("succ");
                    String msg = jsonObject.getString("msg");
                    if (succ) {
                        // The stored phone is updated only when the server reports succ; the toast
                        // with the server message is shown afterwards in both cases.
                        UserInfoManager.getInstance().setPhone(phoneNumber);
                        if (null != callback) {
                            callback.onSuccess();
                        }
                    } else {
                        if (null != callback) {
                            callback.onError();
                        }
                    }
                    ToastUtil.show(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String s) {
                LoadingUtil.dismissLoading();
                ToastUtil.show(s);
                if (null != callback) {
                    callback.onError();
                }
            }
        });
    }


    /**
     * 获取验证码
     *
     * @param activity
     * @param phone
     * @param callback
     * @param type     短信类型
     */
    @Override
    public void getCode(Activity activity, String phone, AuthAdapter.Callback callback, int type) {
        // When the number is invalid the method returns without calling the callback.
        if (!isValidPhone(activity, phone)) {
            return;
        }
        String packageName = activity.getPackageName();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("packageName", packageName);
        // The SMS type is sent as its decimal text; for example, type 2 is sent as "2".
        params.put("smsType", String.valueOf(type));
        LogUtil.e(TAG, params.toString());
        NetUtil.post(AuthConstant.CODE, null, params, new NetUtil.Callback() {
            @Override
            public void onStart() {
                LoadingUtil.showLoading(activity, activity.getString(com.wm.common.R.string.wm_progress_dialog_get_code_loading));
            }

            @Override
            public void onSuccess(String json) {
                LogUtil.e(TAG, json);
                LoadingUtil.dismissLoading();
                CodeBean codeBean = AuthUtil.parseCodeResult(json);
                ToastUtil.show(codeBean.getMsg());
                if (codeBean.isSucc()) {
                    if (null != callback) {
                        callback.onSuccess();
                    }
                } else {
                    if (null != callback) {
                        callback.onError(codeBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(String s) {
                LoadingUtil.dismissLoading();
                // The user sees a generic network error, while the callback receives the raw
                // NetUtil error text.
                ToastUtil.show(activity.getString(com.wm.common.R.string.wm_network_error));
                if (null != callback) {
                    callback.onError(s);
                }
            }
        });
    }


}
