/*
 * HTTPS client for the general advanced OCR service, kept as one eagerly created instance; init
 * fixes the scheme, host and timeouts, and the two calls post a raw body to the same path, one
 * asynchronous and one blocking.
 */
package com.garteto.ali_ocr_advanced;

import com.alibaba.cloudapi.sdk.client.HttpApiClient;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

/**
 * Client class HttpsApiClient_lyocr_general_advanced
 *
 */
public class HttpsApiClient_lyocr_general_advanced extends HttpApiClient {

    /**
     * Created when the class loads and configured once by AliOcrAdvanced.init; the same object is
     * returned on every getInstance call.
     */
    static HttpsApiClient_lyocr_general_advanced instance = new HttpsApiClient_lyocr_general_advanced();

    public static HttpsApiClient_lyocr_general_advanced getInstance() {
        return instance;
    }

    public static final String HOST = "gjbsb.market.alicloudapi.com";

    /**
     * Initialize the HttpClient parameters before using them
     */
    @Override
    public void init(HttpClientBuilderParams httpClientBuilderParams) {
        httpClientBuilderParams.setScheme(Scheme.HTTPS);
        httpClientBuilderParams.setHost(HOST);
        // Timeouts are in milliseconds: 15 * 1000L is 15 s to connect, and 30 s each for writing
        // and reading, which covers slow uploads of large images.
        httpClientBuilderParams.setConnectionTimeout(15 * 1000L);
        httpClientBuilderParams.setWriteTimeout(30 * 1000L);
        httpClientBuilderParams.setReadTimeout(30 * 1000L);
        super.init(httpClientBuilderParams);
    }

    /**
     * asynchronous call
     */
    public void ocrAdvanced(byte[] body, ApiCallback callback) {
        // Returns at once; the response or error goes to the callback.
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/ocrservice/advanced", body);
        sendAsyncRequest(request, callback);
    }

    /**
     * synchronous call
     */
    public ApiResponse ocrAdvanced_syncMode(byte[] body) {
        // Blocks until the response arrives; AliOcrAdvanced's test method uses this form.
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/ocrservice/advanced", body);
        return sendSyncRequest(request);
    }


}
