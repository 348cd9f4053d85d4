/*
 * HTTPS client for the education OCR endpoint, kept as one eagerly created instance; init fixes
 * the scheme and host, and the two calls post a raw body to the same path, one asynchronous and
 * one blocking.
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
 * Client class HttpsApiClient_lyocr_education
 *
 */
public class HttpsApiClient_lyocr_education extends HttpApiClient {

    /**
     * Created when the class loads; AliOcrAdvanced.init configures it with SSL settings before
     * use.
     */
    static HttpsApiClient_lyocr_education instance = new HttpsApiClient_lyocr_education();

    public static HttpsApiClient_lyocr_education getInstance() {
        return instance;
    }

    public static final String HOST = "education.market.alicloudapi.com";

    /**
     * Initialize the HttpClient parameters before using them
     */
    @Override
    public void init(HttpClientBuilderParams httpClientBuilderParams) {
        // Sets only the scheme and host, so timeouts left on a shared params object by an earlier
        // client's init stay in effect.
        httpClientBuilderParams.setScheme(Scheme.HTTPS);
        httpClientBuilderParams.setHost(HOST);
        super.init(httpClientBuilderParams);
    }

    /**
     * asynchronous call
     */
    public void ocr_education(byte[] body, ApiCallback callback) {
        // Returns immediately; the outcome reaches the callback.
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/api/predict/education_ocr", body);
        sendAsyncRequest(request, callback);
    }

    /**
     * synchronous call
     */
    public ApiResponse ocr_education_syncMode(byte[] body) {
        // Blocks until the response arrives, so it should not run on the main thread.
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/api/predict/education_ocr", body);
        return sendSyncRequest(request);
    }


}
