// Stand-in for HttpApiClient of the Aliyun API gateway SDK (com.aliyun.api.gateway:sdk-core-java
// serves the rest, not this class): the Apache-based client the generated API clients extend. The
// setting "outside.server" (see localserver.OutsideServer) points it at this machine.
package com.alibaba.cloudapi.sdk.client;

import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

import java.net.URL;

import localserver.OutsideServer;

public class HttpApiClient extends ApacheHttpClient {

    protected HttpApiClient() {
    }

    @Override
    public void init(HttpClientBuilderParams params) {
        String server = System.getProperty(OutsideServer.PROPERTY);
        if (server != null && !server.isEmpty()) {
            try {
                URL url = new URL(server);
                params.setScheme(Scheme.HTTP);
                params.setHost(url.getHost() + ":" + url.getPort());
            } catch (Exception ignored) {
            }
        }
        super.init(params);
    }
}
