package com.wm.common.user;

import com.wm.common.CommonConfig;
import com.wm.common.util.MD5Util;

import java.util.Random;

/**
 * Endpoints of the app's own server. BASE_URL comes from the setting "wm.server.url" (a system
 * property); without it the app talks to the server on this machine.
 */
public final class Api {

    public static final String BASE_URL = System.getProperty("wm.server.url", "http://127.0.0.1:8765/");

    public static final String LOGIN = BASE_URL + "appPay/api/user/info/login";
    public static final String REGISTER = BASE_URL + "appPay/api/user/info/registered";
    public static final String VERIFICATION_CODE_LOGIN = BASE_URL + "appPay/api/user/info/codeLogin";
    public static final String VERIFY_PHONE = BASE_URL + "appPay/api/app/sms/confirmSecurityCode";
    public static final String BIND_PHONE_NUMBER = BASE_URL + "appPay/api/user/info/bindMobile";
    public static final String RESET_PWD = BASE_URL + "appPay/api/user/info/resetPassword";
    public static final String UNREGISTER = BASE_URL + "appPay/api/user/info/cancellation";
    public static final String THIRD_LOGIN = BASE_URL + "appPay/api/user/info/threePartiesLogin";
    public static final String FIND_ACCOUNT = BASE_URL + "appPay/api/user/info/findAccount";
    public static final String REDUCE_USER_NUMBER = BASE_URL + "appPay/api/user/number/reduceUserNumber";
    public static final String ONE_KEY_LOGIN_JI_GUANG = BASE_URL + "appPay/api/user/info/oneKeyLogin";
    public static final String PARSE_LOCAL_PHONE_NUMBER = BASE_URL + "appPay/api/user/info/oneKeyMobile";
    public static final String VERIFY_PHONE_JI_GUANG = BASE_URL + "appPay/api/user/info/verifyOneKeyMobile";
    public static final String WX_PAY = BASE_URL + "appPay/api/weixin/order/sign";
    /** The remote configuration (RemoteConfigUtil, through CommonConfig.getRemoteConfigUrl). */
    public static final String REMOTE_CONFIG = BASE_URL + "appConfig/api/config/getConfig";
    /** WeChat's OAuth endpoints; the WeChat log-in exchanges its code there (setting "wx.api.url"). */
    public static final String WX_API_URL = System.getProperty("wx.api.url", "https://api.weixin.qq.com/");
    public static final String GET_WX_TOKEN = WX_API_URL + "sns/oauth2/access_token";
    public static final String GET_WX_USER_INFO = WX_API_URL + "sns/userinfo";

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new Random();

    public static String genNonceStr() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Signs a request with the app's API key.
     */
    public static String sign(String nonceStr, String timestamp) {
        return MD5Util.md5Encrypt(nonceStr + timestamp + CommonConfig.getInstance().getApiKey()).toUpperCase();
    }

    /**
     * Signs an order request: the buyer, the app, what is bought and the amount, with the API key.
     */
    public static String paySign(String nonceStr, String timestamp, String userId, String packageName,
                                 String vipType, String price, int payType) {
        return MD5Util.md5Encrypt(nonceStr + timestamp + userId + packageName + vipType + price + payType
                + CommonConfig.getInstance().getApiKey()).toUpperCase();
    }

    /**
     * Lower-case hex MD5 of the bytes (names the files uploaded for sharing).
     */
    public static String getMD5String(byte[] bytes) {
        return MD5Util.md5Encrypt(bytes);
    }
}
