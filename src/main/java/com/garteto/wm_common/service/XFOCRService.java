/*
 * Builds the authorization value and the JSON body for an image request to the API_XUNFEI_OCR path
 * on HOST. getAuthorization signs three lines (host, date and the POST request line) with
 * HMAC-SHA256 keyed by the API secret. It wraps the Base64 signature and the API key into a
 * parameter string, then Base64-encodes that whole string. The date argument comes from getGMT,
 * and the same text has to accompany the request for the signed lines to match. buildParam nests
 * the app ID in a header, a result format under SERVICE_ID, and the image under SERVICE_ID_data_1.
 */
package com.garteto.wm_common.service;

import com.google.gson.JsonObject;
import com.garteto.wm_common.utils.Base64Util;
import com.obmeren.lib_base.log.L;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class XFOCRService {
    public static final String XUNFEI_OCR_BASE_URL = "https://api.xf-yun.com";
    // 科大讯飞appid
    public static final String TEXT_CORRECT_APP_ID = "YOUR_XF_OCR_APP_ID";
    // 科大讯飞apikey
    public static final String TEXT_CORRECT_API_KEY = "YOUR_XF_OCR_API_KEY";
    // 科大讯飞apiscrect
    public static final String TEXT_CORRECT_API_SECRECT = "YOUR_XF_OCR_API_SECRET";

    //科大讯飞 OCR
    public static final String API_XUNFEI_OCR = "/v1/private/s00b65163";
    public static final String HOST = "api.xf-yun.com";
    /**
     * Names both the parameter block and the payload entry in buildParam, and also appears inside
     * API_XUNFEI_OCR, so all three must agree.
     */
    private static final String SERVICE_ID = "s00b65163";
    private static final String CT_JSON = "application/json";
    private static final Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * hmac256
     */
    public static byte[] hmac256(byte[] key, String msg) {
        Mac mac = null;
        try {
            mac = Mac.getInstance("HmacSHA256");
            // A single HMAC step keyed directly with the secret's UTF-8 bytes, with no derived key
            // chain.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, mac.getAlgorithm());
            mac.init(secretKeySpec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return mac.doFinal(msg.getBytes(UTF8));
    }

    /**
     * 获取Authorization
     */
    public static String getAuthorization(String date) {
        // Each line is "name: value" with a space after the colon, joined by single newlines with
        // no trailing newline; the path and "HTTP/1.1" are part of the signed text.
        String signature_original = "host: " + HOST + "\n" + "date: " + date + "\n" + "POST " + API_XUNFEI_OCR + " HTTP/1.1";
        L.e("signature_original:" + signature_original);
        // The raw 32-byte HMAC is Base64-encoded, not hex-encoded.
        String signtureEncrypt = Base64Util.encode(hmac256(TEXT_CORRECT_API_SECRECT.getBytes(UTF8), signature_original));
        L.e("signtureEncrypt:" + signtureEncrypt);
        // headers names the signed parts in the same order as signature_original; reordering
        // either one breaks the correspondence.
        String authorization_original = String.format("api_key=\"%s\", algorithm=\"%s\", headers=\"%s\", signature=\"%s\"", TEXT_CORRECT_API_KEY, "hmac-sha256", "host date request-line", signtureEncrypt);
        L.e("authorization_original:" + authorization_original);
        // The whole parameter string is Base64-encoded a second time, so the returned value
        // carries no quotes, commas or spaces.
        String authorization = Base64Util.encode(authorization_original.getBytes(UTF8));
        L.e("authorization:" + authorization);
        return authorization;
    }

    public static String getGMT() {
        // Locale.ENGLISH keeps day and month names independent of the device language.
        DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        TimeZone gmt = TimeZone.getTimeZone("GMT");
        format.setTimeZone(gmt);
        String s = format.format(new Date());
        // Strips a "+00:00" suffix in case the zone renders as "GMT+00:00", leaving a plain "GMT"
        // ending.
        return s.replace("+00:00", "");
    }

    public static String buildParam(String text) throws Exception {
        JsonObject jsonData = new JsonObject();
        JsonObject header = new JsonObject();
        header.addProperty("app_id", TEXT_CORRECT_APP_ID);
        header.addProperty("status", 3);
        JsonObject parameter = new JsonObject();
        JsonObject ocrChinese = new JsonObject();
        JsonObject result = new JsonObject();
        result.addProperty("category", "mix0");
        ocrChinese.addProperty("encoding", "utf8");
        ocrChinese.addProperty("compress", "raw");
        ocrChinese.addProperty("format", "json");
        result.add("result", ocrChinese);
        parameter.add(SERVICE_ID, result);
        JsonObject payload = new JsonObject();
        JsonObject input = new JsonObject();
        input.addProperty("encoding", "jpg");
        input.addProperty("status", 3);
        // The argument is stored unchanged as the image field, with jpg declared as its encoding;
        // this method applies no encoding of its own.
        input.addProperty("image", text);
        payload.add(SERVICE_ID + "_data_1", input);

        jsonData.add("header", header);
        jsonData.add("parameter", parameter);
        jsonData.add("payload", payload);

        return jsonData.toString();
    }
}
