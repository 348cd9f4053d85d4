package com.garteto.wm_common.remote_config;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 远程配置文件的下载：异步 GET，结果交给调用方的回调
 */
public class RemoteConfig {

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private RemoteConfig() {
    }

    public static RemoteConfig getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final RemoteConfig INSTANCE = new RemoteConfig();
    }

    public void get(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(callback);
    }
}
