/*
 * Process-wide API gateway client over HTTPS that posts a request body to the advanced OCR path,
 * either asynchronously with a callback or synchronously with a returned response. The client must
 * be given its parameters through init before either call.
 */
package com.garteto.wm_common.ocr.ali;

import com.alibaba.cloudapi.sdk.client.HttpApiClient;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

public class ALiHttpsApiClient extends HttpApiClient {
    public static final String HOST = "gjbsb.market.alicloudapi.com";

    /**
     * Eager singleton; ALiOcrAdvanceHelper configures it once and then uses it for every request.
     */
    static ALiHttpsApiClient instance = new ALiHttpsApiClient();

    public static ALiHttpsApiClient getInstance() {
        return instance;
    }

    @Override
    public void init(HttpClientBuilderParams clientParams) {
        // Scheme and host are set before super.init so the caller's parameters cannot point the
        // client elsewhere.
        clientParams.setScheme(Scheme.HTTPS);
        clientParams.setHost(HOST);
        super.init(clientParams);
    }

    /**
     * Returns without waiting; the response or the failure arrives through the callback.
     */
    public void ocrAdvanced(byte[] bodyBytes, ApiCallback callback) {
        String apiPath = "/ocrservice/advanced";
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, apiPath, bodyBytes);
        sendAsyncRequest(request, callback);

    }

    /**
     * Blocks the calling thread until the response is available, so it must not be called from the
     * main thread.
     */
    public  ApiResponse ocrAdvanced_syncMode(byte[] bodyBytes) {
        String apiPath = "/ocrservice/advanced";
        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, apiPath, bodyBytes);
        ApiResponse response = sendSyncRequest(request);
        return response;
    }
}
