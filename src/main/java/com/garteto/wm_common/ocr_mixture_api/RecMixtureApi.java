/*
 * Retrofit service for a recognition endpoint. Both calls POST a JSON-serialized RecMixtureReq and
 * return an RxJava Observable of the parsed RecMixtureRes.
 */
package com.garteto.wm_common.ocr_mixture_api;

import com.garteto.wm_common.ocr_mixture_api.bean.RecMixtureReq;
import com.garteto.wm_common.ocr_mixture_api.bean.RecMixtureRes;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RecMixtureApi {
    /**
     * Base URL that the relative paths below resolve against. Retrofit requires it to end with a
     * slash.
     */
    String URL = "https://ocr.vendor.example/";

    /**
     * Log tag, also imported by the A/B test helpers.
     */
    String TAG = "OCRMixtureApi";

    @POST("lab/recognize")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @Deprecated
    Observable<RecMixtureRes> rec(
            @Body RecMixtureReq recMixtureReq);

    /**
     * Sends the same body as rec, plus headers the caller supplies on each call on top of the
     * fixed JSON headers.
     */
    @POST("lab/recognize_encryption")
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    Observable<RecMixtureRes> encryptRec(
            @HeaderMap Map<String, String> headers,
            @Body RecMixtureReq recMixtureReq);
}
