/*
 * Uploads a bitmap to a cloud table-OCR endpoint and hands the recognised tables string to a
 * callback. getRequestBody encodes the image and a nested configure object as JSON. main posts it
 * and parses the reply into FormOcrResult. A transport error, a build failure, a parse failure or
 * success=false all end in callback.onError, and only a successful parse with success=true reaches
 * onSuccess.
 */
package com.garteto.wm_common.tencent;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.garteto.wm_common.utils.ViewFindUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AliTableOCR {

    public interface OnAliTableOCRCallback {
        void onError();

        void onSuccess(String result);
    }

    /**
     * Gson fills these fields from the reply keys of the same names. tables is kept as a raw
     * string and passed on unparsed.
     */
    static class FormOcrResult {
        public boolean success;
        public String tables;
    }

    /**
     * Any exception while building the JSON is swallowed, so the body is sent with whatever fields
     * were already put.
     */
    private static RequestBody getRequestBody(Bitmap bitmap) {
        JSONObject param = new JSONObject();
        try {
            param.put("image", ViewFindUtils.Bitmap2StrByBase64Proportion(bitmap,80));
            JSONObject configure = new JSONObject();
            configure.put("format", "");
            configure.put("dir_assure", false);
            configure.put("line_less", true);
            configure.put("skip_detection", true);
            // configure is stored as a JSON string inside the outer object, not as a nested
            // object.
            param.put("configure", configure.toString());
        } catch (Exception e) {
        }
        return RequestBody.create(MediaType.parse("application/json"),
                param.toString());
    }

    /**
     * Returns the Disposable from execute, or null if building or starting the request throws. The
     * request is marked synchronous with syncRequest(true).
     */
    public static Disposable main(Bitmap bitmap, OnAliTableOCRCallback callback) {
        try {
            return EasyHttp.post("https://form.market.alicloudapi.com/api/predict/ocr_table_parse")
                    .headers("Authorization", "")
                    .requestBody(getRequestBody(bitmap))
                    .writeTimeOut(1000 * 30)
                    .readTimeOut(1000 * 30)
                    .connectTimeout(1000 * 30)
                    .syncRequest(true)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            callback.onError();
                        }

                        @Override
                        public void onSuccess(String result) {
                            FormOcrResult formOcrResult;
                            // An ordinary Exception from Gson ends in onError. Any other
                            // Throwable, such as an Error, also calls onError but is then
                            // rethrown.
                            try {
                                formOcrResult = new Gson().fromJson(result, FormOcrResult.class);
                            } catch (Exception e) {
                                callback.onError();
                                return;
                            } catch (Throwable e) {
                                callback.onError();
                                throw e;
                            }
                            // Gson returns null for an empty body, so an empty reply is treated as
                            // a failure here, just like success=false.
                            if (formOcrResult == null || !formOcrResult.success) {
                                callback.onError();
                                return;
                            }
                            callback.onSuccess(formOcrResult.tables);
                        }
                    });


        } catch (Exception e) {
            callback.onError();
        }
        return null;
    }

}
