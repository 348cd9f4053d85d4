/*
 * Fetches a JSON configuration from a fixed URL and copies its `use` flag and four OCR endpoint
 * strings into static fields of FourParadigmApi. The request is skipped unless
 * `FourParadigmSmartArchive.boolInTheseFlavors()` is true, and then the previous values stay
 * untouched. The flag is cleared before the request and set again only inside the success
 * callback. As a result, request errors, unparsable bodies and exceptions while starting the call
 * all leave it false.
 */
package com.garteto.wm_common.ocr.four_paradigm.util;

import com.garteto.wm_common.ocr.four_paradigm.FourParadigmSmartArchive;
import com.garteto.wm_common.ocr.four_paradigm.api.FourParadigmApi;
import com.obmeren.lib_base.log.L;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONObject;

public class FourParadigmConfigUtil {
    /**
     * 远端配置文件地址v2
     */
    public static final String FOUR_PARADIGM_CONFIG = "https://storage.example/config/four_paradigm_config_v2.json";

    /**
     * 获取四范式的远端配置
     */
    public static void getRemoteConfig() {
        //1.判断是否用到四范式，若未用到，则不请求远端配置
        if (!FourParadigmSmartArchive.boolInTheseFlavors()) {
            return;
        }
        //2.请求远端配置
        try {
            // Cleared first so that code reading the flag while the request is pending treats the
            // remote config as unavailable.
            FourParadigmApi.boolGetRemoteConfig = false;
            // Read, write and connect timeouts are 10 seconds each, with one retry.
            EasyHttp.get(FOUR_PARADIGM_CONFIG)
                    .readTimeOut(10 * 1000)//局部定义读超时
                    .writeTimeOut(10 * 1000)
                    .connectTimeout(10 * 1000)
                    .headers("Content-Type", "application/json")
                    .retryCount(1)//重试次数
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            FourParadigmApi.boolGetRemoteConfig = false;
                        }

                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                //是否使用
                                FourParadigmApi.boolGetRemoteConfig = jsonObject.optBoolean("use");
                                // optString yields an empty string for a missing key, so an absent
                                // entry overwrites the endpoint with empty text rather than
                                // keeping the old value.
                                FourParadigmApi.OCR_GENERAL_PRINT = jsonObject.optString("ocr_general_print");
                                FourParadigmApi.OCR_GENERAL_HANDWRITING = jsonObject.optString("ocr_general_handwriting");
                                FourParadigmApi.OCR_FORM_PRINT = jsonObject.optString("ocr_form_print");
                                FourParadigmApi.OCR_FORM_HANDWRITING = jsonObject.optString("ocr_form_handwriting");
                                L.e(FourParadigmSmartArchive.TAG, FourParadigmApi.boolGetRemoteConfig + ",\n" + FourParadigmApi.OCR_GENERAL_PRINT + ",\n" + FourParadigmApi.OCR_GENERAL_HANDWRITING + ",\n" + FourParadigmApi.OCR_FORM_PRINT + ",\n" + FourParadigmApi.OCR_FORM_HANDWRITING);
                            } catch (Exception e) {
                                FourParadigmApi.boolGetRemoteConfig = false;
                            }
                        }

                    });
        } catch (Throwable e) {
            FourParadigmApi.boolGetRemoteConfig = false;
        }
    }


}
