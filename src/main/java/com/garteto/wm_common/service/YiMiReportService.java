/*
 * Sends an app-activation conversion report as a GET request to a remote logging endpoint. The
 * device OAID is cached in a static field: getDeviceOaid fills it asynchronously from the
 * device-ID SDK, and getEncryptData falls back to IdUtil when it is still empty. getEncryptData
 * builds an oaid and conv_time query, appends an MD5 signature, XORs every char with a repeating
 * key and Base64-encodes the bytes. reportData sends that string as the "info" parameter. Calling
 * getDeviceOaid before reportData lets the SDK value be used instead of the fallback.
 */
package com.garteto.wm_common.service;

import android.text.TextUtils;
import android.util.Base64;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.garteto.wm_common.WMCommon;
import com.garteto.wm_common.utils.MD5;
import com.obmeren.lib_base.log.L;
import com.wm.common.util.IdUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.net.URLEncoder;
import java.util.Locale;

@Deprecated
public final class YiMiReportService {

    private static final String TAG = "YiMiReportService";

    private static final String API = "http://trail.e.mi.com/global/log";
    private static final String API_DEBUG = "http://trail.e.mi.com/global/test";

    /**
     * Shared by all methods; empty means no id is known yet. It is written by the SDK callback in
     * getDeviceOaid and by the fallback in getEncryptData.
     */
    private static String OAID = "";


    /**
     * Has no elements and SOURCE retention, so it only marks parameters for the compiler and is
     * gone from the class file.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface ConversionType {
    }

    /**
     * The SDK reports through the callback, so OAID changes only once the callback runs and only
     * when a supported supplier is given. An exception from InitSdk is logged and swallowed,
     * leaving OAID as it was.
     */
    public static void getDeviceOaid() {
        try {
            MdidSdkHelper.InitSdk(WMCommon.getApp(), true, (isSupport, idSupplier) -> {
                if(idSupplier!=null&&idSupplier.isSupported()){
                    OAID = idSupplier.getOAID();
                    L.e(TAG,"oaid:"+OAID);
                }else{
                    L.e(TAG,"oaid not get!");
                }
            });
        } catch (Exception e) {
            L.e(TAG,"getDeviceOaid throw exception:"+e.getMessage());
        }
    }

    @Deprecated
    private static String getDebugEncryptData() throws Exception {
        String encryptKey = "";
        String signKey = "";

        String ip = "";
        String imei = "";
        String timeNow = "";

        // Unlike getEncryptData, this variant signs imei, conv_time and client_ip, and joins the
        // sign key to the encoded query with no "&" between them.
        String strQueryString = String.format(Locale.getDefault(), "imei=%s&conv_time=%s&client_ip=%s", imei, timeNow, ip);
        L.e(TAG, "strQueryString:" + strQueryString);

        String strProperty = signKey + URLEncoder.encode(strQueryString, "UTF-8");
        L.e(TAG, "strProperty:" + strProperty);

        String strSignature = MD5.md5(strProperty);
        L.e(TAG, "strSignature:" + strSignature);

        String strBaseData = String.format(Locale.getDefault(), "%s&sign=%s", strQueryString, URLEncoder.encode(strSignature, "UTF-8"));
        L.e(TAG, "strBaseData:" + strBaseData);

        char[] chars = strBaseData.toCharArray();
        char[] key = encryptKey.toCharArray();

        byte[] out = new byte[strBaseData.length()];
        for (int i = 0; i < chars.length; i++) {
            // The key repeats by index modulo its length; with a 3-char key, index 4 uses key[1].
            // The cast keeps the low 8 bits of each XOR, so the output has exactly one byte per
            // char.
            out[i] = (byte) ((chars[i] ^ key[i % key.length]) & 0xff);
        }

        String strData = Base64.encodeToString(out, Base64.DEFAULT);
        L.e(TAG, "strData:" + strData);
        return strData;
    }

    private static String getEncryptData() throws Exception {
        // The fallback result is written back to the static field, so later calls reuse it and
        // skip IdUtil.
        OAID = TextUtils.isEmpty(OAID)?IdUtil.getOAID():OAID;
        String encryptKey = "encrypt_key";
        String signKey = "sign_key";
        String oaid = OAID;
        // conv_time is epoch milliseconds from the device clock, sent as decimal text.
        long timeNowValue = System.currentTimeMillis() ;
        String timeNow =timeNowValue + "";
        String strQueryString = String.format(Locale.getDefault(), "oaid=%s&conv_time=%s", oaid, timeNow);
        L.e(TAG, "strQueryString:" + strQueryString);

        // The whole query is URL-encoded before hashing, so its "=" and "&" become %3D and %26.
        // The digest covers the sign key, a literal "&", and that encoded text.
        String strProperty = signKey + "&" + URLEncoder.encode(strQueryString, "UTF-8");

        String strSignature = MD5.md5(strProperty);
        L.e(TAG, "strSignature:" + strSignature);

        // The signature is appended last, as sign=..., after the unencoded oaid and conv_time
        // pairs.
        String strBaseData = String.format(Locale.getDefault(), "%s&sign=%s", strQueryString, URLEncoder.encode(strSignature, "UTF-8"));
        L.e(TAG, "strBaseData:" + strBaseData);

        char[] chars = strBaseData.toCharArray();
        char[] key = encryptKey.toCharArray();

        byte[] out = new byte[strBaseData.length()];
        for (int i = 0; i < chars.length; i++) {
            out[i] = (byte) ((chars[i] ^ key[i % key.length]) & 0xff);
        }

        // Base64.DEFAULT wraps lines at 76 characters and ends with a newline, so those characters
        // are part of the returned string.
        String strData = Base64.encodeToString(out, Base64.DEFAULT);
        L.e(TAG, "strData:" + strData);
        return strData;
    }

    /**
     * 上报数据
     */
    public static void reportData() {
        // getEncryptData runs while the request is being built, so any exception it throws lands
        // in the catch below. It is only logged, and no request is sent.
        try {
            // This logs IdUtil's id, which can differ from the cached OAID that getEncryptData
            // actually sends.
            L.e(TAG, "reportData:" + IdUtil.getOAID());
            EasyHttp.get(API)
                    .params("appid", "YOUR_APP_ID")
                    .params("info", getEncryptData())
                    .params("conv_type", "APP_ACTIVE")
                    .params("customer_id", "")
                    .writeTimeOut(1000 * 30)
                    .readTimeOut(1000 * 30)
                    .connectTimeout(1000 * 30)
                    .retryCount(1)
                    .retryDelay(500)
                    .syncRequest(false)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            L.e(TAG, "onError:" + e.getMessage());
                        }

                        @Override
                        public void onSuccess(String s) {
                            L.e(TAG, "onSuccess:" + s);
                        }
                    });
        } catch (Exception e) {
            L.e(TAG, "reportData throw exception:" + e.getMessage());
        }
    }
}
