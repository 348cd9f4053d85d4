/*
 * Plain-HTTP client for an education OCR endpoint, kept as one eagerly created instance; init
 * fixes the scheme and host, and the two calls post a raw body to the same path, one returning
 * through a callback and one blocking for the response.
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
 * Client class HttpApiClient_lyocr_education
 *
 */
public class HttpApiClient_lyocr_education extends HttpApiClient {

    /**
     * Created when the class loads; it must go through init, as AliOcrAdvanced.init does, before
     * requests are sent.
     */
    static HttpApiClient_lyocr_education instance = new HttpApiClient_lyocr_education();

    public static HttpApiClient_lyocr_education getInstance() {
        return instance;
    }

    public static final String HOST = "education.market.alicloudapi.com";

    /**
     * Initialize the HttpClient parameters before using them
     */
    @Override
    public void init(HttpClientBuilderParams httpClientBuilderParams) {
        // Scheme and host are forced here whatever the caller set, which is why a single params
        // object can be shared between clients.
        httpClientBuilderParams.setScheme(Scheme.HTTP);
        httpClientBuilderParams.setHost(HOST);
        super.init(httpClientBuilderParams);
    }

    /**
     * asynchronous call
     */
    public void ocr_education(byte[] body, ApiCallback callback) {
        // Returns at once; the response or failure is delivered to the callback.
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/api/predict/education_ocr", body);
        sendAsyncRequest(request, callback);
    }

    /**
     * synchronous call
     */
    public ApiResponse ocr_education_syncMode(byte[] body) {
        // Blocks the calling thread until the response arrives, so it should not run on the main
        // thread.
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/api/predict/education_ocr", body);
        return sendSyncRequest(request);
    }


}
