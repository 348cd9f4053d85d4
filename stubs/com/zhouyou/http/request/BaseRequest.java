// Stand-in for RxEasyHttp (com.zhouyou.http, not served): the shared request builder. execute()
// runs the call on an io thread and reports on the main thread, or on the calling thread when
// syncRequest(true); a disposed request reports nothing.
package com.zhouyou.http.request;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import localserver.OutsideServer;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private final String url;
    private String baseUrl = "";
    private final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();
    private long connectTimeout = 10000, readTimeOut = 10000, writeTimeOut = 10000;
    private int retryCount;
    private long retryDelay;
    private boolean sync;

    protected BaseRequest(String url) {
        this.url = url == null ? "" : url;
    }

    public R baseUrl(String baseUrl) { this.baseUrl = baseUrl; return (R) this; }
    public R headers(String key, String value) { headers.put(key, value); return (R) this; }
    public R params(String key, String value) { params.put(key, value); return (R) this; }
    public R connectTimeout(long ms) { connectTimeout = ms; return (R) this; }
    public R readTimeOut(long ms) { readTimeOut = ms; return (R) this; }
    public R writeTimeOut(long ms) { writeTimeOut = ms; return (R) this; }
    public R retryCount(int count) { retryCount = count; return (R) this; }
    public R retryDelay(int ms) { retryDelay = ms; return (R) this; }
    public R syncRequest(boolean sync) { this.sync = sync; return (R) this; }

    /** null for GET. */
    protected RequestBody body() {
        return null;
    }

    public <T> Disposable execute(final CallBack<T> callBack) {
        Observable<String> call = Observable.fromCallable(this::call)
                .retry(retryCount, e -> {
                    if (!(e instanceof IOException)) {
                        return false;
                    }
                    Thread.sleep(retryDelay);
                    return true;
                });
        if (!sync) {
            call = call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        callBack.onStart();
        return call.subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                callBack.onSuccess((T) s);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError(e instanceof ApiException ? (ApiException) e : new ApiException(e, 1000));
            }

            @Override
            public void onComplete() {
                callBack.onCompleted();
            }
        });
    }

    private String call() throws Exception {
        String full = url.startsWith("http") ? url : baseUrl + url;
        HttpUrl.Builder target = HttpUrl.get(OutsideServer.redirect(full)).newBuilder();
        RequestBody body = body();
        if (body == null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                target.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(target.build());
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (!e.getKey().equalsIgnoreCase("Host") && !e.getKey().equalsIgnoreCase("Content-Type")) {
                request.header(e.getKey(), e.getValue());
            }
        }
        request.method(body == null ? "GET" : "POST", body);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                .build();
        try (Response response = client.newCall(request.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new ApiException("HTTP " + response.code() + " " + text, response.code());
            }
            return text;
        }
    }
}
