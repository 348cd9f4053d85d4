/*
 * An OkHttp interceptor that adds two fixed headers to each outgoing request, logs its URL, passes
 * it down the chain, and then logs the response URL, up to 1 MiB of body text, the elapsed time
 * and the headers. The response is returned unchanged. The constructor fills a static map with
 * three values read from preferences. Two helpers can write those values into a form body or into
 * the URL query.
 */
package com.garteto.wm_common.old.httputil;

import android.util.Log;

import com.garteto.wm_common.old.pref.SPUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class LoggingInterceptor implements Interceptor {
    /**
     * Static, so it is shared by every instance. Each construction overwrites the same three keys
     * with the current preference values. HashMap iteration order is not fixed, so the order in
     * which keys are added to JSON or the query string can vary.
     */
    private static final Map<String, String> sCommonParams = new HashMap<>();

    public LoggingInterceptor() {
        // A missing preference is stored as an empty string rather than left out, so all three
        // keys are always present.
        sCommonParams.put("versioncode", SPUtils.getInstance().getString("http_body_version", ""));
        sCommonParams.put("packagename", SPUtils.getInstance().getString("http_body_package", ""));
        sCommonParams.put("flavorName", SPUtils.getInstance().getString("http_body_flavor", ""));
    }

    /**
     * Returns "" for a null request or a null body. Otherwise the body is written into an okio
     * Buffer and decoded as UTF-8. An IOException is printed and also yields "".
     */
    private String getRequestBody(Request request) {
        if (request == null) {
            return "";
        }
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return "";
        }
        String body = "";
        try {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            body = buffer.readString(Charset.forName("utf-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Only FormBody requests are rebuilt; any other body, including none, returns null. The new
     * form puts a "head" field holding the common params as one JSON string first, then copies the
     * original fields in order. The rebuilt request uses post(), so its method becomes POST.
     */
    private Request injectParamsIntoForm(Request request) {
        RequestBody requestBody = request.body();
        if (requestBody instanceof FormBody) {
            FormBody formBody = (FormBody) requestBody;
            FormBody.Builder builder = new FormBody.Builder();
            JSONObject head = new JSONObject();
            for (Map.Entry<String, String> entry : sCommonParams.entrySet()) {
                try {
                    head.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            builder.add("head", head.toString());
            for (int i = 0; i < formBody.size(); i++) {
                builder.add(formBody.name(i), formBody.value(i));
            }
            return request.newBuilder().post(builder.build()).build();
        }
        return null;
    }

    /**
     * Each common key is removed before it is added, so it appears exactly once in the query even
     * if the caller already set it.
     */
    private Request injectParamsIntoUrl(Request request) {
        Request.Builder requestBuilder = request.newBuilder();
        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
        for (Map.Entry<String, String> entry : sCommonParams.entrySet()) {
            httpUrlBuilder.removeAllQueryParameters(entry.getKey());
            httpUrlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        requestBuilder.url(httpUrlBuilder.build());
        return requestBuilder.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // addHeader appends rather than replaces, so a Content-Type already on the request stays
        // alongside this one.
        Request compressedRequest = original.newBuilder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .addHeader("X-Requested-With", "XMLHttpRequest")
                .build();
        // nanoTime brackets only chain.proceed, so the logged time covers the network round trip
        // plus any later interceptors.
        final long startTime = System.nanoTime();
        Log.i("TAG http", String.format("发送请求 %s", compressedRequest.url()));
        Response response = chain.proceed(compressedRequest);
        final long endTime = System.nanoTime();
        //得到响应的副本
        final ResponseBody peekBody = response.peekBody(1024 * 1024L);
        // peekBody copies at most 1024*1024 bytes and leaves the original body readable by the
        // caller. The elapsed nanoseconds are divided by 1e6, so 2,500,000 ns is logged as 2.5ms.
        Log.i("TAG http", String.format("接收响应: [%s] %n返回json:【%s】 %n请求耗时:%.1fms%n%s",
                response.request().url(),
                peekBody.string(),
                (endTime - startTime) / 1e6d,
                response.headers()));
        return response;
    }
}
