/*
 * Sends one image file to the advanced OCR service and turns the reply into plain text, one
 * recognized word entry per line. startOcr checks its guards, configures both gateway clients once
 * per process, builds a JSON request from the file with several output options switched on, and
 * posts it asynchronously over HTTPS. The reply body is parsed with Gson and handed to the
 * AliOcrCallback; each failure path reports the same fixed message and codes.
 */
package com.garteto.wm_common.ocr.ali;

import android.content.Context;

import com.alibaba.cloudapi.sdk.client.HttpApiClient;
import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;
import com.google.gson.Gson;
import com.garteto.wm_common.jni.WpsAkskJniInterface;
import com.garteto.wm_common.ocr.ali.bean.OcrAdvancedRequestBean;
import com.garteto.wm_common.ocr.ali.bean.OcrAdvancedResponseBean;
import com.garteto.wm_common.ocr.ali.bean.PrismWordsInfoBean;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.Base64Helper;
import com.obmeren.lib_base.log.L;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class ALiOcrAdvanceHelper {
    private static final String ALI_OCR_APP_KEY = "YOUR_ALI_OCR_APP_KEY";
    private static final String TAG = "AliOcrAdvanced";
    /**
     * Set at the start of init, so any later call returns at once without building the clients
     * again.
     */
    private static boolean isInit;

    /**
     * The file at path is read into the Base64 text that Base64Helper builds; char info, table,
     * figure, paragraph and row output are requested, while prob, rotate and sortPage are left
     * false.
     */
    private static String getDefaultRequestJson(String path) throws Throwable {
        OcrAdvancedRequestBean requestBean = new OcrAdvancedRequestBean();
        requestBean.setCharInfo(true);
        requestBean.setTable(true);
        requestBean.setFigure(true);
        requestBean.setParagraph(true);
        requestBean.setRow(true);
        requestBean.setImg(Base64Helper.excelToBase64(path));
        String jsonString = new Gson().toJson(requestBean);
        return jsonString;
    }

    /**
     * Both the HTTP and the HTTPS singletons get the same app key and the secret from the native
     * interface; only the HTTPS client is given a socket factory, trust manager and hostname
     * verifier.
     */
    private static void init(Context context) {
        if(isInit) {
            return;
        }
        isInit = true;
        String APP_SECRET = new WpsAkskJniInterface().getAliOcrAppSecret(context);
        //  http版本
        HttpApiClient client1 = ALiHttpApiClient.getInstance();
        HttpClientBuilderParams clientBuilderParams1 = new HttpClientBuilderParams();
        clientBuilderParams1.setAppKey(ALI_OCR_APP_KEY);
        clientBuilderParams1.setAppSecret(APP_SECRET);
        client1.init(clientBuilderParams1);

        // https版本
        HttpApiClient client2 = ALiHttpsApiClient.getInstance();
        HttpClientBuilderParams clientBuilderParams2 = new HttpClientBuilderParams();
        clientBuilderParams2.setAppKey(ALI_OCR_APP_KEY);
        clientBuilderParams2.setAppSecret(APP_SECRET);
        // 使用系统默认的证书校验
        X509TrustManager x509TrustManager;
        SSLContext sslContext = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            x509TrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{x509TrustManager}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            // Each checked exception is rethrown unchecked, so sslContext is never null when it is
            // used below.
            throw new RuntimeException(e);
        } catch (KeyManagementException e) {
            throw new RuntimeException(e);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }
        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

        // The socket factory, trust manager and hostname verifier all come from the platform
        // defaults obtained above.
        clientBuilderParams2.setSslSocketFactory(sslContext.getSocketFactory());
        clientBuilderParams2.setX509TrustManager(x509TrustManager);
        clientBuilderParams2.setHostnameVerifier(hostnameVerifier);

        client2.init(clientBuilderParams2);
    }

    /**
     * Exceptions from reading the file or building the JSON are thrown to the caller; network and
     * parsing failures are reported through the callback instead.
     */
    public static void startOcr(Context context, String path, AliOcrCallback callback) throws Throwable {
        if(context == null) {
            callback.onFailure("\u8bc6\u522b\u5931\u8d25\uff01", 1, -200000);
            return;
        }
        // A native library load error ends the call before init, because init reads the app secret
        // through that library.
        if(WpsAkskJniInterface.getLoadLibraryError() != null) {
            TrackHelper.track("debug_wps_load_fail");
            callback.onFailure("\u8bc6\u522b\u5931\u8d25\uff01", 1, -200000);
            return;
        }
        // Must run before getInstance is used, since the client can only send requests after init.
        init(context);
        ALiHttpsApiClient apiClient = ALiHttpsApiClient.getInstance();
        //  异步回调方式
        apiClient.ocrAdvanced(getDefaultRequestJson(path).getBytes(SdkConstant.CLOUDAPI_ENCODING), new ApiCallback() {
            @Override
            public void onFailure(ApiRequest apiRequest, Exception e) {
                e.printStackTrace();
                callback.onFailure("\u8bc6\u522b\u5931\u8d25\uff01", 1, -200000);
            }

            @Override
            public void onResponse(ApiRequest apiRequest, ApiResponse apiResponse) {
                try {
                    // The body is decoded with the same encoding the request was sent in.
                    String jsonStr = new String(apiResponse.getBody(), SdkConstant.CLOUDAPI_ENCODING);
                    OcrAdvancedResponseBean bean = new Gson().fromJson(jsonStr, OcrAdvancedResponseBean.class);
                    L.e("WORD", bean.toString());
                    if (bean != null) {
                        StringBuilder content = new StringBuilder();
                        List<PrismWordsInfoBean> wordsInfoList = bean.getPrism_wordsInfo();
                        // One line per entry: two entries give "A\nB\n", and an empty list gives
                        // an empty string.
                        for (PrismWordsInfoBean infoBean : wordsInfoList) {
                            content.append(infoBean.getWord()).append("\n");
                        }
                        final String tmp = content.toString();
                        // The same text is passed as both the result and the debug result.
                        callback.onResult(tmp, tmp);
                    } else {
                        callback.onFailure("\u8bc6\u522b\u5931\u8d25\uff01", 1, -200000);
                    }
                } catch (Exception e) {
                    // A missing or unreadable body or a missing word list ends here, so the caller
                    // still receives a failure.
                    callback.onFailure("\u8bc6\u522b\u5931\u8d25\uff01", 1, -200000);
                }
            }
        });
    }
}
