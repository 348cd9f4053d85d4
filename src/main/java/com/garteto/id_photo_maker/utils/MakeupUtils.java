/*
 * Sends a photo to the face makeup service and returns a local copy of the made-up image. makeup()
 * is the asynchronous path: it reads the file, posts it through NetUtil and, on success, downloads
 * the returned image URL with Glide on a pool thread before reporting the local path. makeupSync()
 * does the same work on the calling thread with its own OkHttp client. It also shrinks large
 * images first and adds a signed head block, then either returns a MakeupResult with localFile set
 * or throws. Both send makeupType "whole" and strength 0.7 together with the caller's
 * resourceType.
 */
package com.garteto.id_photo_maker.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.garteto.id_photo_maker.bean.MakeupReqBean;
import com.garteto.id_photo_maker.bean.MakeupResult;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.wm_common.tracker.TrackHelper;
import com.garteto.wm_common.utils.BitmapUtil;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.wm.common.CommonConfig;
import com.wm.common.user.Api;
import com.wm.common.util.AppInfoUtil;
import com.wm.common.util.NetUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MakeupUtils {
    /**
     * Bound passed to BitmapUtil as both the width and the height when deciding whether to shrink
     * the image before upload.
     */
    private static int MAX_WIDTH_HEIGHT = 2000;

    private MakeupUtils() {
    }

    /**
     * Copies every entry of params into a new object and then adds head, so any head key already
     * in params is replaced. Example: params {a:1} with head {v:2} gives an object with a:1 and
     * head:{v:2}. Null params give an empty string.
     */
    private static String createParamsJson(Map<String, Object> params, JSONObject jsonObject) {
        if (params == null) {
            return "";
        }
        Set<String> keys = params.keySet();
        JSONObject jsonObject1 = new JSONObject();
        for (String key : keys) {
            Object value = params.get(key);
            jsonObject1.put(key, value);

        }
        jsonObject1.put("head", jsonObject);
        return jsonObject1.toJSONString();
    }

    /**
     * Reads the whole file into a buffer sized by available() and returns it as Base64 text.
     */
    private static String fileToBase64(String path) throws Exception {
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[inputFile.available()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.NO_CLOSE);
    }

    public static void makeup(Activity activity, MakeupReqBean reqBean, NetUtil.Callback callback) {
        // If the request, its image path, the callback or the activity is missing, the method
        // returns without ever calling the callback.
        if (reqBean == null || TextUtils.isEmpty(reqBean.imagePath) || callback == null || activity == null) {
            return;
        }
        try {
            Map<String, Object> jsonParam = new HashMap<>();
            jsonParam.put("packageName", CommonConfig.getInstance().getContext().getPackageName());
            jsonParam.put("makeupType", "whole");
            jsonParam.put("resourceType", reqBean.resourceType);
            jsonParam.put("strength", 0.7);
            File file = new File(reqBean.imagePath);
            FileInputStream inputFile = new FileInputStream(file);
            byte[] buffer = new byte[inputFile.available()];
            inputFile.read(buffer);
            inputFile.close();
            String base64 = Base64.encodeToString(buffer, Base64.NO_CLOSE);
            jsonParam.put("base64", base64);
            // NetUtil reports back through the callback below. onStart is passed straight through,
            // and every failure branch replaces the server text with a fixed user message.
            NetUtil.post(OutsideServerSetting.url("https://service.example/appPay/api/remove/bg/faceMakeup"), null, jsonParam, new NetUtil.Callback() {
                @Override
                public void onError(String message) {
                    LogUtils.e(message);
                    TrackHelper.track("makeup_error");
                    callback.onError("网络开小差,请重试。");
                }

                @Override
                public void onStart() {
                    callback.onStart();
                }

                @Override
                public void onSuccess(String t) {
                    // A body that parses but has no data or an empty imageURL counts as a server
                    // failure and is tracked as makeup_error.
                    MakeupResult makeupResult = JSON.parseObject(t, MakeupResult.class);
                    if (makeupResult == null || makeupResult.data == null || TextUtils.isEmpty(makeupResult.data.imageURL)) {
                        TrackHelper.track("makeup_error");
                        callback.onError("服务器繁忙,请重试。");
                    } else {
                        // Glide's get() blocks until the download ends, so it runs on the pool.
                        // Only the success result is posted to the UI thread; the catch below
                        // calls onError on the pool thread.
                        ThreadPoolManager.post(() -> {
                            try {
                                File download = Glide.with(CommonConfig.getInstance().getContext()).load(makeupResult.data.imageURL).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                                activity.runOnUiThread(() -> callback.onSuccess(download.getAbsolutePath()));
                            } catch (Exception e) {
                                LogUtils.e(e);
                                TrackHelper.track("makeup_error");
                                callback.onError("网络开小差,请重试。");
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
            TrackHelper.track("makeup_error");
            callback.onError("网络开小差,请重试。");
        }
    }

    /**
     * Blocking: OkHttp execute on the main thread throws NetworkOnMainThreadException. The catch
     * wraps every failure except the server-busy check in the network message.
     */
    public static MakeupResult makeupSync(MakeupReqBean reqBean) throws Exception {
        try {
            String imagePath = reqBean.imagePath;
            // When BitmapUtil.isThanWH returns true for the bound, the path returned by
            // decodeBitmapFromFilePathToPath is uploaded in place of the original.
            if (BitmapUtil.isThanWH(reqBean.imagePath, MAX_WIDTH_HEIGHT, MAX_WIDTH_HEIGHT)) {
                imagePath = BitmapUtil.decodeBitmapFromFilePathToPath(reqBean.imagePath, MAX_WIDTH_HEIGHT, MAX_WIDTH_HEIGHT);
            }
            LogUtils.e("imagePath = " + imagePath);
            String base64 = fileToBase64(imagePath);

            JSONObject jsonParam = new JSONObject();
            jsonParam.put("packageName", CommonConfig.getInstance().getContext().getPackageName());
            jsonParam.put("makeupType", "whole");
            jsonParam.put("resourceType", reqBean.resourceType);
            jsonParam.put("strength", 0.7);
            jsonParam.put("base64", base64);

            // The head block carries app identity (version code, package name and flavor).
            // createParamsJson nests it under the "head" key.
            JSONObject head = new JSONObject();
            int versionCode = AppInfoUtil.getVersionCode();
            head.put("versioncode", versionCode);
            String pkgName = AppInfoUtil.getPackageName();
            head.put("packagename", pkgName);
            String flavor = CommonConfig.getInstance().getFlavor();
            head.put("flavorName", flavor);

            // Api.sign is computed from the same nonce and timestamp sent alongside it, so all
            // three values must come from this one pass.
            String noncestr = Api.genNonceStr();
            String timestamp = Api.getTimeStamp();
            jsonParam.put("noncestr", noncestr);
            jsonParam.put("timestamp", timestamp);
            jsonParam.put("sign", Api.sign(noncestr, timestamp));

            String json = createParamsJson(jsonParam, head);
            // A new client is built on each call, with 15-second connect, read and write timeouts
            // and a HeaderInterceptor on every request.
            OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .build();

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Request request = new Request.Builder()
                    .url(OutsideServerSetting.url("https://service.example/appPay/api/remove/bg/faceMakeup"))
                    .post(body)
                    .build();
            Response response = client.newCall(request).execute();
            // A status outside 2xx closes the response and throws the network message.
            if (!response.isSuccessful()) {
                response.close();
                throw new Exception("网络开小差,请重试。");
            }
            String result = response.body().string();
            LogUtils.e(result);
            MakeupResult makeupResult = JSON.parseObject(result, MakeupResult.class);
            if (makeupResult == null || makeupResult.data == null || makeupResult.data.imageURL == null) {
                throw new Exception("服务器繁忙,请重试。");
            }
            // Blocks until Glide has the file, then stores its absolute path in localFile for the
            // caller.
            makeupResult.localFile = Glide.with(CommonConfig.getInstance().getContext()).load(makeupResult.data.imageURL).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get().getAbsolutePath();
            return makeupResult;
        } catch (Exception e) {
            // Every failure, including the server-busy one, is tracked under changeClothes_error
            // before being rethrown.
            TrackHelper.track("changeClothes_error");
            throw new Exception("服务器繁忙,请重试。".equals(e.getMessage()) ? e.getMessage() : "网络开小差,请重试。");
        }
    }
}
