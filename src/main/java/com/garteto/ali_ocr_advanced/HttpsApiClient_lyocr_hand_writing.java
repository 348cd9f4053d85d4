/*
 * HTTPS client for a handwriting OCR service, kept as one eagerly created instance; init fixes the
 * scheme, host and timeouts, and the single call posts a raw body asynchronously.
 */
package com.garteto.ali_ocr_advanced;

import com.alibaba.cloudapi.sdk.client.HttpApiClient;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

/**
 * Client class HttpsApiClient_lyocr_hand_writing
 *
 */
public class HttpsApiClient_lyocr_hand_writing extends HttpApiClient {

    /**
     * Created when the class loads; AliOcrAdvanced.init configures it last, using the same params
     * object as the other HTTPS clients.
     */
    static HttpsApiClient_lyocr_hand_writing instance = new HttpsApiClient_lyocr_hand_writing();

    public static HttpsApiClient_lyocr_hand_writing getInstance() {
        return instance;
    }

    public static final String HOST = "shouxiegen.market.alicloudapi.com";

    /**
     * Initialize the HttpClient parameters before using them
     */
    @Override
    public void init(HttpClientBuilderParams httpClientBuilderParams) {
        httpClientBuilderParams.setScheme(Scheme.HTTPS);
        httpClientBuilderParams.setHost(HOST);
        // These set the same 15 s connect and 30 s write/read limits as the general client, so
        // this client does not depend on values left on the shared params.
        httpClientBuilderParams.setConnectionTimeout(15 * 1000L);
        httpClientBuilderParams.setWriteTimeout(30 * 1000L);
        httpClientBuilderParams.setReadTimeout(30 * 1000L);
        super.init(httpClientBuilderParams);
    }

    /**
     * asynchronous call
     */
    public void ocrHandwriting(byte[] body, ApiCallback callback) {
        // Only an asynchronous form exists; the result arrives through the callback.
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, "/ocrservice/shouxie", body);
        sendAsyncRequest(request, callback);
    }


}
