/*
 * Produces a background-removed copy of an image file by trying two remote cutout services in
 * turn. The body-segmentation client is tried first; its base64 foreground is decoded and written
 * out through PhotoHelper. If that yields nothing, the file is uploaded as a multipart form to a
 * matting endpoint, and the response bytes are saved the same way. Network and parsing failures
 * are caught inside each attempt, so cutoutImage returns null when both fail.
 */
package com.garteto.id_photo_maker.helper;

import android.util.Base64;

import com.baidu.aip.bodyanalysis.AipBodyAnalysis;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.garteto.id_photo_maker.bean.BdCutoutBean;
import com.garteto.wm_common.helper.OutsideServerSetting;
import com.qiniu.android.http.MultipartBody;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CutoutHelper {
    public static String cutoutImage(String path) throws Exception {
        byte[] baidu = cutoutUseBd(path) ;
        // A null here covers every failure of the first service, including swallowed exceptions,
        // and switches to the upload fallback.
        if( baidu != null ){
            return PhotoHelper.saveImageDataToFile(baidu) ;
        }
        return cutoutWithPiKa( new File(path)) ;
    }
    private  static byte[] cutoutUseBd(String path) {
        // 设置APPID/AK/SK
        String APP_ID = "YOUR_APP_ID";
        String API_KEY = "YOUR_API_KEY";
        String SECRET_KEY = "YOUR_SECRET_KEY";

        // 初始化一个AipBodyAnalysis
        AipBodyAnalysis client = OutsideServerSetting.bodyAnalysis(APP_ID, API_KEY, SECRET_KEY);

        // 传入可选参数调用接口
        HashMap<String, String> options = new HashMap<String, String>();
        // The "foreground" type asks the segmentation call to return the foreground image, which
        // the bean exposes as a base64 string.
        options.put("type", "foreground");

        client.setConnectionTimeoutInMillis(30000);
        client.setSocketTimeoutInMillis(30000);
        try {
            JSONObject res = client.bodySeg(path, options);

            // The JSON response is re-serialized and mapped onto BdCutoutBean with Gson, so only
            // the fields the bean declares are read.
            String s = res.toString(2);
            Gson gson = new Gson();
            BdCutoutBean cutoutBean = gson.fromJson(s, BdCutoutBean.class);
            String foreground = cutoutBean.getForeground();
            // A response without a foreground field, such as an error reply, falls through and
            // returns null.
            if (foreground != null) {
                return Base64.decode(foreground, Base64.DEFAULT);
            }

        } catch (Exception e) {

        }
        return null ;
    }

    private static String cutoutWithPiKa(File file) {
        try {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(50,TimeUnit.SECONDS)
                .build();
            // The whole file is sent as an octet-stream under the form field "file", keeping its
            // original file name.
            RequestBody filebody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.getName(), filebody).build();
            final Request request = new Request.Builder()
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("APIKEY", "YOUR_PICUP_API_KEY")
                .url(OutsideServerSetting.url("http://www.picup.shop/api/v1/matting")).post(multipartBody)
                .build();
            Response response = okHttpClient.newCall(request).execute();
            // Only a 2xx response is saved. Any other status closes the response and returns null.
            if( response.isSuccessful() ) {
                return PhotoHelper.saveImageDataToFile(response.body().bytes()) ;
            }
            response.close();
        } catch ( Exception e ){
            LogUtils.e(e) ;
        }
        return null ;
    }
}
