/*
 * Declares Retrofit calls to an image recognition web service, each returning an RxJava Observable
 * that sends its request when subscribed. getBDToken exchanges the API key and secret, sent as
 * query parameters, for a TokenBean. The recognition calls then take that token as the
 * access_token query parameter and post the base64 image as a form field, so a token is needed
 * before any of them. Responses map into ObjectResultBean, DishBean or ResultBean depending on the
 * call.
 */
package com.garteto.thing_scan.net;

import com.garteto.wm_common.bean.DishBean;
import com.garteto.wm_common.bean.ObjectResultBean;
import com.garteto.wm_common.bean.ResultBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {

    /**
     * OAuth鉴权
     * api token_url: https://aip.baidubce.com/oauth/2.0/token
     * ak 你的API Key sk 你的Secret Key
     */
    @POST("oauth/2.0/token")
    Observable<TokenBean> getBDToken(@Query("grant_type") String grant_type,
                                     @Query("client_id") String ak,
                                     @Query("client_secret") String sk);

    /**
     * 通用物体识别
     */
    @POST("/rest/2.0/image-classify/v2/advanced_general")
    @FormUrlEncoded
    Observable<ObjectResultBean> getObject(@Query("access_token") String BDToken,
                                           @Field("image") String imageBase64,
                                           @Field("baike_num") Integer num);

    /**
     * 植物识别
     */
    @POST("rest/2.0/image-classify/v1/plant")
    @FormUrlEncoded
    Observable<ResultBean> getPlantObject(@Query("access_token") String BDToken,
                                          @Field("image") String imageBase64,
                                          @Field("baike_num") Integer num);

    /**
     * 动物识别
     */
    @POST("rest/2.0/image-classify/v1/animal")
    @FormUrlEncoded
    Observable<ResultBean> getAnimalObject(@Query("access_token") String BDToken,
                                           @Field("image") String imageBase64,
                                           @Field("baike_num") Integer num);

    /**
     * 菜品识别
     */
    @POST("rest/2.0/image-classify/v2/dish")
    @FormUrlEncoded
    Observable<DishBean> getDishObject(@Query("access_token") String BDToken,
                                       @Field("image") String imageBase64,
                                       @Field("baike_num") Integer num);

    /**
     * logo识别
     */
    @POST("rest/2.0/image-classify/v2/logo")
    @FormUrlEncoded
    Observable<ResultBean> getLogoObject(@Query("access_token") String BDToken,
                                         @Field("image") String imageBase64,
                                         @Field("custom_lib") boolean chainLogo);


    /**
     * 车辆识别
     */
    @POST("rest/2.0/image-classify/v1/car")
    @FormUrlEncoded
    Observable<ResultBean> getCarObject(@Query("access_token") String BDToken,
                                        @Field("image") String imageBase64,
                                        @Field("baike_num") Integer num);
}
