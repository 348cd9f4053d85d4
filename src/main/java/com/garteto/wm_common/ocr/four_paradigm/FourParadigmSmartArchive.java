package com.garteto.wm_common.ocr.four_paradigm;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garteto.wm_common.api_version.impl.ApiVersionConstant;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.garteto.wm_common.ocr.four_paradigm.api.FourParadigmApi;
import com.garteto.wm_common.ocr.four_paradigm.bean.FourParadigmOcrGeneralBean;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * FourParadigm (SmartArchive) recognition. It is used for a kind of OCR when the API config picks
 * four_paradigm for it and an endpoint is known, from that config or from the remote config.
 */
public class FourParadigmSmartArchive {
    public static final String TAG = "FourParadigmSmartArchive";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public enum OcrType {
        OCR_GENERAL,
        OCR_FORM
    }

    public interface OcrGeneralCallbackResult {
        void callbackFailure(Exception e);

        void callbackSuccess(FourParadigmOcrGeneralBean fourParadigmOcrGeneralBean);
    }

    /**
     * Whether the API config picks FourParadigm for any kind of OCR; only then is its remote
     * config worth loading.
     */
    public static boolean boolInTheseFlavors() {
        return ApiVersionConstant.wordOcrPrint == ApiVersionConstant.WordOcrPrint.four_paradigm
                || ApiVersionConstant.wordOcrHandwriting == ApiVersionConstant.WordOcrHandwriting.four_paradigm
                || ApiVersionConstant.formOcrPrint == ApiVersionConstant.FormOcrPrint.four_paradigm
                || ApiVersionConstant.formOcrHandwriting == ApiVersionConstant.FormOcrHandwriting.four_paradigm;
    }

    public static boolean boolUseFourParadigm(OcrType type, boolean handwriting) {
        return !TextUtils.isEmpty(getUrl(type, handwriting));
    }

    /**
     * The endpoint for this kind of OCR, or "" when FourParadigm is not picked for it.
     */
    private static String getUrl(OcrType type, boolean handwriting) {
        String configUrl;
        String remoteUrl;
        if (type == OcrType.OCR_GENERAL && handwriting) {
            if (ApiVersionConstant.wordOcrHandwriting != ApiVersionConstant.WordOcrHandwriting.four_paradigm) {
                return "";
            }
            configUrl = ApiVersionConstant.wordOcrHandwriting.strUrl;
            remoteUrl = FourParadigmApi.OCR_GENERAL_HANDWRITING;
        } else if (type == OcrType.OCR_GENERAL) {
            if (ApiVersionConstant.wordOcrPrint != ApiVersionConstant.WordOcrPrint.four_paradigm) {
                return "";
            }
            configUrl = ApiVersionConstant.wordOcrPrint.strUrl;
            remoteUrl = FourParadigmApi.OCR_GENERAL_PRINT;
        } else if (handwriting) {
            if (ApiVersionConstant.formOcrHandwriting != ApiVersionConstant.FormOcrHandwriting.four_paradigm) {
                return "";
            }
            configUrl = ApiVersionConstant.formOcrHandwriting.strUrl;
            remoteUrl = FourParadigmApi.OCR_FORM_HANDWRITING;
        } else {
            if (ApiVersionConstant.formOcrPrint != ApiVersionConstant.FormOcrPrint.four_paradigm) {
                return "";
            }
            configUrl = ApiVersionConstant.formOcrPrint.strUrl;
            remoteUrl = FourParadigmApi.OCR_FORM_PRINT;
        }
        if (!TextUtils.isEmpty(configUrl)) {
            return configUrl;
        }
        return FourParadigmApi.boolGetRemoteConfig && remoteUrl != null ? remoteUrl : "";
    }

    /**
     * Posts the image and reports on the main thread. A response whose status is not "success"
     * is a failure.
     */
    public static void ocrGeneral(String imagePath, boolean handwriting, final OcrGeneralCallbackResult callback) {
        String url = getUrl(OcrType.OCR_GENERAL, handwriting);
        if (TextUtils.isEmpty(url)) {
            callback.callbackFailure(new IllegalStateException("FourParadigm is not configured"));
            return;
        }
        url = OutsideServerSetting.url(url);
        JsonObject body = new JsonObject();
        try {
            body.addProperty("image", Base64.encodeToString(Files.readAllBytes(new File(imagePath).toPath()), Base64.NO_WRAP));
        } catch (IOException e) {
            callback.callbackFailure(e);
            return;
        }
        body.addProperty("fileName", new File(imagePath).getName());
        body.addProperty("handwriting", handwriting);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body.toString())).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.callbackFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body() == null ? "" : response.body().string();
                    FourParadigmOcrGeneralBean bean = new Gson().fromJson(text, FourParadigmOcrGeneralBean.class);
                    if (bean == null || !"success".equals(bean.status) || bean.data == null) {
                        throw new IOException("FourParadigm failed: " + text);
                    }
                    mainHandler.post(() -> callback.callbackSuccess(bean));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.callbackFailure(e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
