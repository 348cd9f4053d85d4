// Stand-in for the Baidu picture-translation SDK's client (see OcrClientFactory). Sends the
// picture as JPEG to the service's picture endpoint (on this machine when the system property
// "outside.server" is set) and converts the JSON answer; a call that fails gives error -1010.
package com.baidu.translate.ocr;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.baidu.translate.ocr.entity.OcrContent;
import com.baidu.translate.ocr.entity.OcrResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OcrClient {
    private static final String HOST = "https://fanyi-api.baidu.com";
    private static final String PATH = "/api/trans/sdk/picture";

    private final String appId;
    private final String appKey;

    OcrClient(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    /** Blocking: run it off the main thread. */
    public OcrResult getOcrResult(String from, String to, Bitmap bitmap) {
        try {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            byte[] image = jpeg.toByteArray();
            String salt = String.valueOf(System.currentTimeMillis());
            String cuid = "APICUID";
            String mac = "mac";
            String sign = md5(appId + md5(image) + salt + cuid + mac + appKey);
            String server = System.getProperty("outside.server");
            String url = (server == null || server.isEmpty() ? HOST : server) + PATH
                    + "?from=" + from + "&to=" + to + "&appid=" + URLEncoder.encode(appId, "UTF-8")
                    + "&salt=" + salt + "&cuid=" + cuid + "&mac=" + mac + "&version=3&sign=" + sign;
            String boundary = UUID.randomUUID().toString();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\"image.jpg\"\r\n"
                        + "Content-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
                out.write(image);
                out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            }
            if (connection.getResponseCode() != 200) {
                return new OcrResult(52002, "HTTP " + connection.getResponseCode());
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
                body = text.toString("UTF-8");
            }
            return parse(new JSONObject(body));
        } catch (Exception e) {
            return new OcrResult(-1010, String.valueOf(e.getMessage()));
        }
    }

    private static OcrResult parse(JSONObject json) throws Exception {
        int error = json.optInt("error_code", 0);
        OcrResult result = new OcrResult(error, json.optString("error_msg"));
        JSONObject data = json.optJSONObject("data");
        if (error != 0 || data == null) {
            return result;
        }
        result.from = data.optString("from");
        result.to = data.optString("to");
        result.sumSrc = data.optString("sumSrc");
        result.sumDst = data.optString("sumDst");
        JSONArray content = data.optJSONArray("content");
        List<OcrContent> contents = new ArrayList<>();
        for (int i = 0; content != null && i < content.length(); i++) {
            JSONObject item = content.getJSONObject(i);
            // rect is "left top width height" in the picture's pixels.
            String[] rect = item.optString("rect", "0 0 0 0").trim().split("\\s+");
            int left = Integer.parseInt(rect[0]);
            int top = Integer.parseInt(rect[1]);
            contents.add(new OcrContent(item.optString("src"), item.optString("dst"),
                    new Rect(left, top, left + Integer.parseInt(rect[2]), top + Integer.parseInt(rect[3])),
                    item.optInt("lineCount", 1)));
        }
        result.contents = new ArrayList<>(contents);
        return result;
    }

    private static String md5(String text) throws Exception {
        return md5(text.getBytes("UTF-8"));
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
