package com.wm.common.util;

import android.os.Handler;
import android.os.Looper;

import com.wm.common.CommonConfig;
import com.wm.common.R;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON requests through OkHttp; the callback runs on the main thread.
 */
public final class NetUtil {

    public static final String TAG = "NetUtil";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public interface Callback {
        void onStart();

        void onSuccess(String json);

        void onError(String error);
    }

    public static void get(String url, Map<String, String> headers, Callback callback) {
        enqueue(builder(url, headers).get().build(), callback);
    }

    public static void post(String url, Map<String, String> headers, Map<String, ?> params, Callback callback) {
        JSONObject body = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                try {
                    body.put(entry.getKey(), entry.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        enqueue(builder(url, headers).post(RequestBody.create(JSON, body.toString())).build(), callback);
    }

    /**
     * post with its own timeout (ms) for connect, read and write.
     */
    public static void post(String url, int timeout, Map<String, String> headers, Map<String, ?> params, Callback callback) {
        JSONObject body = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                try {
                    body.put(entry.getKey(), entry.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        enqueue(client, builder(url, headers).post(RequestBody.create(JSON, body.toString())).build(), callback);
    }

    private static Request.Builder builder(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(HttpUtil.toServer(url));
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    private static void enqueue(Request request, final Callback callback) {
        enqueue(CLIENT, request, callback);
    }

    private static void enqueue(OkHttpClient client, Request request, final Callback callback) {
        if (callback != null) {
            callback.onStart();
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e(TAG, call.request().url() + " -> " + e);
                deliver(callback, null, CommonConfig.getInstance().getContext().getString(R.string.wm_network_error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    LogUtil.e(TAG, call.request().url() + " -> " + e);
                    deliver(callback, null, CommonConfig.getInstance().getContext().getString(R.string.wm_network_error));
                    return;
                }
                if (response.isSuccessful()) {
                    deliver(callback, body, null);
                } else {
                    LogUtil.e(TAG, call.request().url() + " -> " + response.code());
                    deliver(callback, null, CommonConfig.getInstance().getContext().getString(R.string.wm_network_error));
                }
            }
        });
    }

    private static void deliver(final Callback callback, final String json, final String error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (json != null) {
                    callback.onSuccess(json);
                } else {
                    callback.onError(error);
                }
            }
        });
    }
}
