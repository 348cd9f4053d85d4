/*
 * Produces the authorization value and the JSON body for a text request to /v1/private/SERVICE_ID
 * on HOST. getAuthorization signs the host, the date and the POST request line with HMAC-SHA256
 * keyed by the API secret. It then Base64-encodes a parameter string that holds the API key and
 * that signature. getGMT supplies the date text that has to accompany the request. buildParam
 * Base64-encodes the UTF-8 text into an input payload.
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

public class XFTextCorrectService {
    // 科大讯飞appid
    public static final String TEXT_CORRECT_APP_ID = "YOUR_XF_TEXT_CORRECT_APP_ID";
    // 科大讯飞apikey
    public static final String TEXT_CORRECT_API_KEY = "YOUR_XF_TEXT_CORRECT_API_KEY";
    // 科大讯飞apiscrect
    public static final String TEXT_CORRECT_API_SECRECT = "YOUR_XF_TEXT_CORRECT_API_SECRET";
    public static final String HOST = "api.xf-yun.com";
    /**
     * Forms the path inside the signed request line and keys the parameter block in buildParam, so
     * a change here affects both.
     */
    private static final String SERVICE_ID = "s9a87e3ec";
    private static final String CT_JSON = "application/json";
    private static final Charset UTF8 = StandardCharsets.UTF_8;


    /**
     * hmac256
     */
    public static byte[] hmac256(byte[] key, String msg) {
        Mac mac = null;
        try {
            mac = Mac.getInstance("HmacSHA256");
            // The HMAC is keyed directly with the secret's UTF-8 bytes.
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
        // The path is assembled from SERVICE_ID; the signed request line has to match the URL that
        // is actually posted to.
        String signature_original = "host: " + HOST + "\n" + "date: " + date + "\n" + "POST " + "/v1/private/" + SERVICE_ID + " HTTP/1.1";
        L.e("signature_original:" + signature_original);
        String signtureEncrypt = Base64Util.encode(hmac256(TEXT_CORRECT_API_SECRECT.getBytes(UTF8), signature_original));
        L.e("signtureEncrypt:" + signtureEncrypt);
        // The headers list follows the same order as the lines in signature_original.
        String authorization_original = String.format("api_key=\"%s\", algorithm=\"%s\", headers=\"%s\", signature=\"%s\"", TEXT_CORRECT_API_KEY, "hmac-sha256", "host date request-line", signtureEncrypt);
        L.e("authorization_original:" + authorization_original);
        // The parameter string is Base64-encoded as a whole before it is returned.
        String authorization = Base64Util.encode(authorization_original.getBytes(UTF8));
        L.e("authorization:" + authorization);
        return authorization;
    }

    public static String getGMT() {
        // The English locale fixes the day and month names; the replace below drops a "+00:00"
        // suffix if the zone renders that way.
        DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
        TimeZone gmt = TimeZone.getTimeZone("GMT");
        format.setTimeZone(gmt);
        String s = format.format(new Date());
        return s.replace("+00:00", "");
    }

    public static String buildParam(String text) throws Exception {
        JsonObject jsonData = new JsonObject();
        JsonObject header = new JsonObject();
        header.addProperty("app_id", TEXT_CORRECT_APP_ID);
        header.addProperty("status", 3);
        JsonObject parameter = new JsonObject();
        // Unlike the image request, this result block carries no category field.
        JsonObject ocrChinese = new JsonObject();
        JsonObject result = new JsonObject();
        ocrChinese.addProperty("encoding", "utf8");
        ocrChinese.addProperty("compress", "raw");
        ocrChinese.addProperty("format", "json");
        result.add("result", ocrChinese);
        parameter.add(SERVICE_ID, result);
        JsonObject payload = new JsonObject();
        JsonObject input = new JsonObject();
        input.addProperty("encoding", "utf8");
        input.addProperty("compress", "raw");
        input.addProperty("format", "json");
        input.addProperty("status", 3);
        // Text is converted to UTF-8 and then Base64-encoded; a null text throws
        // NullPointerException here.
        input.addProperty("text", Base64Util.encode(text.getBytes(UTF8)));
        // The payload entry is named "input" rather than being derived from SERVICE_ID.
        payload.add("input", input);

        jsonData.add("header", header);
        jsonData.add("parameter", parameter);
        jsonData.add("payload", payload);

        return jsonData.toString();
    }
}
