package com.garteto.wm_common.old.httputil;

import com.garteto.wm_common.old.bean.LoginBean;
import com.garteto.wm_common.old.bean.SelectOrderBean;
import com.garteto.wm_common.old.bean.SelectScoreBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 账号服务接口（BaseUtil.baseUrl）：token登录、积分、订单查询
 */
public interface Api {

    /**通过token登录**/
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("appPay/api/user/info/tokenLogin")
    Observable<LoginBean> toGetTaken(@Body RequestBody route);

    /**查询积分**/
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("appPay/api/user/score/selectScore")
    Observable<SelectScoreBean> toselectScore(@Body RequestBody route);

    /**保存积分**/
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("appPay/api/user/score/saveScore")
    Observable<SelectScoreBean> saveGold(@Body RequestBody route);

    /**通过订单号查询账号**/
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("appPay/api/user/info/getUserByOrderId")
    Observable<SelectOrderBean> getUserByOrderId(@Body RequestBody route);
}
