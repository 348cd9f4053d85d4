// Stand-in for the Huawei Cloud API-gateway signing SDK (com.cloud.apigateway.sdk.utils, not
// served): signs a Request with SDK-HMAC-SHA256 and turns it into an OkHttp request. The setting
// "outside.server" (see localserver.OutsideServer) points it at this machine.
package com.cloud.apigateway.sdk.utils;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import localserver.OutsideServer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class Client {
    private Client() {
    }

    public static okhttp3.Request signOkhttp(Request request) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date());
        URL url = new URL(request.url);
        Map<String, String> signed = new TreeMap<>();
        for (Map.Entry<String, String> e : request.headers.entrySet()) {
            signed.put(e.getKey().toLowerCase(), e.getValue().trim());
        }
        signed.put("host", url.getHost());
        signed.put("x-sdk-date", date);
        StringBuilder canonicalHeaders = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) {
            canonicalHeaders.append(e.getKey()).append(':').append(e.getValue()).append('\n');
        }
        String signedHeaders = String.join(";", signed.keySet());
        String path = url.getPath().endsWith("/") ? url.getPath() : url.getPath() + "/";
        String canonical = request.method + "\n" + path + "\n" + (url.getQuery() == null ? "" : url.getQuery()) + "\n"
                + canonicalHeaders + "\n" + signedHeaders + "\n" + hex(sha256(request.body.getBytes(StandardCharsets.UTF_8)));
        String toSign = "SDK-HMAC-SHA256\n" + date + "\n" + hex(sha256(canonical.getBytes(StandardCharsets.UTF_8)));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(String.valueOf(request.appSecret).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String signature = hex(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(OutsideServer.redirect(request.url));
        for (Map.Entry<String, String> e : request.headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        builder.header("X-Sdk-Date", date);
        builder.header("Authorization", "SDK-HMAC-SHA256 Access=" + request.appKey
                + ", SignedHeaders=" + signedHeaders + ", Signature=" + signature);
        String type = request.headers.getOrDefault("Content-Type", "application/json");
        RequestBody body = "GET".equalsIgnoreCase(request.method) ? null
                : RequestBody.create(MediaType.parse(type), request.body);
        return builder.method(request.method.toUpperCase(), body).build();
    }

    private static byte[] sha256(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
