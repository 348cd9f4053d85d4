/*
 * Retrofit interface for a single blocking-or-async POST that sends AliyunOssSignReq as JSON and
 * returns AliyunOssRes.
 */
package com.garteto.wm_common.oss;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OssApi {
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appPay/api/app/encryption/getOssSign")
    Call<AliyunOssRes> aliyunOssSign(@Body AliyunOssSignReq signReq);
}
