/*
 * Runs table recognition on a bitmap through two separate paths that both report to an OnCallback.
 * HuaWeiForm chains two RxJava stages: it encodes the image on an io thread, then posts it through
 * the shared HttpManager service. requestTableData signs and sends a request inside a
 * ThreadPoolManager task. Both paths drop their callbacks unless the lifecycle given to the
 * constructor is at least RESUMED when a result arrives. HuaWeiForm's observers are kept in one
 * CompositeDisposable, which is disposed when that lifecycle reaches ON_DESTROY.
 */
package com.garteto.wm_common.tencent;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.cloud.apigateway.sdk.utils.Client;
import com.cloud.apigateway.sdk.utils.Request;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garteto.wm_common.old.httputil.BaseUtil;
import com.garteto.wm_common.old.httputil.HttpManager;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.garteto.wm_common.utils.ViewFindUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HuaWeiFormOcr implements LifecycleObserver {
    /**
     * Holds both observers of every HuaWeiForm call. Once it is disposed on destroy, any observer
     * added later is disposed as soon as it is added.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Lifecycle mLifecycle;
    public HuaWeiFormOcr(Lifecycle lifecycle) {
        this.mLifecycle = lifecycle;
        // Registering here is what lets onDestroy run on the lifecycle's ON_DESTROY event.
        this.mLifecycle.addObserver(this);
    }
    public void HuaWeiForm(Bitmap bitmap, OnCallback<String> onCallback){
        // Second stage: receives the service's JSON reply on the main thread and turns it into one
        // callback.
        DisposableObserver disposable2 = new DisposableObserver<JsonObject>() {
            @Override
            public void onNext(JsonObject s) {
                // Below RESUMED the reply is dropped and no callback fires at all.
                if(!mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
                    return;
                }
                try {
                    Log.i("----",s.toString());
                    org.json.JSONObject jsonObject = new org.json.JSONObject(s.toString());
                    org.json.JSONObject result = jsonObject.optJSONObject("result");
                    Object o = new Gson().fromJson(s.toString(), Object.class);
                    if(result != null){
                        // optString gives an empty string when excel_data is missing, so a result
                        // object without it still counts as success.
                        String excel_data =result.optString("excel_data");
                        onCallback.onSuccesss(excel_data);
                    }else {
                        onCallback.onError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("SBI-->", e.toString());
                    onCallback.onError();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(!mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
                    return;
                }
                onCallback.onError();
            }

            @Override
            public void onComplete() {

            }
        };
        // First stage: gets the JSON request body on the main thread, starts the network call and
        // subscribes the second stage to it.
        DisposableObserver disposableSubscriber = new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                Observable<JsonObject> observable = HttpManager.getInstance().getApiService(Api.class, BaseUtil.baseUrl).huaweiFrom(Content.huaweiFormUrl, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s));
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(disposable2);
            }

            @Override
            public void onError(Throwable e) {
                // Reached when encoding the bitmap throws. Unlike the second stage, it reports
                // without checking the lifecycle state.
                onCallback.onError();
                Log.e("SBI-->",e.toString());
            }

            @Override
            public void onComplete() {

            }
        };
        Observable<String> observer = Observable.create(it -> {
            // Runs off the main thread because the chain subscribes on Schedulers.io(). The body
            // sent on is the single-field JSON object {"image": base64}.
            String base = ViewFindUtils.Bitmap2StrByBase64Proportion(bitmap,80);
            Map map = new HashMap();
            map.put("image", base);
            String s = new Gson().toJson(map);
            Log.i("------1",s);
            it.onNext(s);
        });
        observer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disposableSubscriber);
        // Tracking both stages lets disposal cancel either the pending encode or the in-flight
        // request.
        if(compositeDisposable != null) {
            compositeDisposable.add(disposableSubscriber);
            compositeDisposable.add(disposable2);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        compositeDisposable.dispose();
    }

    public interface OnCallback<T> {
        void onSuccesss(T t);
        void onError();
    }

    /**
     * Hands the blocking request to a ThreadPoolManager task, and the callback is invoked from
     * inside that task, not through a main-thread scheduler. When the reply has no result object,
     * realRequestTableData returns null, and that null reaches onSuccesss.
     */
    public void requestTableData(final Bitmap bitmap,
                                 final OnCallback<String> callback) {
        ThreadPoolManager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String data = realRequestTableData(bitmap);
                    if(mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        callback.onSuccesss(data);
                    }
                }catch (Throwable t){
                    if (mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        callback.onError();
                    }
                }
            }
        });
    }

    /**
     * Sends a synchronous, SDK-signed POST whose body holds the bitmap as base64 with return_excel
     * set to true, and returns the excel string from the reply's result object. Because execute()
     * blocks, this must run off the main thread.
     */
    private String realRequestTableData(Bitmap bitmap) throws Throwable {
        Request request = new Request();
        request.setAppKey(Content.huaweiAk);
        request.setAppSecrect(Content.huaweiSk);
        request.setMethod("POST");
        request.setUrl("https://ocr.cn-north-4.myhuaweicloud.com/v1.0/ocr/general-table");
        request.addHeader("Content-Type", "application/json");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("image", HWOcrClientUtils.BitmapStrByBase64(bitmap));
        jsonObject.put("return_excel", true);
        request.setBody(jsonObject.toJSONString());
        StringBuilder sb = new StringBuilder();
        // The API gateway SDK signs the request with the app key and secret set above and converts
        // it into an OkHttp request.
        okhttp3.Request signedRequest = Client.signOkhttp(request);
        OkHttpClient OkHttpClient = new OkHttpClient.Builder().build();
        // The HTTP status is not checked; whatever body comes back is parsed.
        Response response = OkHttpClient.newCall(signedRequest).execute();
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            // org.json skips the leading newline as whitespace. With no body, the builder stays
            // empty and the JSONObject constructor below throws, which requestTableData reports as
            // onError.
            sb.append("\n");
            sb.append(responseBody.string());
        }
        org.json.JSONObject jsonObject1 = new org.json.JSONObject(sb.toString());
        org.json.JSONObject jsonObject2 = jsonObject1.optJSONObject("result");
        if(jsonObject2 != null){
            // Gives an empty string if result lacks excel; if result itself is absent, the method
            // returns null below.
            String base64BinaryString =jsonObject2.optString("excel");
            return base64BinaryString;
        }
        return null;
    }
}
