/*
 * Process-wide API gateway client that sends plain HTTP requests to the fixed HOST.
 */
package com.garteto.wm_common.ocr.ali;

import com.alibaba.cloudapi.sdk.client.HttpApiClient;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

public class ALiHttpApiClient extends HttpApiClient {
    public static final String HOST = "gjbsb.market.alicloudapi.com";

    /**
     * Created eagerly when the class loads; it must still receive init before it can send
     * requests.
     */
    static ALiHttpApiClient instance = new ALiHttpApiClient();

    public static ALiHttpApiClient getInstance() {
        return instance;
    }

    @Override
    public void init(HttpClientBuilderParams clientParams) {
        // Scheme and host are forced here, so a caller only needs to supply the app key and
        // secret.
        clientParams.setScheme(Scheme.HTTP);
        clientParams.setHost(HOST);
        super.init(clientParams);
    }
}
