package com.garteto.wm_common.ocr.bd_ocr_sync;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.garteto.wm_common.utils.ThreadPoolManager;

import org.json.JSONObject;

/**
 * Fetches a Baidu OCR token with the app's API key and secret, off the main thread; the listener
 * is called on that thread.
 */
public class AuthService {
    private static final String AUTH_HOST = "https://aip.baidubce.com/oauth/2.0/token";
    private static final String API_KEY = "YOUR_BAIDU_API_KEY";
    private static final String SECRET_KEY = "YOUR_BAIDU_SECRET_KEY";

    public static void getAuth(final OnResultListener<AccessToken> listener) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                String body;
                try {
                    body = HttpUtil.post(AUTH_HOST, "grant_type=client_credentials&client_id=" + API_KEY
                            + "&client_secret=" + SECRET_KEY);
                } catch (Exception e) {
                    listener.onError(new OCRError(283504, "Network error: " + e.getMessage(), e));
                    return;
                }
                try {
                    JSONObject json = new JSONObject(body);
                    if (!json.has("access_token")) {
                        listener.onError(new OCRError(json.optInt("error_code", 283501), json.optString("error_description", body)));
                        return;
                    }
                    AccessToken token = new AccessToken();
                    token.setAccessToken(json.getString("access_token"));
                    token.setExpiresIn(json.optInt("expires_in"));
                    token.setExpiresTime(System.currentTimeMillis() + json.optInt("expires_in") * 1000L);
                    token.setTokenJson(body);
                    listener.onResult(token);
                } catch (Exception e) {
                    listener.onError(new OCRError(283505, "Server illegal response " + body, e));
                }
            }
        });
    }
}
