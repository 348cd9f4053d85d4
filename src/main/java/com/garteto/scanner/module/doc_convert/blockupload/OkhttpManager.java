/*
 * Keeps one shared OkHttpClient for block uploads and hands it out through a lazily created
 * singleton. The client is built once, when the class loads, with the socket factory and trust
 * manager from HttpsUtils, a 60 second connect timeout, 100 second read and write timeouts, retry
 * on connection failure, and a pool holding up to 32 idle connections for 5 minutes. Every
 * instance returns this same static client.
 */
package com.garteto.scanner.module.doc_convert.blockupload;

import com.garteto.wm_common.net.HttpsUtils;
import com.garteto.wm_common.old.httputil.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class OkhttpManager {

    /**
     * Volatile, so the unlocked null check in getInstance never sees a half-built instance.
     */
    private static volatile OkhttpManager okHttpManager = null;
    private static final int TIMEOUT_CONNECTION = 60;
    /**
     * 读操作超时时间
     */
    private static final int TIMEOUT_READ = 100;
    private static final LoggingInterceptor interceptor = new LoggingInterceptor();
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .sslSocketFactory(HttpsUtils.createSSLSocketFactory(), HttpsUtils.getmMyTrustManager())
            .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
            //设置写入超时时间
            .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES))
            .build();


    private OkhttpManager() {

    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two racing threads from each creating one.
     */
    public static OkhttpManager getInstance() {
        if (okHttpManager == null) {
            synchronized (OkhttpManager.class) {
                if (okHttpManager == null) {
                    okHttpManager = new OkhttpManager();
                }
            }
        }
        return okHttpManager;
    }


    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
