package com.wm.common.util;

import android.os.Handler;
import android.os.Looper;

import com.wm.common.user.Api;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Form-encoded HTTP requests on a background thread; the callback runs on the main thread.
 */
public final class HttpUtil {

    public static final String TAG = "HttpUtil";
    public static final int DEFAULT_TIMEOUT = 15000;
    /**
     * The app's own servers, which the code names by fixed address; they answer at Api.BASE_URL.
     */
    static final String FIXED_SERVER = "http://203.0.113.";

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onStart();

        void onSuccess(String response);

        void onError();
    }

    public static void get(String url, Map<String, String> headers, Callback callback) {
        request("GET", url, DEFAULT_TIMEOUT, headers, null, callback);
    }

    public static void post(String url, Map<String, String> headers, Map<String, ?> params, Callback callback) {
        post(url, DEFAULT_TIMEOUT, headers, params, callback);
    }

    public static void post(String url, int timeout, Map<String, String> headers, Map<String, ?> params, Callback callback) {
        request("POST", url, timeout, headers, encode(params), callback);
    }

    static String toServer(String url) {
        if (url != null && url.startsWith(FIXED_SERVER)) {
            int slash = url.indexOf('/', FIXED_SERVER.length());
            return Api.BASE_URL + (slash < 0 ? "" : url.substring(slash + 1));
        }
        return url;
    }

    private static String encode(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                try {
                    sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return sb.toString();
    }

    private static void request(final String method, final String url, final int timeout, final Map<String, String> headers,
                                final String body, final Callback callback) {
        if (callback != null) {
            callback.onStart();
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String result = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(toServer(url)).openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            connection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        OutputStream out = connection.getOutputStream();
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                        out.close();
                    }
                    if (connection.getResponseCode() / 100 == 2) {
                        result = read(connection.getInputStream());
                    } else {
                        LogUtil.e(TAG, url + " -> " + connection.getResponseCode());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, url + " -> " + e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                final String response = result;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (response != null) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        });
    }

    static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
