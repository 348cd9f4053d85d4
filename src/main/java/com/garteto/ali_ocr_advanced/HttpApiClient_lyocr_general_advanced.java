/*
 * Plain-HTTP client for a general OCR host, kept as one eagerly created instance; it only
 * configures itself in init and declares no request methods, so its sends come from the base
 * class.
 */
package com.garteto.ali_ocr_advanced;

import com.alibaba.cloudapi.sdk.client.HttpApiClient;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

/**
 * Client class HttpApiClient_lyocr_general_advanced
 *
 */
public class HttpApiClient_lyocr_general_advanced extends HttpApiClient {

    static HttpApiClient_lyocr_general_advanced instance = new HttpApiClient_lyocr_general_advanced();

    public static HttpApiClient_lyocr_general_advanced getInstance() {
        return instance;
    }

    public static final String HOST = "gjbsb.market.alicloudapi.com";

    /**
     * Initialize the HttpClient parameters before using them
     */
    @Override
    public void init(HttpClientBuilderParams httpClientBuilderParams) {
        // Forces HTTP and this host on the params passed in, overwriting whatever scheme or host
        // they carried.
        httpClientBuilderParams.setScheme(Scheme.HTTP);
        httpClientBuilderParams.setHost(HOST);
        super.init(httpClientBuilderParams);
    }



}
