package com.garteto.wm_common.ocr.bd_ocr_sync;

import com.garteto.wm_common.helper.OutsideServerSetting;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking form POST to the Baidu REST calls.
 */
public class HttpUtil {

    public static String post(String requestUrl, String accessToken, String params) throws Exception {
        return post(requestUrl + "?access_token=" + accessToken, params);
    }

    public static String post(String requestUrl, String params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(OutsideServerSetting.url(requestUrl)).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setRequestProperty("Connection", "Keep-Alive");
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(params.getBytes("UTF-8"));
        }
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            throw new java.io.IOException("HTTP " + code);
        }
        try {
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                result.write(buffer, 0, n);
            }
            String text = result.toString("UTF-8");
            if (code >= 500) {
                throw new java.io.IOException("HTTP " + code + " " + text);
            }
            return text;
        } finally {
            in.close();
        }
    }
}
