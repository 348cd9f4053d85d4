/*
 * Declares the Retrofit endpoints for phone-number accounts: registration, binding, changing the
 * bound number, password reset, token refresh, and sending and checking SMS codes. Each method
 * POSTs its request object as a JSON body. The path is resolved against the base URL given when
 * the service is built. Each method returns an RxJava Observable that makes the call when it is
 * subscribed.
 */
package com.garteto.scanner.module.usercenter;

import com.garteto.scanner.module.usercenter.bean.BindPhoneNumberReq;
import com.garteto.scanner.module.usercenter.bean.BindPhoneNumberRes;
import com.garteto.scanner.module.usercenter.bean.CheckMsgCodeReq;
import com.garteto.scanner.module.usercenter.bean.CheckMsgCodeRes;
import com.garteto.scanner.module.usercenter.bean.ModifyPhoneNumberReq;
import com.garteto.scanner.module.usercenter.bean.ModifyPhoneNumberRes;
import com.garteto.scanner.module.usercenter.bean.RefreshTokenReq;
import com.garteto.scanner.module.usercenter.bean.RefreshTokenRes;
import com.garteto.scanner.module.usercenter.bean.RegisterPhoneNumberReq;
import com.garteto.scanner.module.usercenter.bean.RegisterPhoneNumberRes;
import com.garteto.scanner.module.usercenter.bean.ResetPhonePasswordReq;
import com.garteto.scanner.module.usercenter.bean.ResetPhonePasswordRes;
import com.garteto.scanner.module.usercenter.bean.SendMsgCodeReq;
import com.garteto.scanner.module.usercenter.bean.SendMsgCodeRes;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Every method carries the same JSON Content-Type and Accept headers, so request and response
 * beans must suit the converter on the Retrofit instance. The paths have no leading slash, so they
 * are appended to the base URL's path rather than replacing it. refreshToken posts to the
 * threePartiesLogin path.
 */
public interface UserApi {
    /**
     * 注册手机号码
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appPay/api/user/info/registered")
    Observable<RegisterPhoneNumberRes> register(@Body RegisterPhoneNumberReq req);

    /**
     * 绑定手机号码
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appPay/api/user/info/syncUserInfo")
    Observable<BindPhoneNumberRes> bindPhoneNumber(@Body BindPhoneNumberReq req);

    /**
     * 修改绑定手机号码
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appPay/api/user/info/modifyMobileBinding")
    Observable<ModifyPhoneNumberRes> modifyPhoneNumber(@Body ModifyPhoneNumberReq req);

    /**
     * 重置手机密码
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appPay/api/user/info/resetPassword")
    Observable<ResetPhonePasswordRes> resetPhonePassword(@Body ResetPhonePasswordReq req);

    /**
     * 刷新AccessToken
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appPay/api/user/info/threePartiesLogin")
    Observable<RefreshTokenRes> refreshToken(@Body RefreshTokenReq req);

    /**
     * 发送短信验证码
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appPay/api/app/sms/getSecurityCode")
    Observable<SendMsgCodeRes> sendMsgCode(@Body SendMsgCodeReq req);

    /**
     * 检查短信验证码
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("appPay/api/app/sms/confirmSecurityCode")
    Observable<CheckMsgCodeRes> checkMsgCode(@Body CheckMsgCodeReq req);
}
