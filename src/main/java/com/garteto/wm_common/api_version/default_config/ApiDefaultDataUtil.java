/*
 * Fetches the default OCR provider config over HTTP and fills any ApiVersionConstant slot still
 * empty. getApiDefaultData posts the request to the thread pool and parses the response body with
 * getCurrentFlavorApiDefaultData. It then posts a second task that applies the result under the
 * same class lock that ApiVersionConfigUtil.getConfig uses. The writes to the shared static slots
 * are serialised with the A/B config update. Failures at every stage are reported through
 * TrackExceptionUtil and leave the slots unchanged.
 */
package com.garteto.wm_common.api_version.default_config;

import static com.obmeren.lib_base.util.TrackExceptionUtil.Param1Type.api_ab_test;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garteto.wm_common.api_version.default_config.ApiDefaultData.DataBean;
import com.garteto.wm_common.api_version.impl.ApiVersionConfigUtil;
import com.garteto.wm_common.api_version.impl.ApiVersionConstant;
import com.garteto.wm_common.utils.ThreadPoolManager;
import com.obmeren.lib_base.util.TrackExceptionUtil;
import com.wm.common.CommonConfig;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

public class ApiDefaultDataUtil {

    public static final String API_DEFAULT_CONFIG = "https://config.example/config/api_default_config.json";

    /**
     * The request uses 10-second read, write and connect timeouts and one retry; on error, only a
     * tracking event is sent.
     */
    public static void getApiDefaultData() {
        ThreadPoolManager.post(() -> {
            try {
                synchronized (ApiVersionConfigUtil.class) {
                    ((GetRequest) EasyHttp.get(API_DEFAULT_CONFIG)
                        .readTimeOut(10000)//局部定义读超时
                        .writeTimeOut(10000)
                        .connectTimeout(10000)
                        .headers("Content-Type", "application/json")
                        .retryCount(1))//特殊定义重试次数
                            .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            TrackExceptionUtil.track(api_ab_test, "", e.getMessage());
                        }

                        @Override
                        public void onSuccess(String strData) {
                            DataBean curFlavorData = getCurrentFlavorApiDefaultData(strData);
                            // Applying the result is posted back to the pool and re-takes the
                            // ApiVersionConfigUtil lock, so it cannot interleave with getConfig's
                            // writes to the same fields.
                            ThreadPoolManager.post(() -> {
                                synchronized (ApiVersionConfigUtil.class) {
                                    updateApiVersionConstant(curFlavorData);
                                }
                            });
                        }
                    });
                }
            } catch (Throwable e) {
                TrackExceptionUtil.track(api_ab_test, "", e.getMessage());
            }
        });
    }


    /**
     * Returns null for an empty body, for a parse failure (tracked), and when no entry's flavor
     * matches the current one. A missing "data" list throws inside the try and also yields null.
     */
    public static DataBean getCurrentFlavorApiDefaultData(String strData) {
        if (TextUtils.isEmpty(strData)) {
            return null;
        }
        try {
            ApiDefaultData configData = new Gson().fromJson(strData, ApiDefaultData.class);
            for (DataBean datum : configData.data) {
                if (CommonConfig.getInstance().getFlavor().equalsIgnoreCase(datum.flavor)) {
                    return datum;
                }
            }
        } catch (Exception e) {
            TrackExceptionUtil.track(api_ab_test, "", e.getMessage());
            return null;
        }
        return null;
    }

    /**
     * Fills only slots that are still null, so an A/B value already chosen by ApiVersionConfigUtil
     * is kept. If the defaults land first, initApiVersionConstant later overwrites them without
     * checking, so a matched A/B bucket wins in either order.
     */
    private static void updateApiVersionConstant(DataBean data) {
        if (null == data) {
            return;
        }

        try {
            // A missing section, such as a null word_ocr_print, throws here; the exception goes to
            // the catch, and the slots after it stay unset. An unknown api name makes newInstance
            // return null, so that slot stays null.
            if (null == ApiVersionConstant.wordOcrPrint) {
                ApiVersionConstant.wordOcrPrint = ApiVersionConstant.WordOcrPrint.newInstance(data.word_ocr_print.api, data.word_ocr_print.url);
            }

            if (null == ApiVersionConstant.wordOcrHandwriting) {
                ApiVersionConstant.wordOcrHandwriting = ApiVersionConstant.WordOcrHandwriting.newInstance(data.word_ocr_handwriting.api, data.word_ocr_handwriting.url);
            }

            if (null == ApiVersionConstant.formOcrPrint) {
                ApiVersionConstant.formOcrPrint = ApiVersionConstant.FormOcrPrint.newInstance(data.form_ocr_print.api, data.form_ocr_print.url);
            }

            if (null == ApiVersionConstant.formOcrHandwriting) {
                ApiVersionConstant.formOcrHandwriting = ApiVersionConstant.FormOcrHandwriting.newInstance(data.form_ocr_handwriting.api, data.form_ocr_handwriting.url);
            }

            ApiVersionConstant.printCurApiVersion("default");
        } catch (Exception e) {
            TrackExceptionUtil.track(api_ab_test, "", e.getMessage());
        }
    }
}
