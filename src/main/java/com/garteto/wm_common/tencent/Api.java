/*
 * Retrofit service interface whose methods each return an RxJava Observable. Nothing is sent until
 * a subscriber subscribes, and each call emits one parsed response. Three recognition calls post
 * form-encoded field maps to a full URL given by the caller. One table call posts a JSON
 * RequestBody to a caller-given URL and returns a raw JsonObject. Seven account calls (sync,
 * login, register, get code, confirm code, token login, reset password) post JSON bodies to fixed
 * relative paths, resolved against the Retrofit instance's base URL.
 */
package com.garteto.wm_common.tencent;

import com.google.gson.JsonObject;
import com.garteto.wm_common.old.bean.BindPhonBean;
import com.garteto.wm_common.old.bean.FindPswBean;
import com.garteto.wm_common.old.bean.GetCodeBean;
import com.garteto.wm_common.old.bean.LoginBean;
import com.garteto.wm_common.old.bean.RegisterBean;
import com.garteto.wm_common.old.bean.SignCodeBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface Api {

    /**
     * 身份识别
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Observable<TencentBase<TencentIdentity>> tencentIdentity(@Url String url , @FieldMap Map<String, Object> map);
    /**
     * 银行名称识别
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Observable<TencentBase<TencentBank>> tencentBank (@Url String url , @FieldMap Map<String, Object> map);
    /**
     * 货币识别
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST
    Observable<TencentBase<TencentCurrency>> tencentCurrency (@Url String url , @FieldMap Map<String, Object> map);
    /**
     * 华为表格识别
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<JsonObject> huaweiFrom (@Url String url , @Body RequestBody map);
    /**绑定数据同步**/
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("appPay/api/user/info/syncUserInfo")
    Observable<BindPhonBean> bindSynchronization(@Body RequestBody  route);
    /**用户登录**/
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("appPay/api/user/info/login")
    Observable<LoginBean> toLogin(@Body RequestBody  route);
    /**用户注册**/
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("appPay/api/user/info/registered")
    Observable<RegisterBean> toRegist(@Body RequestBody route);
    /**获取验证码**/
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("appPay/api/app/sms/getSecurityCode")
    Observable<GetCodeBean> toGetCode(@Body RequestBody route);
    /**验证验证码**/
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("appPay/api/app/sms/confirmSecurityCode")
    Observable<SignCodeBean> toSignCode(@Body RequestBody route);
    /**通过token登录**/
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("appPay/api/user/info/tokenLogin")
    Observable<LoginBean> toGetTaken(@Body RequestBody  route);
    /**找回密码**/
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("appPay/api/user/info/resetPassword")
    Observable<FindPswBean> toFindPaw(@Body RequestBody  route);

}
