package com.garteto.wm_common.helper;

import com.baidu.aip.bodyanalysis.AipBodyAnalysis;
import com.baidu.aip.http.AipRequest;

import java.net.URI;

/**
 * The setting "outside.server" (a system property holding a base URL): when it is set, the app's
 * outside services (OCR, translation, picture services, remote configs, uploads) are called on that
 * server, with the path of the service's own URL. The one reader of the setting in the app.
 */
public final class OutsideServerSetting {
    private static final String PROPERTY = "outside.server";

    private OutsideServerSetting() {
    }

    private static String server() {
        String server = System.getProperty(PROPERTY);
        return server == null || server.isEmpty() ? null : server;
    }

    public static String url(String url) {
        String server = server();
        if (server == null) {
            return url;
        }
        URI uri = URI.create(url);
        return server + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    /**
     * For a client that takes a bare endpoint (host, no path): the server, or the given endpoint.
     */
    public static String endpoint(String endpoint) {
        String server = server();
        return server == null ? endpoint : server;
    }

    /**
     * The Baidu client; with the setting its requests go to that server, which needs no token.
     */
    public static AipBodyAnalysis bodyAnalysis(String appId, String apiKey, String secretKey) {
        return new AipBodyAnalysis(appId, apiKey, secretKey) {
            @Override
            protected Boolean needAuth() {
                return server() == null ? super.needAuth() : Boolean.FALSE;
            }

            @Override
            protected void postOperation(AipRequest request) {
                request.setUri(url(request.getUri().toString()));
                super.postOperation(request);
            }
        };
    }
}
