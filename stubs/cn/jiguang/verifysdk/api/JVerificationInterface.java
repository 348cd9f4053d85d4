/*
 * Stand-in for the JiGuang one-key verification SDK (cn.jiguang.verifysdk). This host has no SIM
 * card and no mobile data network, so the carrier can not confirm the phone number: every
 * check answers "not available" (code 6001, no mobile data) and the app falls back to the SMS code.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {

    /** Initialization done. */
    public static final int CODE_INIT_SUCCESS = 8000;
    /** No mobile data network: the carrier can not be asked. */
    public static final int CODE_NO_MOBILE_DATA = 6001;
    public static final String MSG_NO_MOBILE_DATA = "no SIM card / mobile data network";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static boolean debugMode;
    public static JVerifyUIConfig portraitConfig;
    public static JVerifyUIConfig landscapeConfig;

    public static void init(Context context, final RequestCallback<String> callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onResult(CODE_INIT_SUCCESS, "init success"));
        }
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void clearPreLoginCache() {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    public static void getToken(Context context, int timeout, final VerifyListener listener) {
        MAIN.post(() -> listener.onResult(CODE_NO_MOBILE_DATA, MSG_NO_MOBILE_DATA, ""));
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        MAIN.post(() -> listener.onResult(CODE_NO_MOBILE_DATA, MSG_NO_MOBILE_DATA));
    }

    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        MAIN.post(() -> listener.onResult(CODE_NO_MOBILE_DATA, MSG_NO_MOBILE_DATA, ""));
    }
}
