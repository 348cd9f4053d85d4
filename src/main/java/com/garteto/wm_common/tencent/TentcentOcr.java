/*
 * Sends images to three recognition endpoints through the shared HttpManager service; their
 * replies are typed TencentBank, TencentCurrency and TencentIdentity. Each public call builds a
 * signed parameter map on an io thread, then issues the request and delivers the TencentBase reply
 * on the main thread. It reports through OnCallback only while the stored lifecycle is at least
 * RESUMED. getSignature derives the sign field from the other parameters, and all observers go
 * into one CompositeDisposable that onDestroy disposes.
 */
package com.garteto.wm_common.tencent;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.graphics.Bitmap;

import com.garteto.wm_common.old.httputil.BaseUtil;
import com.garteto.wm_common.old.httputil.HttpManager;
import com.garteto.wm_common.utils.MD5;
import com.garteto.wm_common.utils.ViewFindUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TentcentOcr implements LifecycleObserver {
    private Lifecycle mLifecycle;
    /**
     * Holds both stages of every request, so disposing it stops pending signing and in-flight
     * requests alike.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    public TentcentOcr(Lifecycle lifecycle) {
        // Only stores the lifecycle, which is read each time a reply or error arrives.
        this.mLifecycle = lifecycle;
    }

    /**
     * Builds the signing string from the entries in ascending key order. It skips null values,
     * blank keys, the sign key itself and values equal to the empty string, URL-encodes each
     * remaining value as UTF-8, and appends the app key last. Example: app_id=1, image "a b" and
     * time_stamp=5 give app_id=1&image=a+b&time_stamp=5&app_key=<key>; its MD5 is returned in
     * upper case.
     */
    public String getSignature(Map<String, Object> rsp) throws IOException {
        // Copying into a TreeMap sorts keys in natural String order, so the result does not depend
        // on the HashMap's iteration order.
        Set<Map.Entry<String, Object>> entrySet = new TreeMap<>(rsp).entrySet();
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : entrySet) {
            // The empty check compares the value itself, so only a String "" is skipped; numeric
            // values such as time_stamp take part.
            if (entry.getValue() == null || "".equals(entry.getKey().trim())
                    || "sign".equals(entry.getKey().trim())
                    || "".equals(entry.getValue())) {
                continue;
            }
            sb.append(entry.getKey().trim())
                    .append("=")
                    .append(URLEncoder.encode(entry.getValue().toString(), "UTF-8"))
                    .append("&");
        }
        if (sb.length() > 0) {
            // Removes the trailing ampersand. If every entry was skipped, the string stays empty
            // and no app key is added.
            sb.deleteCharAt(sb.length() - 1).append("&app_key=").append(Content.tencentAPPKEY);
        }
        try {
            return MD5.md5(sb.toString()).toUpperCase();
        } catch (Exception e) {
            // An MD5 failure is rethrown as IOException; inside Observable.create, that reaches
            // the first stage's onError.
            throw new IOException(e);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        // Also disposes observers still pending from any earlier call, and any observer added
        // after this is disposed at once.
        compositeDisposable.dispose();
    }

    /**
     * 腾讯银行卡识别
     */
    public void tencentBank(Bitmap bitmap, OnCallback<TencentBank> onCallback) {
        // Second stage: receives the decoded reply on the main thread; a reply whose isSuccess is
        // false becomes onError.
        DisposableObserver disposableSubscriber = new DisposableObserver<TencentBase<TencentBank>>() {
            @Override
            public void onNext(TencentBase<TencentBank> jsonObject) {
                if (!mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                if (jsonObject.isSuccess()) {
                    onCallback.onSuccesss(jsonObject.getData());
                } else {
                    onCallback.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                onCallback.onError();
            }

            @Override
            public void onComplete() {

            }
        };
        // First stage: receives the signed map on the main thread and subscribes the second stage
        // to the request, which runs on an io thread.
        DisposableObserver disposableSubscriber2 = new DisposableObserver<Map<String, Object>>() {
            @Override
            public void onNext(Map<String, Object> s) {
                Observable<TencentBase<TencentBank>> observable = HttpManager.getInstance().getApiService(Api.class, BaseUtil.baseUrl).tencentBank(Content.tencentBankUrl, s);
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(disposableSubscriber);
            }

            @Override
            public void onError(Throwable e) {
                // This stage also reports onError only while RESUMED.
                if (!mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                onCallback.onError();
            }

            @Override
            public void onComplete() {

            }
        };
        // The timestamp is in whole seconds, and nonce_str is a random double in [0, 1). sign is
        // added only after the signature has been computed over the other four entries.
        Observable<Map<String, Object>> observer = Observable.create(it -> {
            String base64 = ViewFindUtils.bitmapToBase64(bitmap);
            Map<String, Object> map2 = new HashMap<>();
            map2.put("app_id", Content.tencentAPPID);
            map2.put("image", base64);
            map2.put("time_stamp", System.currentTimeMillis() / 1000l);
            map2.put("nonce_str", Math.random());
            String signature = getSignature(map2);
            map2.put("sign", signature);
            it.onNext(map2);
        });
        observer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableSubscriber2);
        // Disposing the composite cancels whichever stage is still running.
        if (compositeDisposable != null) {
            compositeDisposable.add(disposableSubscriber2);
            compositeDisposable.add(disposableSubscriber);
        }
    }

    /**
     * 腾讯外币识别
     */
    public void tencentCurrency(Bitmap bitmap, OnCallback<TencentCurrency> onCallback) {
        // Same two-stage flow as tencentBank, typed to TencentCurrency and sent to the currency
        // URL.
        DisposableObserver disposableSubscriber = new DisposableObserver<TencentBase<TencentCurrency>>() {
            @Override
            public void onNext(TencentBase<TencentCurrency> jsonObject) {
                if (!mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                if (jsonObject.isSuccess()) {
                    onCallback.onSuccesss(jsonObject.getData());
                } else {
                    onCallback.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                onCallback.onError();
            }

            @Override
            public void onComplete() {

            }
        };
        DisposableObserver disposableSubscriber2 = new DisposableObserver<Map<String, Object>>() {
            @Override
            public void onNext(Map<String, Object> s) {
                Observable<TencentBase<TencentCurrency>> observable = HttpManager.getInstance().getApiService(Api.class, BaseUtil.baseUrl).tencentCurrency(Content.tencentCurrencyUrl, s);
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(disposableSubscriber);
            }

            @Override
            public void onError(Throwable e) {
                if (!mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                onCallback.onError();
            }

            @Override
            public void onComplete() {

            }
        };
        // The parameter map matches tencentBank's, so the signature is computed the same way.
        Observable<Map<String, Object>> observer = Observable.create(it -> {
            String base64 = ViewFindUtils.bitmapToBase64(bitmap);
            Map<String, Object> map2 = new HashMap<>();
            map2.put("app_id", Content.tencentAPPID);
            map2.put("image", base64);
            map2.put("time_stamp", System.currentTimeMillis() / 1000l);
            map2.put("nonce_str", Math.random());
            String signature = getSignature(map2);
            map2.put("sign", signature);
            it.onNext(map2);
        });
        observer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableSubscriber2);
        if (compositeDisposable != null) {
            compositeDisposable.add(disposableSubscriber2);
            compositeDisposable.add(disposableSubscriber);
        }
    }

    /**
     * 腾讯身份证识别
     */
    public void tencentIdentity(Bitmap bitmap,int card_type, OnCallback<TencentIdentity> onCallback) {
        // Same flow again for TencentIdentity, with card_type added to the signed parameters.
        DisposableObserver disposableSubscriber = new DisposableObserver<TencentBase<TencentIdentity>>() {
            @Override
            public void onNext(TencentBase<TencentIdentity> jsonObject) {
                if (!mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                if (jsonObject.isSuccess()) {
                    onCallback.onSuccesss(jsonObject.getData());
                } else {
                    onCallback.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                onCallback.onError();
            }

            @Override
            public void onComplete() {

            }
        };
        DisposableObserver disposableSubscriber2 = new DisposableObserver<Map<String, Object>>() {
            @Override
            public void onNext(Map<String, Object> s) {
                Observable<TencentBase<TencentIdentity>> observable = HttpManager.getInstance().getApiService(Api.class, BaseUtil.baseUrl).tencentIdentity(Content.tencentIdentityUrl, s);
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(disposableSubscriber);
            }

            @Override
            public void onError(Throwable e) {
                if (!mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
                onCallback.onError();
            }

            @Override
            public void onComplete() {

            }
        };
        Observable<Map<String, Object>> observer = Observable.create(it -> {
            String base64 = ViewFindUtils.bitmapToBase64(bitmap);
            Map<String, Object> map2 = new HashMap<>();
            map2.put("app_id", Content.tencentAPPID);
            map2.put("time_stamp", System.currentTimeMillis() / 1000l);
            map2.put("nonce_str", Math.random());
            // card_type is stored as a String, so it passes getSignature's empty-value check and
            // is URL-encoded like the other values; every int, including 0, is sent.
            map2.put("card_type", Integer.toString(card_type));
            map2.put("image", base64);
            String signature = getSignature(map2);
            map2.put("sign", signature);
            it.onNext(map2);
        });
        observer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableSubscriber2);
        if (compositeDisposable != null) {
            compositeDisposable.add(disposableSubscriber2);
            compositeDisposable.add(disposableSubscriber);
        }
    }



    /**
     * Shared by all three requests. onError carries no cause, so network errors, signing errors
     * and unsuccessful replies all look the same to callers.
     */
    public interface OnCallback<T> {
        void onSuccesss(T t);

        void onError();
    }
}
