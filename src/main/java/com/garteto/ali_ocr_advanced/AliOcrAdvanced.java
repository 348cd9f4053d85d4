/*
 * Runs OCR on an image file by checking its inputs, handing a bitmap to a request handler chosen
 * by an integer type, and configuring the shared cloud-API clients once before the first request.
 * A public getWordBean decodes the file, and the four-argument form shrinks an image whose longest
 * side exceeds 4096; both then call the private getWordBean. The private getWordBean rejects tiny
 * images and native-library failures, runs init, then looks up the handler in cachedRequest, which
 * builds the request JSON and reports through the callback. Every failure found here goes to
 * callback.onFailure, except init's rethrown SSL setup errors.
 */
package com.garteto.ali_ocr_advanced;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;
import com.garteto.ali_ocr_advanced.impl.AdvancedWordBeanRequestImpl;
import com.garteto.ali_ocr_advanced.impl.AliHandwritingWordBeanRequestImpl;
import com.garteto.ali_ocr_advanced.impl.EducationWordBeanRequestImpl;
import com.garteto.ali_ocr_advanced.impl.TecentHandwritingWordBeanRequestImpl;
import com.garteto.ali_ocr_advanced.impl.VerticalWordBeanRequestImpl;
import com.garteto.ali_ocr_advanced.interfaces.AliOcrAdvancedCallback;
import com.garteto.ali_ocr_advanced.interfaces.IWordBeanRequest;
import com.garteto.ali_ocr_advanced.utils.AliOcrAdvancedUtil;
import com.garteto.wm_common.jni.WpsAkskJniInterface;
import com.garteto.wm_common.tracker.TrackHelper;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 阿里云OCR识别入口，按请求类型分发到对应的请求实现
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class AliOcrAdvanced {

    /** 缓存请求对象 */
    private static final Map<Integer, IWordBeanRequest> cachedRequest = new HashMap<>();
    static {
        // Keys are the accepted requestType values 0, 1, 2, 4 and 5; there is no key 3, so type 3
        // fails the lookup with 参数错误. One handler instance per type is reused by every call.
        cachedRequest.put(0, new AdvancedWordBeanRequestImpl());
        cachedRequest.put(1, new EducationWordBeanRequestImpl());
        cachedRequest.put(2, new TecentHandwritingWordBeanRequestImpl());
        cachedRequest.put(4, new VerticalWordBeanRequestImpl());
        cachedRequest.put(5, new AliHandwritingWordBeanRequestImpl());
    }

    // The app key set on every HTTP and HTTPS client built in init; the matching secret is fetched
    // from the native interface at init time.
    private static final String ALI_OCR_APP_KEY = "YOUR_ALI_OCR_APP_KEY";
    private static final String TAG = "AliOcrAdvanced";
    // init sets this to true before any client is configured, so setup runs at most once per
    // process even when a later step throws.
    private static boolean isInit = false;

    /**
     * 拼接接口响应的结果字符串
     * @param response ApiResponse
     * @throws IOException 创建字符串的异常
     */
    private static String getResultString(ApiResponse response) throws IOException {
        // Builds a readable dump: a header, the result code, an error line taken from the
        // X-Ca-Error-Message header only when the code is not 200, then the body.
        StringBuilder result = new StringBuilder();
        result.append("Response from backend server").append("\n");
        result.append("\n");
        result.append("ResultCode:").append("\n");
        result.append(response.getCode()).append("\n");
        result.append("\n");

        if (response.getCode() != 200) {
            result.append("Error description:").append((response.getHeaders().get("X-Ca-Error-Message"))).append("\n");
            result.append("\n");
        }
        result.append("ResultBody:").append("\n");
        // The body bytes are decoded with the SDK's own encoding constant, the same one used to
        // encode request bodies in the test call.
        result.append(new String(response.getBody(), SdkConstant.CLOUDAPI_ENCODING));
        return result.toString();
    }

    /**
     * 获得封装的字符串，内部使用
     */
    private static void getWordBean(Context context, Bitmap bitmap, String picPath, int requestType,
                                    AliOcrAdvancedCallback callback) {
        // Checks run before any work; a null callback returns silently, because there is nothing
        // to report failure to.
        if (context == null || bitmap == null || bitmap.isRecycled() || callback == null) {
            if (callback != null) callback.onFailure(new Exception("参数错误"));
            return;
        }

        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // The shorter side must be at least 15 px: a 10 x 2000 image is rejected, while 15 x 15
        // passes.
        if (Math.min(height, width) < 15) {
            callback.onFailure(new Exception("图片尺寸错误"));
            return;
        }

        // A native library that failed to load is caught before init, so the native secret lookup
        // inside init is never reached in that case; the failure is also tracked as an event.
        Throwable error = WpsAkskJniInterface.getLoadLibraryError();
        if (error != null) {
            TrackHelper.track("debug_wps_load_fail");
            callback.onFailure(new Exception("签名校验失败！"));
            return;
        }

        // init runs before the handler lookup, so even a call with an unknown requestType
        // configures the clients.
        init(context);

        IWordBeanRequest request = cachedRequest.get(requestType);
        if (request == null) {
            callback.onFailure(new Exception("参数错误"));
            return;
        }

        // The handler converts the bitmap into its own default JSON body, and then receives both
        // that body and the bitmap; results arrive only through the callback.
        String requestData = request.getDefaultRequestJson(bitmap);
        request.requestWordBean(context, bitmap, picPath, requestData, callback);
    }

    /**
     * 获得封装的字符串
     *
     * @param picPath 图片路径
     * @param requestType 网络请求类型
     */
    public static void getWordBean(Context context, String picPath, int requestType,
                                   AliOcrAdvancedCallback callback) {
        // A null callback returns silently, and an empty or null path fails the same way as a null
        // context.
        if (context == null || TextUtils.isEmpty(picPath) || callback == null) {
            if (callback != null) callback.onFailure(new Exception("参数错误"));
            return;
        }

        Bitmap bitmap = AliOcrAdvancedUtil.getDiskBitmap(picPath);
        if (bitmap == null) {
            callback.onFailure(new Exception("识别图片获取失败"));
            return;
        }

        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // 最长边超过4096时先压缩
        final int MAX_SIZE = 4096;
        // Only images whose longest side exceeds 4096 are shrunk: 5000 x 3000 is compressed, 4096
        // x 4096 is not.
        if (Math.max(height, width) > MAX_SIZE) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inJustDecodeBounds fills outWidth and outHeight from the file header without
            // allocating pixels, so the compressor gets the file's true dimensions.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picPath, options);
            Bitmap b = AliOcrAdvancedUtil.compressImageSize(options.outWidth, options.outHeight, options, picPath, MAX_SIZE);

            if (b != null && !b.isRecycled()) {
                // The full-size bitmap is recycled before the swap, so only the compressed copy
                // stays in memory; if compression returns null or a recycled bitmap, the original
                // is used unchanged.
                if (!bitmap.isRecycled()) bitmap.recycle();
                bitmap = b;
                getWordBean(context, bitmap, picPath, requestType, callback);
                return;
            }
        }

        getWordBean(context, bitmap, picPath, requestType, callback);
    }

    /**
     * {@link #getWordBean(Context, String, int, AliOcrAdvancedCallback)}
     */
    public static void getWordBean(Context context, String picPath, AliOcrAdvancedCallback callback) {
        // Unlike the overload taking a type, this one never shrinks large images and always uses
        // request type 0.
        if (context == null || TextUtils.isEmpty(picPath) || callback == null) {
            if (callback != null) callback.onFailure(new Exception("参数错误"));
            return;
        }

        Bitmap bitmap = AliOcrAdvancedUtil.getDiskBitmap(picPath);
        if (bitmap == null) {
            callback.onFailure(new Exception("识别图片获取失败"));
            return;
        }

        getWordBean(context, bitmap, picPath, 0, callback);
    }

    private static void init(Context context) {
        if (isInit) {
            return;
        }
        isInit = true;

        // The secret comes from native code, which is why the private getWordBean checks the
        // native library's load error before calling init.
        String appSecret = new WpsAkskJniInterface().getAliOcrAppSecret(context);
        // 通用版的BuilderParams
        HttpClientBuilderParams httpClientBuilderParams = new HttpClientBuilderParams();
        httpClientBuilderParams.setAppKey(ALI_OCR_APP_KEY);
        httpClientBuilderParams.setAppSecret(appSecret);

        // 初始化通用和教育两个HTTP的client
        HttpApiClient_lyocr_general_advanced.getInstance().init(httpClientBuilderParams);
        // Both HTTP clients receive the same params object, and each client's init overwrites its
        // scheme and host before passing it to the base class.
        HttpApiClient_lyocr_education.getInstance().init(httpClientBuilderParams);

        // 通用版、教育版、手写版的HTTPS的Client
        final HttpClientBuilderParams builderParams = new HttpClientBuilderParams();
        // The HTTPS clients get a separate params object, so the SSL settings and timeouts below
        // never touch the HTTP clients' parameters.
        builderParams.setAppKey(ALI_OCR_APP_KEY);
        builderParams.setAppSecret(appSecret);

        // Verify the server certificate with the system trust store
        X509TrustManager xtm = null;
        SSLContext sslContext;
        try {
            // Initialising the factory with a null KeyStore makes it use the platform's default
            // trust store; the first X509 manager found is kept.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    xtm = (X509TrustManager) trustManager;
                    break;
                }
            }
            sslContext = SSLContext.getInstance("SSL");
            // When no X509 manager was found, passing null makes the context fall back to its
            // default trust managers.
            sslContext.init(null, xtm == null ? null : new TrustManager[]{xtm}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            // Checked setup errors are rethrown unchecked and propagate out of getWordBean to the
            // caller, with isInit already true.
            throw new RuntimeException(e);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        } catch (KeyManagementException e) {
            throw new RuntimeException(e);
        }

        // The platform's default hostname verifier is used for all three HTTPS clients.
        final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

        builderParams.setSslSocketFactory(sslContext.getSocketFactory());
        builderParams.setX509TrustManager(xtm);
        builderParams.setHostnameVerifier(hostnameVerifier);

        // All three HTTPS clients share builderParams, and the order matters: the general client
        // sets 15 s / 30 s / 30 s timeouts on it, so the education client, which sets no timeouts,
        // is initialised with those values still on the object.
        HttpsApiClient_lyocr_general_advanced.getInstance().init(builderParams);
        HttpsApiClient_lyocr_education.getInstance().init(builderParams);
        HttpsApiClient_lyocr_hand_writing.getInstance().init(builderParams);
    }

    /**
     * 通用版的同步测试demo
     */
    private static void ocrAdvancedHttpsTestSync() {
        // Sends the bytes of "test" and blocks until the response arrives; any error while
        // formatting the response is printed instead of thrown.
        ApiResponse response = HttpsApiClient_lyocr_general_advanced.getInstance()
                .ocrAdvanced_syncMode("test".getBytes(SdkConstant.CLOUDAPI_ENCODING));
        try {
            System.out.println(getResultString(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
